/*
 * Adapts the generated binding's static inflate method to a one-argument Kotlin function, exposed
 * as one shared instance that the activity's constructor passes to its base class.
 */
package welratec.trakzee.reports.addobject;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.databinding.ActivityObjectDocumentDialogBinding;

final class BindingInflater implements Function1<LayoutInflater, ActivityObjectDocumentDialogBinding> {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
    }

    @Override
    public final ActivityObjectDocumentDialogBinding invoke(LayoutInflater layoutInflater) {
        // A null inflater fails this Kotlin parameter check before inflate runs.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ActivityObjectDocumentDialogBinding.inflate(layoutInflater);
    }
}
