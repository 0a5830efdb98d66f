package examples;

import androidx.appcompat.app.AppCompatActivity;

import app.filter.FilterDialog;
import app.filter.FilterDialog2;
import app.filter.FilterDialog3;
import app.filter.FilterDialog5;
import app.filter.GeofenceFilterDialog;
import app.filter.JobFilterDialog;
import app.filter.MaintenanceFilterDialog;

import androidx.sqlite.db.SupportSQLiteDatabase;

import entities.GeofenceEntity;

import java.util.ArrayList;

import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.SpinnerItem;
import welratec.trakzee.roomdatabase.AppDatabase;

/**
 * The filter dialogs of app/filter (FilterDialog to MaintenanceFilterDialog) opened as the report
 * screens that hold them would build them; what Apply hands back is printed.
 */
public final class FilterDialogHosts {
    private FilterDialogHosts() {
    }

    /** The company, branch and object filter that the fuel consumption report opens. */
    public static void filterDialog(AppCompatActivity host) {
        new FilterDialog(host, (company, branch, vehicle) ->
                Hosts.handBack("onFilterSelected", company, branch, vehicle)).show();
    }

    /** The series filter of the fuel fill and drain graph. */
    public static void filterDialog2(AppCompatActivity host) {
        new FilterDialog2(host, filterId -> Hosts.handBack("onFilterSelected", filterId)).show();
    }

    /** The company, branch, object and vehicle category filter. */
    public static void filterDialog5(AppCompatActivity host) {
        new FilterDialog5(host, (company, branch, object, category) ->
                Hosts.handBack("onFilterApplied", company, branch, object, category)).show();
    }

    /** The geofence type, company and branch filter of the geofence report. */
    public static void geofenceFilter(AppCompatActivity host) {
        new GeofenceFilterDialog(host, (type, company, branch) ->
                Hosts.handBack("onApply", type, company, branch)).show();
    }

    /** The company, branch and job filter of the job reports. */
    public static void jobFilter(AppCompatActivity host) {
        new JobFilterDialog(host, (companies, branches, jobs) ->
                Hosts.handBack("onFilterApplied", companies, branches, jobs), 0).show();
    }

    /**
     * The maintenance reminder filter: the maintenance types are those the app keeps from
     * getMaintenanceType, which the reminder screen loads before it opens the dialog.
     */
    public static void maintenanceFilter(AppCompatActivity host) {
        VTSApplication.Companion.getInstance().setMaintenanceItems(
                new ArrayList<>(Hosts.replyList("getMaintenanceType", SpinnerItem.class)));
        new MaintenanceFilterDialog(host, (company, branch, vehicle, maintenance, status) ->
                Hosts.handBack("onFilterSelected", company, branch, vehicle, maintenance, status)).show();
    }

    /**
     * The company, branch, object and geofence filter: its geofences are those the device keeps in
     * its geofence table, filled here from the data file as the app fills it from the server.
     */
    public static void filterDialog3(AppCompatActivity host) {
        SupportSQLiteDatabase db = AppDatabase.Companion.getInstance(host).getOpenHelper().getWritableDatabase();
        for (GeofenceEntity geofence : Hosts.replyList("geofence", GeofenceEntity.class)) {
            db.execSQL("INSERT OR REPLACE INTO geofence (id, name, type, region) VALUES (?, ?, ?, 0)",
                    new Object[]{geofence.getId(), geofence.getName(), geofence.getType()});
        }
        new FilterDialog3(host, (company, branch, vehicle, geoFences) ->
                Hosts.handBack("onFilterApply", company, branch, vehicle, geoFences), 0).show();
    }
}
