/*
 * Drives the object document screens through Robolectric against a shared in-memory attachment
 * list. Before each test, a list of two document types is written to the app's preferences, and
 * the list on Constants.INSTANCE is reset to one seeded PDF item, so both tests start from the
 * same state. The first test follows that item from the full-screen viewer into the edit form and
 * checks that applying the form changes the same entry. The second builds the form with no intent
 * and steps through its checks for name, expiry date and attachment before a new item is appended.
 */
package welratec.trakzee.reports.addobject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.eagleeye.gps.R;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import attachments.AttachmentItem;
import common.Constants;
import testsupport.AppDriver;
import welratec.trakzee.widget.FullScreenImageActivity;

/** An object's documents: shown full screen, edited, and added with the form's rules. */
@RunWith(RobolectricTestRunner.class)
public class ObjectDocumentTest {
    /**
     * Runs before each test. Clearing the shared list here keeps the item added by one test from
     * sitting at index 1 when the next test starts.
     */
    @Before
    public void documents() {
        // The stored order matters: the first type becomes the default for a new document, and the
        // second is the one picked at row 1 in the second test, whose id is then checked on the
        // added item.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", 0).edit().putString("document_types",
                "[{\"id\":4489,\"name\":\"Insurance\"},{\"id\":4606,\"name\":\"Other\"}]").commit();
        Constants.INSTANCE.getAttachmentItems().clear();
        AttachmentItem pdf = new AttachmentItem();
        pdf.setFilePath("/docs/permit.pdf");
        // With file type 1 and a .pdf path, the viewer is expected to show its no-preview layout
        // rather than an image.
        pdf.setFileType(1);
        pdf.setDocumentTypeId(4489);
        // The edit form shows the name stored on the item in its name field, not a name from the
        // types list, and the edit overwrites this name.
        pdf.setDocumentTypeName("Permit");
        pdf.setExpiryDate("15-08-2030");
        Constants.INSTANCE.getAttachmentItems().add(pdf);
    }

    /**
     * Reads the displayed value of one of the form's detail fields; the cast throws
     * ClassCastException if the id belongs to any other view type.
     */
    private static String value(Activity activity, int id) {
        return ((ReportDetailTextView) activity.findViewById(id)).getValueText();
    }

    /**
     * Taps the apply menu item, then drains the main looper so any toast, result or finish posted
     * by the handler has happened before the caller asserts.
     */
    private static void apply(Activity activity) {
        shadowOf(activity).clickMenuItem(R.id.menu_apply);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aDocumentShownFullScreenIsEditedInTheList() {
        // The later checks on this same reference, with the list still at one entry, show that the
        // edit lands on the existing item instead of adding a new one.
        AttachmentItem pdf = Constants.INSTANCE.getAttachmentItems().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenImageActivity.class)
                .putExtra("attachmentItem", pdf).putExtra("attachmentPosition", 0);
        FullScreenImageActivity screen = Robolectric.buildActivity(FullScreenImageActivity.class, intent).setup().get();
        // The item has no issue date, so the viewer prints a placeholder for it beside the stored
        // expiry text.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_no_preview).getVisibility());
        assertTrue(AppDriver.texts(screen.getWindow().getDecorView()).containsAll(
                java.util.List.of("Issue Date: --", "Expire Date: 15-08-2030")));

        // The edit icon closes the viewer and starts the edit form; the started intent is reused
        // as-is below, so the extras the viewer forwards are exactly what the form reads.
        screen.findViewById(R.id.iv_edit).performClick();
        assertTrue(screen.isFinishing());
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(ObjectDocumentDialogActivity.class.getName(), edit.getComponent().getClassName());

        ObjectDocumentDialogActivity form = Robolectric.buildActivity(ObjectDocumentDialogActivity.class, edit).setup().get();
        assertEquals("Permit", value(form, R.id.documentNameField));
        assertEquals("15-08-2030", value(form, R.id.expiryDateField));
        // An existing document's type field is disabled, while its name can still be changed.
        assertTrue(!form.findViewById(R.id.documentTypeField).isEnabled());
        ((ReportDetailTextView) form.findViewById(R.id.documentNameField)).setValueText("Permit 2030");
        apply(form);
        // RESULT_OK, a list still holding one entry, the new name and the untouched path together
        // show an in-place update.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals(1, Constants.INSTANCE.getAttachmentItems().size());
        assertEquals("Permit 2030", pdf.getDocumentTypeName());
        assertEquals("/docs/permit.pdf", pdf.getFilePath());
    }

    @Test
    public void aNewDocumentNeedsAnExpiryDateAndAnAttachment() {
        // Built without extras, the form is in add mode, preselects the first stored type and
        // copies that type's name into the name field.
        ObjectDocumentDialogActivity form = Robolectric.buildActivity(ObjectDocumentDialogActivity.class).setup().get();
        assertEquals("Insurance", value(form, R.id.documentTypeField));
        assertEquals("Insurance", value(form, R.id.documentNameField));

        // The one type that leaves the name to be typed.
        form.findViewById(R.id.documentTypeField).performClick();
        // The selection dialog lists types in the stored order, so row 1 is the second type.
        ListView types = AppDriver.latestDialog().findViewById(R.id.lvSelection);
        AppDriver.pickRow(types, 1);
        // Choosing this type empties the name field, so the first apply below fails on the name
        // check.
        assertEquals("", value(form, R.id.documentNameField));
        apply(form);
        assertEquals("Please enter the document name", ShadowToast.getTextOfLatestToast());

        ((ReportDetailTextView) form.findViewById(R.id.documentNameField)).setValueText("Fitness");
        // Each apply fails on the first missing value in the order name, expiry date, attachment,
        // and shows that value's toast.
        apply(form);
        assertEquals("Please enter the expiry date", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.expiryDateField).performClick();
        DatePickerDialog picker = (DatePickerDialog) AppDriver.latestDialog();
        // DatePicker months are zero-based, so month 0 is the first month; the field then shows
        // day-month-year with a two-digit month.
        picker.updateDate(2027, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the date-set callback posted by the positive button run before the field is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("15-01-2027", value(form, R.id.expiryDateField));
        apply(form);
        assertEquals("Please select an attachment", ShadowToast.getTextOfLatestToast());
        // A failed apply leaves the shared list unchanged.
        assertEquals(1, Constants.INSTANCE.getAttachmentItems().size());

        // Calls the file-chosen callback directly instead of going through a picker; the
        // attachment field shows 1 once one file is chosen.
        form.onFileSelected(new File("/docs/fitness.pdf"), false);
        assertEquals("1", value(form, R.id.attachmentField));
        apply(form);
        // With all three values present, the form finishes and appends the new item after the
        // seeded one, at index 1.
        assertTrue(form.isFinishing());
        AttachmentItem added = Constants.INSTANCE.getAttachmentItems().get(1);
        assertEquals("Fitness", added.getDocumentTypeName());
        // The id comes from the picked type, while the stored name is the typed text.
        assertEquals(4606, added.getDocumentTypeId());
        assertEquals("15-01-2027", added.getExpiryDate());
        assertEquals("/docs/fitness.pdf", added.getFilePath());
        // A file passed to onFileSelected with false is stored with file type 0.
        assertEquals(0, added.getFileType());
    }
}
