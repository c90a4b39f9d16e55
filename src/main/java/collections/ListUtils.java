package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

/** Null-tolerant list helpers. */
public final class ListUtils {

    private ListUtils() {
    }

    /** The index of the first element that matches, or -1 (also for a null list). */
    public static <T> int indexOf(List<T> list, Predicate<? super T> predicate) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (predicate.test(list.get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    /** The first element, or null for a null or empty list. */
    public static <T> T firstOrNull(List<T> list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /** The size, or 0 for null. */
    public static int sizeOrDefault(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    /** An unmodifiable copy; null gives an empty list. */
    public static <T> List<T> copyOf(Collection<? extends T> collection) {
        return collection == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(collection));
    }

    /** All elements of the inner lists in order; null lists are skipped. */
    public static <T> List<T> flatten(Collection<? extends Collection<? extends T>> lists) {
        List<T> result = new ArrayList<>();
        if (lists != null) {
            for (Collection<? extends T> list : lists) {
                if (list != null) {
                    result.addAll(list);
                }
            }
        }
        return result;
    }
}
