package text;

import java.util.List;

import kotlin.text.StringsKt;

/** The string helpers the order form calls, on Kotlin's string functions. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean equalsIgnoreCase(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    /** Kotlin's split(delimiters, ignoreCase, limit); mask and marker stand for its defaults. */
    public static List<String> split(String s, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        return StringsKt.split(s, delimiters, ignoreCase, limit);
    }

    /** The same comparison, as the map settings call it. */
    public static boolean isEqual(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }
}
