/*
 * Gives the table form screen its LinearLayout root and the layoutForm LinearLayout inside it.
 * bind finds layoutForm, and both inflate overloads call bind on a root inflated without being
 * attached.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.eagleeye.gps.R;

/**
 * Binding for R.layout.activity_table_form: the toolbar and the form that the fields are added to.
 */
public final class ActivityTableFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutForm;

  private ActivityTableFormBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutForm) {
    this.rootView = rootView;
    this.layoutForm = layoutForm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTableFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTableFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_table_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTableFormBinding bind(@NonNull View rootView) {
    // Not checked for null. A layout without layoutForm gives a binding whose layoutForm is null,
    // and any later call on it throws NullPointerException.
    LinearLayout layoutForm = rootView.findViewById(R.id.layoutForm);
    // Throws ClassCastException if the root is not a LinearLayout.
    return new ActivityTableFormBinding((LinearLayout) rootView, layoutForm);
  }
}
