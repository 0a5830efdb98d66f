package examples;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import welratec.trakzee.databinding.FragmentAddReminderBinding;
import welratec.trakzee.reports.reminder.AddReminderFragmentBindingInflater;

/** Issue 15's parts whose screens are not in the first commit. */
public final class ReportDetailHosts15 {
    private ReportDetailHosts15() {
    }

    /** The add-reminder page as its fragment makes it, from AddReminderFragmentBindingInflater. */
    public static void addReminder(AppCompatActivity host) {
        host.getSupportFragmentManager().beginTransaction()
                .add(Hosts.CONTAINER, new AddReminderPage()).commitNow();
        host.setTitle("Add Reminder");
    }

    public static final class AddReminderPage extends Fragment {
        private FragmentAddReminderBinding binding;

        public FragmentAddReminderBinding getBinding() {
            return binding;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = AddReminderFragmentBindingInflater.INSTANCE.invoke(inflater, container, false);
            return binding.getRoot();
        }
    }
}
