package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the Google Maps SDK (not served here). It draws no map: it keeps what the code puts
 * on it (markers with title, snippet and position, circles, polygons, polylines), the camera's
 * target and zoom and the listeners and info window adapter in use, so that a run can print them
 * (toString). It counts as loaded at once; camera moves land at once.
 */
public final class GoogleMap {

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerDragListener markerDragListener;

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(circles, options);
        circles.add(circle);
        return circle;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(polygons, options);
        polygons.add(polygon);
        return polygon;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines, options);
        polylines.add(polyline);
        return polyline;
    }

    public void moveCamera(CameraUpdate update) {
        // Never throws here; the SDK throws IllegalStateException for a bounds update made before
        // the map view has been laid out.
        camera = update.position();
    }

    public void animateCamera(CameraUpdate update) {
        camera = update.position();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        // The callback runs inside this call, before it returns; the SDK calls it later, once the
        // map has rendered.
        if (callback != null) callback.onMapLoaded();
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        markerDragListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("GoogleMap (stand-in): ").append(camera);
        for (Marker marker : markers) text.append("\n  ").append(marker);
        for (Circle circle : circles) text.append("\n  ").append(circle);
        for (Polygon polygon : polygons) text.append("\n  ").append(polygon);
        for (Polyline polyline : polylines) text.append("\n  ").append(polyline);
        if (infoWindowAdapter != null) text.append("\n  info window adapter: ").append(infoWindowAdapter.getClass().getName());
        if (markerDragListener != null) text.append("\n  marker drag listener: ").append(markerDragListener.getClass().getName());
        return text.toString();
    }

    private final int[] padding = new int[4];

    /**
     * Padding is only stored: it moves no camera target and shrinks no bounds fit, as the SDK's
     * map padding does.
     */
    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    /** Removes every marker, circle, polygon and polyline. */
    public void clear() {
        markers.clear();
        circles.clear();
        polygons.clear();
        polylines.clear();
    }

    /** Told of a tapped marker; true when it took the tap. */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private OnMarkerClickListener markerClickListener;

    /**
     * Stored only; nothing here ever calls the marker click, info window or drag listeners, which
     * the SDK calls on user taps and drags.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** Told of a tapped info window. */
    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    /** Told of a long-pressed info window. */
    public interface OnInfoWindowLongClickListener {
        void onInfoWindowLongClick(Marker marker);
    }

    private OnInfoWindowClickListener infoWindowClickListener;
    private OnInfoWindowLongClickListener infoWindowLongClickListener;

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) {
        infoWindowLongClickListener = listener;
    }
}
