/*
 * Wraps the fuel fill/drain date card binding's static inflate as a Kotlin Function3, so
 * FuelFillDrainAdapter's base class can create the per-date card bindings.
 */
package app.report.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import databinding.LayFuelFillDrainCardDetailsItemBinding;

// Function reference to the binding's inflate, handed to the base adapter to create item views.
final class FuelFillDrainInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Stateless shared instance passed to the adapter's super constructor.
     */
    public static final FuelFillDrainInflater INSTANCE = new FuelFillDrainInflater();

    FuelFillDrainInflater() {
        // Arity 3 and the owner, method name and signature strings describe the referenced inflate
        // to the Kotlin runtime.
        super(3, LayFuelFillDrainCardDetailsItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFuelFillDrainCardDetailsItemBinding;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Casts the untyped arguments. Passing a wrong type or a null Boolean throws at runtime.
        return inflate((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
    }

    public final LayFuelFillDrainCardDetailsItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return LayFuelFillDrainCardDetailsItemBinding.inflate(layoutInflater, viewGroup, z);
    }
}
