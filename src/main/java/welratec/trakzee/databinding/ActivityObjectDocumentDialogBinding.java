/*
 * Keeps references to the object document dialog's five ReportDetailTextView fields and its
 * LinearLayout root. bind finds them all in one pass, and both inflate overloads call bind after
 * inflating the layout without attaching it.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.eagleeye.gps.R;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Binding for R.layout.activity_object_document_dialog: the toolbar and an object document's type,
 * name, issue and expiry dates and attachment count.
 */
public final class ActivityObjectDocumentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailTextView documentTypeField;

  @NonNull
  public final ReportDetailTextView documentNameField;

  @NonNull
  public final ReportDetailTextView issueDateField;

  @NonNull
  public final ReportDetailTextView expiryDateField;

  @NonNull
  public final ReportDetailTextView attachmentField;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private ActivityObjectDocumentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailTextView documentTypeField, @NonNull ReportDetailTextView documentNameField,
      @NonNull ReportDetailTextView issueDateField, @NonNull ReportDetailTextView expiryDateField,
      @NonNull ReportDetailTextView attachmentField) {
    this.rootView = rootView;
    this.documentTypeField = documentTypeField;
    this.documentNameField = documentNameField;
    this.issueDateField = issueDateField;
    this.expiryDateField = expiryDateField;
    this.attachmentField = attachmentField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObjectDocumentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObjectDocumentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_object_document_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObjectDocumentDialogBinding bind(@NonNull View rootView) {
    // Each findViewById result is passed on unchecked. The generic return type is inferred as
    // ReportDetailTextView, so a view that has one of these ids but a different type throws
    // ClassCastException here. An absent id leaves that field null despite @NonNull. The cast on
    // the root fails the same way if the root is not a LinearLayout.
    return new ActivityObjectDocumentDialogBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.documentTypeField), rootView.findViewById(R.id.documentNameField),
        rootView.findViewById(R.id.issueDateField), rootView.findViewById(R.id.expiryDateField),
        rootView.findViewById(R.id.attachmentField));
  }
}
