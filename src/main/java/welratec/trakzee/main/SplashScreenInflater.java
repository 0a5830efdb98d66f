/*
 * Shares one stateless instance across SplashScreenActivity objects that maps a non-null
 * LayoutInflater to a newly inflated splash binding; a null inflater fails the Kotlin null check
 * before inflation.
 */
package welratec.trakzee.main;

import android.view.LayoutInflater;

import databinding.SplashActivityBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Binding factory handed to BaseActivity. It calls
 * SplashActivityBinding.inflate.
 */
final /* synthetic */ class SplashScreenInflater implements Function1<LayoutInflater, SplashActivityBinding> {
    public static final SplashScreenInflater INSTANCE = new SplashScreenInflater();

    SplashScreenInflater() {
    }

    @Override
    public final SplashActivityBinding invoke(LayoutInflater p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return SplashActivityBinding.inflate(p0);
    }
}
