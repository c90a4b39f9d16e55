package imaging

import app.resources4.BaseApplication
import com.bumptech.glide.Glide

/**
 * The app's in-memory image cache, which is Glide's: [memoryCache].clearMemory() drops the cached
 * images (Glide's memory cache and bitmap pool) when the system asks the app to free memory.
 * Glide requires this on the main thread.
 */
object ImageMemoryCache {

    @JvmField
    val memoryCache = GlideMemoryCache()

    /** Whether images have been cached since the last clear; a clear sets it back to false. */
    @JvmField
    var cacheFilled = false

    class GlideMemoryCache {
        fun clearMemory() {
            Glide.get(BaseApplication.instance).clearMemory()
        }
    }
}
