package examples;

import androidx.appcompat.app.AppCompatActivity;

import com.eagleeye.gps.R;

import java.util.ArrayList;

import app.fleet.ui.ContactFilterDialog;
import app.fleet.ui.FilterDialog;
import app.fleet.ui.FilterDialog2;
import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.FilterItems;

/**
 * The fleet filter dialogs of app/fleet/ui (FilterDialog, FilterDialog2, ContactFilterDialog),
 * opened as the screens that would hold them build them; what they hand back is printed.
 */
public final class FleetFilterHosts {
    private FleetFilterHosts() {
    }

    /** The companies and their vehicles that the main screen keeps from getTrakZeeFilterData. */
    static void keepFilterData() {
        VTSApplication.Companion.getInstance().setFilterItems(
                new ArrayList<>(Hosts.replyList("getTrakZeeFilterData", FilterItems.class)));
    }

    /** The company, branch and rent status filter. */
    public static void filterDialog(AppCompatActivity host) {
        keepFilterData();
        FilterDialog dialog = new FilterDialog(host, R.style.FullScreenDialogFilter);
        dialog.setIntegration((companyIds, branchIds, rentStatus) ->
                Hosts.handBack("saveSelection", companyIds, branchIds, rentStatus));
        dialog.show();
    }

    /** The company, branch and vehicle model filter; the models load from getVehicleModel. */
    public static void filterDialog2(AppCompatActivity host) {
        keepFilterData();
        FilterDialog2 dialog = new FilterDialog2(host, R.style.FullScreenDialogFilter);
        dialog.setSelectionListener((companyIds, branchIds, modelIds) ->
                Hosts.handBack("onFilterSelected", companyIds, branchIds, modelIds));
        dialog.show();
    }

    /** The list of mobile numbers a report or alert is sent to, as a settings screen would open it. */
    public static void contactFilter(AppCompatActivity host) {
        ContactFilterDialog dialog = new ContactFilterDialog(host, R.style.FullScreenDialogFilter);
        dialog.setMobileMode(true);
        dialog.setDialogTitle(host.getString(R.string.mobile_number));
        dialog.setIntegration((items, text) -> Hosts.handBack("onFilterApplied", items, text));
        dialog.show();
    }

    /** The same list of emails. */
    public static void emailFilter(AppCompatActivity host) {
        ContactFilterDialog dialog = new ContactFilterDialog(host, R.style.FullScreenDialogFilter);
        dialog.setDialogTitle(host.getString(R.string.email));
        dialog.setIntegration((items, text) -> Hosts.handBack("onFilterApplied", items, text));
        dialog.show();
    }
}
