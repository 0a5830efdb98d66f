/*
 * Holds one inflated alert card: its three text views and two icons. inflate creates the view tree
 * and passes its root to bind. The constructor finds each child once, by id, under the
 * LinearLayout root, so callers set text and icons through fields without searching the tree
 * again.
 */
package ui.binding;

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
 * Binding for R.layout.sms_email_detail_card: a LinearLayout root holding the views that
 * SmsEmailDetailAdapter fills.
 */
public final class SmsEmailDetailCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertTypeText;

  @NonNull
  public final TextView alertTimeText;

  @NonNull
  public final TextView smsSendText;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final ImageView smsIcon;

  private SmsEmailDetailCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.alertTypeText = rootView.findViewById(R.id.alert_type_text);
    this.alertTimeText = rootView.findViewById(R.id.alert_time_text);
    this.smsSendText = rootView.findViewById(R.id.sms_send_text);
    this.emailIcon = rootView.findViewById(R.id.email_icon);
    this.smsIcon = rootView.findViewById(R.id.sms_icon);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsEmailDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent true makes addView attach the
    // card, so a null parent fails in that case.
    View root = inflater.inflate(R.layout.sms_email_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsEmailDetailCardBinding bind(@NonNull View rootView) {
    // A root of any type other than LinearLayout makes this cast throw ClassCastException.
    return new SmsEmailDetailCardBinding((LinearLayout) rootView);
  }
}
