package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/* Stand-in for the Google Maps SDK (not served here): a polygon on the map. */
public final class Polygon {

    private final List<Polygon> map;
    private List<LatLng> points;
    private int fillColor;
    private int strokeColor;
    private final float strokeWidth;

    /**
     * The options' stroke joint type is not kept and stroke width stays fixed, unlike the SDK
     * polygon.
     */
    public Polygon(List<Polygon> map, PolygonOptions options) {
        this.map = map;
        points = new ArrayList<>(options.points);
        fillColor = options.fillColor;
        strokeColor = options.strokeColor;
        strokeWidth = options.strokeWidth;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
    }

    public void remove() {
        map.remove(this);
    }

    @Override
    public String toString() {
        return String.format("polygon %s fill #%08x stroke #%08x width %.0f", points, fillColor, strokeColor, strokeWidth);
    }
}
