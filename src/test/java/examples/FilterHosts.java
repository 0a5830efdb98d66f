package examples;

import static examples.Hosts.handBack;
import static examples.Hosts.replyList;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.filter.AdLockFilterDialog;
import app.filter.AlertFilterDialog;
import app.filter.AlertTypeFilterDialog;
import app.filter.AlertFilterDialog2;
import app.filter.DeviceFilterDialog;
import app.filter.DeviceTypeFilterDialog;
import app.filter.DeviceTypeFilterDialog2;
import app.filter.DriverFilterDialog;
import app.filter.DriverFilterDialog2;
import app.filter.DriverFilterDialog4;
import app.filter.ExpenseFilterDialog;
import app.filter.FilterDialog4;
import welratec.trakzee.models.AlertTypeBean;
import welratec.trakzee.models.DriverItem;
import welratec.trakzee.models.DeviceTypeItem;

/**
 * The filter dialogs on filters.json, opened as the report screens that are not in the first commit
 * would open them; each prints what it hands back to that screen.
 */
public final class FilterHosts {
    private FilterHosts() {
    }

    /** Company, branch and device type; the caller gives the device types (getGPSDeviceModel). */
    public static void deviceTypeFilter(AppCompatActivity host) {
        DeviceTypeFilterDialog2 dialog = new DeviceTypeFilterDialog2(host, (companyIds, branchIds, deviceTypeIds) ->
                handBack("onApply", companyIds, branchIds, deviceTypeIds));
        dialog.updateDeviceTypes(new ArrayList<>(replyList("getGPSDeviceModel", DeviceTypeItem.class)));
        dialog.show();
    }

    /** Company, branch and lock status of the AD lock report. */
    public static void adLockFilter(AppCompatActivity host) {
        new AdLockFilterDialog(host, (companyIds, branchIds, adLockStatus) ->
                handBack("onApply", companyIds, branchIds, adLockStatus)).show();
    }

    /** Company, branch, object and device type, as SendCommandSummaryFragment opens it. */
    public static void deviceFilter(AppCompatActivity host) {
        new DeviceFilterDialog(host, (vehicleIds, deviceTypeIds) -> handBack("onDeviceSelected", vehicleIds, deviceTypeIds)).show();
    }

    /** Company, branch, driver and eco rating, as ValmeDorSummaryFragment opens it with the drivers of getDriverData. */
    public static void driverFilter(AppCompatActivity host) {
        DriverFilterDialog4 dialog = new DriverFilterDialog4(host, (companyIds, branchIds, driverIds, rating) ->
                handBack("onFilterApplied", companyIds, branchIds, driverIds, rating));
        dialog.addDrivers(Hosts.reply("getDriverData", DriverItem.class).getDriverData());
        dialog.show();
    }

    /** Company, branch and driver; the caller gives the drivers of getDriverData. */
    public static void driverBranchFilter(AppCompatActivity host) {
        DriverFilterDialog2 dialog = new DriverFilterDialog2(host, (companyIds, branchIds, driverIds) ->
                handBack("onSelectionApplied", companyIds, branchIds, driverIds));
        dialog.addDrivers(Hosts.reply("getDriverData", DriverItem.class).getDriverData());
        dialog.show();
    }

    /** One company and one device type; the dialog loads the device types (getGPSDeviceModel). */
    public static void companyDeviceTypeFilter(AppCompatActivity host) {
        DeviceTypeFilterDialog dialog = new DeviceTypeFilterDialog(host);
        dialog.setSelectionListener((companyId, deviceTypeId) -> {
            handBack("onSelection", companyId, deviceTypeId);
            return kotlin.Unit.INSTANCE;
        });
        dialog.show();
    }

    /** Alert types, one company and its branches; the caller gives the types of getAlertFilterData. */
    public static void alertFilter(AppCompatActivity host) {
        AlertFilterDialog2 dialog = new AlertFilterDialog2(host, (alertTypes, companyId, branch) ->
                handBack("onFilterApplied", alertTypes, companyId, branch));
        dialog.setAlertTypes(new ArrayList<>(replyList("getAlertFilterData", AlertTypeBean.class)));
        dialog.show();
    }

    /** Alert types, companies and branches; the caller gives the types of getAlertFilterData. */
    public static void alertCompanyFilter(AppCompatActivity host) {
        AlertFilterDialog dialog = new AlertFilterDialog(host, (companyId, branchId, alertTypeIds) ->
                handBack("onFilterApplied", companyId, branchId, alertTypeIds));
        dialog.setAlertTypes(new ArrayList<>(replyList("getAlertFilterData", AlertTypeBean.class)));
        dialog.show();
    }

    /** Alert types, companies, branches and objects; the caller gives the types of getAlertFilterData. */
    public static void alertTypeFilter(AppCompatActivity host) {
        AlertTypeFilterDialog dialog = new AlertTypeFilterDialog(host, (companyIds, branchIds, objectIds, alertTypeIds) ->
                handBack("onFilterApplied", companyIds, branchIds, objectIds, alertTypeIds));
        dialog.setAlertTypes(new ArrayList<>(replyList("getAlertFilterData", AlertTypeBean.class)));
        dialog.show();
    }

    /** Companies, branches and the drivers of the ticked branches; the dialog loads the drivers (getDriverData). */
    public static void driverListFilter(AppCompatActivity host) {
        new DriverFilterDialog(host, (companyIds, branchIds, driverIds) ->
                handBack("onFilterApplied", companyIds, branchIds, driverIds), 0).show();
    }

    /** Company, branch, object and the expense category, type and sub-type; the dialog loads the types (expenseType). */
    public static void expenseFilter(AppCompatActivity host) {
        new ExpenseFilterDialog(host, (companyId, branchId, vehicleIds, category, expenseType, subType) ->
                handBack("onFilterApplied", companyId, branchId, vehicleIds, category, expenseType, subType)).show();
    }

    /** Company, branch, object, the parameters (getUserCompany, through DriverViewModel) and the data intervals. */
    public static void parameterFilter(AppCompatActivity host) {
        new FilterDialog4(host, (companyIds, branchIds, vehicleIds, parameters, dataInterval) -> {
            StringBuilder ids = new StringBuilder();
            for (welratec.trakzee.models.DefaultItem parameter : parameters) {
                ids.append(ids.length() > 0 ? "," : "").append(parameter.getId());
            }
            handBack("onSelectionConfirmed", companyIds, branchIds, vehicleIds, ids, dataInterval);
        }).show();
    }
}
