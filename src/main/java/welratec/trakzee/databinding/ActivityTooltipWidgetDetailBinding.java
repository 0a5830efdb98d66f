/*
 * Binds the tooltip widget detail screen's close view, icon, label and widget list under a
 * LinearLayout root. bind looks up each view once by its snake-case id, and both inflate overloads
 * call bind after inflating the layout without attaching it.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.eagleeye.gps.R;

/**
 * Binding for R.layout.activity_tooltip_widget_detail: the widget's icon, label and readings, and close.
 */
public final class ActivityTooltipWidgetDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final ImageView ivWidgetIcon;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final RecyclerView rvWidgets;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private ActivityTooltipWidgetDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView ivClose, @NonNull ImageView ivWidgetIcon, @NonNull TextView tvLabel, @NonNull RecyclerView rvWidgets) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivWidgetIcon = ivWidgetIcon;
    this.tvLabel = tvLabel;
    this.rvWidgets = rvWidgets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTooltipWidgetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTooltipWidgetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tooltip_widget_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Receives the layout root itself, because the inflate above never attaches.
    return bind(root);
  }

  @NonNull
  public static ActivityTooltipWidgetDetailBinding bind(@NonNull View rootView) {
    // ivClose is typed TextView, so the view with id iv_close must be a TextView or a subclass of
    // it, or this assignment throws ClassCastException. A missing view yields null here without
    // any error.
    TextView ivClose = rootView.findViewById(R.id.iv_close);
    ImageView ivWidgetIcon = rootView.findViewById(R.id.iv_widget_icon);
    TextView tvLabel = rootView.findViewById(R.id.tv_label);
    RecyclerView rvWidgets = rootView.findViewById(R.id.rv_widgets);
    // Throws ClassCastException if the root is not a LinearLayout. None of the four views was
    // null-checked before this point.
    return new ActivityTooltipWidgetDetailBinding((LinearLayout) rootView, ivClose, ivWidgetIcon, tvLabel, rvWidgets);
  }
}
