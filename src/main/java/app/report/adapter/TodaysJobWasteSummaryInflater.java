/*
 * Adapts the job summary card binding's static inflate into a shared Function3 instance for
 * TodaysJobWasteSummaryAdapter's super constructor. invoke casts its three untyped arguments to
 * LayoutInflater, ViewGroup and Boolean and forwards them to the typed inflate. A wrong type fails
 * the cast, and a null attach flag throws when it is unboxed.
 */
package app.report.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import databinding.LayTodaysJobSummaryCardItemBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/* Function reference to the binding's inflate method, handed to the adapter. */
final class TodaysJobWasteSummaryInflater extends FunctionReferenceImpl implements Function3 {
    public static final TodaysJobWasteSummaryInflater INSTANCE = new TodaysJobWasteSummaryInflater();

    TodaysJobWasteSummaryInflater() {
        super(3, LayTodaysJobSummaryCardItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayTodaysJobSummaryCardItemBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    /**
     * Only the inflater is null-checked; the binding performs the actual inflation.
     */
    public final LayTodaysJobSummaryCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return LayTodaysJobSummaryCardItemBinding.inflate(inflater, parent, attachToParent);
    }
}
