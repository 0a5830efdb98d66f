/*
 * Adapts the generated binding's static inflate method to a one-argument Kotlin function, exposed
 * as one shared instance that the activity's constructor passes to its base class.
 */
package welratec.trakzee.reports.addobject;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.databinding.ActivityObjectDocumentDialogBinding;

final class BindingInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, ActivityObjectDocumentDialogBinding> {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        // Gives the owner class, method name and JVM signature of the referenced inflate method;
        // arity 1 matches its single LayoutInflater parameter.
        super(1, ActivityObjectDocumentDialogBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityObjectDocumentDialogBinding;", 0);
    }

    @Override
    public final ActivityObjectDocumentDialogBinding invoke(LayoutInflater layoutInflater) {
        // A null inflater fails this Kotlin parameter check before inflate runs.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ActivityObjectDocumentDialogBinding.inflate(layoutInflater);
    }
}
