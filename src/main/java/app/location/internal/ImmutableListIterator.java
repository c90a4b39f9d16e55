/*
 * Cursor over an ImmutableList that reads elements through get, with the cursor sitting between
 * elements. The size is captured once at construction, and any position from 0 through size is a
 * valid start.
 */
package app.location.internal;

import java.util.NoSuchElementException;

import parentalcontrol.timelimit.AddressFormatter;

public final class ImmutableListIterator extends UnmodifiableListIterator {
    public final int size;
    public int index;
    public final ImmutableList list;

    public ImmutableListIterator(ImmutableList list, int index) {
        int size = list.size();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(AddressFormatter.badPositionIndex(index, size, "index"));
        }

        this.size = size;
        this.index = index;
        this.list = list;
    }

    /**
     * next returns the element at the cursor and then advances. At index 2 it returns element 2
     * and nextIndex becomes 3, while a following previous steps back and returns element 2 again.
     */
    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object result = list.get(index);
        index += 1;
        return result;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        index -= 1;
        return list.get(index);
    }

    @Override
    public final boolean hasNext() {
        return index < size;
    }

    @Override
    public final boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public final int nextIndex() {
        return index;
    }

    @Override
    public final int previousIndex() {
        return index - 1;
    }
}
