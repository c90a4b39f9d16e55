/*
 * Loads marker bitmaps for the map and for notifications. loadMarkers puts a MarkerCallable, built
 * with this loader, into a Completable and passes it with the scheduler provider through
 * RxHelpers, returning a Throwable or null. loadMarkerIcon fetches an image through Glide at 80 by
 * 80 pixels and blocks until the request finishes, while MarkerLoadListener writes the result into
 * a notification's BigPictureStyle. The companion cache is one insertion-ordered bitmap map shared
 * by every instance.
 */
package app.common2

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.platform.RxHelpers
import app.device.SchedulerProvider
import app.device.overlayBitmap
import app.map2.MapProvider2
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.RequestManager
import com.dallenia.safepath.family.core.data.service.AppSettings
import io.reactivex.rxjava3.core.Completable
import sf.MarkerCallable
import java.util.concurrent.ExecutionException

class MarkerIconLoader(
    val clientConfigurationService: AppSettings,
    val schedulerProvider: SchedulerProvider,
    val mapProvider: MapProvider2,
) {
    /** The client configuration under the name the history list reads it by. */
    val clientConfig: AppSettings
        get() = clientConfigurationService

    /**
     * The five settings values are read once, when the loader is constructed, so later changes to
     * the settings are not reflected here.
     */
    val configKeys = androidx.activity.LibraryHelpers.listOfElements(
        clientConfigurationService.apiKey,
        clientConfigurationService.token,
        clientConfigurationService.deviceName,
        clientConfigurationService.displayName,
        clientConfigurationService.language
    )

    fun loadMarkers(context: Context): Throwable? =
        RxHelpers.g(
            RxHelpers.b(
                Completable
                    .fromCallable(
                        MarkerCallable(
                            context,
                            this,
                            3,
                        )
                    )
                    .hide(),
                schedulerProvider,
            )
        )

    companion object {
        // @JvmField makes the map a plain static field for Java callers; it is a single map for
        // the whole process and allows null bitmaps.
        @JvmField
        val cache = linkedMapOf<Any, Bitmap?>()
    }

    /**
     * get() blocks the calling thread until Glide finishes, so this has to run off the main
     * thread; failures surface as the declared checked exceptions.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun loadMarkerIcon(
        mapProvider2: RequestManager,
        bitmap2: Bitmap?,
        url: String?,
        style: androidx.core.app.NotificationCompat.BigPictureStyle,
        defaultBitmap: Bitmap?,
    ) {
        mapProvider2.asBitmap()
            .listener(MarkerLoadListener(style, bitmap2, defaultBitmap))
            .load(url)
            .submit(80, 80)
            .get()
    }

    class MarkerLoadListener
    constructor(
        private val style: androidx.core.app.NotificationCompat.BigPictureStyle,
        private val bitmap2: Bitmap?,
        private val defaultBitmap: Bitmap?,
    ) : RequestListener<Bitmap> {
        override fun onResourceReady(
            bitmap: Bitmap,
            model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean,
        ): Boolean {
            // When bitmap2 is given, the loaded image is overlaid onto it; without bitmap2 the
            // loaded image is dropped and defaultBitmap is used. Returning false lets Glide still
            // deliver the bitmap to the waiting target.
            style.bigPicture(
                if (bitmap2 != null) {
                    overlayBitmap(bitmap2, bitmap)
                } else {
                    defaultBitmap
                }
            )
            return false
        }

        // Returning true tells Glide the failure is handled; the style is left untouched, so the
        // notification keeps whatever picture it already had.
        override fun onLoadFailed(glideException: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
            timber.log.Timber.w("Failed to load custom marker. Use default one")
            return true
        }
    }
}
