package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/*
 * Stand-in for the Google Maps SDK (not served here): the view that holds a map. It shows nothing;
 * its GoogleMap keeps what is put on it, and its text (toString) is the map's.
 */
public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap();
    private OnMapReadyCallback waiting;
    private boolean created;

    public MapView(Context context) {
        super(context);
    }

    /** The map is made here, as in the SDK: a map asked for before this waits for it. */
    public void onCreate(Bundle savedInstanceState) {
        created = true;
        if (waiting != null) getMapAsync(waiting);
    }

    /** Hands the map over on the main thread, after the caller's current work, as the SDK does. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (!created) {
            waiting = callback;
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    // The rest of the lifecycle the SDK asks to be handed; the stand-in draws nothing to start or stop.
    public void onStart() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void onDestroy() {}

    public void onLowMemory() {}

    public void onSaveInstanceState(Bundle outState) {}

    @Override
    public String toString() {
        return map.toString();
    }
}
