package examples;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.filter.OverSpeedFilterDialog;
import app.filter.ReportFilterDialog;
import app.filter.SelectionDialog;
import app.filter.StatusFilterDialog;
import app.filter.StatusFilterDialog2;
import app.filter.TireBrandFilterDialog;
import app.filter.TireFilterDialog;
import app.filter.VehicleFilterDialog;
import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.TireBrandFilterItem;

/** Host methods of the report filter dialogs: each opens its dialog as its caller builds it. */
public final class ReportFilterHosts {
    private ReportFilterHosts() {
    }

    /** The A/C misuse summary's filter (ZallaVioSummaryFragment): report 1361, one object. */
    public static void selection(AppCompatActivity host) {
        new SelectionDialog(host, (companyIds, branchIds, objectIds) ->
                Hosts.handBack("onSelected", companyIds, branchIds, objectIds), 1361, false, 0).show();
    }

    /** The object expiry report's status filter (ObjectExpiryFragment). */
    public static void status(AppCompatActivity host) {
        new StatusFilterDialog2(host, category -> Hosts.handBack("onApply", category)).show();
    }

    /** A report's company, branch, object and vehicle status filter. */
    public static void report(AppCompatActivity host) {
        new ReportFilterDialog(host, (company, branch, vehicle, statusIndex) ->
                Hosts.handBack("onFilterApplied", company, branch, vehicle, statusIndex)).show();
    }

    /** A report's company, branch, object and count mode (ignition or speed) filter. */
    public static void vehicle(AppCompatActivity host) {
        new VehicleFilterDialog(host, (companyId, branchId, objectIds, mode) ->
                Hosts.handBack("onSelected", companyId, branchId, objectIds, mode)).show();
    }

    /** A report's company, branch and vehicle filter with the vehicle status and how long it has held. */
    public static void statusSince(AppCompatActivity host) {
        new StatusFilterDialog(host, (company, branch, vehicle, status, since) ->
                Hosts.handBack("onFilterApplied", company, branch, vehicle, status, since)).show();
    }

    /** The tire report's brand filter: its caller keeps the brands of the getTireBrandData reply. */
    public static void tireBrand(AppCompatActivity host) {
        VTSApplication.getInstance().setTireBrandItems(
                new ArrayList<>(Hosts.replyList("getTireBrandData", TireBrandFilterItem.class)));
        new TireBrandFilterDialog(host, (companyIds, branchIds, tireBrandId) ->
                Hosts.handBack("onTireBrandSelected", companyIds, branchIds, tireBrandId)).show();
    }

    /** The over-speed report's filter: company, branch, object and the speed limit's type and value. */
    public static void overSpeed(AppCompatActivity host) {
        new OverSpeedFilterDialog(host, (companyId, branchId, objectId, limitType, limitValue) ->
                Hosts.handBack("onSelectionSubmitted", companyId, branchId, objectId, limitType, limitValue), 0).show();
    }

    /** The tire report's brand and model filter: the brands as its caller keeps them, the models from the server. */
    public static void tire(AppCompatActivity host) {
        VTSApplication.getInstance().setTireBrandItems(
                new ArrayList<>(Hosts.replyList("getTireBrandData", TireBrandFilterItem.class)));
        new TireFilterDialog(host, (companyIds, branchIds, brandIndex, modelIndex) ->
                Hosts.handBack("onApply", companyIds, branchIds, brandIndex, modelIndex)).show();
    }
}
