/*
 * Turns a dialog_stoppage view tree into one object with typed references to its toolbar and list.
 * Both inflate overloads build the tree and pass its root to bind. bind finds each required child
 * and throws with the missing id's resource name on the first absence. Only after every child is
 * found does it call the private constructor, so no instance exists with a field unset.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eagleeye.gps.R;

/**
 * Binding for R.layout.dialog_stoppage: a LinearLayout root with the included toolbar
 * (toolbarLayout) and the list rvStoppage, which one dialog reaches as recyclerView.
 */
public final class StoppageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final RecyclerView rvStoppage;

  /**
   * Holds the same RecyclerView object as rvStoppage rather than a second list, so an adapter set
   * through either name is seen through both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private StoppageDialogBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbarLayout,
      @NonNull RecyclerView rvStoppage) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.rvStoppage = rvStoppage;
    this.recyclerView = rvStoppage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoppageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoppageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new LinearLayout, not the parent;
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.dialog_stoppage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoppageDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that failed: with the toolbar present and rvStoppage
    // absent, id is R.id.rvStoppage when the exception message is built.
    missingId: {
      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.rvStoppage;
      RecyclerView rvStoppage = ViewBindings.findChildViewById(rootView, id);
      if (rvStoppage == null) {
        break missingId;
      }

      return new StoppageDialogBinding((LinearLayout) rootView, ToolbarBinding.bind(toolbarLayout), rvStoppage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
