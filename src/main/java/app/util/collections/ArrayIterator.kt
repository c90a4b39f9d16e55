package app.util.collections

/** An [Iterator] over the elements of an array. */
class ArrayIterator<out T>(private val array: Array<out T>) : Iterator<T> {
    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun next(): T = try {
        array[index++]
    } catch (e: ArrayIndexOutOfBoundsException) {
        // Undo the increment so a failed next() leaves the index unchanged and hasNext() stays
        // false.
        index -= 1
        throw NoSuchElementException(e.message)
    }
}
