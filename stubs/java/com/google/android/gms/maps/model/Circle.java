package com.google.android.gms.maps.model;

import java.util.List;

/* Stand-in for the Google Maps SDK (not served here): a circle on the map (radius in metres). */
public final class Circle {

    private final List<Circle> map;
    private LatLng center;
    private double radius;
    private int fillColor;
    private int strokeColor;
    private final float strokeWidth;

    public Circle(List<Circle> map, CircleOptions options) {
        this.map = map;
        center = options.center;
        radius = options.radius;
        fillColor = options.fillColor;
        strokeColor = options.strokeColor;
        strokeWidth = options.strokeWidth;
    }

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
    }

    /**
     * Only drops the circle from the list passed in at construction, whereas the SDK removes it
     * from the shown map.
     */
    public void remove() {
        map.remove(this);
    }

    @Override
    public String toString() {
        return String.format("circle center %s radius %.1f m fill #%08x stroke #%08x width %.0f",
                center, radius, fillColor, strokeColor, strokeWidth);
    }
}
