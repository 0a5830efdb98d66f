/*
 * Keeps the value, name, icon and divider views of one expense row for an adapter to set. inflate
 * builds the row and passes it to bind. bind casts the root, and the constructor finds each child
 * by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eagleeye.gps.R;

/**
 * Binding for R.layout.lay_expense_item: a LinearLayout root holding the views that
 * ExpenseCostAdapter fills.
 */
public final class LayExpenseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivIcon;

  /**
   * This field is a plain View, so any view type under R.id.view_divider fits it.
   */
  @NonNull
  public final View viewDivider;

  /**
   * The lookups run once per row, here, and their results are stored as returned. A missing id
   * yields a null field.
   */
  private LayExpenseItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tvValue = rootView.findViewById(R.id.tv_value);
    this.tvName = rootView.findViewById(R.id.tv_name);
    this.ivIcon = rootView.findViewById(R.id.iv_icon);
    this.viewDivider = rootView.findViewById(R.id.view_divider);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayExpenseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached and added to parent only when asked. A true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.lay_expense_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayExpenseItemBinding bind(@NonNull View rootView) {
    // The cast throws if the root is not a LinearLayout. No child is checked at this point.
    return new LayExpenseItemBinding((LinearLayout) rootView);
  }
}
