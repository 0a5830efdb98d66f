/*
 * Holds the order form's twelve fields, each found once by id under a LinearLayout root. inflate
 * builds the layout and passes its root to bind, which casts it and hands it to the constructor;
 * the constructor resolves each field through find, so a binding exists only when every listed
 * view is present. The field names drop the rdTv prefix of their ids, except rdRbIdProof.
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
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/** Binding for R.layout.activity_place_order: the fields of the order form. */
public final class ActivityPlaceOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailTextView vehicle;

  @NonNull
  public final ReportDetailTextView customerName;

  @NonNull
  public final ReportDetailTextView email;

  @NonNull
  public final ReportDetailTextView mobileNo;

  @NonNull
  public final ReportDetailTextView address;

  @NonNull
  public final ReportDetailRadioButton rdRbIdProof;

  @NonNull
  public final ReportDetailTextView rentDuration;

  @NonNull
  public final ReportDetailTextView duration;

  @NonNull
  public final ReportDetailTextView chargeInclTax;

  @NonNull
  public final ReportDetailTextView discount;

  @NonNull
  public final ReportDetailTextView charges;

  @NonNull
  public final ReportDetailTextView proofAttachment;

  /**
   * Lookups run in field order, and the first missing id ends construction with the exception from
   * find, so no partly filled binding is returned.
   */
  private ActivityPlaceOrderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    vehicle = find(rootView, R.id.rdTvVehicle);
    customerName = find(rootView, R.id.rdTvCustomerName);
    email = find(rootView, R.id.rdTvEmail);
    mobileNo = find(rootView, R.id.rdTvMobileNo);
    address = find(rootView, R.id.rdTvAddress);
    rdRbIdProof = find(rootView, R.id.rdRbIdProof);
    rentDuration = find(rootView, R.id.rdTvRentDuration);
    duration = find(rootView, R.id.rdTvDuration);
    chargeInclTax = find(rootView, R.id.rdTvChargeInclTax);
    discount = find(rootView, R.id.rdTvDiscount);
    charges = find(rootView, R.id.rdTvCharges);
    proofAttachment = find(rootView, R.id.rdTvProofAttachment);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching is done by hand
    // below, so the binding wraps the inflated view itself.
    View root = inflater.inflate(R.layout.activity_place_order, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaceOrderBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the root is not a LinearLayout.
    return new ActivityPlaceOrderBinding((LinearLayout) rootView);
  }

  /**
   * T is inferred from the assigned field, so a view of another type shows up as
   * ClassCastException at the caller; a missing id throws NullPointerException whose message ends
   * with the resource name.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
