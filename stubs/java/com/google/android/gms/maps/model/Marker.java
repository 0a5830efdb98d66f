package com.google.android.gms.maps.model;

import java.util.List;

/* Stand-in for the Google Maps SDK (not served here): a marker on the map, as its options made it. */
public final class Marker {

    private final List<Marker> map;
    private LatLng position;
    /**
     * Title and snippet are fixed at creation, while the SDK marker can change both.
     */
    private final String title;
    private final String snippet;
    private BitmapDescriptor icon;
    private float rotation;
    private boolean draggable;
    private boolean visible;

    /**
     * Anchor and flat from the options are dropped here, unlike the SDK marker, which applies
     * both.
     */
    public Marker(List<Marker> map, MarkerOptions options) {
        this.map = map;
        position = options.position;
        title = options.title;
        snippet = options.snippet;
        icon = options.icon;
        rotation = options.rotation;
        draggable = options.draggable;
        visible = options.visible;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void remove() {
        map.remove(this);
    }

    @Override
    public String toString() {
        return "marker " + position + (title != null ? " title=" + title : "") + (snippet != null ? " snippet=" + snippet : "")
                + " icon=" + icon + (rotation != 0f ? " rotation=" + rotation : "") + (draggable ? " draggable" : "")
                + (visible ? "" : " hidden");
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
