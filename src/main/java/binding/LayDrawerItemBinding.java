/*
 * This binding is for a menu row whose root is itself the LinearLayout layoutItem, so getRoot
 * returns that same field. bind casts the inflated root, and the constructor then fills the icon
 * and name fields by looking up their ids under that root. No separate root field is kept.
 */
package binding;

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
 * Binding for R.layout.lay_drawer_item, a menu row: its root layoutItem (a LinearLayout) holding
 * imageIcon and textName.
 */
public final class LayDrawerItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textName;

  private LayDrawerItemBinding(@NonNull LinearLayout layoutItem) {
    this.layoutItem = layoutItem;
    // The lookups search only under this row's root, so both ids must be inside lay_drawer_item.
    this.imageIcon = layoutItem.findViewById(R.id.image_icon);
    this.textName = layoutItem.findViewById(R.id.text_name);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return layoutItem;
  }

  @NonNull
  public static LayDrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached, and it is added to parent below only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.lay_drawer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDrawerItemBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException for any root that is not a LinearLayout.
    return new LayDrawerItemBinding((LinearLayout) rootView);
  }
}
