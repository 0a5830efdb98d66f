/*
 * Wraps the toll card binding's static inflate method as a three-argument Kotlin function, which
 * the filter adapter uses to create card bindings.
 */
package app.report.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import ui.binding.TollSummaryCardItemBinding;

// Reference to the binding's inflate method, handed to the adapter for creating item views.
final class TollSummaryInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Single shared instance passed to the adapter's super constructor; it has no per-card state.
     */
    public static final TollSummaryInflater INSTANCE = new TollSummaryInflater();

    TollSummaryInflater() {
        // Arity 3 plus the owner class, method name and signature describe the referenced inflate
        // method to Kotlin's function-reference machinery.
        super(3, TollSummaryCardItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayTollSummaryCardItemBinding;", 0);
    }

    public final TollSummaryCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return TollSummaryCardItemBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Casts and unboxes the untyped arguments; a null flag throws NullPointerException on
        // unboxing.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }
}
