/*
 * Colour and width are fixed at creation here, while the SDK polyline lets both change.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/* Stand-in for the Google Maps SDK (not served here): a polyline on the map. */
public final class Polyline {

    private final List<Polyline> map;
    private List<LatLng> points;
    private final int color;
    private final float width;

    public Polyline(List<Polyline> map, PolylineOptions options) {
        this.map = map;
        points = new ArrayList<>(options.points);
        color = options.color;
        width = options.width;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public void remove() {
        map.remove(this);
    }

    @Override
    public String toString() {
        return String.format("polyline %s color #%08x width %.0f", points, color, width);
    }
}
