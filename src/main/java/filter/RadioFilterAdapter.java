/*
 * Shows a list of strings as a single-choice radio list and tracks the choice as a string in
 * selectedValue rather than by position. Every comparison against it ignores case. bind checks the
 * radio whose text equals selectedValue. Choosing a row stores that row's text and rebinds the
 * list so the old row unchecks. findSelectedIndex and findSelectedItem map the stored value back
 * onto the list from getCopyAll(), falling back to the first entry.
 */
package filter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import ui.binding.LayFilterRadioBinding;

import utils.ViewClickUtils;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.text.StringsKt;

import app.fleet.ui.FilterAdapter;

public final class RadioFilterAdapter extends FilterAdapter<String, LayFilterRadioBinding> {
    private String selectedValue = "";

    public RadioFilterAdapter() {
        super(RadioFilterBindingInflater.INSTANCE);
    }

    private static final void onRadioChecked(RadioFilterAdapter adapter, String item, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        // isChecked is ignored. A tap on the checked row unchecks it, but the selection stays on
        // that item and the rebind checks it again, so a row cannot be cleared this way.
        adapter.selectedValue = item;
        // Rebinding all rows is what unchecks the previously selected radio.
        adapter.notifyDataSetChanged();
    }

    public final int findSelectedIndex() {
        int i = 0;
        int size = getCopyAll().size();
        // Linear scan in which the first case-insensitive match wins. If two entries differ only
        // in case, the earlier one's index is returned. No match, or an empty list, gives 0.
        while (i < size) {
            if (StringsKt.equals(this.selectedValue, (String) getCopyAll().get(i), true)) {
                return i;
            }
            i++;
        }
        return 0;
    }

    @Override
    public void bind(LayFilterRadioBinding binding, String item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.textTitle.setText(item);
        // The listener is removed before setChecked, so restoring the state of a reused view does
        // not fire onRadioChecked and start a rebind from inside bind.
        binding.radioButton.setOnCheckedChangeListener(null);
        binding.radioButton.setChecked(StringsKt.equals(this.selectedValue, item, true));
        binding.radioButton.setOnCheckedChangeListener((compoundButton, z) -> onRadioChecked(this, item, compoundButton, z));
        RelativeLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // Tapping anywhere on the row toggles the radio, and the change goes through the listener
        // above.
        ViewClickUtils.setClickListener(root, view -> {
            binding.radioButton.setChecked(!binding.radioButton.isChecked());
            return Unit.INSTANCE;
        });
    }

    public final void setSelectedValue(String sSelected) {
        Intrinsics.checkNotNullParameter(sSelected, "sSelected");
        this.selectedValue = sSelected;
        // Rebinds so the checked radio follows the new value.
        notifyDataSetChanged();
    }

    // Falls back to the first item when nothing matches the selection.
    public final String findSelectedItem() {
        int i = 0;
        int size = getCopyAll().size();

        while (true) {
            // Reached only after the scan finds no match. The list must hold at least one item, or
            // get(0) throws IndexOutOfBoundsException.
            if (i >= size) {
                Object itemX = getCopyAll().get(0);
                Intrinsics.checkNotNullExpressionValue(itemX, "getCopyAll()[0]");
                return (String) itemX;
            }
            if (StringsKt.equals(this.selectedValue, (String) getCopyAll().get(i), true)) {
                Object item = getCopyAll().get(i);
                Intrinsics.checkNotNullExpressionValue(item, "getCopyAll()[i]");
                return (String) item;
            }
            ++i;
        }
    }

    /**
     * Adapts LayFilterRadioBinding.inflate to a Function3 so a single shared instance can be
     * passed to the base adapter.
     */
    static final class RadioFilterBindingInflater extends FunctionReferenceImpl implements Function3 {
        public static final RadioFilterBindingInflater INSTANCE = new RadioFilterBindingInflater();

        RadioFilterBindingInflater() {
            super(3, LayFilterRadioBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterRadioBinding;", 0);
        }

        @Override
        public Object invoke(Object o, Object o2, Object o3) {
            return inflate((LayoutInflater) o, (ViewGroup) o2, (Boolean) o3);
        }

        public final LayFilterRadioBinding inflate(LayoutInflater inflate, ViewGroup parent, boolean z) {
            Intrinsics.checkNotNullParameter(inflate, "p0");
            return LayFilterRadioBinding.inflate(inflate, parent, z);
        }
    }
}
