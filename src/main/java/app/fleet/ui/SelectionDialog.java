package app.fleet.ui;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.eagleeye.gps.R;

import java.util.ArrayList;

import listeners.OnCheckSelectedListener;
import welratec.trakzee.models.SpinnerItem;

/**
 * A titled list to pick one item from: the picked item's id and text go to the listener and the
 * dialog closes.
 */
public class SelectionDialog extends AppCompatDialog {
    private ArrayList<SpinnerItem> items = new ArrayList<>();
    private OnCheckSelectedListener listener;
    private String title = "";
    private ListView listView;

    public SelectionDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setup() {
        setContentView(R.layout.dialog_single_selection);
        ((TextView) findViewById(R.id.tvSelectionTitle)).setText(title);
        listView = findViewById(R.id.lvSelection);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            SpinnerItem item = items.get(position);
            if (listener != null) {
                listener.onSelected(item.getSpinnerId(), item.getSpinnerText());
            }
            dismiss();
        });
    }

    public void setOnSelectedListener(OnCheckSelectedListener listener) {
        this.listener = listener;
    }

    /** Shows the items with the one whose id is selectedId checked. */
    public void setItems(ArrayList<SpinnerItem> items, String selectedId) {
        this.items = items;
        ArrayList<String> texts = new ArrayList<>();
        for (SpinnerItem item : items) {
            texts.add(item.getSpinnerText());
        }
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, texts));
        for (int i = 0; i < items.size(); i++) {
            listView.setItemChecked(i, items.get(i).getSpinnerId().equals(selectedId));
        }
    }

    /** The same list from named items: the picked item's id and name go to the listener. */
    public void setOnSelectListener(kotlin.jvm.functions.Function2<Integer, String, kotlin.Unit> listener) {
        setOnSelectedListener((id, text) -> listener.invoke(Integer.parseInt(id), text));
    }

    public void setItems(ArrayList<welratec.trakzee.models.DefaultItem> items, int selectedId) {
        if (listView == null) {
            setup();
        }
        ArrayList<SpinnerItem> spinnerItems = new ArrayList<>();
        for (welratec.trakzee.models.DefaultItem item : items) {
            spinnerItems.add(new SpinnerItem(String.valueOf(item.getId()), item.getName()));
        }
        setItems(spinnerItems, String.valueOf(selectedId));
    }
}
