package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/*
 * Stand-in for androidx.viewbinding (not served here): the interface the hand-written bindings implement.
 */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
