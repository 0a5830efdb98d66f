/*
 * Collects a rental order for the vehicles named in the launching intent, keeps the charge fields
 * in step with the chosen rent duration, and posts the order as a multipart invoice request. On
 * start, init splits the comma-separated vehicle ids and numbers from the intent, sets up the
 * duration-scale and ID-proof choices, asks the server which vehicles lie outside the geofence,
 * and shows those numbers first, in red. Typing a duration or choosing a scale calls
 * fetchRentCharges, whose results fill the charge fields that generateInvoice later parses. The
 * save item validates the form and then fetches charges again if the last fetch failed, asks for
 * confirmation when any vehicle is outside the geofence, or sends the invoice at once.
 */
package welratec.trakzee.vor.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import com.eagleeye.gps.R;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import databinding.ActivityPlaceOrderBinding;

import utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import common.OsmPolygon;

import app.fleet.ui.SelectionDialog;

import app.api.ApiResponse;
import app.api.MobileServiceApi;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import kotlin.collections.CollectionsKt;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import welratec.trakzee.models.SpinnerItem;
import welratec.trakzee.models.VehicleRentItem;
import welratec.trakzee.models.VorGenerateInvoiceItem;
import welratec.trakzee.models.VorVehiclePositionItem;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.text.StringsKt;
import kotlin.Unit;
import widget.ValueEditText;
import androidx.appcompat.app.AlertDialog;
import listeners.OnCheckSelectedListener;
import io.reactivex.subjects.PublishSubject;

public final class PlaceOrderActivity extends OsmPolygon<ActivityPlaceOrderBinding> {
    /**
     * Set by onFileSelected. When non-null, generateInvoice attaches it as the "proof_attachment"
     * part.
     */
    private File proofFile;
    // Set when fetching the rent charges failed; the next save fetches them again first.
    private boolean retryPending;
    /**
     * Created and filled in init. Its selection listener updates durationScale.
     */
    private SelectionDialog durationScaleDialog;
    /**
     * Replaced in init by the two proof labels. generateInvoice uses the checked radio button's id
     * as an index into it, so that id has to be 0 or 1.
     */
    private ArrayList<String> idProofList = new ArrayList<>();
    /**
     * Filled in init by splitting the "vehicle_id" extra on commas. Entries pair by position with
     * vehicleNumbers.
     */
    private List<String> vehicleIds = CollectionsKt.emptyList();
    private List<String> vehicleNumbers = CollectionsKt.emptyList();
    /**
     * Taken from the "companyId" intent extra, 0 when absent, and sent only with saveRentInvoice.
     * The position query uses the company id stored in prefs instead.
     */
    private int companyId;
    /**
     * Comma-split ids from the position response. A non-empty list makes save show the
     * confirmation dialog before the invoice is sent.
     */
    private List<String> outsideGeoFenceIds = CollectionsKt.emptyList();
    /**
     * Maps each vehicle id to its display number. The linked map keeps the intent's order.
     */
    private final LinkedHashMap<String, String> vehicleNumberById = new LinkedHashMap<>();
    /**
     * Rebuilt from outsideGeoFenceIds on each successful position response, so
     * highlightVehicleNumbers can test membership directly.
     */
    private HashSet<String> outsideGeoFenceSet = new HashSet<>();
    /**
     * Holds the selected scale's value id, not its label. init sets it to the first
     * duration_scale_value entry.
     */
    private String durationScale = "";

    public PlaceOrderActivity() {
        // Hands the binding factory to the OsmPolygon base class.
        super(ActivityBindingInflater.INSTANCE);
    }

