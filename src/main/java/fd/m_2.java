package fd;

import kotlin.jvm.internal.Lambda;

/**
 * The short name under which the code extends Kotlin's lambda base class
 * (kotlin.jvm.internal.Lambda), with its arity.
 */
@SuppressWarnings("rawtypes")
public abstract class m_2 extends Lambda {
    protected m_2(int arity) {
        super(arity);
    }
}
