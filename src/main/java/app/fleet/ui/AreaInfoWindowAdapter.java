/*
 * Builds the Google Maps info window for a marker from two text values, area and perimeter, which
 * are empty until setAreaPerimeter is called.
 */
package app.fleet.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import ui.binding.AreaInfoWindowBinding;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.Marker;

public final class AreaInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private final Context context;

    private String area = "", perimeter = "";

    public AreaInfoWindowAdapter(Context context) {
        this.context = context;
    }

    public void setAreaPerimeter(String area, String perimeter) {
        this.area = area;
        this.perimeter = perimeter;
    }

    @Override
    public View getInfoWindow(Marker googleMarker) {
        // A fresh view is inflated on every call, so values passed to setAreaPerimeter appear the
        // next time the map asks for the window.
        AreaInfoWindowBinding binding = AreaInfoWindowBinding.inflate(LayoutInflater.from(context));
        binding.tvArea.setText(area);
        binding.tvPerimeter.setText(perimeter);
        return binding.getRoot();
    }

    @Override
    public View getInfoContents(Marker googleMarker) {
        return null;
    }


}
