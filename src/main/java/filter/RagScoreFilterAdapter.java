/*
 * Shows RAG score filter choices as radio rows and keeps a single chosen filter value,
 * selectedFilter, which bind compares with each row to set its checked state. A row can be picked
 * in two ways: tapping the radio fires onItemChecked directly, and tapping the row root runs
 * RagScoreClickListener, which toggles the radio and so fires the same listener. onItemChecked
 * stores the row's value and calls notifyDataSetChanged, so every visible row is rebound and
 * checked again against the new value.
 */
package filter;

import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import app.fleet.ui.FilterAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import ui.binding.LayFilterRadioBinding;

import welratec.trakzee.models.RagScoreItem;

import utils.ViewClickUtils;

public final class RagScoreFilterAdapter extends FilterAdapter<RagScoreItem, LayFilterRadioBinding> {
    private OnChildCheckListener childCheckListener;
    /**
     * Starts as "All", so before any selection only rows whose value equals "All", ignoring case,
     * show as checked.
     */
    private String selectedFilter = "All";

    public RagScoreFilterAdapter() {
        // Row bindings are created through the single shared inflater function instance.
        super(RagScoreInflaterFunction.instance);
    }

    @Override // app.fleet.ui.FilterAdapter
    public void bind(LayFilterRadioBinding layFilterRadioBinding, RagScoreItem ragScoreItem, int i) {
        Intrinsics.checkNotNullParameter(layFilterRadioBinding, "binding");
        Intrinsics.checkNotNullParameter(ragScoreItem, "item");
        layFilterRadioBinding.titleText.setText(ragScoreItem.getFilterTitle());
        // Detach the listener so restoring the checked state does not fire it
        layFilterRadioBinding.radioButton.setOnCheckedChangeListener(null);
        // A row is checked when its filter value matches selectedFilter ignoring case, so at most
        // the rows sharing that value show as checked.
        layFilterRadioBinding.radioButton.setChecked(StringsKt.equals(selectedFilter, ragScoreItem.getFilterValue(), true));
        // The isChecked flag is not used, so unchecking a row also stores that row's value, and
        // the redraw then checks it again.
        layFilterRadioBinding.radioButton.setOnCheckedChangeListener((compoundButton, isChecked) -> onItemChecked(this, ragScoreItem, compoundButton, isChecked));
        RelativeLayout root = layFilterRadioBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        ViewClickUtils.setClickListener(root, new RagScoreClickListener(layFilterRadioBinding));
    }

    // Stores the checked item's filter value and redraws the list
    private static final void onItemChecked(RagScoreFilterAdapter ragScoreFilterAdapter, RagScoreItem ragScoreItem, CompoundButton compoundButton, boolean z) {
        Intrinsics.checkNotNullParameter(ragScoreFilterAdapter, "this$0");
        Intrinsics.checkNotNullParameter(ragScoreItem, "$item");
        ragScoreFilterAdapter.selectedFilter = ragScoreItem.getFilterValue();
        ragScoreFilterAdapter.notifyDataSetChanged();
    }

    public final void setChildCheckListener(OnChildCheckListener onChildCheckListener) {
        Intrinsics.checkNotNullParameter(onChildCheckListener, "onChildCheckChange");
        this.childCheckListener = onChildCheckListener;
    }

    /**
     * selectedFilter is left as it is, so a selection carries over to the new item list.
     */
    public final void updateItems(ArrayList<RagScoreItem> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "ragScoreItems");
        setItems(arrayList);
        notifyDataSetChanged();
    }

    public final String getSelectedFilter() {
        return this.selectedFilter;
    }

    public final void setSelectedFilter(String str) {
        Intrinsics.checkNotNullParameter(str, "sSelected");
        this.selectedFilter = str;
        // Rebinds every row so that the checked marks follow the new value.
        notifyDataSetChanged();
    }

    public final void clearFilter() {
        // Passes an empty query to the adapter's filter.
        getFilter().filter("");
    }

    public interface OnChildCheckListener {
    }
}
