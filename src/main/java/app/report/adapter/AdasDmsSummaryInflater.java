/*
 * Wraps the binding class's static inflate method as a three-argument Kotlin function, so the
 * filter adapter can create row bindings through it without knowing the binding type.
 */
package app.report.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import ui.binding.AdasDmsSummaryItemBinding;

// Reference to the binding's inflate method, handed to the adapter for creating item views.
final class AdasDmsSummaryInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Single shared instance passed to the adapter's super constructor; it holds no per-row state.
     */
    public static final AdasDmsSummaryInflater INSTANCE = new AdasDmsSummaryInflater();

    AdasDmsSummaryInflater() {
        // Arity 3 plus the owner class, method name and signature describe the referenced inflate
        // method to Kotlin's function-reference machinery.
        super(3, AdasDmsSummaryItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayObjectAdasDmsSummaryItemBinding;", 0);
    }

    public final AdasDmsSummaryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return AdasDmsSummaryItemBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Unboxes the untyped arguments; wrong argument types throw ClassCastException, and a null
        // flag throws NullPointerException on unboxing.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }
}
