/*
 * Gives callers direct field access to the four text views of one score card. inflate builds the
 * card's view tree and passes it to bind. bind casts the root, and the constructor then looks up
 * each child by id once, so later reads need no search.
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
 * Binding for R.layout.rag_score_card: a LinearLayout root holding the views that
 * RagScoreAdapter fills.
 */
public final class RagScoreCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView driverNameText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView drivingTimeText;

  @NonNull
  public final TextView scoreText;

  private RagScoreCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.driverNameText = rootView.findViewById(R.id.driver_name_text);
    this.distanceText = rootView.findViewById(R.id.distance_text);
    this.drivingTimeText = rootView.findViewById(R.id.driving_time_text);
    this.scoreText = rootView.findViewById(R.id.score_text);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RagScoreCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.rag_score_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RagScoreCardBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, or this cast throws ClassCastException before any child is
    // looked up.
    return new RagScoreCardBinding((LinearLayout) rootView);
  }
}
