/*
 * Wraps an inflated loading and unloading summary card so the code filling it reaches the card's
 * seven text views as fields. bind only casts the root to LinearLayout. The constructor resolves
 * every field with one findViewById call at creation, so later reads do no searching.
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
 * Binding for R.layout.loading_unloading_summary_card_item: a LinearLayout root holding the views that
 * LoadingUnloadingSummaryAdapter fills.
 */
public final class LoadingUnloadingSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textVehicle;

  @NonNull
  public final TextView textLoading;

  @NonNull
  public final TextView textLoadingEvents;

  @NonNull
  public final TextView textUnloading;

  @NonNull
  public final TextView textUnloadingEvents;

  @NonNull
  public final TextView textDistance;

  @NonNull
  public final TextView textAlert;

  private LoadingUnloadingSummaryCardItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // findViewById returns null rather than throwing when an id is absent, and it also matches the
    // root itself, so these fields are only as non-null as the layout makes them.
    this.textVehicle = rootView.findViewById(R.id.text_vehicle);
    this.textLoading = rootView.findViewById(R.id.text_loading);
    this.textLoadingEvents = rootView.findViewById(R.id.text_loading_events);
    this.textUnloading = rootView.findViewById(R.id.text_unloading);
    this.textUnloadingEvents = rootView.findViewById(R.id.text_unloading_events);
    this.textDistance = rootView.findViewById(R.id.text_distance);
    this.textAlert = rootView.findViewById(R.id.text_alert);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingUnloadingSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the card the parent's layout params;
    // the explicit addView then attaches it only on request.
    View root = inflater.inflate(R.layout.loading_unloading_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingUnloadingSummaryCardItemBinding bind(@NonNull View rootView) {
    return new LoadingUnloadingSummaryCardItemBinding((LinearLayout) rootView);
  }
}
