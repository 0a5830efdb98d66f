/*
 * Presents the tire event detail binding's static inflate as a single Function3 instance, which
 * TireEventDetailAdapter gives to FilterAdapter. invoke casts the untyped inflater, parent and
 * attach flag and forwards them to the typed inflate. A mistyped argument fails the cast, and a
 * null flag throws when it is unboxed.
 */
package app.report.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import databinding.LayTireEventDetailCardBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/* Function reference to the binding's inflate method, handed to the adapter. */
final class TireEventDetailInflater extends FunctionReferenceImpl implements Function3 {
    public static final TireEventDetailInflater INSTANCE = new TireEventDetailInflater();

    TireEventDetailInflater() {
        super(3, LayTireEventDetailCardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayTireEventDetailCardBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    /**
     * Only the inflater is null-checked before the binding inflates the layout.
     */
    public final LayTireEventDetailCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return LayTireEventDetailCardBinding.inflate(inflater, parent, attachToParent);
    }
}
