/*
 * Toggles a filter row's radio button when the row's root view is tapped, as a one-argument Kotlin
 * function; flipping the checked state fires the radio's own change listener, which the adapter
 * sets in bind.
 */
package filter;

import android.view.View;
import android.widget.RadioButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.binding.LayFilterRadioBinding;

final class RagScoreClickListener extends Lambda implements Function1 {
    final LayFilterRadioBinding $binding;

    RagScoreClickListener(LayFilterRadioBinding layFilterRadioBinding) {
        super(1);
        this.$binding = layFilterRadioBinding;
    }

    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        RadioButton radioButton = this.$binding.radioButton;
        radioButton.setChecked(!radioButton.isChecked());
    }

    @Override
    public Object invoke(Object obj) {
        // The cast throws ClassCastException for any argument that is not a View.
        onClick((View) obj);
        return Unit.INSTANCE;
    }
}
