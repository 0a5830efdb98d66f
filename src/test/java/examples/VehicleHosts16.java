package examples;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import ui.binding.ActivityPlaybackBinding;
import welratec.trakzee.main.PlaybackBindingInflater;

/** Hosts for the one-vehicle parts whose screens are not in the first commit. */
public final class VehicleHosts16 {
    private VehicleHosts16() {
    }

    /** The playback screen's layout, made by PlaybackBindingInflater as that screen's BaseActivity would. */
    public static void playback(AppCompatActivity host) {
        ActivityPlaybackBinding binding = PlaybackBindingInflater.INSTANCE.invoke(host.getLayoutInflater());
        ((FrameLayout) host.findViewById(Hosts.CONTAINER)).addView(binding.getRoot());
        host.setSupportActionBar(binding.getRoot().findViewById(com.eagleeye.gps.R.id.toolbar));
        host.getSupportActionBar().setTitle("Playback");
    }
}
