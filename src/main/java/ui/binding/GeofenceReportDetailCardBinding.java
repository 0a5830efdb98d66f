/*
 * Resolves the eight text views of geofence_report_detail_card once, in the constructor, and keeps
 * them with the LinearLayout root. This class offers only the three-argument inflate; bind
 * performs the root cast and hands the root to the constructor, which does the lookups.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eagleeye.gps.R;

/**
 * Binding for R.layout.geofence_report_detail_card: a LinearLayout root holding the views that
 * GeofenceReportDetailAdapter fills.
 */
public final class GeofenceReportDetailCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView geofenceNoText;

  @NonNull
  public final TextView arrivalLocationText;

  @NonNull
  public final TextView departLocationText;

  @NonNull
  public final TextView arrivalTimeText;

  @NonNull
  public final TextView departureTimeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView travelDistanceText;

  @NonNull
  public final TextView distanceUnitText;

  private GeofenceReportDetailCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Each field comes from one findViewById call on the root, searching the root and its
    // descendants.
    this.geofenceNoText = rootView.findViewById(R.id.geofence_no_text);
    this.arrivalLocationText = rootView.findViewById(R.id.arrival_location_text);
    this.departLocationText = rootView.findViewById(R.id.depart_location_text);
    this.arrivalTimeText = rootView.findViewById(R.id.arrival_time_text);
    this.departureTimeText = rootView.findViewById(R.id.departure_time_text);
    this.durationText = rootView.findViewById(R.id.duration_text);
    // The distance value and its unit come from separate ids, so each has its own view and field.
    this.travelDistanceText = rootView.findViewById(R.id.travel_distance_text);
    this.distanceUnitText = rootView.findViewById(R.id.distance_unit_text);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeofenceReportDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the card root is returned; the parent, if any, only shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.geofence_report_detail_card, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeofenceReportDetailCardBinding bind(@NonNull View rootView) {
    // The cast requires a LinearLayout root; any other type throws ClassCastException before a
    // binding exists.
    return new GeofenceReportDetailCardBinding((LinearLayout) rootView);
  }
}
