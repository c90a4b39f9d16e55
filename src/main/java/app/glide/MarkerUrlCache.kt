package app.glide

import android.os.SystemClock
import android.util.LruCache

internal object MarkerUrlCache {
    /**
     * Each cache holds at most 32 urls. Least recently used entries are evicted.
     */
    val timestamps = LruCache<String, Long>(32)
    val paths = LruCache<String, String>(32)
    val pending = HashSet<String>()

    /** The cache itself and [pending] (urls whose file was dropped and must load again), as Java reads them statically. */
    @JvmField
    val shared: MarkerUrlCache = this

    @JvmField
    val urls: HashSet<String> = pending

    /**
     * Stamps use the elapsed-realtime clock, so wall-clock changes do not affect them.
     */
    fun updateTimestamp(url: String, stamp: Boolean) {
        if (stamp) {
            timestamps.put(url, SystemClock.elapsedRealtime())
        } else {
            timestamps.remove(url)
        }
    }
}
