/*
 * Binds one single-choice row made of a radio button and a title text inside a RelativeLayout.
 * bind finds the radio button, then the title, and stops with a NullPointerException naming the
 * first one it cannot find. The constructor keeps the title under both titleText and textTitle.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eagleeye.gps.R;

/**
 * Binding for R.layout.lay_filter_radio, a single-choice row: a RelativeLayout root with
 * radioButton and titleText. Some adapters reach the title as textTitle.
 */
public final class LayFilterRadioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView textTitle;

  private LayFilterRadioBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton radioButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.titleText = titleText;
    // Same view object as titleText, so either field reads and writes the one label.
    this.textTitle = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayFilterRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_filter_radio, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayFilterRadioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search, so after a break it still names the lookup that failed.
      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when both lookups succeed.
      return new LayFilterRadioBinding((RelativeLayout) rootView, radioButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
