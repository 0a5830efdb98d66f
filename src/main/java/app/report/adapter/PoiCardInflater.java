/*
 * Wraps the address summary card binding's static inflate as a Kotlin Function3 so that
 * PoiSummaryAdapter's base class can create POI summary cards.
 */
package app.report.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import databinding.LayAddressSummaryCardBinding;

// Function reference to the binding's inflate, handed to the base adapter to create item views.
final class PoiCardInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Stateless instance shared by every PoiSummaryAdapter.
     */
    public static final PoiCardInflater INSTANCE = new PoiCardInflater();

    PoiCardInflater() {
        // Arity 3 and the owner, method name and signature strings identify the referenced
        // function for Kotlin.
        super(3, LayAddressSummaryCardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayAddressSummaryCardBinding;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Casts the arguments without checks, so a wrong type throws ClassCastException.
        return inflate((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
    }

    public final LayAddressSummaryCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return LayAddressSummaryCardBinding.inflate(layoutInflater, viewGroup, z);
    }
}
