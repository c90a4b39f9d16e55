package buffers

/** Helpers for ByteBuffers backed by an array. */
object BufferUtil {
    /** The array behind a buffer, with the range of it the buffer covers. */
    class SafeArray(@JvmField val data: ByteArray, @JvmField val offset: Int, @JvmField val limit: Int)
}
