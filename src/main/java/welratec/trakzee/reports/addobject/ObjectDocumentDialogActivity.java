/*
 * Collects one object document's type, name, issue date, expiry date and PDF attachments, either
 * as new entries or as an edit of an existing entry in the attachment list held by Constants.
 * onCreate picks add or edit mode from whether the intent carries extras, seeds the two Calendars
 * from the edited item's date strings, and wires the date pickers, the type selection dialog and
 * the file picker. The pickers write into issueDate and expiryDate and put formatted text in the
 * fields. onOptionsItemSelected validates that field text, then appends one AttachmentItem per
 * chosen file or updates the edited item. onFileSelected fills attachmentFiles, whose size shown
 * as text drives both save validation and the discard prompt in onBackPressed.
 */
package welratec.trakzee.reports.addobject;

import android.app.DatePickerDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import attachments.AttachmentItem;

import common.OsmPolygon;

import com.eagleeye.gps.R;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import dialog.PermissionDialog;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.fleet.ui.SelectionDialog;

import welratec.trakzee.databinding.ActivityObjectDocumentDialogBinding;
import welratec.trakzee.models.DefaultItem;

import utils.AppUtils;
import common.Constants;
import utils.DateFilterHelper;

import viewmodel.DeviceViewModel;

public final class ObjectDocumentDialogActivity extends OsmPolygon<ActivityObjectDocumentDialogBinding> {
    /**
     * Backing value for the issue date picker. onCreate sets it to the current time and then, in
     * edit mode, to the stored date. Save compares it against expiryDate. It must be assigned in
     * onCreate before any picker opens, or the uninitialized-property check throws.
     */
    private Calendar issueDate;
    private Calendar expiryDate;
    private DeviceViewModel viewModel;
    /**
     * Type id copied into every saved item. For a new entry it is replaced by the first configured
     * type when one exists. In edit mode it is replaced by the edited item's id, and in add mode
     * also by whatever the selection dialog reports.
     */
    private int documentTypeId = 4489;
    /**
     * Text of the document type field. In edit mode it stays empty when the edited id matches no
     * configured type.
     */
    private String documentTypeName = "";
    /**
     * Holds the dialog built by the most recent date-field click; each click replaces it with a
     * fresh dialog.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * Records which date field opened the picker last: true for issue, false for expiry.
     */
    private boolean pickingIssueDate = true;
    private SelectionDialog documentTypeDialog;

    private final ArrayList<Uri> attachmentUris = new ArrayList<>();
    /**
     * Maps each selected file's absolute path to 1 for an image or 0 otherwise. Because the path
     * is the key, picking the same file twice keeps one entry. The map's size is the count shown
     * in the attachment field.
     */
    private final HashMap<String, Integer> attachmentFiles = new HashMap<>();
    /**
     * In edit mode onCreate replaces this with the list element at the passed position, and the
     * save path writes the new name and dates onto that object.
     */
    private AttachmentItem attachmentItem = new AttachmentItem();
    /**
     * Set to false once onCreate sees intent extras. It decides the title, whether type and
     * attachment can be changed, whether an attachment is required, and whether leaving prompts.
     */
    private boolean isNew = true;

    /**
     * Hands BindingInflater to the base class so the layout binding can be built from a
     * LayoutInflater.
     */
    public ObjectDocumentDialogActivity() {
        super(BindingInflater.INSTANCE);
    }

