/*
 * Binds the server-connect screen's layout to typed view fields. inflate inflates
 * R.layout.activity_server_connect, adds it to the parent if asked, and passes the root to bind.
 * bind finds each required child by id and either builds the binding or throws, naming the first
 * missing view. The private constructor sets every field once, so a binding only comes from bind.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eagleeye.gps.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.activity_server_connect whose root must be a LinearLayout.
 */
public final class ActivityServerConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final EditText edServerConnect;

  @NonNull
  public final LinearLayout layoutServerHeader;

  @NonNull
  public final TabLayout tabServer;

  private ActivityServerConnectBinding(@NonNull LinearLayout rootView, @NonNull Button btnConnect,
      @NonNull EditText edServerConnect, @NonNull LinearLayout layoutServerHeader,
      @NonNull TabLayout tabServer) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.edServerConnect = edServerConnect;
    this.layoutServerHeader = layoutServerHeader;
    this.tabServer = tabServer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned unattached, for the caller to set as the screen's
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so inflate returns the layout's own root rather than the
    // parent, and is attached by hand. When attachToParent is true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_server_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerConnectBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so it names the view being searched for when a break jumps
    // out.
    int id;
    // After a break, id holds the first of btnConnect, edServerConnect, layoutServerHeader and
    // tabServer, in that order, that was not found.
    missingId: {
      id = R.id.btnConnect;
      Button btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.edServerConnect;
      EditText edServerConnect = ViewBindings.findChildViewById(rootView, id);
      if (edServerConnect == null) {
        break missingId;
      }

      id = R.id.layoutServerHeader;
      LinearLayout layoutServerHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutServerHeader == null) {
        break missingId;
      }

      id = R.id.tabServer;
      TabLayout tabServer = ViewBindings.findChildViewById(rootView, id);
      if (tabServer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. This is checked only
      // after all lookups have succeeded.
      return new ActivityServerConnectBinding((LinearLayout) rootView, btnConnect, edServerConnect,
          layoutServerHeader, tabServer);
    }
    // getResourceName gives the id's full package:type/name form for the message, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
