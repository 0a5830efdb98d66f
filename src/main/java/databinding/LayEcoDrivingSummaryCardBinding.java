/*
 * Holds the five text views of one eco-driving summary card so that an adapter can set their text
 * directly. inflate produces the card and delegates to bind. bind casts the root, and the
 * constructor resolves each child once by id.
 */
package databinding;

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
 * Binding for R.layout.lay_eco_driving_summary_card: a LinearLayout root holding the views that
 * EcoDrivingSummaryAdapter fills.
 */
public final class LayEcoDrivingSummaryCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDriver;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvViolations;

  /**
   * Each lookup searches the root's subtree, and its result is kept without a null check. The
   * layout is therefore expected to define every id listed here.
   */
  private LayEcoDrivingSummaryCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tvDriver = rootView.findViewById(R.id.tv_driver);
    this.tvRating = rootView.findViewById(R.id.tv_rating);
    this.tvScore = rootView.findViewById(R.id.tv_score);
    this.tvDistance = rootView.findViewById(R.id.tv_distance);
    this.tvViolations = rootView.findViewById(R.id.tv_violations);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayEcoDrivingSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach set to false so that parent only contributes layout params. A
    // requested attach is done by addView afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.lay_eco_driving_summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayEcoDrivingSummaryCardBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new LayEcoDrivingSummaryCardBinding((LinearLayout) rootView);
  }
}
