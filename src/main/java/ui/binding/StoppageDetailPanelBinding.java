package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eagleeye.gps.R;

/**
 * Binding for an included R.layout.layout_stoppage_detail panel, the detail under a report map:
 * title, number and icon, location, battery, start time, end time, duration and event rows. The
 * map screens also reach the number as tvNumber, the icon as ivStoppage, ivIcon and ivStatus, the
 * start time as tvDateTime, its row as arrivalRow, the end row as departureRow, the duration row
 * as stayRow and viewDurationRow, its label as tvDurationTitle and tvLabel, and the event row as
 * viewEventRow.
 */
public final class StoppageDetailPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStoppageIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvStoppageNo;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvBatteryLabel;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView startTimeRow;

  @NonNull
  public final View endTimeRow;

  @NonNull
  public final LinearLayout durationRow;

  @NonNull
  public final TextView tvDurationLabel;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final View eventRow;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final ImageView ivStoppage;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final View arrivalRow;

  @NonNull
  public final View departureRow;

  @NonNull
  public final View stayRow;

  @NonNull
  public final View viewDurationRow;

  @NonNull
  public final TextView tvDurationTitle;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final View viewEventRow;

  private StoppageDetailPanelBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    ivStoppageIcon = find(rootView, R.id.ivStoppageIcon);
    tvTitle = find(rootView, R.id.tvTitle);
    tvStoppageNo = find(rootView, R.id.tvStoppageNo);
    tvLocation = find(rootView, R.id.tvLocation);
    tvBatteryLabel = find(rootView, R.id.tvBatteryLabel);
    tvBattery = find(rootView, R.id.tvBattery);
    startTimeRow = find(rootView, R.id.startTimeRow);
    endTimeRow = find(rootView, R.id.endTimeRow);
    durationRow = find(rootView, R.id.durationRow);
    tvDurationLabel = find(rootView, R.id.tvDurationLabel);
    tvDuration = find(rootView, R.id.tvDuration);
    eventRow = find(rootView, R.id.eventRow);
    tvNumber = tvStoppageNo;
    ivStoppage = ivStoppageIcon;
    ivIcon = ivStoppageIcon;
    ivStatus = ivStoppageIcon;
    tvStartTime = startTimeRow;
    tvDateTime = startTimeRow;
    arrivalRow = startTimeRow;
    departureRow = endTimeRow;
    stayRow = durationRow;
    viewDurationRow = durationRow;
    tvDurationTitle = tvDurationLabel;
    tvLabel = tvDurationLabel;
    viewEventRow = eventRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoppageDetailPanelBinding bind(@NonNull View rootView) {
    return new StoppageDetailPanelBinding(rootView);
  }

  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
