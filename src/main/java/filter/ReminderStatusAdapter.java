/*
 * Shows reminder statuses as a single-choice radio list. Each row displays its item's title, but
 * the selection stores the item's status value, starting as "All". bind checks the row whose
 * status value matches selectedValue, ignoring case. A choice stores that value and rebinds every
 * row so only one stays checked. Callers can set or read the selection, replace the items, or run
 * the base adapter's filter with an empty constraint.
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

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.text.StringsKt;

import app.fleet.ui.FilterAdapter;

import welratec.trakzee.models.ReminderStatusItem;

public final class ReminderStatusAdapter extends FilterAdapter<ReminderStatusItem, LayFilterRadioBinding> {

    private ReminderCheckChangeListener listener;
    private String selectedValue = "All";

    public ReminderStatusAdapter() {
        super(ReminderRadioBindingInflater.INSTANCE);
    }

    private static final void onRadioChecked(ReminderStatusAdapter adapter, ReminderStatusItem reminderStatusItem, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(reminderStatusItem, "$item");
        // Stores the status value, not the title, so getSelected returns the value. isChecked is
        // ignored, so unchecking the selected row with a tap leaves it selected, and the rebind
        // rechecks it.
        adapter.selectedValue = reminderStatusItem.getStatusValue();
        // Rebinding is what unchecks the previously selected row.
        adapter.notifyDataSetChanged();
    }

    public final String getSelected() {
        return this.selectedValue;
    }

    @Override
    public void bind(LayFilterRadioBinding binding, ReminderStatusItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.textTitle.setText(item.getStatusTitle());
        // Cleared first, so setting the checked state on a reused view does not call
        // onRadioChecked and start a rebind during bind.
        binding.radioButton.setOnCheckedChangeListener(null);
        binding.radioButton.setChecked(StringsKt.equals(this.selectedValue, item.getStatusValue(), true));
        binding.radioButton.setOnCheckedChangeListener((compoundButton, z) -> onRadioChecked(this, item, compoundButton, z));
        RelativeLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // A tap anywhere on the row toggles the radio and so reaches onRadioChecked.
        ViewClickUtils.setClickListener(root, view -> {
            binding.radioButton.setChecked(!binding.radioButton.isChecked());
            return Unit.INSTANCE;
        });
    }

    public final void clearFilter() {
        // Runs the Filter returned by getFilter() with an empty constraint and leaves the
        // selection unchanged.
        getFilter().filter("");
    }

    public final void setListener(ReminderCheckChangeListener onChildCheckChange) {
        Intrinsics.checkNotNullParameter(onChildCheckChange, "onChildCheckChange");
        this.listener = onChildCheckChange;
    }

    public final void setSelected(String sSelected) {
        Intrinsics.checkNotNullParameter(sSelected, "sSelected");
        this.selectedValue = sSelected;
        // At the next bind, the new value is compared case-insensitively with each item's status
        // value.
        notifyDataSetChanged();
    }

    public final void replaceItems(ArrayList<ReminderStatusItem> reminderStatusItems) {
        Intrinsics.checkNotNullParameter(reminderStatusItems, "reminderStatusItems");
        // notifyDataSetChanged follows setItems so the rows rebind against the new list. The
        // selection is kept even if no new item matches it, in which case no row is checked.
        setItems(reminderStatusItems);
        notifyDataSetChanged();
    }

    /**
     * Adapts LayFilterRadioBinding.inflate to a Function3 so a single shared instance can be
     * passed to the base adapter.
     */
    static final class ReminderRadioBindingInflater extends FunctionReferenceImpl implements Function3 {
        public static final ReminderRadioBindingInflater INSTANCE = new ReminderRadioBindingInflater();

        ReminderRadioBindingInflater() {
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

    public interface ReminderCheckChangeListener {
    }

    // The names MaintenanceFilterDialog calls the members above by.
    public final String getSelectedId() {
        return getSelected();
    }

    public final void setSelectedId(String selected) {
        setSelected(selected);
    }

    public final void resetFilter() {
        clearFilter();
    }
}
