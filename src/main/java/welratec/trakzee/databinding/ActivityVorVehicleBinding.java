/*
 * Binds the vehicle-on-rent screen's root together with its tabLayout and vorViewPager. Unlike the
 * other bindings, the constructor looks up both views directly under the root, and bind only casts
 * the root and calls the constructor.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.eagleeye.gps.R;
import com.google.android.material.tabs.TabLayout;

/** Binding for R.layout.activity_vor_vehicle: the tabs and the pager of the vehicle on rent list. */
public final class ActivityVorVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vorViewPager;

  private ActivityVorVehicleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // findChildViewById returns null when the id is absent, and nothing checks for it. A missing
    // tab strip or pager therefore leaves a null field instead of an error.
    tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
    vorViewPager = ViewBindings.findChildViewById(rootView, R.id.vorViewPager);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVorVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVorVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vor_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Receives the layout root itself, because the inflate above never attaches.
    return bind(root);
  }

  @NonNull
  public static ActivityVorVehicleBinding bind(@NonNull View rootView) {
    // The cast runs in bind, before the constructor does its lookups. A root that is not a
    // LinearLayout throws ClassCastException.
    return new ActivityVorVehicleBinding((LinearLayout) rootView);
  }
}
