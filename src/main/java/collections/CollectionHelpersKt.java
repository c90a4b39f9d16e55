package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The Kotlin collection functions (CollectionsKt) the Java code calls: copies keep the iteration
 * order of the source, and read-only results cannot be changed.
 */
public final class CollectionHelpersKt {

    private CollectionHelpersKt() {
    }

    /** A read-only set of the elements, in first-seen order. */
    public static <T> Set<T> toSet(Iterable<? extends T> elements) {
        LinkedHashSet<T> set = new LinkedHashSet<>();
        for (T element : elements) {
            set.add(element);
        }
        return Collections.unmodifiableSet(set);
    }

    /** A read-only copy of the elements, in order. */
    public static <T> List<T> toList(Iterable<? extends T> elements) {
        return Collections.unmodifiableList(toMutableList(elements));
    }

    /** Same as {@link #toList}: a copy that later changes to the source do not reach. */
    public static <T> List<T> copyOf(Iterable<? extends T> elements) {
        return toList(elements);
    }

    /** A new modifiable list of the elements, in order. */
    public static <T> List<T> toMutableList(Iterable<? extends T> elements) {
        ArrayList<T> list = elements instanceof Collection
                ? new ArrayList<>(((Collection<? extends T>) elements).size()) : new ArrayList<>();
        for (T element : elements) {
            list.add(element);
        }
        return list;
    }

    /** The first element, or null when there is none. */
    public static <T> T firstOrNull(Iterable<? extends T> elements) {
        if (elements instanceof List) {
            List<? extends T> list = (List<? extends T>) elements;
            return list.isEmpty() ? null : list.get(0);
        }
        Iterator<? extends T> iterator = elements.iterator();
        return iterator.hasNext() ? iterator.next() : null;
    }

    /** The elements of the first that the second also holds, in the first's order. */
    public static <T> Set<T> intersect(Iterable<? extends T> first, Iterable<? extends T> second) {
        LinkedHashSet<T> set = new LinkedHashSet<>();
        for (T element : first) {
            set.add(element);
        }
        Collection<? extends T> other = second instanceof Collection
                ? (Collection<? extends T>) second : toMutableList(second);
        set.retainAll(other);
        return set;
    }

    /** The values as a primitive array, in order. */
    public static long[] toLongArray(Collection<Long> values) {
        long[] result = new long[values.size()];
        int index = 0;
        for (Long value : values) {
            result[index++] = value;
        }
        return result;
    }
}
