/*
 * Binds the add-reminder page's LinearLayout root and its name field, type group, notify box and
 * object list. Only the three-argument inflate exists, so callers always supply a parent, or null,
 * and the attach flag themselves. bind does the lookups with explicit casts.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eagleeye.gps.R;

/**
 * Binding for R.layout.fragment_add_reminder: the add-reminder page's name, type list, notify box
 * and object list.
 */
public final class FragmentAddReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etReminderName;

  @NonNull
  public final RadioGroup rgReminderType;

  @NonNull
  public final CheckBox cbNotify;

  @NonNull
  public final LinearLayout llObjects;

  private FragmentAddReminderBinding(@NonNull LinearLayout rootView, @NonNull EditText etReminderName,
      @NonNull RadioGroup rgReminderType, @NonNull CheckBox cbNotify, @NonNull LinearLayout llObjects) {
    this.rootView = rootView;
    this.etReminderName = etReminderName;
    this.rgReminderType = rgReminderType;
    this.cbNotify = cbNotify;
    this.llObjects = llObjects;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, the root takes its layout parameters from parent without being added
    // to it, unless attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddReminderBinding bind(@NonNull View rootView) {
    // A view of the wrong type makes its explicit cast throw ClassCastException. A missing view is
    // passed as null, because casting null succeeds, so its @NonNull field ends up null.
    return new FragmentAddReminderBinding((LinearLayout) rootView,
        (EditText) rootView.findViewById(R.id.etReminderName),
        (RadioGroup) rootView.findViewById(R.id.rgReminderType),
        (CheckBox) rootView.findViewById(R.id.cbNotify),
        (LinearLayout) rootView.findViewById(R.id.llObjects));
  }
}
