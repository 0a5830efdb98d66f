package welratec.trakzee.main;

import android.view.LayoutInflater;

import databinding.SplashActivityBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binding factory handed to BaseActivity. It is a function reference to
 * SplashActivityBinding.inflate.
 */
final /* synthetic */ class SplashScreenInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, SplashActivityBinding> {
    public static final SplashScreenInflater INSTANCE = new SplashScreenInflater();

    SplashScreenInflater() {
        // Arity 1 plus the method name and JVM signature describe the referenced inflate method.
        super(1, SplashActivityBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/SplashActivityBinding;", 0);
    }

    @Override
    public final SplashActivityBinding invoke(LayoutInflater p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return SplashActivityBinding.inflate(p0);
    }
}
