/*
 * Wraps an inflated KYC verification layout so callers reach its twenty-two child views through
 * typed final fields instead of repeated lookups. Both inflate overloads end in bind. bind looks
 * up each child ID in a fixed order and calls the private constructor only when every lookup has
 * found a view. The root stays private and is reached through getRoot. A layout that lacks any
 * listed ID makes bind throw a NullPointerException naming that ID, so no partly filled binding is
 * ever returned.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eagleeye.gps.R;
import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;
import com.welratec.report.detail.widget.CustomButton;

/**
 * Every field is final and is set only by the private constructor, which in this class only bind
 * calls, so each instance reflects exactly one view tree.
 */
public final class KycVerificationBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the passed view to that class before constructing;
   * kept private so outside access goes through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is typed to the class bind expects. findChildViewById is generic, so if the
   * layout declares a different class at that ID, the assignment in bind throws ClassCastException
   * rather than returning null.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomButton btnUpload;

  @NonNull
  public final ProgressBar fullScreeImageProgress;

  @NonNull
  public final AppCompatImageView ivAddressProof;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivFullscreen;

  @NonNull
  public final AppCompatImageView ivIdentityProof;

  @NonNull
  public final AppCompatImageView ivVehicleProof;

  @NonNull
  public final LinearLayout panelFullScreen;

  @NonNull
  public final ReportDetailEditText rdEtAddressProofNumber;

  @NonNull
  public final ReportDetailEditText rdEtIdentityProofNumber;

  @NonNull
  public final ReportDetailEditText rdEtVehicleProofNumber;

  @NonNull
  public final ReportDetailTextView rdTvAddressProofAttachment;

  @NonNull
  public final ReportDetailTextView rdTvAddressProofLabel;

  @NonNull
  public final ReportDetailTextView rdTvAddressProofType;

  @NonNull
  public final ReportDetailTextView rdTvIdentityProofAttachment;

  @NonNull
  public final ReportDetailTextView rdTvIdentityProofLabel;

  @NonNull
  public final ReportDetailTextView rdTvIdentityProofType;

  @NonNull
  public final ReportDetailTextView rdTvRemark;

  @NonNull
  public final ReportDetailTextView rdTvVehicleProofAttachment;

  @NonNull
  public final ReportDetailTextView rdTvVehicleProofLabel;

  @NonNull
  public final ReportDetailTextView rdTvVehicleProofType;

  /**
   * Stores the views exactly as bind found them and checks nothing itself; the non-null promise on
   * each field rests on bind having already rejected any missing view.
   */
  private KycVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnUpload,
      @NonNull ProgressBar fullScreeImageProgress, @NonNull AppCompatImageView ivAddressProof,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivFullscreen,
      @NonNull AppCompatImageView ivIdentityProof, @NonNull AppCompatImageView ivVehicleProof,
      @NonNull LinearLayout panelFullScreen, @NonNull ReportDetailEditText rdEtAddressProofNumber,
      @NonNull ReportDetailEditText rdEtIdentityProofNumber,
      @NonNull ReportDetailEditText rdEtVehicleProofNumber,
      @NonNull ReportDetailTextView rdTvAddressProofAttachment,
      @NonNull ReportDetailTextView rdTvAddressProofLabel,
      @NonNull ReportDetailTextView rdTvAddressProofType,
      @NonNull ReportDetailTextView rdTvIdentityProofAttachment,
      @NonNull ReportDetailTextView rdTvIdentityProofLabel,
      @NonNull ReportDetailTextView rdTvIdentityProofType,
      @NonNull ReportDetailTextView rdTvRemark,
      @NonNull ReportDetailTextView rdTvVehicleProofAttachment,
      @NonNull ReportDetailTextView rdTvVehicleProofLabel,
      @NonNull ReportDetailTextView rdTvVehicleProofType) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnUpload = btnUpload;
    this.fullScreeImageProgress = fullScreeImageProgress;
    this.ivAddressProof = ivAddressProof;
    this.ivClose = ivClose;
    this.ivFullscreen = ivFullscreen;
    this.ivIdentityProof = ivIdentityProof;
    this.ivVehicleProof = ivVehicleProof;
    this.panelFullScreen = panelFullScreen;
    this.rdEtAddressProofNumber = rdEtAddressProofNumber;
    this.rdEtIdentityProofNumber = rdEtIdentityProofNumber;
    this.rdEtVehicleProofNumber = rdEtVehicleProofNumber;
    this.rdTvAddressProofAttachment = rdTvAddressProofAttachment;
    this.rdTvAddressProofLabel = rdTvAddressProofLabel;
    this.rdTvAddressProofType = rdTvAddressProofType;
    this.rdTvIdentityProofAttachment = rdTvIdentityProofAttachment;
    this.rdTvIdentityProofLabel = rdTvIdentityProofLabel;
    this.rdTvIdentityProofType = rdTvIdentityProofType;
    this.rdTvRemark = rdTvRemark;
    this.rdTvVehicleProofAttachment = rdTvVehicleProofAttachment;
    this.rdTvVehicleProofLabel = rdTvVehicleProofLabel;
    this.rdTvVehicleProofType = rdTvVehicleProofType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the root's layout_ attributes and does not attach it, so
   * the caller must place getRoot() into a container itself.
   */
  @NonNull
  public static KycVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params for the
    // root from the parent's type without adding it yet; the addView below attaches it only on
    // request.
    View root = inflater.inflate(R.layout.activity_kycverification, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root is attached, so if an ID is missing, the root may already sit
    // inside parent when the exception is thrown.
    return bind(root);
  }

  /**
   * rootView must itself be a RelativeLayout, otherwise the cast in the final return throws
   * ClassCastException, and only after all lookups have succeeded.
   */
  @NonNull
  public static KycVerificationBinding bind(@NonNull View rootView) {
    // Each step overwrites id before searching, so at any break it still holds the ID of the view
    // that was not found.
    int id;
    // The labeled block gives one failure exit. Every null check breaks out to the throw below,
    // while success returns from inside and never reaches it.
    missingId: {
      id = R.id.appBarLayout;
      // ViewBindings.findChildViewById searches the descendants of rootView for this ID and
      // returns null, not an exception, when none matches.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The lookup order decides which ID is reported. If both btnUpload and ivClose were absent,
      // the break happens at btnUpload, so only that name reaches the message.
      id = R.id.btnUpload;
      CustomButton btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.fullScreeImageProgress;
      ProgressBar fullScreeImageProgress = ViewBindings.findChildViewById(rootView, id);
      if (fullScreeImageProgress == null) {
        break missingId;
      }

      id = R.id.ivAddressProof;
      AppCompatImageView ivAddressProof = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressProof == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFullscreen;
      AppCompatImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreen == null) {
        break missingId;
      }

      id = R.id.ivIdentityProof;
      AppCompatImageView ivIdentityProof = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentityProof == null) {
        break missingId;
      }

      id = R.id.ivVehicleProof;
      AppCompatImageView ivVehicleProof = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleProof == null) {
        break missingId;
      }

      // Views such as panelFullScreen are required like the proof views; any one missing fails the
      // whole bind, whether or not a caller ever uses it.
      id = R.id.panelFullScreen;
      LinearLayout panelFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (panelFullScreen == null) {
        break missingId;
      }

      id = R.id.rdEtAddressProofNumber;
      ReportDetailEditText rdEtAddressProofNumber = ViewBindings.findChildViewById(rootView, id);
      if (rdEtAddressProofNumber == null) {
        break missingId;
      }

      id = R.id.rdEtIdentityProofNumber;
      ReportDetailEditText rdEtIdentityProofNumber = ViewBindings.findChildViewById(rootView, id);
      if (rdEtIdentityProofNumber == null) {
        break missingId;
      }

      id = R.id.rdEtVehicleProofNumber;
      ReportDetailEditText rdEtVehicleProofNumber = ViewBindings.findChildViewById(rootView, id);
      if (rdEtVehicleProofNumber == null) {
        break missingId;
      }

      id = R.id.rdTvAddressProofAttachment;
      ReportDetailTextView rdTvAddressProofAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rdTvAddressProofAttachment == null) {
        break missingId;
      }

      id = R.id.rdTvAddressProofLabel;
      ReportDetailTextView rdTvAddressProofLabel = ViewBindings.findChildViewById(rootView, id);
      if (rdTvAddressProofLabel == null) {
        break missingId;
      }

      id = R.id.rdTvAddressProofType;
      ReportDetailTextView rdTvAddressProofType = ViewBindings.findChildViewById(rootView, id);
      if (rdTvAddressProofType == null) {
        break missingId;
      }

      id = R.id.rdTvIdentityProofAttachment;
      ReportDetailTextView rdTvIdentityProofAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rdTvIdentityProofAttachment == null) {
        break missingId;
      }

      id = R.id.rdTvIdentityProofLabel;
      ReportDetailTextView rdTvIdentityProofLabel = ViewBindings.findChildViewById(rootView, id);
      if (rdTvIdentityProofLabel == null) {
        break missingId;
      }

      id = R.id.rdTvIdentityProofType;
      ReportDetailTextView rdTvIdentityProofType = ViewBindings.findChildViewById(rootView, id);
      if (rdTvIdentityProofType == null) {
        break missingId;
      }

      id = R.id.rdTvRemark;
      ReportDetailTextView rdTvRemark = ViewBindings.findChildViewById(rootView, id);
      if (rdTvRemark == null) {
        break missingId;
      }

      id = R.id.rdTvVehicleProofAttachment;
      ReportDetailTextView rdTvVehicleProofAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rdTvVehicleProofAttachment == null) {
        break missingId;
      }

      id = R.id.rdTvVehicleProofLabel;
      ReportDetailTextView rdTvVehicleProofLabel = ViewBindings.findChildViewById(rootView, id);
      if (rdTvVehicleProofLabel == null) {
        break missingId;
      }

      id = R.id.rdTvVehicleProofType;
      ReportDetailTextView rdTvVehicleProofType = ViewBindings.findChildViewById(rootView, id);
      if (rdTvVehicleProofType == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned views. Argument order must match the
      // constructor's parameters, because many share a type and a swap would still compile.
      return new KycVerificationBinding((RelativeLayout) rootView, appBarLayout, btnUpload,
          fullScreeImageProgress, ivAddressProof, ivClose, ivFullscreen, ivIdentityProof,
          ivVehicleProof, panelFullScreen, rdEtAddressProofNumber, rdEtIdentityProofNumber,
          rdEtVehicleProofNumber, rdTvAddressProofAttachment, rdTvAddressProofLabel,
          rdTvAddressProofType, rdTvIdentityProofAttachment, rdTvIdentityProofLabel,
          rdTvIdentityProofType, rdTvRemark, rdTvVehicleProofAttachment, rdTvVehicleProofLabel,
          rdTvVehicleProofType);
    }
    // getResourceName turns the integer ID into its full resource name of the form
    // package:id/entry; a layout lacking rdTvRemark yields a message ending in id/rdTvRemark.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no binding object at all; the exception replaces the return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
