/*
 * Drives the report tables and the option menu through examples.ReportHosts on the report-rows
 * data file. It reads the FixTableLayout rows and whatever the hosts print when they hand a value
 * back. Field initialisers load the data and point System.out at a buffer, then build a Hosts.Host
 * activity; the After method restores the stream. Cells are found by child position, so the
 * assertions depend on how each row orders its text and image views.
 */
package filter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eagleeye.gps.R;
import com.welratec.report.overview.FixTableLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import examples.Hosts;
import examples.ReportHosts;
import prefs.AppSettings;

/** The report tables and the option menu, held as their screens hold them (examples.ReportHosts). */
@RunWith(RobolectricTestRunner.class)
public class ReportTablesTest {
    /**
     * Collects what handBack prints, so tests compare the exact handed-back lines.
     */
    private final ByteArrayOutputStream handedBack = new ByteArrayOutputStream();
    /**
     * The real stream, kept so restoreOut can put it back.
     */
    private final PrintStream out = System.out;
    /**
     * Field initialisers run in order, so handedBack and out exist before start redirects the
     * stream.
     */
    private final AppCompatActivity host = start();

    private AppCompatActivity start() {
        try {
            // The path is resolved against the working directory of the test run.
            Hosts.use(Files.readString(Path.of("stubs/data/report-rows.json")));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Autoflush pushes each printed line into the buffer at once.
        System.setOut(new PrintStream(handedBack, true));
        return Robolectric.buildActivity(Hosts.Host.class).setup().get();
    }

    @After
    public void restoreOut() {
        System.setOut(out);
    }

    private List<LinearLayout> rows() {
        // The table is the container's first child, as ReportHosts adds it. getRows holds one
        // LinearLayout per table row, with the header first.
        LinearLayout rows = ((FixTableLayout) ((ViewGroup) host.findViewById(Hosts.CONTAINER)).getChildAt(0)).getRows();
        List<LinearLayout> list = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            list.add((LinearLayout) rows.getChildAt(i));
        }
        return list;
    }

    /** Part 0 of a cell is its image, part 1 its text; a row holds each cell's text, then its image. */
    private View cell(int row, int column, int part) {
        // Column 2's text is child 4 and its image is child 5.
        return rows().get(row).getChildAt(2 * column + (part == 0 ? 1 : 0));
    }

    private List<String> texts(int row) {
        List<String> texts = new ArrayList<>();
        // Half the child count, since each cell adds two views.
        for (int i = 0; i < rows().get(row).getChildCount() / 2; i++) {
            texts.add(((TextView) cell(row, i, 1)).getText().toString());
        }
        return texts;
    }

    private boolean iconShown(int row, int column) {
        return cell(row, column, 0).getVisibility() == View.VISIBLE
                && cell(row, column, 1).getVisibility() == View.GONE;
    }

    @Test
    public void fuelStatusShowsItsColumnsStatusIconsAndLastDataTime() {
        ReportHosts.fuelStatusTable(host);
        // A header, two data rows and the footer row built from the footer columns.
        assertEquals(4, rows().size());
        assertEquals(List.of("Object", "Status", "Fuel", "Capacity", "Type", "Location", "Last data"), texts(0));
        // Formats the data's epoch milliseconds with the same pattern in the default time zone, so
        // the expectation holds wherever the test runs.
        String lastData = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.US).format(new Date(1796120100000L));
        assertEquals(List.of("GJ01AB1234", "running", "42.5 ltr", "60 ltr", "truck", "Ring Road, Ahmedabad", lastData), texts(1));
        // No time in milliseconds: the time is shown as the server wrote it.
        assertEquals("no data yet", texts(2).get(6));
        // The status column shows icons in both data rows, while the fuel column shows text.
        assertEquals(List.of(true, true, false), List.of(iconShown(1, 1), iconShown(2, 1), iconShown(1, 2)));
        assertEquals(host.getColor(R.color.colorThemeFont), ((TextView) cell(1, 0, 1)).getCurrentTextColor());
        assertEquals("2 objects", texts(3).get(0));
    }

    @Test
    public void batteryTemperaturePinHandsItsRowOn() {
        ReportHosts.batteryTemperatureTable(host);
        assertEquals(List.of("Location", "Latitude", "Longitude", "Map"), texts(0));
        assertEquals("FC Road, Pune", texts(2).get(0));
        assertEquals(List.of(true, true), List.of(iconShown(1, 3), iconShown(2, 3)));
        // Clicks the pin image in the second data row, which hands back that row's location.
        cell(2, 3, 0).performClick();
        assertEquals("  handed back: map [FC Road, Pune]\n", handedBack.toString());
    }

    @Test
    public void expenseCellsHandTheirTypeOnButNotTheFirstAndLastColumns() {
        ReportHosts.expenseSummaryTable(host);
        assertEquals(List.of("MH12CD5678", "140.0", "0.0", "200.0"), texts(2));
        cell(1, 2, 1).performClick();
        // The saved expense type depends on the column tapped, not the row: the toll column and
        // the fuel column store different codes.
        assertEquals(4478, AppSettings.INSTANCE.getExpenseType());
        cell(2, 1, 1).performClick();
        assertEquals(4472, AppSettings.INSTANCE.getExpenseType());
        // Taps on the total and object columns hand nothing back, so the buffer ends with only the
        // two expense lines.
        cell(1, 3, 1).performClick();
        cell(1, 0, 1).performClick();
        assertEquals("  handed back: expense [80.0, GJ01AB1234]\n  handed back: expense [140.0, MH12CD5678]\n", handedBack.toString());
    }

    @Test
    public void optionMenuListsItsOptionsAndATapHandsThePickedOneOn() {
        ReportHosts.optionMenu(host);
        RecyclerView list = host.findViewById(R.id.report_list);
        // The same settle FilterLists.Host does, done by hand because this list sits in the page
        // ReportHosts builds.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Share location", ((TextView) row.findViewById(R.id.text_name)).getText().toString());
        assertEquals(View.VISIBLE, ((ImageView) row.findViewById(R.id.image_icon)).getVisibility());
        // The tapped position 1 is handed back along with that option's id and name.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("  handed back: option [1, 2, Playback]\n", handedBack.toString());
    }
}
