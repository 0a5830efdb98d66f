package app.fleet.ui;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ui.binding.LayFilterRadioBinding;

/**
 * The mobile numbers or emails of the contact list dialog, in the order added; a tapped row is the
 * selected one.
 */
public final class ContactAdapter extends FilterAdapter<String, LayFilterRadioBinding> {
    private int selectedPosition = -1;
    private Function1<Integer, Unit> onItemClickListener;

    public ContactAdapter() {
        super(LayFilterRadioBinding::inflate);
    }

    @Override
    public void bind(LayFilterRadioBinding binding, String item, int position) {
        binding.textTitle.setText(item);
        binding.radioButton.setChecked(position == selectedPosition);
        binding.radioButton.setClickable(false);
        binding.getRoot().setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.invoke(position);
        });
    }

    public void setOnItemClickListener(Function1<Integer, Unit> listener) {
        onItemClickListener = listener;
    }

    public Boolean isItemExist(String item) {
        return getItems().contains(item);
    }

    public void addItem(String item) {
        getItems().add(item);
        notifyDataSetChanged();
    }

    /** Shows a copy of the given items, so later adds leave them as they are. */
    public void restoreItems(ArrayList<String> items) {
        selectedPosition = -1;
        setItems(new ArrayList<>(items));
        notifyDataSetChanged();
    }

    public void selectItem(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
