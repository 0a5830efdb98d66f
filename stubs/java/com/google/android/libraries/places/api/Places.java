package com.google.android.libraries.places.api;

import android.content.Context;

/*
 * Stand-in for the Places SDK (not served here): the screens only set it up with the app's API
 * key, and this build looks no place up, so it keeps whether it was set up and with which key.
 */
public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        apiKey = key;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }
}
