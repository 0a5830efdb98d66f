package ed;

import kotlin.jvm.functions.Function3;

/**
 * The short name under which the code implements Kotlin's three-argument function
 * (kotlin.jvm.functions.Function3), with invoke written as g.
 */
public interface q_2<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
    R g(P1 p1, P2 p2, P3 p3);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3) {
        return g(p1, p2, p3);
    }
}
