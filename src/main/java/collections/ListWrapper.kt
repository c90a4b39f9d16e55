/*
 * Mutable list that shows the wrapped list in reverse order and writes every change straight
 * through to it.
 */
package collections

/** Reversed view of [list]. */
class ListWrapper<T>(val list: MutableList<T>) : AbstractMutableList<T>() {

    override fun add(index: Int, element: T) {
        if (index !in 0..size) {
            throw IndexOutOfBoundsException("Position index $index must be in range [${0..size}].")
        }
        // View index i lands at backing index size - i; with size 3, index 0 appends, so the new
        // element becomes the view's first.
        list.add(size - index, element)
    }

    override val size: Int
        get() = list.size

    override fun clear() = list.clear()

    override fun get(index: Int): T = list[toReversedIndex(index)]
    override fun removeAt(index: Int): T = list.removeAt(toReversedIndex(index))
    override fun set(index: Int, element: T): T = list.set(toReversedIndex(index), element)
}
