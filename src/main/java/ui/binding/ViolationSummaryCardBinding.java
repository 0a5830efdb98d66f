/*
 * Wraps an inflated violation summary card so callers reach its seven text views through fields
 * instead of repeated lookups. inflate builds the view tree from the layout and hands the root to
 * bind, which wraps it.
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
 * Binding for R.layout.violation_summary_card: a LinearLayout root holding the views that
 * ViolationSummaryAdapter fills.
 */
public final class ViolationSummaryCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vehicleNameText;

  @NonNull
  public final TextView tamperText;

  @NonNull
  public final TextView unlockAttemptsText;

  @NonNull
  public final TextView steelPipeCutText;

  @NonNull
  public final TextView openBackCapAttemptsText;

  @NonNull
  public final TextView wrongPasswordText;

  @NonNull
  public final TextView unauthorizedPasswordText;

  /**
   * Each child is found once by id with findViewById, which searches the whole subtree under the
   * root, and the result is kept so later reads need no search.
   */
  private ViolationSummaryCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.vehicleNameText = rootView.findViewById(R.id.vehicle_name_text);
    this.tamperText = rootView.findViewById(R.id.tamper_text);
    this.unlockAttemptsText = rootView.findViewById(R.id.unlock_attempts_text);
    this.steelPipeCutText = rootView.findViewById(R.id.steel_pipe_cut_text);
    this.openBackCapAttemptsText = rootView.findViewById(R.id.open_back_cap_attempts_text);
    this.wrongPasswordText = rootView.findViewById(R.id.wrong_password_text);
    this.unauthorizedPasswordText = rootView.findViewById(R.id.unauthorized_password_text);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViolationSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still applies the parent's layout parameters to the root;
    // the root is added to the parent separately, and only when attachToParent is set.
    View root = inflater.inflate(R.layout.violation_summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViolationSummaryCardBinding bind(@NonNull View rootView) {
    // The root must be the card's LinearLayout; any other view type fails this cast with a
    // ClassCastException.
    return new ViolationSummaryCardBinding((LinearLayout) rootView);
  }
}
