/*
 * Glide listener that keeps a URL's disk-cached file within a maximum age. When Glide serves the
 * URL from memory or disk cache, onResourceReady uses the MarkerUrlCache timestamps to skip checks
 * made within the last 5 seconds. Otherwise it checks the recorded file path, or calls load to
 * fetch the file through the inner callback, which records the path and checks it. checkCachedFile
 * stamps fresh files, and deletes expired or empty ones. After a successful delete it moves the
 * URL into the pending set and posts a main-thread task. Both listener methods return false, so
 * Glide's own delivery goes on.
 */
package app.glide

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.safezone.SafeZonesDelayedTask
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.GlideException
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.attribute.BasicFileAttributes
import java.util.concurrent.TimeUnit

class CachedFileTarget<T>(
    private val requestManager: RequestManager,
    private val url: String,
    private val maxAgeMillis: Long
) : com.bumptech.glide.request.RequestListener<T> {
    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())
    }

    /**
     * Read by the callback: true means check the fetched file, false means only schedule a clear.
     * load sets it to the inverse of its argument.
     */
    private var useCache = true

    /**
     * A clear already queued is pushed back another 500 ms whenever a new target is built.
     */
    init {
        if (CacheCleanupScheduler.pending) {
            CacheCleanupScheduler.scheduleClear()
        }
    }

    private val callback = object : com.bumptech.glide.request.target.CustomTarget<File>() {
        override fun onResourceReady(resource: File, transition: com.bumptech.glide.request.transition.Transition<in File>?) {
            val file = resource as File
            // The path is recorded before the check, so a later cache hit can check the file
            // directly without fetching it again.
            MarkerUrlCache.paths.put(url, file.absolutePath)
            if (useCache) {
                checkCachedFile(file)
            } else {
                CacheCleanupScheduler.scheduleClear()
            }
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }


    private fun checkCachedFile(file: File) {
        // A missing file drops its path, so the next cache hit goes through load again.
        if (!file.exists()) {
            MarkerUrlCache.paths.remove(url)
            return
        }
        // Falls back to the last-modified time when the creation time can't be read
        val creationTime = if (!file.exists()) {
            -1L
        } else {
            try {
                Files.readAttributes(file.toPath(), BasicFileAttributes::class.java).creationTime().toMillis()
            } catch (e: IOException) {
                timber.log.Timber.w("Unable to read creation time for file: %s", file)
                file.lastModified()
            }
        }
        // A non-positive time leaves the timestamp, the file and the path untouched.
        if (creationTime <= 0) {
            timber.log.Timber.w("Incorrect creation time: ${creationTime}" + " - " + file + " - " + url)
            return
        }
        val age = System.currentTimeMillis() - creationTime

        // For example, with a max age of 3,600,000 ms and a file 3,550,000 ms old, 50,000 is at
        // most 60,000, so it logs 3550 seconds while the file is still fresh.
        if (maxAgeMillis - age <= TimeUnit.MINUTES.toMillis(1)) {
            timber.log.Timber.d("Cached file age: ${TimeUnit.MILLISECONDS.toSeconds(age)} seconds - $url")
        }
        // An empty file counts as expired whatever its age.
        val expired = if (file.length() <= 0) {
            timber.log.Timber.w("Cached file is empty: ${file} - ${url}")
            true
        } else {
            age > maxAgeMillis
        }
        // Fresh files get a new timestamp. Expired ones lose it, so the next cache hit is checked
        // again.
        MarkerUrlCache.updateTimestamp(url, !expired)
        if (expired) {
            // Only a successful delete moves the URL from paths to pending and posts the task. A
            // failed delete is just logged.
            if (file.delete()) {
                MarkerUrlCache.paths.remove(url)
                MarkerUrlCache.pending.add(url)
                timber.log.Timber.d("File deleted. Download again into file: $url")
                mainHandler.post(SafeZonesDelayedTask(this, 8))
            } else {
                timber.log.Timber.w("Deleting file failed - ${file} - ${url}")
            }

            // Runs whether or not the delete succeeded.
            CacheCleanupScheduler.scheduleClear()
        }
    }


    fun load(useCache: Boolean) {
        // load(false) keeps the memory cache and checks the file. load(true) skips the memory
        // cache and only schedules a clear.
        this.useCache = !useCache
        (requestManager.asFile().load(url).skipMemoryCache(useCache) as RequestBuilder<File>).into(callback)
    }

    override fun onResourceReady(
        data: T?,
        model: Any?,
        target: com.bumptech.glide.request.target.Target<T>?,
        dataSource: com.bumptech.glide.load.DataSource?,
        isFirstResource: Boolean,
    ): Boolean {
        // A non-positive max age turns off every check.
        if (maxAgeMillis <= 0) {
            return false
        }
        if (CacheCleanupScheduler.pending) {
            CacheCleanupScheduler.scheduleClear()
        }
        when (dataSource) {
            com.bumptech.glide.load.DataSource.REMOTE -> {
                timber.log.Timber.d("Just downloaded into cache: $url")
                MarkerUrlCache.updateTimestamp(url, true)
            }

            com.bumptech.glide.load.DataSource.MEMORY_CACHE, com.bumptech.glide.load.DataSource.DATA_DISK_CACHE -> {

                val timestamp = MarkerUrlCache.timestamps.get(url)
                if (timestamp != null) {
                    // Timestamps come from elapsedRealtime. Stamped at 10,000 and seen again at
                    // 13,000, the gap of 3,000 is at most 5000, so no check runs.
                    if (SystemClock.elapsedRealtime() - timestamp <= 5000) {
                        return false
                    }
                }
                MarkerUrlCache.updateTimestamp(url, true)
                val path = MarkerUrlCache.paths.get(url)
                if (path.isNullOrEmpty()) {
                    // No known path, so the file is fetched and the callback checks it.
                    load(false)
                } else {
                    checkCachedFile(File(path))
                }
            }

            else -> {} // do nothing
        }


        return false
    }

    override fun onLoadFailed(
        error: GlideException?,
        model: Any?,
        target: com.bumptech.glide.request.target.Target<T>?,
        isFirstResource: Boolean,
    ): Boolean {
        return false
    }
}
