package app.fleet.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import ui.binding.SpeedInfoWindowBinding;

import com.eagleeye.gps.R;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.Marker;

/**
 * Info window content supplier that shows the stored speed and unit.
 */
public final class SpeedInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private final Context context;

    private double speed;

    public SpeedInfoWindowAdapter(Context context) {
        this.context = context;
    }

    private String speedUnit = "";

    /**
     * Takes effect the next time the window content is built, because getInfoWindow inflates fresh each call.
     */
    public void setSpeed(double speed, String speedUnit) {
        this.speed = speed;
        this.speedUnit = speedUnit;
    }

    @Override
    public View getInfoWindow(Marker googleMarker) {
        SpeedInfoWindowBinding binding = SpeedInfoWindowBinding.inflate(LayoutInflater.from(context));
        binding.tvDistance.setLabelValue(context.getString(R.string.vehicle_away_from_my_location),
                String.format("%.2f", speed) + " " + speedUnit + "(*)");
        return binding.getRoot();
    }

    @Override
    public View getInfoContents(Marker googleMarker) {
        // Null for the other hook; only getInfoWindow supplies a view.
        return null;
    }


}
