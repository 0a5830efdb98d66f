package welratec.trakzee.reports.reminder;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import examples.Hosts;
import examples.ReportDetailHosts15;
import welratec.trakzee.databinding.FragmentAddReminderBinding;

@RunWith(RobolectricTestRunner.class)
public class AddReminderFragmentBindingInflaterTest {
    private final AppCompatActivity host = Robolectric.buildActivity(Hosts.Host.class).setup().get();

    @Test
    public void theAddReminderPageIsInflatedIntoItsFragmentOrItsParent() {
        ReportDetailHosts15.addReminder(host);
        ReportDetailHosts15.AddReminderPage page = (ReportDetailHosts15.AddReminderPage)
                host.getSupportFragmentManager().findFragmentById(Hosts.CONTAINER);
        FragmentAddReminderBinding binding = page.getBinding();
        assertSame(page.getView(), binding.getRoot());
        assertSame(host.findViewById(Hosts.CONTAINER), binding.getRoot().getParent());

        FrameLayout parent = new FrameLayout(host);
        FragmentAddReminderBinding attached = AddReminderFragmentBindingInflater.INSTANCE.invoke(host.getLayoutInflater(), parent, true);
        assertEquals(1, parent.getChildCount());
        assertSame(attached.getRoot(), parent.getChildAt(0));
    }
}
