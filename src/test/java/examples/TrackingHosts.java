package examples;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.filter.LiveTrackingFilterDialog;
import app.filter.TrackingFilterDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Hashtable;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Consumer;

import utils.StatusFilter;
import welratec.trakzee.models.FilterLiveTrackingCheck;

/**
 * The live tracking filters (LiveTrackingFilterDialog, TrackingFilterDialog) as the live tracking
 * screen, which is not in the first commit, holds them: it gives the dialog the objects it keeps
 * (the data file's liveTracking: status and shown, by object id), has a Filter button that opens
 * it and a button for each status, which hands the status to the dialog. What the dialog hands back
 * is printed as the ids of the objects the screen is to show and whether Apply was tapped.
 */
public final class TrackingHosts {
    private TrackingHosts() {
    }

    public static void liveTrackingFilter(AppCompatActivity host) {
        LiveTrackingFilterDialog dialog = new LiveTrackingFilterDialog(host, (saved, manual) ->
                Hosts.handBack("onFilterApplied", shown(saved), manual));
        dialog.setData(objects(), null);
        screen(host, dialog::show, status -> dialog.onStatusChanged(status.getName().toLowerCase(java.util.Locale.ROOT)));
        dialog.show();
    }

    public static void trackingFilter(AppCompatActivity host) {
        TrackingFilterDialog dialog = new TrackingFilterDialog(host, (checked, filter) ->
                Hosts.handBack("onFilterChanged", shown(checked), filter));
        dialog.setCheckedItems(objects(), null);
        screen(host, dialog::show, dialog::onStatusSelected);
        dialog.show();
    }

    static Hashtable<Integer, FilterLiveTrackingCheck> objects() {
        return new Gson().fromJson(Hosts.reply("liveTracking"),
                new TypeToken<Hashtable<Integer, FilterLiveTrackingCheck>>() { }.getType());
    }

    /** The ids of the objects the screen shows, in order. */
    static TreeSet<Integer> shown(Hashtable<Integer, FilterLiveTrackingCheck> objects) {
        TreeSet<Integer> ids = new TreeSet<>();
        for (Map.Entry<Integer, FilterLiveTrackingCheck> entry : objects.entrySet()) {
            if (entry.getValue().isChecked()) ids.add(entry.getKey());
        }
        return ids;
    }

    private static void screen(AppCompatActivity host, Runnable filter, Consumer<StatusFilter> status) {
        LinearLayout bar = new LinearLayout(host);
        bar.addView(button(host, "Filter", filter));
        for (StatusFilter each : StatusFilter.values()) {
            bar.addView(button(host, host.getString(each.getTitle()), () -> status.accept(each)));
        }
        ((FrameLayout) host.findViewById(Hosts.CONTAINER)).addView(bar);
    }

    private static Button button(AppCompatActivity host, String text, Runnable action) {
        Button button = new Button(host);
        button.setText(text);
        button.setOnClickListener(v -> action.run());
        return button;
    }
}
