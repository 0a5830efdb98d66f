/*
 * Binds the reminder acknowledgement layout, a CoordinatorLayout holding an app bar, a data panel,
 * one editable description field and four read-only text views. inflate builds
 * activity_reminder_status_acknowledge and passes the root to bind. bind looks each ID up in order
 * and builds the binding only if all seven are present. Otherwise it throws a NullPointerException
 * naming the first ID it could not find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eagleeye.gps.R;
import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

public final class ReminderStatusAcknowledgeBinding implements ViewBinding {
  /**
   * Typed CoordinatorLayout because bind casts the passed root to that class; a root of any other
   * class fails the cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout panelData;

  /**
   * The only field typed ReportDetailEditText; the other four report views are
   * ReportDetailTextView, so assigning a different class at this ID fails with ClassCastException
   * inside bind.
   */
  @NonNull
  public final ReportDetailEditText rdEtDescription;

  @NonNull
  public final ReportDetailTextView rdTvAckDate;

  @NonNull
  public final ReportDetailTextView rdTvEngineHour;

  @NonNull
  public final ReportDetailTextView rdTvLastAckDays;

  @NonNull
  public final ReportDetailTextView rdTvTravelDistance;

  private ReminderStatusAcknowledgeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout panelData,
      @NonNull ReportDetailEditText rdEtDescription, @NonNull ReportDetailTextView rdTvAckDate,
      @NonNull ReportDetailTextView rdTvEngineHour, @NonNull ReportDetailTextView rdTvLastAckDays,
      @NonNull ReportDetailTextView rdTvTravelDistance) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.panelData = panelData;
    this.rdEtDescription = rdEtDescription;
    this.rdTvAckDate = rdTvAckDate;
    this.rdTvEngineHour = rdTvEngineHour;
    this.rdTvLastAckDays = rdTvLastAckDays;
    this.rdTvTravelDistance = rdTvTravelDistance;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderStatusAcknowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderStatusAcknowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; the root is added by the explicit addView, and
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reminder_status_acknowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderStatusAcknowledgeBinding bind(@NonNull View rootView) {
    int id;
    // Failure at any step leaves earlier views found but unused. If rdTvEngineHour is missing,
    // appBarLayout through rdTvAckDate were already located, yet only the exception leaves bind.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.panelData;
      LinearLayout panelData = ViewBindings.findChildViewById(rootView, id);
      if (panelData == null) {
        break missingId;
      }

      id = R.id.rdEtDescription;
      ReportDetailEditText rdEtDescription = ViewBindings.findChildViewById(rootView, id);
      if (rdEtDescription == null) {
        break missingId;
      }

      id = R.id.rdTvAckDate;
      ReportDetailTextView rdTvAckDate = ViewBindings.findChildViewById(rootView, id);
      if (rdTvAckDate == null) {
        break missingId;
      }

      id = R.id.rdTvEngineHour;
      ReportDetailTextView rdTvEngineHour = ViewBindings.findChildViewById(rootView, id);
      if (rdTvEngineHour == null) {
        break missingId;
      }

      id = R.id.rdTvLastAckDays;
      ReportDetailTextView rdTvLastAckDays = ViewBindings.findChildViewById(rootView, id);
      if (rdTvLastAckDays == null) {
        break missingId;
      }

      id = R.id.rdTvTravelDistance;
      ReportDetailTextView rdTvTravelDistance = ViewBindings.findChildViewById(rootView, id);
      if (rdTvTravelDistance == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the constructor takes the views in field
      // order.
      return new ReminderStatusAcknowledgeBinding((CoordinatorLayout) rootView, appBarLayout,
          panelData, rdEtDescription, rdTvAckDate, rdTvEngineHour, rdTvLastAckDays,
          rdTvTravelDistance);
    }
    // Converts the failing ID into its resource name, e.g. one ending in id/rdTvTravelDistance, so
    // the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
