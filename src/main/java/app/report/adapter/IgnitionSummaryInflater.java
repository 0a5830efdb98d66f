/*
 * Exposes the ignition card binding's static inflate as a Function3 singleton, so
 * IgnitionSummaryAdapter can pass a layout factory to FilterAdapter. The generic invoke casts the
 * inflater, the parent and the boxed attach flag, then delegates to the typed inflate. Passing a
 * wrong type fails the cast, and a null flag throws when it is unboxed.
 */
package app.report.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import databinding.LayIgnitionCardItemBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/* Function reference to the binding's inflate method, handed to the adapter. */
final class IgnitionSummaryInflater extends FunctionReferenceImpl implements Function3 {
    public static final IgnitionSummaryInflater INSTANCE = new IgnitionSummaryInflater();

    IgnitionSummaryInflater() {
        super(3, LayIgnitionCardItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayIgnitionCardItemBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    /**
     * Only the inflater is null-checked; the parent and the flag go through unchanged.
     */
    public final LayIgnitionCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return LayIgnitionCardItemBinding.inflate(inflater, parent, attachToParent);
    }
}
