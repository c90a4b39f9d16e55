/*
 * Read-only view of a range of another ImmutableList. It shifts each index by the offset, reads
 * through to the source, and shares the source's backing array.
 */
package app.location.internal;

import parentalcontrol.timelimit.AddressFormatter;

public final class SubList extends ImmutableList {
    public final transient int offset;
    public final transient int length;
    public final ImmutableList source;

    @Override
    public final Object get(int index) {
        AddressFormatter.checkElementIndex(index, length);
        return source.get(index + offset);
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        AddressFormatter.checkPositionIndexes(fromIndex, toIndex, length);
        return source.subList(fromIndex + offset, toIndex + offset);
    }

    @Override
    public final int size() {
        return length;
    }

    public SubList(ImmutableList list, int offset, int length) {
        this.source = list;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int endIndex() {
        return source.startIndex() + offset + length;
    }

    @Override
    public final int startIndex() {
        return source.startIndex() + offset;
    }

    @Override
    public final Object[] internalArray() {
        return source.internalArray();
    }
}
