package welratec.trakzee.vor.activity;

import android.view.LayoutInflater;

import databinding.ActivityPlaceOrderBinding;

import functions.Function1;

import internal.FunctionReferenceImpl;
import internal.Intrinsics;

/**
 * A shared stateless instance the activity hands to its base class to inflate the layout binding.
 */
final class ActivityBindingInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, ActivityPlaceOrderBinding> {
    public static final ActivityBindingInflater INSTANCE = new ActivityBindingInflater();

    ActivityBindingInflater() {
        // Points this reference at ActivityPlaceOrderBinding.inflate taking a LayoutInflater, the
        // single argument.
        super(1, ActivityPlaceOrderBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityPlaceOrderBinding;", 0);
    }

    @Override
    public final ActivityPlaceOrderBinding invoke(LayoutInflater p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return ActivityPlaceOrderBinding.inflate(p0);
    }
}
