/*
 * Holds the login screen's views after a single lookup pass. inflate inflates
 * R.layout.activity_login without attaching it, adds it to a parent only when asked, and hands the
 * root to bind. bind checks the ten required views in turn and stops at the first one that is
 * absent, reporting its resource name, so a binding it returns has every field set. Callers then
 * read the public fields and show getRoot().
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eagleeye.gps.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for R.layout.activity_login whose root must be a LinearLayout. btnLogin is the view
 * with id btn_login_connect, the id LoginActivity.onClick compares against.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnForgotPassword;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final Button btnUniqueId;

  @NonNull
  public final CheckBox cbRememberMe;

  @NonNull
  public final TextInputEditText etPassword;

  /**
   * An AutoCompleteTextView, so an adapter set on it can offer suggestions while the name is
   * typed.
   */
  @NonNull
  public final AutoCompleteTextView etUserName;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvChangeServer;

  @NonNull
  public final TextView tvConnectInfo;

  /**
   * Private, so instances come only from bind, which has already found every view.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnForgotPassword,
      @NonNull Button btnLogin, @NonNull Button btnSignUp, @NonNull Button btnUniqueId,
      @NonNull CheckBox cbRememberMe, @NonNull TextInputEditText etPassword,
      @NonNull AutoCompleteTextView etUserName, @NonNull TextView tvAppName,
      @NonNull TextView tvChangeServer, @NonNull TextView tvConnectInfo) {
    this.rootView = rootView;
    this.btnForgotPassword = btnForgotPassword;
    this.btnLogin = btnLogin;
    this.btnSignUp = btnSignUp;
    this.btnUniqueId = btnUniqueId;
    this.cbRememberMe = cbRememberMe;
    this.etPassword = etPassword;
    this.etUserName = etUserName;
    this.tvAppName = tvAppName;
    this.tvChangeServer = tvChangeServer;
    this.tvConnectInfo = tvConnectInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root are not turned into layout parameters
    // until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so bind() receives the layout root itself. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so whatever breaks out of the block can name the view that
    // failed.
    int id;
    // After a break, id holds the first of the ten views, in field order, that was not found.
    missingId: {
      id = R.id.btnForgotPassword;
      // findChildViewById looks among rootView's children and their descendants, not at rootView
      // itself.
      TextView btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      // The id name differs from the field name. Renaming btn_login_connect in the layout means
      // updating this lookup and any code that compares against that id.
      id = R.id.btn_login_connect;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.btnUniqueId;
      Button btnUniqueId = ViewBindings.findChildViewById(rootView, id);
      if (btnUniqueId == null) {
        break missingId;
      }

      id = R.id.cbRememberMe;
      CheckBox cbRememberMe = ViewBindings.findChildViewById(rootView, id);
      if (cbRememberMe == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUserName;
      AutoCompleteTextView etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvChangeServer;
      TextView tvChangeServer = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeServer == null) {
        break missingId;
      }

      id = R.id.tvConnectInfo;
      TextView tvConnectInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. This is checked only
      // after all lookups have succeeded.
      return new ActivityLoginBinding((LinearLayout) rootView, btnForgotPassword, btnLogin,
          btnSignUp, btnUniqueId, cbRememberMe, etPassword, etUserName, tvAppName, tvChangeServer,
          tvConnectInfo);
    }
    // Gives the resource name of the missing id for the message. An id unknown to these resources
    // makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout that has every view except tvConnectInfo passes nine lookups and fails
    // here, with the message ending in that id's full name in the package:id/tvConnectInfo form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
