/*
 * Binds the playback speed dialog layout. bind finds a close icon, a bottom shadow view, a speed
 * RecyclerView, a TabLayout and a toolbar view under a ConstraintLayout root, and stores them in
 * final fields. Both inflate overloads inflate dialog_playback_speed and delegate to bind. Any
 * missing ID stops bind with a NullPointerException naming that ID.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eagleeye.gps.R;
import com.google.android.material.tabs.TabLayout;

public final class PlaybackSpeedDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Kept as a plain View, so the layout may use any view class at this ID without breaking the
   * lookup.
   */
  @NonNull
  public final View panelBottomShadow;

  @NonNull
  public final RecyclerView rvSpeed;

  @NonNull
  public final TabLayout tabLayoutSpeed;

  /**
   * Also a plain View, unlike the included toolbars other bindings wrap in ToolbarBinding; no
   * inner views are looked up here.
   */
  @NonNull
  public final View toolbar;

  private PlaybackSpeedDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull View panelBottomShadow,
      @NonNull RecyclerView rvSpeed, @NonNull TabLayout tabLayoutSpeed, @NonNull View toolbar) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.panelBottomShadow = panelBottomShadow;
    this.rvSpeed = rvSpeed;
    this.tabLayoutSpeed = tabLayoutSpeed;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackSpeedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackSpeedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached to parent only when requested; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_playback_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackSpeedDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from ivClose to toolbar, and the first null breaks out, so a layout missing both
    // rvSpeed and toolbar reports only rvSpeed.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.panelBottomShadow;
      View panelBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (panelBottomShadow == null) {
        break missingId;
      }

      id = R.id.rvSpeed;
      RecyclerView rvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rvSpeed == null) {
        break missingId;
      }

      id = R.id.tabLayoutSpeed;
      TabLayout tabLayoutSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSpeed == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all five lookups succeed, so a wrong root
      // class surfaces as ClassCastException, not as the missing-ID message.
      return new PlaybackSpeedDialogBinding((ConstraintLayout) rootView, ivClose, panelBottomShadow,
          rvSpeed, tabLayoutSpeed, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
