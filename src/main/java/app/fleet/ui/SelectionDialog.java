package app.fleet.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.eagleeye.gps.R;

import java.util.ArrayList;
import java.util.Locale;

import listener.SelectionListener;
import listeners.OnCheckSelectedListener;
import welratec.trakzee.models.SpinnerItem;

/**
 * A titled list to pick one item from: the picked item's id and text go to the listener and the
 * dialog closes. With its search shown, the list keeps the items whose text holds what is typed.
 */
public class SelectionDialog extends AppCompatDialog {
    private ArrayList<SpinnerItem> items = new ArrayList<>();
    private OnCheckSelectedListener listener;
    private String title = "";
    private ListView listView;
    private String checkId = "";
    private String query = "";
    private ItemAdapter adapter;

    /** The rows a dialog shows (those matching its search) out of all its items. */
    public static final class ItemAdapter extends ArrayAdapter<String> {
        private final ArrayList<SpinnerItem> items;
        private final ArrayList<SpinnerItem> shown = new ArrayList<>();

        ItemAdapter(Context context, ArrayList<SpinnerItem> items, String query) {
            super(context, android.R.layout.simple_list_item_single_choice);
            this.items = items;
            for (SpinnerItem item : items) {
                if (item.getSpinnerText().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                    shown.add(item);
                    add(item.getSpinnerText());
                }
            }
        }

        public ArrayList<SpinnerItem> getItems() {
            return items;
        }
    }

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
            SpinnerItem item = adapter.shown.get(position);
            checkId = item.getSpinnerId();
            if (listener != null) {
                listener.onSelected(item.getSpinnerId(), item.getSpinnerText());
            }
            dismiss();
        });
        showItems();
    }

    public void setOnSelectedListener(OnCheckSelectedListener listener) {
        this.listener = listener;
    }

    /** Shows the items with the one whose id is selectedId checked. */
    public void setItems(ArrayList<SpinnerItem> items, String selectedId) {
        this.items = items;
        checkId = selectedId;
        if (listView != null) {
            showItems();
        }
    }

    private void showItems() {
        adapter = new ItemAdapter(getContext(), items, query);
        listView.setAdapter(adapter);
        for (int i = 0; i < adapter.shown.size(); i++) {
            listView.setItemChecked(i, adapter.shown.get(i).getSpinnerId().equals(checkId));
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

    public void setOnItemSelected(SelectionListener listener) {
        setOnSelectedListener(listener);
    }

    public void setDialogTitle(String title) {
        setTitle(title);
        setup();
    }

    /** Shows the search field over the list. */
    public void setupSearch() {
        EditText search = findViewById(R.id.etSelectionSearch);
        search.setVisibility(View.VISIBLE);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                query = s.toString();
                showItems();
            }
        });
    }

    /** The list's adapter (all its items and the rows shown). */
    public ItemAdapter getAdapter() {
        return adapter;
    }

    /** The text of the checked item; empty when none is. */
    public String getDisplayText() {
        for (SpinnerItem item : items) {
            if (item.getSpinnerId().equals(checkId)) {
                return item.getSpinnerText();
            }
        }
        return "";
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
        if (listView != null) {
            showItems();
        }
    }
}
