package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

/*
 * Stand-in for the Google Maps SDK (not served here): a camera move. Bounds give the target at
 * their centre and the zoom at which their wider side spans the map (a 256-pixel world at zoom 0
 * on a 1080 x 1080 map, less the padding on each side).
 */
public final class CameraUpdate {

    private static final int MAP_SIZE_PX = 1080;

    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLngBounds bounds, int padding) {
        this.bounds = bounds;
        this.padding = padding;
    }

    CameraPosition position() {
        if (target != null) return target;
        double latSpan = Math.abs(mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude)) * 180 / Math.PI;
        double lngSpan = Math.abs(bounds.northeast.longitude - bounds.southwest.longitude);
        double span = Math.max(Math.max(latSpan, lngSpan), 1e-9);
        double pixels = Math.max(1, MAP_SIZE_PX - 2 * padding);
        float zoom = (float) Math.min(21, Math.log(pixels * 360 / (256 * span)) / Math.log(2));
        return new CameraPosition(bounds.getCenter(), zoom);
    }

    private static double mercatorY(double latitude) {
        double rad = Math.toRadians(latitude);
        return Math.log(Math.tan(Math.PI / 4 + rad / 2));
    }

    private CameraPosition target;

    CameraUpdate(CameraPosition target) {
        this(null, 0);
        this.target = target;
    }
}
