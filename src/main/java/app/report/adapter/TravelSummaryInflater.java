/*
 * Wraps the travel card binding's static inflate method as a three-argument Kotlin function, which
 * the filter adapter uses to create card bindings.
 */
package app.report.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import ui.binding.TravelSummaryCardItemBinding;

// Reference to the binding's inflate method, handed to the adapter for creating item views.
final class TravelSummaryInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Single shared instance passed to the adapter's super constructor; it has no per-card state.
     */
    public static final TravelSummaryInflater INSTANCE = new TravelSummaryInflater();

    TravelSummaryInflater() {
        // Arity 3 plus the owner class, method name and signature describe the referenced inflate
        // method to Kotlin's function-reference machinery.
        super(3, TravelSummaryCardItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayTravelSummaryCardItemBinding;", 0);
    }

    public final TravelSummaryCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return TravelSummaryCardItemBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Casts and unboxes the untyped arguments; wrong types throw ClassCastException, and a
        // null flag throws NullPointerException.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }
}
