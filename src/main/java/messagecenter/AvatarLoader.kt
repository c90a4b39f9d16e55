/*
 * Blocking task: it opens the URL stream and decodes it on whatever thread invokes it, so the
 * result is handed over with postValue.
 */
package messagecenter

import analytics.AnalyticsEvents
import analytics.AnalyticsTracker
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.URL

/**
 * Fetches the avatar image from its URL and publishes it.
 */
class AvatarLoader(
    private val url: String,
    private val fragment: MessageCenterFragment,
) : () -> Unit {

    override fun invoke() {
        // Any exception, such as a malformed URL or an I/O error, is logged and yields null.
        // decodeStream returns null for data it cannot decode, and in either case nothing is
        // posted.
        val bitmap: Bitmap? = try {
            val location = URL(url)
            location.openStream().use { inputStream ->
                BitmapFactory.decodeStream(inputStream)
            }
        } catch (ex: Exception) {
            AnalyticsTracker.log(AnalyticsEvents.avatar, "Cannot fetch Avatar image due to $ex")
            null
        }

        bitmap?.let {
            fragment.avatarBitmap.postValue(it)
        }

        // The flag is cleared whether or not a bitmap was posted.
        fragment.isAvatarLoading = false
    }

}
