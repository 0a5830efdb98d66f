/*
 * Adapts the vehicle cost card binding's static inflate to Kotlin's Function3 so that
 * VehicleCostAdapter's base class can create cost card bindings through it.
 */
package app.report.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import databinding.LayVehicleCostCardDetailsItemBinding;

// Function reference to the binding's inflate, handed to the base adapter to create item views.
final class VehicleCostInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared stateless instance passed to the adapter's super constructor.
     */
    public static final VehicleCostInflater INSTANCE = new VehicleCostInflater();

    VehicleCostInflater() {
        // Arity 3 and the owner, name and signature strings make up the Kotlin function-reference
        // metadata.
        super(3, LayVehicleCostCardDetailsItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayVehicleCostCardDetailsItemBinding;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Casts and unboxes without checks. A wrong type or a null Boolean throws at runtime.
        return inflate((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
    }

    public final LayVehicleCostCardDetailsItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return LayVehicleCostCardDetailsItemBinding.inflate(layoutInflater, viewGroup, z);
    }
}
