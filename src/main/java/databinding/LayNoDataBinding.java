package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.eagleeye.gps.R;

/**
 * Binding for an included R.layout.lay_no_data: a RelativeLayout root holding tvNoData, the text
 * that says there is nothing to show.
 */
public final class LayNoDataBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvNoData;

  private LayNoDataBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
    this.tvNoData = rootView.findViewById(R.id.tv_no_data);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayNoDataBinding bind(@NonNull View rootView) {
    return new LayNoDataBinding((RelativeLayout) rootView);
  }
}
