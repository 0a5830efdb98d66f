package tc;

import kotlin.Unit;

/** The short name under which the code reaches Kotlin's Unit (kotlin.Unit.INSTANCE as a). */
public final class v_2 {
    public static final Unit a = Unit.INSTANCE;

    private v_2() {
    }
}