    /**
     * Parses a stored date with the user's preferred format, or with dd-MM-yyyy when that
     * preference is "" or a single space. It returns null for "--" or an empty string, and callers
     * then keep the Calendar's current time. A null argument makes the checkNotNull throw. Text
     * that does not match the format rethrows ParseException unchecked through sneakyThrow, which
     * ends onCreate with an exception.
     */
    private final Date parseDate(String str) {
        try {
            if (!Intrinsics.areEqual(str, "--")) {
                Boolean isNotEmpty = str != null ? Boolean.valueOf(str.length() > 0) : null;
                Intrinsics.checkNotNull(isNotEmpty);
                if (isNotEmpty) {
                    return new SimpleDateFormat(!Intrinsics.areEqual(getPrefs().getDateFormat(), "") && !Intrinsics.areEqual(getPrefs().getDateFormat(), " ") ? getPrefs().getDateFormat() : "dd-MM-yyyy", Locale.getDefault()).parse(str);
                }
            }
            return null;
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initToolbar();
        showBackButton();

        // Both calendars start at the current time, so a new entry, or a stored date that is empty
        // or "--", opens its picker on today.
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        this.issueDate = instance;

        Calendar instance2 = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance2, "getInstance()");
        this.expiryDate = instance2;

        this.viewModel = (DeviceViewModel) new ViewModelProvider(this).get(DeviceViewModel.class);

        int i = 0;
        ArrayList<DefaultItem> arrayList = getPrefs().getDocumentTypes();

        // Any extras at all switch to edit mode. The position extra defaults to -1, which would
        // make the list lookup throw, so a caller opening edit mode has to pass a valid index.
        if (getIntent().getExtras() != null) {
            this.isNew = false;
            AttachmentItem attachmentItem = Constants.INSTANCE.getAttachmentItems().get(getIntent().getIntExtra("attachmentPosition", -1));
            Intrinsics.checkNotNullExpressionValue(attachmentItem, "Constants.attachmentItem\u2026ATTACHMENT_POSITION, -1)]");
            this.attachmentItem = attachmentItem;
            Calendar calendar = this.issueDate;
            Calendar calendar2 = null;
            if (calendar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("issueDate");
                calendar = null;
            }
            // When parseDate returns null, the calendar is set to its own current time, so it is
            // left unchanged.
            Date parseDate = parseDate(this.attachmentItem.getIssueDate());
            if (parseDate == null) {
                Calendar calendar3 = this.issueDate;
                if (calendar3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("issueDate");
                    calendar3 = null;
                }
                parseDate = calendar3.getTime();
            }
            calendar.setTime(parseDate);
            Calendar calendar4 = this.expiryDate;
            if (calendar4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("expiryDate");
                calendar4 = null;
            }
            Date parseDate2 = parseDate(this.attachmentItem.getExpiryDate());
            if (parseDate2 == null) {
                Calendar calendar5 = this.expiryDate;
                if (calendar5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("expiryDate");
                } else {
                    calendar2 = calendar5;
                }
                parseDate2 = calendar2.getTime();
            }
            calendar4.setTime(parseDate2);
        }

        getBinding().issueDateField.setOnValueTextViewClick(new Function0() {

            // Runs from the picker's onDateSet. It stores the chosen day in issueDate, with the
            // month zero-based as DatePicker reports it, and shows it in the issue field using the
            // preferred date format. Later validation and saving read the field text, not this
            // Calendar.
            private void applyIssueDate(ObjectDocumentDialogActivity objectDocumentDialogActivity, DatePicker datePicker, int year, int month, int dayOfMonth) {
                Intrinsics.checkNotNullParameter(objectDocumentDialogActivity, "this$0");
                Calendar calendar = objectDocumentDialogActivity.issueDate;
                Calendar calendar2 = null;
                if (calendar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("issueDate");
                    calendar = null;
                }
                calendar.set(year, month, dayOfMonth);
                ReportDetailTextView reportDetailTextView = objectDocumentDialogActivity.getBinding().issueDateField;
                                String dateFormat = objectDocumentDialogActivity.getPrefs().getDateFormat();
                Calendar calendar3 = objectDocumentDialogActivity.issueDate;
                if (calendar3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("issueDate");
                } else {
                    calendar2 = calendar3;
                }
                reportDetailTextView.setValueText(DateFilterHelper.formatDate(dateFormat, calendar2.getTimeInMillis()));
            }

            @Override
            public Object invoke() {
                showDatePicker();
                return Unit.INSTANCE;
            }

            // Hides the keyboard opened for the name field, then builds a new picker seeded with
            // issueDate's YEAR (field 1), MONTH (field 2, zero-based) and DAY_OF_MONTH (field 5).
            // Because the dialog is rebuilt on each click, it always opens on the last picked or
            // stored date.
            public final void showDatePicker() {
                AppUtils.Companion.hideKeyboard(ObjectDocumentDialogActivity.this, ObjectDocumentDialogActivity.this.getBinding().documentNameField);
                ObjectDocumentDialogActivity.this.pickingIssueDate = true;
                Calendar calendar = ObjectDocumentDialogActivity.this.issueDate;
                if (calendar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("issueDate");
                    calendar = null;
                }
                int year = calendar.get(1);
                Calendar calendar2 = ObjectDocumentDialogActivity.this.issueDate;
                if (calendar2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("issueDate");
                    calendar2 = null;
                }
                int month = calendar2.get(2);
                Calendar calendar3 = ObjectDocumentDialogActivity.this.issueDate;
                if (calendar3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("issueDate");
                    calendar3 = null;
                }
                int day = calendar3.get(5);
                ObjectDocumentDialogActivity objectDocumentDialogActivity = ObjectDocumentDialogActivity.this;
                objectDocumentDialogActivity.datePickerDialog = new DatePickerDialog(objectDocumentDialogActivity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public final void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
                        applyIssueDate(ObjectDocumentDialogActivity.this, datePicker, selectedYear, selectedMonth, selectedDay);
                    }
                }, year, month, day);
                DatePickerDialog datePickerDialog = ObjectDocumentDialogActivity.this.datePickerDialog;
                if (datePickerDialog != null) {
                    datePickerDialog.show();
                }
            }
        });

        getBinding().expiryDateField.setOnValueTextViewClick(new Function0() {

            // Stores the chosen day in expiryDate and shows it in the expiry field with the
            // preferred format. A non-blank expiry field is what save requires and what makes back
            // navigation prompt for new entries.
            private void applyExpiryDate(ObjectDocumentDialogActivity objectDocumentDialogActivity, DatePicker datePicker, int year, int month, int dayOfMonth) {
                Intrinsics.checkNotNullParameter(objectDocumentDialogActivity, "this$0");
                Calendar calendar = objectDocumentDialogActivity.expiryDate;
                Calendar calendar2 = null;
                if (calendar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("expiryDate");
                    calendar = null;
                }
                calendar.set(year, month, dayOfMonth);
                ReportDetailTextView reportDetailTextView = objectDocumentDialogActivity.getBinding().expiryDateField;
                                String dateFormat = objectDocumentDialogActivity.getPrefs().getDateFormat();
                Calendar calendar3 = objectDocumentDialogActivity.expiryDate;
                if (calendar3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("expiryDate");
                } else {
                    calendar2 = calendar3;
                }
                reportDetailTextView.setValueText(DateFilterHelper.formatDate(dateFormat, calendar2.getTimeInMillis()));
            }

            @Override
            public Object invoke() {
                showDatePicker();
                return Unit.INSTANCE;
            }

            // Same as the issue picker but seeded from expiryDate. Before the dialog is shown it
            // may also get a lower bound taken from issueDate.
            public final void showDatePicker() {
                AppUtils.Companion.hideKeyboard(ObjectDocumentDialogActivity.this, ObjectDocumentDialogActivity.this.getBinding().documentNameField);
                ObjectDocumentDialogActivity.this.pickingIssueDate = false;
                Calendar calendar = ObjectDocumentDialogActivity.this.expiryDate;
                Calendar calendar2 = null;
                if (calendar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("expiryDate");
                    calendar = null;
                }
                int year = calendar.get(1);
                Calendar calendar3 = ObjectDocumentDialogActivity.this.expiryDate;
                if (calendar3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("expiryDate");
                    calendar3 = null;
                }
                int month = calendar3.get(2);
                Calendar calendar4 = ObjectDocumentDialogActivity.this.expiryDate;
                if (calendar4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("expiryDate");
                    calendar4 = null;
                }
                int day = calendar4.get(5);
                ObjectDocumentDialogActivity objectDocumentDialogActivity = ObjectDocumentDialogActivity.this;
                objectDocumentDialogActivity.datePickerDialog = new DatePickerDialog(objectDocumentDialogActivity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public final void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
                        applyExpiryDate(ObjectDocumentDialogActivity.this, datePicker, selectedYear, selectedMonth, selectedDay);
                    }
                }, year, month, day);
                // The expiry date cannot be set before an already chosen issue date
                CharSequence valueText = ObjectDocumentDialogActivity.this.getBinding().issueDateField.getValueText();
                // The field text is checked rather than issueDate, because issueDate always holds
                // a value: the current time, even when no issue date was picked. So an untouched
                // issue field leaves the expiry picker unbounded.
                if (!(valueText == null || valueText.length() == 0)) {
                    DatePickerDialog datePickerDialog = ObjectDocumentDialogActivity.this.datePickerDialog;
                    DatePicker datePicker = datePickerDialog != null ? datePickerDialog.getDatePicker() : null;
                    if (datePicker != null) {
                        Calendar calendar5 = ObjectDocumentDialogActivity.this.issueDate;
                        if (calendar5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("issueDate");
                        } else {
                            calendar2 = calendar5;
                        }
                        // The bound is issueDate's full timestamp, so the issue day itself stays
                        // selectable.
                        datePicker.setMinDate(calendar2.getTimeInMillis());
                    }
                }
                DatePickerDialog datePickerDialog = ObjectDocumentDialogActivity.this.datePickerDialog;
                if (datePickerDialog != null) {
                    datePickerDialog.show();
                }
            }
        });

        // Only the title is set here. The items and the preselected id are supplied after the
        // add/edit branch, once documentTypeId has its final value.
        SelectionDialog selectionDialog = new SelectionDialog(this, R.style.FullScreenDialogFilter);
        this.documentTypeDialog = selectionDialog;
        String documentTypeTitle = getString(R.string.document_type);
        Intrinsics.checkNotNullExpressionValue(documentTypeTitle, "getString(R.string.document_type)");
        selectionDialog.setTitle(documentTypeTitle);

        AppUtils.Companion.hideKeyboard(this, getBinding().documentNameField);

        if (this.isNew) {
            String addTitle = getString(R.string.add_document);
            Intrinsics.checkNotNullExpressionValue(addTitle, "getString(R.string.add_document)");
            setActionBarTitle(addTitle);
            // New entries default to the first configured type and prefill the name field with its
            // name. With no configured types, the id keeps its initial value and the name stays
            // empty.
            if (!arrayList.isEmpty()) {
                this.documentTypeId = arrayList.get(0).getId();
                this.documentTypeName = arrayList.get(0).getName();
                getBinding().documentNameField.setValueText(this.documentTypeName);
            }
            SelectionDialog selectionDialog2 = this.documentTypeDialog;
            if (selectionDialog2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("documentTypeDialog");
                selectionDialog2 = null;
            }
            selectionDialog2.setOnSelectListener(new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke(((Number) obj).intValue(), (String) obj2);
                    return Unit.INSTANCE;
                }

                // Stores the picked id and name, copies the name into the name field and the type
                // field, and clears the name field again for the one type that expects a typed
                // name. The order matters: the clearing must come after the copy, or the copy
                // would overwrite it.
                public final void invoke(int typeId, String checkName) {
                    Intrinsics.checkNotNullParameter(checkName, "checkName");
                    ObjectDocumentDialogActivity.this.documentTypeId = typeId;
                    ObjectDocumentDialogActivity.this.documentTypeName = checkName;

                    ObjectDocumentDialogActivity.this.getBinding().documentNameField.setValueText(checkName);

                    // Type 4606 leaves the document name for the user to fill in
                    if (ObjectDocumentDialogActivity.this.documentTypeId == 4606) {
                        ObjectDocumentDialogActivity.this.getBinding().documentNameField.setValueText("");
                    }
                    TextView valueTextView = ObjectDocumentDialogActivity.this.getBinding().documentTypeField.getValueTextView();
                    if (valueTextView != null) {
                        valueTextView.setText(ObjectDocumentDialogActivity.this.documentTypeName);
                    }
                }
            });

            getBinding().documentTypeField.setOnValueTextViewClick(new Function0() {
                @Override
                public Object invoke() {
                    showDocumentTypeDialog();
                    return Unit.INSTANCE;
                }

                // Shows the type list; this click handler is only attached in add mode.
                public final void showDocumentTypeDialog() {
                    SelectionDialog selectionDialog3 = ObjectDocumentDialogActivity.this.documentTypeDialog;
                    if (selectionDialog3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("documentTypeDialog");
                        selectionDialog3 = null;
                    }
                    selectionDialog3.show();
                }
            });

            getBinding().attachmentField.setOnValueTextViewClick(new Function0() {
                @Override
                public Object invoke() {
                    pickAttachment();
                    return Unit.INSTANCE;
                }

                public final void pickAttachment() {
                    // Only PDF documents are requested; the chosen file comes back through
                    // onFileSelected.
                    ObjectDocumentDialogActivity.this.pickFile("application/pdf", AppUtils.Companion.getFolderName("object"));
                }
            });
        } else {
            String editTitle = getString(R.string.edit_document);
            Intrinsics.checkNotNullExpressionValue(editTitle, "getString(R.string.edit_document)");
            setActionBarTitle(editTitle);
            // Edit mode takes its type from the stored item and looks up the display name among
            // the configured types.
            this.documentTypeId = this.attachmentItem.getDocumentTypeId();
            if (!arrayList.isEmpty()) {
                // Linear search for the first configured type with the edited id. When nothing
                // matches, defaultItem stays null and the name becomes empty.
                Iterator<DefaultItem> it = arrayList.iterator();
                DefaultItem defaultItem;
                while (true) {
                    if (!it.hasNext()) {
                        defaultItem = null;
                        break;
                    } else {
                        defaultItem = it.next();
                        if (this.documentTypeId == defaultItem.getId()) {
                            break;
                        }
                    }
                }
                String name = defaultItem != null ? defaultItem.getName() : null;
                if (name == null) {
                    name = "";
                }
                this.documentTypeName = name;
            }

            getBinding().documentNameField.setValueText(this.attachmentItem.getDocumentTypeName());
            // Stored dates are shown after being reformatted to the preferred format. An empty or
            // "--" value leaves the matching field blank.
            if (this.attachmentItem.getIssueDate().length() <= 0 || Intrinsics.areEqual(this.attachmentItem.getIssueDate(), "--")) {
                i = 0;
            } else {
                getBinding().issueDateField.setValueText(DateFilterHelper.formatDateString(getPrefs().getDateFormat(), this.attachmentItem.getIssueDate()));
            }

            // i becomes 1 only when a real expiry date is stored, so the expiry field is filled
            // only in that case.
            if (this.attachmentItem.getExpiryDate().length() > 0 && !Intrinsics.areEqual(this.attachmentItem.getExpiryDate(), "--")) {
                i = 1;
            }

            if (i != 0) {
                getBinding().expiryDateField.setValueText(DateFilterHelper.formatDateString(getPrefs().getDateFormat(), this.attachmentItem.getExpiryDate()));
            }
            getBinding().attachmentField.setValueText("1");
        }

        // Giving the items here means the dialog preselects documentTypeId in both modes.
        // Afterwards the type and attachment fields are locked in edit mode, since saving an edit
        // never changes them.
        SelectionDialog selectionDialog3 = this.documentTypeDialog;
        SelectionDialog typeDialog;
        if (selectionDialog3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("documentTypeDialog");
            typeDialog = null;
        } else {
            typeDialog = selectionDialog3;
        }
        typeDialog.setItems(arrayList, this.documentTypeId);
        getBinding().documentTypeField.setValueText(this.documentTypeName);

        getBinding().documentTypeField.setLocked(!this.isNew, !this.isNew);
        getBinding().attachmentField.setLocked(!this.isNew, !this.isNew);
    }


    /**
     * Supplies the apply action that onOptionsItemSelected checks for.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter_apply, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Checks run in this order: issue date not after expiry, name not blank, expiry present,
        // and for new entries at least one attachment. Each failure shows a toast and returns
        // true, which keeps the screen open.
        if (item.getItemId() == R.id.menu_apply) {
            // A blank issue field skips the order check. Otherwise the two Calendars are compared.
            // Example: issue set to the 10th and expiry to the 9th gives after() true and the
            // toast.
            String valueText = getBinding().issueDateField.getValueText();
            if (!Intrinsics.areEqual(valueText, "")) {
                Calendar calendar = this.issueDate;
                Calendar expiry = null;
                if (calendar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("issueDate");
                    calendar = null;
                }
                Calendar calendar2 = this.expiryDate;
                if (calendar2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("expiryDate");
                } else {
                    expiry = calendar2;
                }
                if (calendar.after(expiry)) {
                    showToast(getString(R.string.expiry_date_greater_issue_date));
                    return true;
                }
            }

            String valueText2 = getBinding().documentNameField.getValueText();
            if (valueText2 == null) {
                valueText2 = "";
            }
            if (StringsKt.isBlank(valueText2)) {
                showToast(getString(R.string.please_enter_document_name));
                return true;
            }
            String valueText3 = getBinding().expiryDateField.getValueText();
            // checkNotNull throws if the field text is null; blank text gets the missing-expiry
            // toast.
            Intrinsics.checkNotNull(valueText3);
            if (StringsKt.isBlank(valueText3)) {
                showToast(getString(R.string.please_enter_expiry_date));
                return true;
            }
            if (this.isNew) {
                String valueText4 = getBinding().attachmentField.getValueText();
                Intrinsics.checkNotNull(valueText4);
                // The field holds the count written by onFileSelected. Integer.parseInt throws on
                // text that is not a number.
                if (Integer.parseInt(valueText4) <= 0) {
                    showToast(getString(R.string.please_select_attachment));
                    return true;
                }
            }
            // Adds one new entry to the shared list per selected file, each with that file's path
            // and type and with the same type id, name and dates. The file picker is only attached
            // in add mode.
            for (Map.Entry<String, Integer> entry : this.attachmentFiles.entrySet()) {
                AttachmentItem attachmentItem = new AttachmentItem();
                attachmentItem.setFilePath(entry.getKey());
                attachmentItem.setFileType(entry.getValue().intValue());
                attachmentItem.setDocumentTypeId(this.documentTypeId);

                // Dates are saved as the displayed, formatted text. parseDate reads them back with
                // the same preferred format when the entry is edited again.
                String documentName = getBinding().documentNameField.getValueText();
                if (documentName == null) {
                    documentName = "";
                }
                attachmentItem.setDocumentTypeName(documentName);

                String issueDateText = getBinding().issueDateField.getValueText();
                if (issueDateText == null) {
                    issueDateText = "";
                }
                attachmentItem.setIssueDate(issueDateText);

                String expiryDateText = getBinding().expiryDateField.getValueText();
                if (expiryDateText == null) {
                    expiryDateText = "";
                }
                attachmentItem.setExpiryDate(expiryDateText);

                Constants.INSTANCE.getAttachmentItems().add(attachmentItem);
            }

            // Edit mode writes the name and both dates from the fields onto the existing entry;
            // its type id and file are left as they were.
            if (!this.isNew) {
                AttachmentItem attachmentItem2 = this.attachmentItem;
                String valueText5 = getBinding().documentNameField.getValueText();
                if (valueText5 == null) {
                    valueText5 = "";
                }
                attachmentItem2.setDocumentTypeName(valueText5);

                AttachmentItem attachmentItem3 = this.attachmentItem;
                String valueText6 = getBinding().issueDateField.getValueText();
                if (valueText6 == null) {
                    valueText6 = "";
                }
                attachmentItem3.setIssueDate(valueText6);

                AttachmentItem attachmentItem4 = this.attachmentItem;
                String valueText7 = getBinding().expiryDateField.getValueText();
                if (valueText7 == null) {
                    valueText7 = "";
                }
                attachmentItem4.setExpiryDate(valueText7);
                if (!this.attachmentItem.isPending()) {
                    this.attachmentItem.setPending(true);
                }
            }
        }

        // Every menu selection that passes validation ends here, including items other than apply,
        // except the toolbar back arrow, which goes through onBackPressed above.
        // Marking the screen as not new makes onBackPressed skip the discard prompt. Result -1 is
        // RESULT_OK.
        this.isNew = false;
        setResult(-1);
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFileSelected(File file, boolean isImage) {
        Intrinsics.checkNotNullParameter(file, "file");
        if (isImage) {
            this.attachmentFiles.put(file.getAbsolutePath(), 1);
        } else {
            this.attachmentFiles.put(file.getAbsolutePath(), 0);
        }
        getBinding().attachmentField.setValueText(String.valueOf(this.attachmentFiles.size()));
    }

    /**
     * Asks before leaving. On confirm it clears the selected files and resets the fields to blank
     * and "0". The onBackPressed that follows then finds a blank expiry and a count of 0, and
     * closes through super instead of prompting again.
     */
    private final void showDiscardChangesDialog() {
        PermissionDialog permissionDialog = PermissionDialog.INSTANCE;
        String title = getString(R.string.discard_changes);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.discard_changes)");
        String message = getString(R.string.add_object_discard_changes_label);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.add_o\u2026ct_discard_changes_label)");
        String yes = getString(R.string.yes);
        Intrinsics.checkNotNullExpressionValue(yes, "getString(R.string.yes)");
        String no = getString(R.string.no);
        Intrinsics.checkNotNullExpressionValue(no, "getString(R.string.no)");
        permissionDialog.show(this, title, message, yes, no, true, new PermissionDialog.PermissionDialogListener() {
            @Override
            public void onPositiveClick() {
                ObjectDocumentDialogActivity.this.getAttachmentFiles().clear();
                ObjectDocumentDialogActivity.this.getBinding().documentNameField.setValueText("");
                ObjectDocumentDialogActivity.this.getBinding().issueDateField.setValueText("");
                ObjectDocumentDialogActivity.this.getBinding().expiryDateField.setValueText("");
                ObjectDocumentDialogActivity.this.getBinding().attachmentField.setValueText("0");
                ObjectDocumentDialogActivity.this.onBackPressed();
            }

            @Override
            public void onNegativeClick() {
            }
        });
    }

    /**
     * Returns the live map that the discard dialog clears.
     */
    public final HashMap<String, Integer> getAttachmentFiles() {
        return this.attachmentFiles;
    }

    @Override
    public void onBackPressed() {
        if (this.isNew) {
            String valueText = getBinding().expiryDateField.getValueText();
            Intrinsics.checkNotNull(valueText);
            if (!StringsKt.isBlank(valueText)) {
                showDiscardChangesDialog();
                return;
            }
            String valueText2 = getBinding().attachmentField.getValueText();
            Intrinsics.checkNotNull(valueText2);
            if (Integer.parseInt(valueText2) > 0) {
                showDiscardChangesDialog();
                return;
            }
        }
        super.onBackPressed();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception is rethrown as-is. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
