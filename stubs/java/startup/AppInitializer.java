package startup;

import android.content.Context;

/**
 * Stand-in for the split-install support that the app and its activities call from
 * attachBaseContext. This build ships no split packages, so there is nothing to install.
 */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static boolean initialize(Context context) {
        return true;
    }
}
