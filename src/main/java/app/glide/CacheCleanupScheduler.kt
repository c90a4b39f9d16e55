/*
 * Debounces one task on the main thread. Each scheduleClear call cancels any queued post of the
 * same runnable, reposts it 500 ms later and sets pending.
 */
package app.glide

import android.os.Handler
import android.os.Looper
import app.resources4.BaseApplication
import com.bumptech.glide.Glide

object CacheCleanupScheduler {
    private val handler = Handler(Looper.getMainLooper())
    private val glide = Glide.get(BaseApplication.instance)
    private val clearRunnable = com.mapbox.bindgen.a_2.d


    var pending = false

    fun scheduleClear() {
        handler.removeCallbacks(clearRunnable)
        handler.postDelayed(clearRunnable, 500)
        pending = true
    }
}