    /**
     * Turns edits of the field into an Observable by registering a TextChangesWatcher that is
     * given the subject. PublishSubject is hot, so only changes made after subscribing reach the
     * subscriber, and the stream never completes.
     */
    private final Observable<String> textChangesOf(ValueEditText valueEditText) {
        final PublishSubject<String> subject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "create()");
        valueEditText.addTextChangedListener(new TextChangesWatcher(subject));
        return subject;
    }

    /**
     * A null field becomes an empty string, so every text part is still sent as text/plain.
     */
    private final RequestBody toTextRequestBody(String text) {
        String value = text;
        if (text == null) {
            value = "";
        }
        return RequestBody.Companion.create(value, MediaType.Companion.parse("text/plain"));
    }

    /**
     * With location off, the session is reset and no request is made. Otherwise the current
     * positions of all vehicles are requested, with ids joined as in ["12","15"] → "12,15".
     */
    private final void loadOutsideGeoFenceVehicles() {
        if (!isLocationEnabled()) {
            resetSession();
            return;
        }
        showLoader();
        MobileServiceApi api = getApiService();
        int userId = getPrefs().getUserId();
        String comp_id = String.valueOf(getPrefs().getCompanyId());
        String join = TextUtils.join(",", vehicleIds);
        Intrinsics.checkNotNullExpressionValue(join, "join(\",\", vehicleIds)");
        api.getVehiclesCurrentPosition(userId, comp_id, join).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponse<VorVehiclePositionItem>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                hideLoader();
                showRequestError();
                // With the request failed, the set is still empty at startup, so every number
                // shows uncoloured in intent order.
                highlightVehicleNumbers();
            }

            @Override
            public void onNext(ApiResponse<VorVehiclePositionItem> response) {
                Intrinsics.checkNotNullParameter(response, "response");
                hideLoader();
                if (response.isSuccessful()) {
                    VorVehiclePositionItem data = response.getData();
                    if (data != null) {
                        PlaceOrderActivity placeOrderActivity = PlaceOrderActivity.this;
                        // An empty or null string leaves outsideGeoFenceIds as it was, empty at
                        // first.
                        if (!TextUtils.isEmpty(data.getVehicleOutsideGeoFence())) {
                            // A limit of 0 means no limit, so "12,15" gives ["12","15"].
                            placeOrderActivity.outsideGeoFenceIds = StringsKt.split(data.getVehicleOutsideGeoFence(), new String[]{","}, false, 0);
                        }
                        // Rebuilt rather than added to, so ids from an earlier response do not
                        // linger in the set.
                        placeOrderActivity.outsideGeoFenceSet = new HashSet<>();
                        for (String vehicleId : placeOrderActivity.outsideGeoFenceIds) {
                            placeOrderActivity.outsideGeoFenceSet.add(vehicleId);
                        }
                    }
                } else {
                    showToast(response.getMessage());
                }
                // Runs on success and on API failure alike; onError also fills the vehicle list.
                highlightVehicleNumbers();
            }

            @Override
            public void onSubscribe(Disposable d) {
                Intrinsics.checkNotNullParameter(d, "d");
            }
        });
    }

    private final void showOutsideGeoFenceDialog() {
        // The dialog is not cancelable, so only Yes or No closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogStyle);
        builder.setTitle(getString(R.string.place_order));
        builder.setMessage(getString(R.string.out_side_dialog_messege));
        // The buttons are wired before the dialog exists. The lambdas read the holder at click
        // time, and by then element has been set to the created dialog.
        ObjectRef dialog = new ObjectRef();
        String yes = getString(R.string.yes);
        Intrinsics.checkNotNullExpressionValue(yes, "getString(R.string.yes)");
        builder.setPositiveButton(yes, (dialogInterface, which) -> onOutsideGeoFenceConfirmed(dialog, this, dialogInterface, which));
        String no = getString(R.string.no);
        Intrinsics.checkNotNullExpressionValue(no, "getString(R.string.no)");
        builder.setNegativeButton(no, (dialogInterface, which) -> onOutsideGeoFenceCancelled(dialog, dialogInterface, which));
        builder.setCancelable(false);
        Dialog alertDialog = builder.create();
        dialog.element = alertDialog;
        alertDialog.show();
    }

    /**
     * Yes dismisses the dialog and sends the invoice with the outside-geofence ids included.
     */
    private static final void onOutsideGeoFenceConfirmed(ObjectRef dialog, PlaceOrderActivity this$0, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) dialog.element;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        this$0.generateInvoice();
    }

    /**
     * No only dismisses the dialog. Nothing is sent, and the user can press save again.
     */
    private static final void onOutsideGeoFenceCancelled(ObjectRef dialog, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) dialog.element;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    private final void generateInvoice() {
        // Location is checked again, because the confirmation dialog may have stayed open while
        // location was turned off.
        if (!isLocationEnabled()) {
            resetSession();
            return;
        }
        showLoader();
        MultipartBody.Part part = null;
        if (proofFile != null) {
            // The upload's file name is the attachment field's text, which onFileSelected sets to
            // the file's name.
            RequestBody create = RequestBody.Companion.create(new File(this.proofFile != null ? this.proofFile.getAbsolutePath() : null), MediaType.Companion.parse("image/*"));
            MultipartBody.Part.Companion companion = MultipartBody.Part.Companion;
            String name = getBinding().proofAttachment.getValueText();
            Intrinsics.checkNotNull(name);
            part = companion.createFormData("proof_attachment", name, create);
        }
        RequestBody customerNameBody = toTextRequestBody(getBinding().customerName.getValueText());
        RequestBody emailBody = toTextRequestBody(getBinding().email.getValueText());
        RequestBody mobileNoBody = toTextRequestBody(getBinding().mobileNo.getValueText());
        RequestBody addressBody = toTextRequestBody(getBinding().address.getValueText());
        RequestBody durationScaleBody = toTextRequestBody(durationScale);
        // The checked option's label is lowercased with the default locale and sent as the proof
        // type.
        String idProofLabel = this.idProofList.get(getBinding().rdRbIdProof.getCheckedRadioButton().getId());
        Intrinsics.checkNotNullExpressionValue(idProofLabel, "idProofList[binding.rdRb…of.checkedRadioButton.id]");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        String proofType = idProofLabel.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(proofType, "this as java.lang.String).toLowerCase(locale)");
        RequestBody proofTypeBody = toTextRequestBody(proofType);
        RequestBody vehicleIdsBody = toTextRequestBody(TextUtils.join(",", vehicleIds));
        // When no vehicle is outside the geofence, this part is an empty string.
        RequestBody outsideGeoFenceIdsBody = toTextRequestBody(TextUtils.join(",", outsideGeoFenceIds));
        MobileServiceApi api = getApiService();
        int userId = getPrefs().getUserId();
        String rentDurationText = getBinding().rentDuration.getValueText();
        Intrinsics.checkNotNull(rentDurationText);
        // The duration must parse as an int and the charge and discount fields as doubles. Text
        // that does not parse throws NumberFormatException here, before any request is made.
        int rentDuration = Integer.parseInt(rentDurationText);
        String chargeText = getBinding().chargeInclTax.getValueText();
        Intrinsics.checkNotNull(chargeText);
        double charge = Double.parseDouble(chargeText);
        String discountText = getBinding().discount.getValueText();
        Intrinsics.checkNotNull(discountText);
        api.saveRentInvoice(userId, part, customerNameBody, emailBody, mobileNoBody, addressBody, durationScaleBody, rentDuration, charge, Double.parseDouble(discountText), proofTypeBody, vehicleIdsBody, this.companyId, outsideGeoFenceIdsBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponse<VorGenerateInvoiceItem>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(ApiResponse<VorGenerateInvoiceItem> response) {
                Intrinsics.checkNotNullParameter(response, "response");
                hideLoader();
                if (response.isSuccessful()) {
                    // -1 is RESULT_OK, which tells the caller an invoice was created before finish
                    // closes the screen.
                    setResult(-1);
                    VorGenerateInvoiceItem item = response.getData();
                    // With no data in the response, the toast reads "Generated invoice number is
                    // null".
                    showToast("Generated invoice number is " + (item != null ? Integer.valueOf(item.getInvoiceNumber()) : null));
                    finish();
                } else if (response.getMessage() != null) {
                    showToast(response.getMessage());
                } else {
                    // A failed response without a message falls back to the generic retry text.
                    showToast(getString(R.string.try_again));
                }
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                hideLoader();
                // Concatenating with "" keeps the toast text non-null and shows "null" when the
                // error has no message.
                showToast("" + e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                Intrinsics.checkNotNullParameter(d, "d");
            }
        });
    }

    @SuppressLint({"CheckResult"})
    private final void watchRentDuration() {
        ValueEditText editText = getBinding().rentDuration.getValueEditText();
        Intrinsics.checkNotNull(editText);
        // The debounce waits for 300 ms of quiet, so typing "1" then "12" quickly emits only "12".
        // Debounce emits on RxJava's computation scheduler, so observeOn moves delivery back to
        // the main thread before any view is touched. acceptText lets every value through.
        textChangesOf(editText).debounce(300, TimeUnit.MILLISECONDS).filter(it -> acceptText(it)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(String t) {
                Intrinsics.checkNotNullParameter(t, "t");
                // Any non-empty duration triggers a fetch. Clearing the field resets all three
                // amounts to "0" without asking the server.
                if (t.length() > 0) {
                    fetchRentCharges();
                } else {
                    getBinding().chargeInclTax.setValueText("0");
                    getBinding().charges.setValueText("0");
                    getBinding().discount.setValueText("0");
                }
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
            }

            @Override
            public void onSubscribe(Disposable d) {
                Intrinsics.checkNotNullParameter(d, "d");
            }
        });
    }

    /**
     * Always returns true, so the filter drops nothing.
     */
    private static final boolean acceptText(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return true;
    }

    // Vehicles outside the geofence are listed first and coloured red.
    private final void highlightVehicleNumbers() {
        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<String> arrayList2 = new ArrayList<>();
        for (String vehicleId : vehicleIds) {
            // Ids come from the intent, so each one has an entry unless vehicle_number had fewer
            // parts. A missing entry yields null.
            String str = this.vehicleNumberById.get(vehicleId);
            if (this.outsideGeoFenceSet.contains(vehicleId)) {
                arrayList.add(str);
            } else {
                arrayList2.add(str);
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append(TextUtils.join(",", arrayList));
        // A separating comma is added only when both groups are non-empty. For example, outside
        // ["AB1"] and inside ["CD2","EF3"] give "AB1,CD2,EF3".
        sb.append((!(arrayList2.size() > 0) || !(arrayList.size() > 0)) ? "" : ",");
        sb.append(TextUtils.join(",", arrayList2));
        String stringBuilder = sb.toString();
        Spannable newSpannable = Spannable.Factory.getInstance().newSpannable(stringBuilder);
        // -65536 is opaque red (0xFFFF0000), and 33 is SPAN_EXCLUSIVE_EXCLUSIVE. The span covers
        // only the outside group, 0 to 3 in the example above, and is empty when no vehicle is
        // outside.
        newSpannable.setSpan(new ForegroundColorSpan(-65536), 0, TextUtils.join(",", arrayList).length(), 33);
        TextView valueTextView = getBinding().vehicle.getValueTextView();
        if (valueTextView != null) {
            valueTextView.setText(newSpannable, TextView.BufferType.SPANNABLE);
        }
    }

    /**
     * Runs every check and shows a toast for each failure, so several messages can queue up.
     */
    private final boolean validateForm() {
        String value = getBinding().rentDuration.getValueText();
        boolean result = true;
        // Only a missing or empty duration, or exactly "0", is rejected. A value such as "00"
        // passes.
        if (value == null || StringsKt.equals(getBinding().rentDuration.getValueText(), "", true) || StringsKt.equals(getBinding().rentDuration.getValueText(), "0", true)) {
            showToast(getString(R.string.please_add_valid_rent_duration));
            result = false;
        }
        // The email is checked only when the field returns non-null text.
        if (getBinding().email.getValueText() != null && !AppUtils.INSTANCE.isValidEmail(getBinding().email.getValueText())) {
            showToast(getString(R.string.enter_valid_email));
            result = false;
        }
        // A null mobile number passes. Otherwise fewer than 6 characters fails even if the earlier
        // checks passed.
        if (getBinding().mobileNo.getValueText() == null || getBinding().mobileNo.getValueText().length() >= 6) {
            return result;
        }
        showToast(getString(R.string.valid_mobileno));
        return false;
    }

    private final void init() {
        initToolbar();
        String string = getString(R.string.place_order);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.place_order)");
        setActionBarTitleText(string);
        setActionBarTitleRes(R.drawable.ic_close_new);
        // Without extras the vehicle lists stay empty. A missing single extra becomes "", which
        // splits to one empty id.
        if (getIntent().getExtras() != null) {
            String vehicleNumbersExtra = getIntent().getStringExtra("vehicle_number");
            if (vehicleNumbersExtra == null) {
                vehicleNumbersExtra = "";
            }
            this.vehicleNumbers = StringsKt.split(vehicleNumbersExtra, new String[]{","}, false, 0);
            String vehicleIdsExtra = getIntent().getStringExtra("vehicle_id");
            if (vehicleIdsExtra == null) {
                vehicleIdsExtra = "";
            }
            this.vehicleIds = StringsKt.split(vehicleIdsExtra, new String[]{","}, false, 0);
            this.companyId = getIntent().getIntExtra("companyId", 0);
            int size = this.vehicleIds.size();
            // Pairs ids and numbers by index. A vehicle_number extra with fewer parts than
            // vehicle_id throws IndexOutOfBoundsException here.
            for (int i = 0; i < size; i++) {
                this.vehicleNumberById.put(this.vehicleIds.get(i), this.vehicleNumbers.get(i));
            }
        }
        this.durationScaleDialog = new SelectionDialog(this, R.style.FullScreenDialogFilter);
        String string2 = getString(R.string.duration_scale);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.duration_scale)");
        this.durationScaleDialog.setTitle(string2);
        this.durationScaleDialog.setup();
        // Picking a scale stores its id and shows its label. Charges are fetched again only when a
        // duration has already been typed.
        this.durationScaleDialog.setOnSelectedListener(new OnCheckSelectedListener() {
            @Override
            public void onSelected(String checkId, String checkName) {
                Intrinsics.checkNotNullParameter(checkId, "checkId");
                Intrinsics.checkNotNullParameter(checkName, "checkName");
                PlaceOrderActivity.this.getBinding().duration.setValueText(checkName);
                PlaceOrderActivity.this.durationScale = checkId;
                if (PlaceOrderActivity.this.getBinding().rentDuration.getValueText() != null) {
                    CharSequence valueText = PlaceOrderActivity.this.getBinding().rentDuration.getValueText();
                    Intrinsics.checkNotNull(valueText);
                    if (valueText.length() > 0) {
                        PlaceOrderActivity.this.fetchRentCharges();
                    }
                }
            }
        });
        // Labels and values are parallel arrays matched by index. The value array must be at least
        // as long as the label array.
        String[] stringArray = getResources().getStringArray(R.array.duration_scale);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.duration_scale)");
        String[] stringArray2 = getResources().getStringArray(R.array.duration_scale_value);
        Intrinsics.checkNotNullExpressionValue(stringArray2, "resources.getStringArray…ray.duration_scale_value)");
        this.durationScale = stringArray2[0];
        ArrayList<SpinnerItem> arrayList = new ArrayList<>();
        int length = stringArray.length;
        for (int i = 0; i < length; i++) {
            String value = stringArray2[i];
            Intrinsics.checkNotNullExpressionValue(value, "durationScaleArrayValue[i]");
            String label = stringArray[i];
            Intrinsics.checkNotNullExpressionValue(label, "durationScaleArray[i]");
            arrayList.add(new SpinnerItem(value, label));
        }
        // The first item is preselected, matching the default durationScale set above.
        this.durationScaleDialog.setItems(arrayList, arrayList.get(0).getSpinnerId());
        getBinding().duration.setValueText(arrayList.get(0).getSpinnerText());
        String[] idProofs = new String[2];
        String passport = getString(R.string.passport);
        Intrinsics.checkNotNullExpressionValue(passport, "getString(R.string.passport)");
        idProofs[0] = passport;
        String license = getString(R.string.license);
        Intrinsics.checkNotNullExpressionValue(license, "getString(R.string.license)");
        idProofs[1] = license;
        this.idProofList = CollectionsKt.arrayListOf(idProofs);
        ReportDetailRadioButton reportDetailRadioButton = getBinding().rdRbIdProof;
        Intrinsics.checkNotNullExpressionValue(reportDetailRadioButton, "binding.rdRbIdProof");
        reportDetailRadioButton.setRadioOptions(this.idProofList);
        ReportDetailTextView reportDetailTextView = getBinding().vehicle;
        Intrinsics.checkNotNullExpressionValue(reportDetailTextView, "binding.rdTvVehicle");
        reportDetailTextView.configureView(true);
        getBinding().duration.setOnValueTextViewClick(() -> {
            PlaceOrderActivity.this.durationScaleDialog.show();
            return Unit.INSTANCE;
        });
        // Opens the file chooser with a timestamped base name. The chosen file comes back through
        // onFileSelected.
        getBinding().proofAttachment.setOnValueTextViewClick(() -> {
            String fileName = "place_order_" + System.currentTimeMillis();
            PlaceOrderActivity.this.chooseFile(fileName);
            return Unit.INSTANCE;
        });
        // Starts the geofence lookup and the duration watcher, then zeroes the amount fields.
        // These writes go to the amount fields, not the duration field, so the watcher is not
        // triggered.
        loadOutsideGeoFenceVehicles();
        watchRentDuration();
        getBinding().chargeInclTax.setValueText("0");
        getBinding().charges.setValueText("0");
        getBinding().discount.setValueText("0");
        EditText valueEditText = getBinding().discount.getValueEditText();
        if (valueEditText != null) {
            valueEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                // Recomputes charges as charge including tax minus discount, for example "100.0"
                // and "15" give "85.0". An empty discount sets charges to "0". Non-numeric text in
                // either field throws NumberFormatException.
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    ReportDetailTextView reportDetailTextView;
                    String valueOf;
                    if (charSequence == null || charSequence.length() <= 0) {
                        reportDetailTextView = PlaceOrderActivity.this.getBinding().charges;
                        valueOf = "0";
                    } else {
                        String valueText = PlaceOrderActivity.this.getBinding().chargeInclTax.getValueText();
                        Intrinsics.checkNotNull(valueText);
                        double parseDouble = Double.parseDouble(valueText);
                        reportDetailTextView = PlaceOrderActivity.this.getBinding().charges;
                        valueOf = String.valueOf(parseDouble - Double.parseDouble(charSequence.toString()));
                    }
                    reportDetailTextView.setValueText(valueOf);
                }
            });
        }
    }

    /**
     * Requires a typed duration that parses as an int and a non-null durationScale. The vehicle
     * ids are sent comma-joined, together with a fixed false flag.
     */
    public final void fetchRentCharges() {
        showLoader();
        MobileServiceApi api = getApiService();
        int userId = getPrefs().getUserId();
        String join = TextUtils.join(",", vehicleIds);
        Intrinsics.checkNotNullExpressionValue(join, "join(\",\", vehicleIds)");
        String str = this.durationScale;
        Intrinsics.checkNotNull(str);
        String valueText = getBinding().rentDuration.getValueText();
        Intrinsics.checkNotNull(valueText);
        api.getChargesOfRent(userId, join, str, false, Integer.parseInt(valueText)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponse<VehicleRentItem>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(ApiResponse<VehicleRentItem> response) {
                Intrinsics.checkNotNullParameter(response, "response");
                hideLoader();
                if (response.isSuccessful()) {
                    ReportDetailTextView chargeInclTax = getBinding().chargeInclTax;
                    VehicleRentItem item = response.getData();
                    Double charges = null;
                    // With no data, String.valueOf writes the text "null" into the field.
                    chargeInclTax.setValueText(String.valueOf(item != null ? Double.valueOf(item.getChargeInclTax()) : null));
                    ReportDetailTextView chargesView = getBinding().charges;
                    VehicleRentItem item1 = response.getData();
                    if (item1 != null) {
                        VehicleRentItem.InvoiceDataEntity invoiceData = item1.getInvoiceData();
                        if (invoiceData != null) {
                            charges = invoiceData.getCharges();
                        }
                    }
                    chargesView.setValueText(String.valueOf(charges));
                    // The discount is reset because it was entered against the previous charge.
                    getBinding().discount.setValueText("0");
                    // Any successful fetch clears retryPending. When it was set, this fetch
                    // carries on to the geofence check and the invoice, just as save would.
                    if (PlaceOrderActivity.this.retryPending) {
                        if (!PlaceOrderActivity.this.outsideGeoFenceIds.isEmpty()) {
                            showOutsideGeoFenceDialog();
                        } else {
                            generateInvoice();
                        }
                    }
                    PlaceOrderActivity.this.retryPending = false;
                } else {
                    // A failed response marks the charges as stale, so the next save fetches them
                    // again before submitting.
                    PlaceOrderActivity.this.retryPending = true;
                    showToast(response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                hideLoader();
                showRequestError();
                // A network error marks the charges as stale in the same way.
                PlaceOrderActivity.this.retryPending = true;
            }

            @Override
            public void onSubscribe(Disposable d) {
                Intrinsics.checkNotNullParameter(d, "d");
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Builds the form and starts the requests once the base class has run its own onCreate.
        init();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        MenuInflater menuInflater = getMenuInflater();
        Intrinsics.checkNotNullExpressionValue(menuInflater, "menuInflater");
        // Adds the save item. Returning true shows the menu.
        menuInflater.inflate(R.menu.menu_setting_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        // Home closes the screen without saving. Save goes on only when validation passes.
        if (itemId != android.R.id.home) {
            if (itemId == R.id.menu_save && validateForm()) {
                // Stale charges are fetched first. A successful fetch then carries the save
                // through the geofence check and the invoice.
                if (this.retryPending) {
                    fetchRentCharges();
                } else if (!this.outsideGeoFenceIds.isEmpty()) {
                    showOutsideGeoFenceDialog();
                } else {
                    generateInvoice();
                }
            }
        } else {
            finish();
        }
        // Returns false for every item, including those handled above.
        return false;
    }

    @Override
    public void onFileSelected(File file, boolean hasError) {
        Intrinsics.checkNotNullParameter(file, "file");
        // When selection fails, any earlier file and label are kept.
        if (!hasError) {
            this.proofFile = file;
            ReportDetailTextView reportDetailTextView = getBinding().proofAttachment;
            String name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "file.name");
            reportDetailTextView.setValueText(name);
        }
    }
}
