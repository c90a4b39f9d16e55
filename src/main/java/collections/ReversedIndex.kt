package collections

/**
 * The backing-list position of [index] in a reversed view of this list: with size 3, index 0 is
 * position 2.
 */
internal fun List<*>.toReversedIndex(index: Int): Int {
    if (index !in 0..lastIndex) {
        throw IndexOutOfBoundsException("Element index $index must be in range [${0..lastIndex}].")
    }
    return lastIndex - index
}
