/*
 * Adapts the fuel economy detail card binding's static inflate to Kotlin's Function3 interface, so
 * FuelEconomyDetailAdapter's base class can create card bindings from it.
 */
package app.report.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import databinding.LayFuelEconomyDetailCardItemBinding;

// Function reference to the binding's inflate, handed to the base adapter to create item views.
final class FuelEconomyDetailInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared stateless instance handed to the adapter's super constructor.
     */
    public static final FuelEconomyDetailInflater INSTANCE = new FuelEconomyDetailInflater();

    FuelEconomyDetailInflater() {
        // Arity 3 and the owner, method name and signature strings make up the reference's Kotlin
        // metadata.
        super(3, LayFuelEconomyDetailCardItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFuelEconomyDetailCardItemBinding;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Casts and unboxes its arguments. A wrong type or a null Boolean fails at runtime rather
        // than at compile time.
        return inflate((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
    }

    public final LayFuelEconomyDetailCardItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return LayFuelEconomyDetailCardItemBinding.inflate(layoutInflater, viewGroup, z);
    }
}
