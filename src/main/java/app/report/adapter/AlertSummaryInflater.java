/*
 * Exposes the alert summary card binding's static inflate as a Kotlin Function3, so the base
 * adapter can build card views generically.
 */
package app.report.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import databinding.LayObjectAlertSummaryItemBinding;

// Function reference to the binding's inflate, handed to the base adapter to create item views.
final class AlertSummaryInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Stateless singleton passed to AlertSummaryAdapter's super constructor.
     */
    public static final AlertSummaryInflater INSTANCE = new AlertSummaryInflater();

    AlertSummaryInflater() {
        // The arity and the owner, name and signature strings identify the referenced inflate in
        // Kotlin's function-reference metadata.
        super(3, LayObjectAlertSummaryItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayObjectAlertSummaryItemBinding;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Casts and unboxes the three arguments. A wrong type throws ClassCastException and a null
        // flag throws NullPointerException.
        return inflate((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
    }

    public final LayObjectAlertSummaryItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return LayObjectAlertSummaryItemBinding.inflate(layoutInflater, viewGroup, z);
    }
}
