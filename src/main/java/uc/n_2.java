package uc;

import java.util.List;

import kotlin.collections.ArraysKt;

/** The short name under which the code calls Kotlin's array functions (kotlin.collections.ArraysKt). */
public final class n_2 {
    private n_2() {
    }

    /** asList. */
    public static <T> List<T> i(T[] elements) {
        return ArraysKt.asList(elements);
    }

    /** sortWith, of Kotlin's list functions (kotlin.collections.CollectionsKt): sorts the list in place. */
    public static <T> void s(java.util.List<T> list, java.util.Comparator<? super T> comparator) {
        kotlin.collections.CollectionsKt.sortWith(list, comparator);
    }
}
