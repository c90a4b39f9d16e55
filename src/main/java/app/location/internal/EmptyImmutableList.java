/*
 * Zero-length ImmutableList. ImmutableList returns its shared EMPTY instance for empty sublists
 * and builds its empty iterator on it. The constructor sets length to 0 whatever array it
 * receives, so size is 0, the index check in get runs against 0, and copyIntoArray copies nothing.
 */
package app.location.internal;

import java.util.Objects;

import parentalcontrol.timelimit.AddressFormatter;

public final class EmptyImmutableList extends ImmutableList {
    public static final EmptyImmutableList EMPTY = new EmptyImmutableList(new Object[0]);
    public final transient Object[] elements;
    public final transient int length;

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final Object get(int index) {
        AddressFormatter.checkElementIndex(index, length);
        Object result = elements[index];
        Objects.requireNonNull(result);
        return result;
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        System.arraycopy(elements, 0, dst, 0, length);
        return length;
    }

    @Override
    public final int startIndex() {
        return 0;
    }

    @Override
    public final int endIndex() {
        return length;
    }

    /**
     * The backing array field is returned directly, not copied.
     */
    @Override
    public final Object[] internalArray() {
        return elements;
    }

    public EmptyImmutableList(Object[] input) {
        elements = input;
        length = 0;
    }
}
