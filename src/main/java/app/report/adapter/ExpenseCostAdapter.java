/*
 * Shows each cost of an ExpenseSummaryItem as a row with a name, a coloured value, a category icon
 * and a divider. The constructor wires ExpenseCostInflater into FilterAdapter and builds one
 * AlertIconResolver from the activity. bind colours the value through colorForCategory and loads
 * the icon keyed by the category id as text. It hides the divider only on the row at the last
 * position of the current list. No item mapper is set here, unlike the summary adapters in this
 * package.
 */
package app.report.adapter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.eagleeye.gps.R;

import databinding.LayExpenseItemBinding;

import kotlin.jvm.internal.Intrinsics;

import app.fleet.ui.FilterAdapter;

import welratec.trakzee.models.ExpenseSummaryItem;

import util.AlertIconResolver;

public final class ExpenseCostAdapter extends FilterAdapter<ExpenseSummaryItem.Costs, LayExpenseItemBinding> {
    /**
     * Resolves the colour resources in colorForCategory; the same activity is the one handed to
     * the icon resolver.
     */
    private final AppCompatActivity activity;
    /**
     * Built once per adapter and reused for every bound row.
     */
    private final AlertIconResolver iconLoader;

    public ExpenseCostAdapter(AppCompatActivity mContext) {
        super(ExpenseCostInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.activity = mContext;
        this.iconLoader = new AlertIconResolver(mContext);
    }

    // Maps an expense category id to its text colour
    private final int colorForCategory(int category) {
        int resId;
        // The order of the cases does not matter. 4472 selects colorFuel even though it is listed
        // after default, and an id with no case, such as 4473, falls through to report_text_color.
        switch (category) {
            case 4478:
                resId = R.color.colorToll;
                break;
            case 4479:
                resId = R.color.colorSubstance;
                break;
            case 4480:
                resId = R.color.colorBonuses;
                break;
            case 4481:
                resId = R.color.colorDepreciation;
                break;
            case 4482:
                resId = R.color.colorFinancing;
                break;
            case 4483:
                resId = R.color.colorDriver;
                break;
            case 4484:
                resId = R.color.colorInsurance;
                break;
            case 4485:
                resId = R.color.colorTaxes;
                break;
            case 4472:
                resId = R.color.colorFuel;
                break;
            default:
                resId = R.color.report_text_color;
                break;
            case 4474:
                resId = R.color.colorMaintenance;
                break;
            case 4475:
                resId = R.color.colorBreakdownExpense;
                break;
            case 4476:
                resId = R.color.colorAccident;
                break;
            case 4477:
                resId = R.color.colorFine;
                break;
        }
        // Returns a resolved colour value rather than the resource id, so bind can pass it
        // straight to setTextColor.
        return ContextCompat.getColor(this.activity, resId);
    }

    @Override // app.fleet.ui.FilterAdapter
    public void bind(LayExpenseItemBinding binding, ExpenseSummaryItem.Costs item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvValue.setTextColor(colorForCategory(item.getExpenseCategory()));
        binding.tvName.setText(item.getName());
        binding.tvValue.setText(String.valueOf(item.getValue()));
        // The resolver gets the numeric category as a string; category 4472 is passed as "4472".
        binding.ivIcon.setImageDrawable(this.iconLoader.getIcon(String.valueOf(item.getExpenseCategory())));
        // With three costs, positions 0 and 1 show the divider and position 2 hides it; an empty
        // list binds no rows.
        if (position == getCurrentList().size() - 1) {
            // Other rows set the divider back to visible, so a recycled last-row view shows it
            // again at other positions.
            binding.viewDivider.setVisibility(View.GONE);
        } else {
            binding.viewDivider.setVisibility(View.VISIBLE);
        }
    }
}
