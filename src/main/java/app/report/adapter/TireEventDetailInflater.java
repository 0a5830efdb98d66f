package app.report.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import databinding.LayTireEventDetailCardBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/* Function reference to the binding's inflate method, handed to the adapter. */
final class TireEventDetailInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * One shared instance serves every adapter of this type, since it holds no state.
     */
    public static final TireEventDetailInflater INSTANCE = new TireEventDetailInflater();

    TireEventDetailInflater() {
        // The arity 3 and the descriptor must match the binding's static inflate(LayoutInflater,
        // ViewGroup, boolean) signature.
        super(3, LayTireEventDetailCardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayTireEventDetailCardBinding;", 0);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        // Unboxes the Boolean, so a null attach flag throws here.
        return inflate2((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, (Boolean) bool);
    }

    public final LayTireEventDetailCardBinding inflate2(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return LayTireEventDetailCardBinding.inflate(p0, p1, p2);
    }
}
