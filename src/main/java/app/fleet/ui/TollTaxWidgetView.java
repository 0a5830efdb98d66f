/*
 * Dashboard widget that shows a header, a total and a vehicle count from a TollTaxWidgetBean. It
 * starts in the loading state. setData hides the progress view and fills in the text, while the
 * retry button swaps the error view for the progress view and runs the retry callback from
 * BaseWidgetView.
 */
package app.fleet.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import ui.binding.TollTaxWidgetBinding;

import com.eagleeye.gps.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import welratec.trakzee.models.TollTaxWidgetBean;

import widget.BaseWidgetView;

public final class TollTaxWidgetView extends BaseWidgetView {

    private TollTaxWidgetBean widgetData;

    /**
     * The field initializer runs after the superclass constructor and before the constructor body.
     * getContext is therefore usable here, and the binding exists when it is added as a child.
     */
    private final TollTaxWidgetBinding binding = TollTaxWidgetBinding.inflate(LayoutInflater.from(getContext()));

    public TollTaxWidgetView(Context context) {
        this(context, null);
    }

    public TollTaxWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(binding.getRoot());
        showLoading();
        binding.stateLayout.btnRetry.setOnClickListener(v -> {
            binding.stateLayout.errorView.setVisibility(View.GONE);
            binding.stateLayout.progressView.setVisibility(View.VISIBLE);
            // When no retry callback is set, the view is left showing progress.
            Function0<Unit> onRetryClick = getOnRetryClick();
            if (onRetryClick != null) {
                onRetryClick.invoke();
            }
        });
    }

    @Override
    public void hideLoading() {
        binding.stateLayout.progressView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        binding.stateLayout.progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFilterChanged(int position, String selectedFilterValue, boolean showVehicleCount) {
    }

    public final TollTaxWidgetBinding getBinding() {
        return binding;
    }

    public final TollTaxWidgetBean getWidgetData() {
        return widgetData;
    }

    /**
     * Unlike setWidgetData, which only stores the bean, this also updates the views. Example: a
     * vehicle count of 5 shows as "5 " followed by the vehicle string.
     */
    public void setData(TollTaxWidgetBean tt) {
        hideLoading();
        widgetData = tt;
        binding.tvHeader.setText(tt.getWidgetHeader());
        binding.tvTotal.setText(String.valueOf(tt.getTotal()));
        binding.tvTotalVehicle.setText(tt.getTotalVehicle() + " " + getContext().getString(R.string.vehicle));
    }

    public final void setWidgetData(TollTaxWidgetBean widgetData) {
        this.widgetData = widgetData;
    }
}
