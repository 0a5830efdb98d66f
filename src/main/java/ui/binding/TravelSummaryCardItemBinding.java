/*
 * Binds one travel_summary_card_item card so its thirty child views are looked up a single time
 * and then filled per row through plain fields. inflate creates the card, bind casts the root to
 * LinearLayout, and the constructor assigns every field by findViewById in declaration order. The
 * fields fall into seven numbered stop odometer views, seven numbered start odometer views, four
 * progress bars, and twelve text views for vehicle, driver, times, speeds, distance and locations.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eagleeye.gps.R;

/**
 * Binding for R.layout.travel_summary_card_item: a LinearLayout root holding the views that
 * TravelSummaryAdapter fills.
 */
public final class TravelSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * stopOdometer1 to stopOdometer7 map one to one onto ids stop_odometer1 to stop_odometer7;
   * adding or removing one means touching the field, the constructor and the layout together.
   */
  @NonNull
  public final TextView stopOdometer1;

  @NonNull
  public final TextView stopOdometer2;

  @NonNull
  public final TextView stopOdometer3;

  @NonNull
  public final TextView stopOdometer4;

  @NonNull
  public final TextView stopOdometer5;

  @NonNull
  public final TextView stopOdometer6;

  @NonNull
  public final TextView stopOdometer7;

  /**
   * Same pattern for startOdometer1 to startOdometer7 and the start_odometerN ids.
   */
  @NonNull
  public final TextView startOdometer1;

  @NonNull
  public final TextView startOdometer2;

  @NonNull
  public final TextView startOdometer3;

  @NonNull
  public final TextView startOdometer4;

  @NonNull
  public final TextView startOdometer5;

  @NonNull
  public final TextView startOdometer6;

  @NonNull
  public final TextView startOdometer7;

  /**
   * progressRunning, progressStop, progressIdle and progressInactive share their suffixes with
   * textRunningTime, textStopTime, textIdleTime and textInactiveTime.
   */
  @NonNull
  public final ProgressBar progressRunning;

  @NonNull
  public final ProgressBar progressStop;

  @NonNull
  public final ProgressBar progressIdle;

  @NonNull
  public final ProgressBar progressInactive;

  @NonNull
  public final TextView textVehicleNumber;

  @NonNull
  public final TextView textDriverName;

  @NonNull
  public final TextView textRunningTime;

  @NonNull
  public final TextView textStopTime;

  @NonNull
  public final TextView textIdleTime;

  @NonNull
  public final TextView textInactiveTime;

  @NonNull
  public final TextView textAvgSpeed;

  @NonNull
  public final TextView textMaxSpeed;

  @NonNull
  public final TextView textRunningDistance;

  /**
   * Kept apart from textRunningDistance, so the number and its unit are set separately.
   */
  @NonNull
  public final TextView textDistanceUnit;

  @NonNull
  public final TextView textStartLocation;

  @NonNull
  public final TextView textEndLocation;

  /**
   * All thirty lookups happen here, once per binding; each findViewById walks the card's tree, so
   * keeping the binding avoids repeating that walk each time the views are used.
   */
  private TravelSummaryCardItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.stopOdometer1 = rootView.findViewById(R.id.stop_odometer1);
    this.stopOdometer2 = rootView.findViewById(R.id.stop_odometer2);
    this.stopOdometer3 = rootView.findViewById(R.id.stop_odometer3);
    this.stopOdometer4 = rootView.findViewById(R.id.stop_odometer4);
    this.stopOdometer5 = rootView.findViewById(R.id.stop_odometer5);
    this.stopOdometer6 = rootView.findViewById(R.id.stop_odometer6);
    this.stopOdometer7 = rootView.findViewById(R.id.stop_odometer7);
    this.startOdometer1 = rootView.findViewById(R.id.start_odometer1);
    this.startOdometer2 = rootView.findViewById(R.id.start_odometer2);
    this.startOdometer3 = rootView.findViewById(R.id.start_odometer3);
    this.startOdometer4 = rootView.findViewById(R.id.start_odometer4);
    this.startOdometer5 = rootView.findViewById(R.id.start_odometer5);
    this.startOdometer6 = rootView.findViewById(R.id.start_odometer6);
    this.startOdometer7 = rootView.findViewById(R.id.start_odometer7);
    this.progressRunning = rootView.findViewById(R.id.progress_running);
    this.progressStop = rootView.findViewById(R.id.progress_stop);
    this.progressIdle = rootView.findViewById(R.id.progress_idle);
    this.progressInactive = rootView.findViewById(R.id.progress_inactive);
    this.textVehicleNumber = rootView.findViewById(R.id.text_vehicle_number);
    this.textDriverName = rootView.findViewById(R.id.text_driver_name);
    this.textRunningTime = rootView.findViewById(R.id.text_running_time);
    this.textStopTime = rootView.findViewById(R.id.text_stop_time);
    this.textIdleTime = rootView.findViewById(R.id.text_idle_time);
    this.textInactiveTime = rootView.findViewById(R.id.text_inactive_time);
    this.textAvgSpeed = rootView.findViewById(R.id.text_avg_speed);
    this.textMaxSpeed = rootView.findViewById(R.id.text_max_speed);
    this.textRunningDistance = rootView.findViewById(R.id.text_running_distance);
    this.textDistanceUnit = rootView.findViewById(R.id.text_distance_unit);
    this.textStartLocation = rootView.findViewById(R.id.text_start_location);
    this.textEndLocation = rootView.findViewById(R.id.text_end_location);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument inflate exists; false returns the card unattached, so the caller or a
   * RecyclerView decides where it goes.
   */
  @NonNull
  public static TravelSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.travel_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a LinearLayout throws ClassCastException here, before any lookup runs.
   */
  @NonNull
  public static TravelSummaryCardItemBinding bind(@NonNull View rootView) {
    return new TravelSummaryCardItemBinding((LinearLayout) rootView);
  }
}
