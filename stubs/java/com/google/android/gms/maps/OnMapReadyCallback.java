package com.google.android.gms.maps;

/* Stand-in for the Google Maps SDK (not served here): hears when a map is ready. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
