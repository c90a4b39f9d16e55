package matrix

/** One row of a float matrix, size columns, all 0 at first. */
class FloatRow(size: Int) {
    @JvmField
    val values: Array<Float?> = arrayOfNulls<Float>(size).also { it.fill(0f) }

    fun valueAt(index: Int): Float = values[index] ?: 0f
}
