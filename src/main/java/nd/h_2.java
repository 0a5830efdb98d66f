package nd;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * The short name under which the code calls Kotlin's string functions (kotlin.text.StringsKt).
 */
public final class h_2 {
    private h_2() {
    }

    /** split(delimiters, ignoreCase, limit), as the default-argument form is called. */
    public static List<String> n0(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        return StringsKt.split(text, delimiters, ignoreCase, limit);
    }

    public static boolean p(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    public static CharSequence D0(CharSequence text) {
        return StringsKt.trim(text);
    }
}
