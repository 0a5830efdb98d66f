package app.fleet.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import ui.binding.SpeedInfoWindowBinding;

import com.eagleeye.gps.R;

import s4.c_2;

import u4.j_2;

/**
 * Info window content supplier that shows the stored speed and unit.
 */
public final class SpeedInfoWindowAdapter implements c_2.b_2 {

    private final Context context;

    private double speed;

    public SpeedInfoWindowAdapter(Context context) {
        this.context = context;
    }

    private String speedUnit = "";

    /**
     * Takes effect the next time the window content is built, because b inflates fresh each call.
     */
    public void setSpeed(double speed, String speedUnit) {
        this.speed = speed;
        this.speedUnit = speedUnit;
    }

    @Override
    public View b(j_2 googleMarker) {
        SpeedInfoWindowBinding binding = SpeedInfoWindowBinding.inflate(LayoutInflater.from(context));
        binding.tvDistance.setLabelValue(context.getString(R.string.vehicle_away_from_my_location),
                String.format("%.2f", speed) + " " + speedUnit + "(*)");
        return binding.getRoot();
    }

    @Override
    public View d(j_2 googleMarker) {
        // Null for the other hook; only b supplies a view.
        return null;
    }


}
