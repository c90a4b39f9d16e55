package loader

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.dallenia.safepath.family.core.data.model.Avatar
import java.util.concurrent.Callable

/**
 * Loads an avatar group's tab icon, blocking, off the main thread; the icon is sized to the tab's
 * view when it has been laid out. kind 1 is the avatar tab icon.
 */
class TabIconLoader(
    private val activity: Activity,
    private val avatar: Avatar,
    private val tabItem: View,
    private val kind: Int
) : Callable<Drawable> {
    override fun call(): Drawable {
        val request = Glide.with(activity.applicationContext)
            .load(avatar.photoUri)
            .signature(avatar.signature)
        return if (tabItem.width > 0 && tabItem.height > 0) {
            request.submit(tabItem.width, tabItem.height).get()
        } else {
            request.submit().get()
        }
    }
}
