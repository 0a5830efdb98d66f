/*
 * Wraps the violation summary binding's static inflate as a Kotlin Function3 for the adapter base
 * class. One shared INSTANCE is used by every violation adapter.
 */
package app.report.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.ViolationSummaryCardBinding;

// Reference to the binding's static inflate, handed to the adapter base class.
final class ViolationSummaryInflater extends FunctionReferenceImpl implements Function3 {
    public static final ViolationSummaryInflater INSTANCE = new ViolationSummaryInflater();

    ViolationSummaryInflater() {
        // Arity, owner class, method name and JVM signature given here are what Kotlin reports
        // about this function reference.
        super(3, ViolationSummaryCardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayViolationSummaryCardItemBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Casts are unchecked until run time. A mistyped argument throws ClassCastException, and a
        // null Boolean throws on unboxing.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final ViolationSummaryCardBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return ViolationSummaryCardBinding.inflate(p0, p1, p2);
    }

}
