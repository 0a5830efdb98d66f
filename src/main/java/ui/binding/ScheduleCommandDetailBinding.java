/*
 * Binds the command schedule form so a screen gets typed references to every field, the conditions
 * list and the add button. inflate builds the tree and passes its root to bind. bind checks every
 * required id in one pass and stops at the first absent one. The found views reach the constructor
 * as one array whose slot order links the two methods: slot 0 is the root and slot i+1 holds the
 * view for ids[i].
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eagleeye.gps.R;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Binding for R.layout.activity_schedule_command_detail, the command schedule form: a FrameLayout
 * root (also the container that the condition picker is added to) with the form's fields, the
 * conditions list and its add button.
 */
public final class ScheduleCommandDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ReportDetailTextView rdTvCompany;

  @NonNull
  public final ReportDetailTextView rdTvDeviceType;

  @NonNull
  public final ReportDetailTextView rdTvObject;

  @NonNull
  public final ReportDetailRadioButton rdRbSmsGprs;

  @NonNull
  public final ReportDetailTextView rdTvCommand;

  @NonNull
  public final ReportDetailTextView rdEtMessage;

  @NonNull
  public final ReportDetailTextView rdTvScheduleFor;

  @NonNull
  public final ReportDetailTextView rdTvValidity;

  @NonNull
  public final ReportDetailTextView rdTvExecutionHour;

  @NonNull
  public final ReportDetailTextView rdTvExecutionDay;

  @NonNull
  public final ReportDetailTextView rdTvExecutionDateTime;

  @NonNull
  public final RecyclerView rvCondition;

  @NonNull
  public final Button btnAddCondition;

  /**
   * Each index must equal the position of its id in bind's array plus one. Reordering only one
   * side would place a view in the wrong field or throw ClassCastException.
   */
  private ScheduleCommandDetailBinding(@NonNull View[] views) {
    this.rootView = (FrameLayout) views[0];
    this.rdTvCompany = (ReportDetailTextView) views[1];
    this.rdTvDeviceType = (ReportDetailTextView) views[2];
    this.rdTvObject = (ReportDetailTextView) views[3];
    this.rdRbSmsGprs = (ReportDetailRadioButton) views[4];
    this.rdTvCommand = (ReportDetailTextView) views[5];
    this.rdEtMessage = (ReportDetailTextView) views[6];
    this.rdTvScheduleFor = (ReportDetailTextView) views[7];
    this.rdTvValidity = (ReportDetailTextView) views[8];
    this.rdTvExecutionHour = (ReportDetailTextView) views[9];
    this.rdTvExecutionDay = (ReportDetailTextView) views[10];
    this.rdTvExecutionDateTime = (ReportDetailTextView) views[11];
    this.rvCondition = (RecyclerView) views[12];
    this.btnAddCondition = (Button) views[13];
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleCommandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root's
    // layout_ attributes take effect only once it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleCommandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_schedule_command_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds each view by its id, in field order; the first one missing is named in the exception. */
  @NonNull
  public static ScheduleCommandDetailBinding bind(@NonNull View rootView) {
    // Thirteen ids, one per field after the root. Their order fixes which array slot each field is
    // read from.
    int[] ids = {R.id.rdTvCompany, R.id.rdTvDeviceType, R.id.rdTvObject, R.id.rdRbSmsGprs, R.id.rdTvCommand, R.id.rdEtMessage, R.id.rdTvScheduleFor, R.id.rdTvValidity, R.id.rdTvExecutionHour, R.id.rdTvExecutionDay, R.id.rdTvExecutionDateTime, R.id.rvCondition, R.id.btnAddCondition};
    // One extra slot holds the root, so 13 ids give a 14-slot array.
    View[] views = new View[ids.length + 1];
    views[0] = rootView;
    for (int i = 0; i < ids.length; i++) {
      // findChildViewById searches below rootView, so the root's own id is never matched. For
      // example, i = 0 finds rdTvCompany and stores it in views[1].
      views[i + 1] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i + 1] == null) {
        // getResourceName returns the full "package:type/entry" name, and the throw stops the
        // loop, so ids after the missing one are never looked up.
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new ScheduleCommandDetailBinding(views);
  }
}
