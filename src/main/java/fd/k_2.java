package fd;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The short name under which the code extends Kotlin's function reference
 * (kotlin.jvm.internal.FunctionReferenceImpl).
 */
public abstract class k_2 extends FunctionReferenceImpl {
    protected k_2(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
