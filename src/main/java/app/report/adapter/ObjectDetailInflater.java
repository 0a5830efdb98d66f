/*
 * Exposes the job detail card binding's static inflate through Kotlin's Function3 interface, which
 * ObjectDetailAdapter gives to its base class for creating card views.
 */
package app.report.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import databinding.LayObjectDetail2CardItemBinding;

// Function reference to the binding's inflate, handed to the base adapter to create item views.
final class ObjectDetailInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Single stateless instance used by the adapter constructor.
     */
    public static final ObjectDetailInflater INSTANCE = new ObjectDetailInflater();

    ObjectDetailInflater() {
        // Arity 3 and the owner, name and signature strings are this reference's Kotlin metadata.
        super(3, LayObjectDetail2CardItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayObjectDetail2CardItemBinding;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Unboxes and casts its arguments. Mismatched types or a null flag fail at runtime.
        return inflate((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
    }

    public final LayObjectDetail2CardItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return LayObjectDetail2CardItemBinding.inflate(layoutInflater, viewGroup, z);
    }
}
