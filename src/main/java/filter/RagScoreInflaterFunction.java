/*
 * Wraps LayFilterRadioBinding.inflate as a three-argument Kotlin function, so the adapter can
 * create row bindings from an inflater, a parent and an attach flag.
 */
package filter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ui.binding.LayFilterRadioBinding;

final class RagScoreInflaterFunction extends FunctionReferenceImpl implements Function3 {
    /**
     * One stateless instance is shared by every adapter.
     */
    public static final RagScoreInflaterFunction instance = new RagScoreInflaterFunction();

    RagScoreInflaterFunction() {
        super(3, LayFilterRadioBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterRadioBinding;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Unboxes the attach flag, so a null third argument throws NullPointerException.
        return inflateView((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
    }

    public final LayFilterRadioBinding inflateView(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return LayFilterRadioBinding.inflate(layoutInflater, viewGroup, z);
    }
}
