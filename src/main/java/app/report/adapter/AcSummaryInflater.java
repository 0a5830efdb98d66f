/*
 * Wraps the binding's static three-argument inflate as a Kotlin Function3 singleton, which
 * AcSummaryAdapter passes to its FilterAdapter super constructor. The untyped invoke casts its
 * arguments to LayoutInflater, ViewGroup and Boolean and forwards them to the typed inflate. A
 * wrong argument type fails the cast, and a null flag fails when it is unboxed.
 */
package app.report.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import databinding.LayAcSummaryCardBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/* Function reference to the binding's inflate method, handed to the adapter. */
final class AcSummaryInflater extends FunctionReferenceImpl implements Function3 {
    public static final AcSummaryInflater INSTANCE = new AcSummaryInflater();

    AcSummaryInflater() {
        super(3, LayAcSummaryCardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayAcSummaryCardBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    /**
     * Only the inflater is null-checked here; parent and attachToParent go straight to the
     * binding.
     */
    public final LayAcSummaryCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return LayAcSummaryCardBinding.inflate(inflater, parent, attachToParent);
    }
}
