/*
 * Base class for read-only random-access lists. Subclasses supply size and get, and the reading
 * methods here are built on those two calls. Iteration goes through ImmutableListIterator,
 * sublists are SubList views over the same elements, and the index-based mutators throw
 * UnsupportedOperationException. Lookups treat null as never present, and equals compares against
 * any List element by element.
 */
package app.location.internal;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import parentalcontrol.timelimit.AddressFormatter;

public abstract class ImmutableList extends DataRepository implements List, RandomAccess {
    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public int copyIntoArray(Object[] dst) {
        int size = size();
        for (int i = 0; i < size; i += 1) {
            dst[i] = get(i);
        }
        return size;
    }

    @Override
    public final UnmodifiableListIterator listIterator(int index) {
        int size = size();
        // Position indexes run from 0 to size inclusive, because a list iterator may start after
        // the last element.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(AddressFormatter.badPositionIndex(index, size, "index"));
        }
        // Every empty list shares the one EMPTY_ITERATOR, whose cursor is 0, which is the only
        // valid index for an empty list.
        return isEmpty() ? EMPTY_ITERATOR : new ImmutableListIterator(this, index);
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        // For a list of size 5, subList(0, 5) returns this list and subList(2, 2) returns
        // EmptyImmutableList.EMPTY. subList(1, 4) returns a SubList with offset 1 and length 3
        // that reads through to this list.
        AddressFormatter.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return EmptyImmutableList.EMPTY;
        }
        return new SubList(this, fromIndex, length);
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final boolean contains(Object target) {
        return indexOf(target) >= 0;
    }

    @Override
    public final int indexOf(Object target) {
        // A null target gives -1 without scanning, so contains(null) is false.
        if (target == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (target.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object target) {
        if (target == null) {
            return -1;
        }
        for (int i = size() - 1; i >= 0; i--) {
            if (target.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof List)) {
            return false;
        }
        List other = (List) object;
        int size = size();
        if (size != other.size()) {
            return false;
        }
        // Random-access lists are compared index by index. Other lists are walked with iterators,
        // and a leftover element on either side makes the lists unequal.
        if (other instanceof RandomAccess) {
            for (int i = 0; i < size; i += 1) {
                Object e1 = get(i);
                Object e2 = other.get(i);
                if (!(e1 == e2 || (e1 != null && e1.equals(e2)))) {
                    return false;
                }
            }
            return true;
        }
        Iterator thisIterator = listIterator(0);
        Iterator otherIterator = other.iterator();
        while (thisIterator.hasNext()) {
            if (!otherIterator.hasNext()) {
                return false;
            }
            Object e1 = thisIterator.next();
            Object e2 = otherIterator.next();
            if (!(e1 == e2 || (e1 != null && e1.equals(e2)))) {
                return false;
            }
        }
        return !otherIterator.hasNext();
    }

    @Override
    public final int hashCode() {
        // Uses the List hash formula, so a one-element list [e] hashes to 31 + e.hashCode(), the
        // same as other List implementations with that content.
        int hashCode = 1;
        for (int i = 0; i < size(); i++) {
            Object e = get(i);
            hashCode = (hashCode * 31 + e.hashCode());
        }
        return hashCode;
    }

    @Override
    @Deprecated
    public final boolean addAll(int index, Collection newElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    public static final ImmutableListIterator EMPTY_ITERATOR = new ImmutableListIterator(EmptyImmutableList.EMPTY, 0);
}
