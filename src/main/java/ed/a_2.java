package ed;

import kotlin.jvm.functions.Function0;

/**
 * The short name under which the code implements Kotlin's no-argument function
 * (kotlin.jvm.functions.Function0), with invoke written as c.
 */
public interface a_2<R> extends Function0<R> {
    R c();

    @Override
    default R invoke() {
        return c();
    }
}
