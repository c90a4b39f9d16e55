package app.util.collections

/**
 * Holds two positions, each either a single value from [values] or a whole array in [chunkedArrays],
 * and flattens them into one array.
 */
class ChunkedDoubleList {

    // Array spread in at each position, or null where the single value from [values] is used
    val chunkedArrays: Array<Any?> = arrayOfNulls<Any>(INITIAL_CAPACITY) // DoubleArray

    val values: DoubleArray = DoubleArray(INITIAL_CAPACITY)

    var size: Int = 0

    /**
     * Flattens both positions in order. Example: values [1.0, 2.0] with chunkedArrays [null, [3.0,
     * 4.0]] gives [1.0, 3.0, 4.0].
     */
    fun toDoubleArray(): DoubleArray {
        var currentValues = values
        var resultSize = 0
        // Each position adds its chunk's length if set, else one single value.
        for (i in 0 until INITIAL_CAPACITY) {
            // Entries must be DoubleArray or null; anything else fails this cast.
            val chunk = chunkedArrays[i] as DoubleArray?
            resultSize += chunk?.size ?: 1
        }
        val list = DoubleArray(resultSize)
        var listOffset = 0
        var chunkOffset = 0

        for (i in 0 until INITIAL_CAPACITY) {
            val chunk = chunkedArrays[i] as DoubleArray?
            if (chunk != null) {
                // Copy the single values waiting before this chunk first.
                if (chunkOffset < i) {
                    val currentChunkSize = i - chunkOffset
                    val listEndOffset = listOffset + currentChunkSize
                    System.arraycopy(currentValues, chunkOffset, list, listOffset, currentChunkSize)
                    listOffset = listEndOffset
                }

                val chunkSize = chunk.size
                val listEndOffset = listOffset + chunkSize
                System.arraycopy(chunk, 0, list, listOffset, chunkSize)
                listOffset = listEndOffset

                // Single values resume after this chunk.
                chunkOffset = i + 1
            }
        }
        // Copy single values left after the last chunk.
        if (chunkOffset < INITIAL_CAPACITY) {
            System.arraycopy(currentValues, chunkOffset, list, listOffset, INITIAL_CAPACITY - chunkOffset)
        }

        return list
    }

    private companion object {
        const val INITIAL_CAPACITY = 2
    }

}
