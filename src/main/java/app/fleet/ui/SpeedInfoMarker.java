/*
 * Shows an osmdroid map info window with one labelled value under the
 * vehicle_away_from_my_location string. The value is the number passed to setSpeed, to two
 * decimals, followed by its unit and "(*)".
 */
package app.fleet.ui;

import android.content.Context;

import com.eagleeye.gps.R;
import com.welratec.report.detail.widget.CustomTextView;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.infowindow.InfoWindow;

public final class SpeedInfoMarker extends InfoWindow {

    private final Context context;

    private final CustomTextView speedLabel;

    private double speed;

    public SpeedInfoMarker(Context context, int res_id, MapView mapView) {
        super(res_id, mapView);
        this.context = context;
        speedLabel = mView.findViewById(R.id.tvEstDistance);
    }

    private String speedUnit = "";

    public void setSpeed(double speed, String speedUnit) {
        this.speed = speed;
        this.speedUnit = speedUnit;
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onOpen(Object obj) {
        // The text is built on each open, so setSpeed takes effect the next time the window opens.
        // Example: 3.456 with "km" gives "3.46 km(*)" under an English locale.
        speedLabel.setLabelValue(context.getString(R.string.vehicle_away_from_my_location),
                String.format("%.2f", speed) + " " + speedUnit + "(*)");
    }
}
