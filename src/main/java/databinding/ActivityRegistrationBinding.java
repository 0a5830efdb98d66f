/*
 * Binds the sign-up form: six edit fields, the project choice and the register button, all under a
 * LinearLayout root. inflate creates the layout and, when asked, attaches it to the parent before
 * handing the root to bind. bind looks the eight views up in field order inside one labelled
 * block; when all are found it returns from inside the block, and when one is missing control
 * falls out of the block to a throw naming that view's resource. The constructor only stores views
 * it is given, so bind is the single place that resolves them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eagleeye.gps.R;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.widget.CustomButton;

/**
 * Binding for R.layout.activity_registration whose root must be a LinearLayout: the sign-up form's
 * fields, its project choice and the register button (id btnRegisterUser).
 */
public final class ActivityRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names drop the et prefix of their ids, so objectName comes from R.id.etObjectName.
   */
  @NonNull
  public final ReportDetailEditText objectName;

  @NonNull
  public final ReportDetailEditText name;

  @NonNull
  public final ReportDetailEditText userNameEmail;

  @NonNull
  public final ReportDetailEditText mobile;

  @NonNull
  public final ReportDetailEditText password;

  @NonNull
  public final ReportDetailEditText retypePassword;

  @NonNull
  public final ReportDetailRadioButton rdRbProjects;

  /**
   * Found under R.id.btnRegisterUser, not under an id matching the field name.
   */
  @NonNull
  public final CustomButton registerButton;

  private ActivityRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailEditText objectName, @NonNull ReportDetailEditText name,
      @NonNull ReportDetailEditText userNameEmail, @NonNull ReportDetailEditText mobile,
      @NonNull ReportDetailEditText password, @NonNull ReportDetailEditText retypePassword,
      @NonNull ReportDetailRadioButton rdRbProjects, @NonNull CustomButton registerButton) {
    this.rootView = rootView;
    this.objectName = objectName;
    this.name = name;
    this.userNameEmail = userNameEmail;
    this.mobile = mobile;
    this.password = password;
    this.retypePassword = retypePassword;
    this.rdRbProjects = rdRbProjects;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the root is attached by hand below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // Declared outside the block so the code after it can still read the id that was being looked
    // up.
    int id;
    // After a break, id holds the first view, in field order, that was not found.
    missingId: {
      id = R.id.etObjectName;
      ReportDetailEditText objectName = ViewBindings.findChildViewById(rootView, id);
      if (objectName == null) {
        break missingId;
      }

      id = R.id.etName;
      ReportDetailEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.etUserNameEmail;
      ReportDetailEditText userNameEmail = ViewBindings.findChildViewById(rootView, id);
      if (userNameEmail == null) {
        break missingId;
      }

      id = R.id.etMobile;
      ReportDetailEditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.etPassword;
      ReportDetailEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.etRetypePassword;
      ReportDetailEditText retypePassword = ViewBindings.findChildViewById(rootView, id);
      if (retypePassword == null) {
        break missingId;
      }

      id = R.id.rdRbProjects;
      ReportDetailRadioButton rdRbProjects = ViewBindings.findChildViewById(rootView, id);
      if (rdRbProjects == null) {
        break missingId;
      }

      id = R.id.btnRegisterUser;
      CustomButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityRegistrationBinding((LinearLayout) rootView, objectName, name,
          userNameEmail, mobile, password, retypePassword, rdRbProjects, registerButton);
    }
    // Example: with etObjectName and etName found and etUserNameEmail missing, id is
    // R.id.etUserNameEmail here and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
