/*
 * Builds PlaceOrderActivity's view binding: a function object that inflates
 * ActivityPlaceOrderBinding from a given LayoutInflater.
 */
package welratec.trakzee.vor.activity;

import android.view.LayoutInflater;

import databinding.ActivityPlaceOrderBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

final class ActivityBindingInflater implements Function1<LayoutInflater, ActivityPlaceOrderBinding> {
    /**
     * Holds no state, so one shared instance is handed to every PlaceOrderActivity.
     */
    public static final ActivityBindingInflater INSTANCE = new ActivityBindingInflater();

    ActivityBindingInflater() {
    }

    @Override
    public final ActivityPlaceOrderBinding invoke(LayoutInflater p0) {
        // A null inflater throws here, before any inflation.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return ActivityPlaceOrderBinding.inflate(p0);
    }
}
