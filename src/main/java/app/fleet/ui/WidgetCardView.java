/*
 * Custom card that renders one WidgetBean: a header, the value and unit of its data entries, a
 * progress bar read from the unit text, a tinted status icon and a button that opens the entry's
 * table in a dialog. bindWidget does the rendering and also stores the bean, while setWidgetData
 * only stores it. The base card's retry action is wired to the error view, and bindWidget hides
 * that view before drawing.
 */
package app.fleet.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import ui.binding.WidgetCardBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import welratec.trakzee.models.Table;
import welratec.trakzee.models.TableData;
import welratec.trakzee.models.WidgetBean;
import welratec.trakzee.models.WidgetData;

import widgets.BaseCardView;

import utils.AppUtils;

/**
 * Card view for displaying a single widget bean: header, value, unit,
 * progress and a button that opens the widget's table.
 */
public final class WidgetCardView extends BaseCardView {

    private final WidgetCardBinding binding;

    private WidgetBean widgetBean;

    public WidgetCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.binding = WidgetCardBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());

        // Retry click on the error view forwards to the base card's retry action.
        binding.errorView.getRoot().setOnClickListener(v -> {
            // The retry action may be unset, in which case the click does nothing.
            Function0<Unit> retry = getOnRetryClick();
            if (retry != null) {
                retry.invoke();
            }
        });
    }

    public WidgetCardView(Context context) {
        this(context, null);
    }

    public WidgetCardBinding getBinding() {
        return binding;
    }

    public void setWidgetData(WidgetBean widget) {
        this.widgetBean = widget;
    }

    public WidgetBean getWidgetData() {
        return widgetBean;
    }

    /**
     * Binds the widget using the default status value.
     */
    public void bindWidget(WidgetBean widget) {
        bindWidget(widget, 114);
    }

    public void bindWidget(WidgetBean widget, int statusColor) {
        hideErrorView();
        this.widgetBean = widget;
        // Each entry overwrites the same views, so the last entry's values and table are what the
        // card shows. An empty list leaves the previous texts in place.
        for (WidgetData wd : widget.getWidgetData()) {
            binding.header.setText(widget.getWidgetHeader());
            binding.value.setText(wd.getValue());
            binding.unit.setText(wd.getUnit());
            // The unit text minus "%" must parse as an integer: a unit of "80%" sets progress 80,
            // and any other text makes parseInt throw.
            binding.progress.setProgress(
                    Integer.parseInt(StringsKt.replace(wd.getUnit(), "%", "", false))
            );
            binding.viewTable.setOnClickListener(v -> {
                Table table = wd.getTable();
                ArrayList<ArrayList<TableData>> tableData = table != null ? table.getTableData() : null;
                // The row count is passed as text, or as the string "null" when there is no table
                // or no table data.
                AppUtils.vehicleTypeUtils.openTableDialog(
                        getContext(),
                        wd.getTable(),
                        String.valueOf(tableData != null ? Integer.valueOf(tableData.size()) : null)
                );
            });
        }
        binding.icon.setColorFilter(
                AppUtils.vehicleTypeUtils.getStatusColor(getContext(), statusColor)
        );
    }

    @Override
    public void showErrorView() {
        binding.errorView.getRoot().setVisibility(VISIBLE);
    }

    @Override
    public void hideErrorView() {
        binding.errorView.getRoot().setVisibility(GONE);
    }
}
