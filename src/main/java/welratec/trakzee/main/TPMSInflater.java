package welratec.trakzee.main;

import android.view.LayoutInflater;

import databinding.ActivityTpmsBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binding factory handed to BaseActivity. It is a function reference to
 * ActivityTpmsBinding.inflate.
 */
final /* synthetic */ class TPMSInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, ActivityTpmsBinding> {
    public static final TPMSInflater INSTANCE = new TPMSInflater();

    TPMSInflater() {
        // Arity 1 plus the method name and JVM signature describe the referenced inflate method.
        super(1, ActivityTpmsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityTpmsBinding;", 0);
    }

    @Override
    public final ActivityTpmsBinding invoke(LayoutInflater p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return ActivityTpmsBinding.inflate(p0);
    }
}
