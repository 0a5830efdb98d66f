package examples;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.eagleeye.gps.R;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

import java.util.ArrayList;
import java.util.List;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import app.fleet.ui.AreaInfoWindowAdapter;
import app.maps.shape.CircleController;
import app.maps.shape.ShapeEditor;
import prefs.MapProvider;
import app.fleet.ui.ConfigurableCombinedRenderer;
import app.fleet.ui.SpeedInfoMarker;
import app.fleet.ui.SpeedFilterDialog;
import app.fleet.ui.SpeedInfoWindowAdapter;
import app.fleet.ui.StoppageDialog;
import app.fleet.ui.StoppageDialog2;
import app.fleet.ui.TollTaxWidgetView;
import welratec.trakzee.models.TollTaxWidgetBean;

/** Hosts for the fleet UI dialogs, views, chart renderers and map shapes. */
public final class FleetHosts {

    private FleetHosts() {
    }

    private static FrameLayout container(AppCompatActivity host) {
        return host.findViewById(Hosts.CONTAINER);
    }

    /**
     * A fuel graph as the fill/drain graph screen sets it up: a combined chart drawn through
     * ConfigurableCombinedRenderer, with the line series (fuel, values shown) and the bar series
     * (ignition) of the data file's reply to getFuelGraph.
     */
    public static void combinedChart(AppCompatActivity host) {
        JsonObject graph = Hosts.reply("getFuelGraph").getAsJsonObject();
        CombinedChart chart = new CombinedChart(host);
        chart.setRenderer(new ConfigurableCombinedRenderer(chart, chart.getAnimator(), chart.getViewPortHandler()));
        LineDataSet fuel = new LineDataSet(entries(graph.getAsJsonArray("fuel"), false), "fuel");
        fuel.setColor(host.getColor(android.R.color.holo_blue_dark));
        fuel.setValueTextColor(host.getColor(android.R.color.black));
        List<ILineDataSet> lines = new ArrayList<>();
        lines.add(fuel);
        List<BarEntry> bars = new ArrayList<>();
        for (Entry e : entries(graph.getAsJsonArray("ignition"), true)) bars.add((BarEntry) e);
        CombinedData data = new CombinedData();
        data.setData(new LineData(lines));
        data.setData(new BarData(new BarDataSet(bars, "ignition")));
        chart.setData(data);
        container(host).addView(chart, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        System.out.println("  chart renderer: " + chart.getRenderer().getClass().getName()
                + ", " + fuel.getEntryCount() + " fuel values, " + bars.size() + " ignition bars");
    }

    private static List<Entry> entries(JsonArray values, boolean bars) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < values.size(); i++)
            entries.add(bars ? new BarEntry(i, values.get(i).getAsFloat()) : new Entry(i, values.get(i).getAsFloat()));
        return entries;
    }

    /** The Google map's info window for a drawn area: the adapter set on the map shows its texts for the marker. */
    public static void areaInfoWindow(AppCompatActivity host) {
        AreaInfoWindowAdapter adapter = new AreaInfoWindowAdapter(host);
        adapter.setAreaPerimeter("Area: 2.46 sq km", "Perimeter: 6.30 km");
        showInfoWindow(host, adapter);
    }

    /** The Google map's info window for the vehicle's distance from the user. */
    public static void speedInfoWindow(AppCompatActivity host) {
        SpeedInfoWindowAdapter adapter = new SpeedInfoWindowAdapter(host);
        adapter.setSpeed(3.5, "km");
        showInfoWindow(host, adapter);
    }

    private static void showInfoWindow(AppCompatActivity host, GoogleMap.InfoWindowAdapter adapter) {
        GoogleMap map = new GoogleMap();
        map.setInfoWindowAdapter(adapter);
        Marker marker = map.addMarker(new MarkerOptions().position(new LatLng(23.0225, 72.5714))
                .title("GJ01AB1234").snippet("Ahmedabad"));
        View window = map.getInfoWindowAdapter().getInfoWindow(marker);
        container(host).addView(window != null ? window : map.getInfoWindowAdapter().getInfoContents(marker));
        System.out.println("  " + map);
    }

    /** The osmdroid map's info window for the vehicle's distance, opened on a marker. */
    public static void speedInfoMarker(AppCompatActivity host) {
        MapView mapView = new MapView(host);
        container(host).addView(mapView);
        SpeedInfoMarker window = new SpeedInfoMarker(host, R.layout.layout_speed_info_marker, mapView);
        window.setSpeed(12.25, "km");
        org.osmdroid.views.overlay.Marker marker = new org.osmdroid.views.overlay.Marker(mapView);
        marker.setPosition(new GeoPoint(23.0225, 72.5714));
        marker.setInfoWindow(window);
        mapView.getOverlays().add(marker);
        marker.showInfoWindow();
    }

    /** An osmdroid map filling the host, as the geofence screens show it. */
    private static MapView osmMap(AppCompatActivity host) {
        MapView mapView = new MapView(host);
        container(host).addView(mapView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 900));
        return mapView;
    }

    private static GradientDrawable handle(int color) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(color);
        dot.setSize(36, 36);
        return dot;
    }

    private static List<org.osmdroid.views.overlay.Marker> handles(MapView mapView) {
        List<org.osmdroid.views.overlay.Marker> handles = new ArrayList<>();
        for (Object overlay : mapView.getOverlays()) if (overlay instanceof org.osmdroid.views.overlay.Marker) handles.add((org.osmdroid.views.overlay.Marker) overlay);
        return handles;
    }

    /**
     * A rectangular geofence on the osmdroid map from four given corners, in the ring order the
     * editor keeps (south-west, north-west, north-east, south-east); its north-east handle is
     * dragged east and north, and the editor hands the new corners to its listener.
     */
    public static void shapeEditor(AppCompatActivity host) {
        MapView mapView = osmMap(host);
        ShapeEditor editor = new ShapeEditor(host, mapView, MapProvider.MAP_PROVIDER_OSM,
                handle(Color.RED), handle(Color.BLUE), "#3388ff", "#803388ff");
        editor.setPointsListener(points -> Hosts.handBack("onPointsChanged", points));
        ArrayList<LatLng> corners = new ArrayList<>(List.of(new LatLng(23.00, 72.50), new LatLng(23.10, 72.50),
                new LatLng(23.10, 72.60), new LatLng(23.00, 72.60)));
        editor.showPolygon(null, corners, true);
        System.out.println("  polygon drawn: " + editor.getPoints());
        org.osmdroid.views.overlay.Marker northEast = handles(mapView).get(3);
        northEast.setPosition(new GeoPoint(23.15, 72.65));
        editor.onMarkerDragEnd(northEast);
        System.out.println("  polygon after the drag: " + editor.getPoints());
    }

    /**
     * A circle of 5 km on the osmdroid map; its radius handle is dragged out to about 8 km, then
     * its centre handle is dragged, and the controller hands the new centre to its listener.
     */
    public static void circleController(AppCompatActivity host) {
        MapView mapView = osmMap(host);
        CircleController circle = new CircleController(host, mapView, MapProvider.MAP_PROVIDER_OSM,
                handle(Color.RED), "#3388ff", "#403388ff");
        circle.setOnCircleChangeListener(center -> Hosts.handBack("onCenterChanged", center));
        circle.show(23.0225, 72.5714, 5.0, false);
        System.out.println("  circle drawn: center " + circle.getCenter() + ", radius " + circle.getRadius() + " m");
        org.osmdroid.views.overlay.Marker radiusHandle = handles(mapView).get(0);
        radiusHandle.setPosition(new GeoPoint(22.9717, 72.6266));
        circle.onMarkerDragEnd(radiusHandle);
        System.out.println("  radius after the drag: " + Math.round(circle.getRadius()) + " m");
        org.osmdroid.views.overlay.Marker centerHandle = handles(mapView).get(1);
        centerHandle.setPosition(new GeoPoint(23.05, 72.60));
        circle.onMarkerDragEnd(centerHandle);
        System.out.println("  circle after the centre drag: center " + circle.getCenter() + ", radius " + Math.round(circle.getRadius()) + " m");
    }

    /** The playback's idle threshold dialog, opened with the second threshold chosen; a tap hands the new one back. */
    public static void stoppageDialog(AppCompatActivity host) {
        StoppageDialog dialog = new StoppageDialog(host, R.style.AppTheme, 1);
        dialog.setSelectedStoppage(1);
        dialog.setStoppageIntegration(stoppage -> Hosts.handBack("onStoppageChosen", stoppage));
        dialog.show();
    }

    /** The playback's stoppage threshold dialog, opened with the second threshold chosen; a tap hands the new one back. */
    public static void stoppageDialog2(AppCompatActivity host) {
        StoppageDialog2 dialog = new StoppageDialog2(host, R.style.AppTheme, 1);
        dialog.setSelectedStoppage(1);
        dialog.setStoppageListener(stoppage -> Hosts.handBack("onStoppageSelected", stoppage));
        dialog.show();
    }

    /**
     * The playback's speed filter dialog in km/h, opened on the last choice (at most 40, the "<="
     * tab); a picked speed is handed back with whether it is a lower bound.
     */
    public static void speedFilterDialog(AppCompatActivity host) {
        SpeedFilterDialog dialog = new SpeedFilterDialog(host, R.style.AppTheme, "km/h");
        dialog.selectTab(0);
        dialog.setCheckedPosition(1);
        dialog.setSpeedListener((isFromSpeed, speed) -> Hosts.handBack("onSpeedSelected", isFromSpeed, speed));
        dialog.show();
    }

    /** The dashboard's toll tax widget: loading until the reply to getTollTaxInformation is set on it. */
    public static void tollTaxWidget(AppCompatActivity host) {
        TollTaxWidgetView widget = new TollTaxWidgetView(host);
        container(host).addView(widget);
        widget.setData(Hosts.reply("getTollTaxInformation", TollTaxWidgetBean.class));
    }

    /**
     * The geofence check list as the map settings build it (MultiSelectDialog, "All" row first),
     * on the data file's getGeofence; Apply hands the ticked ids and their text to the callback.
     */
    public static void multiSelectDialog(AppCompatActivity host) {
        app.fleet.ui.MultiSelectDialog dialog = new app.fleet.ui.MultiSelectDialog(host, R.style.FullScreenDialogFilter);
        dialog.setDialogTitle(host.getString(R.string.GEOFENCE_REPORT));
        dialog.setIntegration((checkId, checkName) -> Hosts.handBack("onCheckApplied", checkId, checkName));
        dialog.setItems(new ArrayList<>(Hosts.replyList("getGeofence", welratec.trakzee.models.SpinnerItem.class)), "");
        dialog.show();
    }

    /**
     * The live map's settings as its screen opens them, with the geofences of getGeofence to
     * filter by: what each switch, map type and geofence pick hands back is printed, with the
     * setting saved.
     */
    public static void mapSettingsDialog(AppCompatActivity host) {
        utils.AppPreferences prefs = new utils.AppPreferences(host);
        app.fleet.ui.MapSettingsDialog dialog = new app.fleet.ui.MapSettingsDialog(host, R.style.FullScreenDialogFilter, true);
        dialog.setListener(new app.fleet.ui.MapSettingsDialog.MapSettingsListener() {
            @Override public void onMapTypeChanged() { Hosts.handBack("onMapTypeChanged", "saved map type " + prefs.getMapType()); }
            @Override public void onTodayPathToggled(boolean value) { Hosts.handBack("onTodayPathToggled", value); }
            @Override public void onCheckIdSelected(String checkId) { Hosts.handBack("onCheckIdSelected", checkId); }
            @Override public void onLabelToggled(boolean value) { Hosts.handBack("onLabelToggled", "saved " + prefs.isShowLabel()); }
            @Override public void onOtherToggled(boolean value) { Hosts.handBack("onOtherToggled", value); }
        });
        dialog.setSpinnerItems(new ArrayList<>(Hosts.replyList("getGeofence", welratec.trakzee.models.SpinnerItem.class)));
        dialog.checkSavedMapType();
        dialog.show();
    }
}
