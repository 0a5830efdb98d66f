/*
 * Shares one stateless instance across TPMSActivity objects that maps a non-null LayoutInflater to
 * a newly inflated TPMS binding; a null inflater fails the Kotlin null check before inflation.
 */
package welratec.trakzee.main;

import android.view.LayoutInflater;

import databinding.ActivityTpmsBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Binding factory handed to BaseActivity. It calls
 * ActivityTpmsBinding.inflate.
 */
final /* synthetic */ class TPMSInflater implements Function1<LayoutInflater, ActivityTpmsBinding> {
    public static final TPMSInflater INSTANCE = new TPMSInflater();

    TPMSInflater() {
    }

    @Override
    public final ActivityTpmsBinding invoke(LayoutInflater p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return ActivityTpmsBinding.inflate(p0);
    }
}
