/*
 * Ignores the notification permission result and has the activity observe its profile whether or
 * not permission was granted.
 */
package app.ui.click

import com.dallenia.safepath.family.core.activity.permission.NotificationPermissionActivity
import io.reactivex.rxjava3.functions.Consumer

class NotificationPermissionResultConsumer(
    private val activity: NotificationPermissionActivity
) : Consumer<Boolean> {

    override fun accept(it: Boolean) {
        activity.observeProfile()
    }
}
