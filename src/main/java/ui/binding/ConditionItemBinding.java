/*
 * Binds one condition row, which has a text view and edit and delete controls that are also
 * TextViews. The only inflate takes a parent and an attach flag; it builds the row, attaches it on
 * request and calls bind. bind requires all three views, checks them in order and throws with the
 * first missing id's resource name.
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
import androidx.viewbinding.ViewBindings;

import com.eagleeye.gps.R;

/**
 * Binding for R.layout.lay_condition_item, a schedule's condition row: a LinearLayout root with
 * the condition's text and its edit and delete buttons.
 */
public final class ConditionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCondition;

  /**
   * Typed as TextView, so click handling is set on a text view, not on a Button.
   */
  @NonNull
  public final TextView btnEditCondition;

  @NonNull
  public final TextView btnDeleteCondition;

  private ConditionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCondition,
      @NonNull TextView btnEditCondition, @NonNull TextView btnDeleteCondition) {
    this.rootView = rootView;
    this.tvCondition = tvCondition;
    this.btnEditCondition = btnEditCondition;
    this.btnDeleteCondition = btnDeleteCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument inflate here, so callers always give a parent, which may be null, and
   * an attach flag. false keeps the row's root as the return value; attaching happens below and
   * needs a non-null parent when the flag is true.
   */
  @NonNull
  public static ConditionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_condition_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConditionItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the missing view. For example, if
    // the edit and delete controls are both missing, only btnEditCondition is reported.
    missingId: {
      id = R.id.tvCondition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.btnEditCondition;
      TextView btnEditCondition = ViewBindings.findChildViewById(rootView, id);
      if (btnEditCondition == null) {
        break missingId;
      }

      id = R.id.btnDeleteCondition;
      TextView btnDeleteCondition = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteCondition == null) {
        break missingId;
      }

      // The root is cast only after all three lookups have passed, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new ConditionItemBinding((LinearLayout) rootView, tvCondition, btnEditCondition,
          btnDeleteCondition);
    }
    // getResourceName gives the id's full resource name, which makes the NullPointerException
    // message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
