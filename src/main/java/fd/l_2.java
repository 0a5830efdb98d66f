package fd;

import kotlin.jvm.internal.Intrinsics;

/**
 * The short name under which the code calls Kotlin's checks (kotlin.jvm.internal.Intrinsics).
 */
public final class l_2 {
    private l_2() {
    }

    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void d(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void f(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
