package app.support

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.resources4.BaseApplication
import com.dallenia.safepath.family.core.data.service.AppConfig
import timber.log.Timber

/**
 * Opens the support pages (AppConfig.getSupportUrl(), the help page of the client configuration)
 * in the device's browser. Without a configured URL, or without a browser, nothing opens and the
 * reason is logged.
 */
object SupportLauncher {

    /** [newTask] adds FLAG_ACTIVITY_NEW_TASK, for a [context] that is not an activity. */
    @JvmStatic
    fun open(context: Context, newTask: Boolean) {
        val config = BaseApplication.instance.component.appSettingsProvider.get() as? AppConfig
        val url = config?.supportUrl
        if (url.isNullOrEmpty()) {
            Timber.w("No support URL configured")
            return
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "No app can open the support page")
        }
    }
}
