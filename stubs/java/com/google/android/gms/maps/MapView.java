package com.google.android.gms.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/*
 * Stand-in for the Google Maps SDK (not served here): the view that holds a map. It shows nothing;
 * its GoogleMap keeps what is put on it, and its text (toString) is the map's.
 */
public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap();

    public MapView(Context context) {
        super(context);
    }

    /** Hands the map over on the main thread, after the caller's current work, as the SDK does. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
