/*
 * Adapts the SMS/email card binding's static inflate to a Kotlin Function3 for the adapter base
 * class. Adapters share the one INSTANCE.
 */
package app.report.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.SmsEmailDetailCardBinding;

// Reference to the binding's static inflate, handed to the adapter base class.
final class SmsEmailDetailInflater extends FunctionReferenceImpl implements Function3 {
    public static final SmsEmailDetailInflater INSTANCE = new SmsEmailDetailInflater();

    SmsEmailDetailInflater() {
        // The super arguments record arity 3, owner class, method name and JVM signature for
        // Kotlin's function reference.
        super(3, SmsEmailDetailCardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LaySmsemailDetailCardItemBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Arguments are cast from Object. A wrong type throws ClassCastException, and a null
        // attach flag throws NullPointerException.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final SmsEmailDetailCardBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return SmsEmailDetailCardBinding.inflate(p0, p1, p2);
    }
}
