/*
 * Wraps the alert status row binding's static three-argument inflate as a Kotlin Function3, so the
 * base adapter can create row bindings without knowing the binding type.
 */
package app.report.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import databinding.LayAlertStatusSummaryBinding;

// Function reference to the binding's inflate, handed to the base adapter to create item views.
final class AlertStatusInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Stateless shared instance passed to AlertStatusAdapter's super constructor.
     */
    public static final AlertStatusInflater INSTANCE = new AlertStatusInflater();

    AlertStatusInflater() {
        // Arity 3 plus the owner, name and signature strings describe the referenced inflate for
        // Kotlin's function-reference metadata.
        super(3, LayAlertStatusSummaryBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayAlertStatusSummaryBinding;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Unboxes the untyped arguments. Wrong types throw ClassCastException and a null Boolean
        // throws NullPointerException.
        return inflate((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
    }

    public final LayAlertStatusSummaryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return LayAlertStatusSummaryBinding.inflate(layoutInflater, viewGroup, z);
    }
}
