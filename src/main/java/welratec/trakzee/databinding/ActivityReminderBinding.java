/*
 * Wraps the reminder screen's LinearLayout root and its reminderContainer FrameLayout. inflate
 * inflates the layout without attaching it, adds the root to parent only when asked, and passes it
 * to bind for the single lookup.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.eagleeye.gps.R;

/** Binding for R.layout.activity_reminder: the toolbar and the container of the reminder's pages. */
public final class ActivityReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout reminderContainer;

  private ActivityReminderBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout reminderContainer) {
    this.rootView = rootView;
    this.reminderContainer = reminderContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderBinding bind(@NonNull View rootView) {
    // Both explicit casts throw ClassCastException if the root or the container has a different
    // type. A missing container is not detected: casting null succeeds and reminderContainer stays
    // null.
    return new ActivityReminderBinding((LinearLayout) rootView,
        (FrameLayout) rootView.findViewById(R.id.reminderContainer));
  }
}
