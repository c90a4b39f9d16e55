package app.device

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import timber.log.Timber

/**
 * Intents for the system screens the app sends the user to (settings, dialer, messages, store) and
 * for the app's own screens named by a string resource holding the activity's class name.
 */
object ActivityIntents {

    /** Opens this app's page in the system settings. */
    @JvmStatic
    fun openAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", context.packageName, null))
        start(context, intent)
    }

    /** Opens the system page of this app's notification settings. */
    @JvmStatic
    fun openNotificationSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        if (canResolveActivity(context, intent)) start(context, intent) else openAppSettings(context)
    }

    /** A message to [number] with [body] filled in, for the default messages app. */
    @JvmStatic
    fun createSmsIntent(context: Context, number: String, body: String): Intent {
        return Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + Uri.encode(number)))
            .putExtra("sms_body", body)
    }

    /** Calls [number] directly when [call] is true (needs CALL_PHONE), else opens the dialer with it. */
    @JvmStatic
    fun createPhoneIntent(number: String, call: Boolean): Intent {
        return Intent(if (call) Intent.ACTION_CALL else Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(number)))
    }

    @JvmStatic
    fun createCallIntent(number: String, call: Boolean): Intent = createPhoneIntent(number, call)

    @JvmStatic
    fun dialIntent(number: String, call: Boolean): Intent = createPhoneIntent(number, call)

    /**
     * An intent for the activity whose class name the string resource [classNameRes] holds, with
     * [flags] set (-1 sets none). Null when the class cannot be loaded.
     */
    @JvmStatic
    fun createIntent(context: Context, classNameRes: Int, flags: Int): Intent? {
        val activityClass = loadClassFromResource(context, classNameRes) ?: return null
        val intent = Intent(context, activityClass)
        if (flags != -1) {
            intent.flags = flags
        }
        return intent
    }

    @JvmStatic
    fun create(context: Context, classNameRes: Int, flags: Int): Intent? = createIntent(context, classNameRes, flags)

    /** The battery saver settings screen. */
    @JvmStatic
    fun settingsIntent(context: Context): Intent = powerSavingSettingsIntent(context)

    @JvmStatic
    fun powerSavingSettingsIntent(context: Context): Intent {
        val intent = Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS)
        return if (canResolveActivity(context, intent)) intent else Intent(Settings.ACTION_SETTINGS)
    }

    @JvmStatic
    fun getPowerSavingSettingsIntent(context: Context): Intent = powerSavingSettingsIntent(context)

    /** The store page of [packageName]. */
    @JvmStatic
    fun playStoreIntent(packageName: String): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /** The store page where the app named [packageName] is updated. */
    @JvmStatic
    fun createUpdateIntent(packageName: String): Intent = playStoreIntent(packageName)

    /** True when some installed activity handles [intent]. */
    @JvmStatic
    fun canResolveActivity(context: Context, intent: Intent): Boolean {
        return intent.resolveActivity(context.packageManager) != null
    }

    @JvmStatic
    fun canResolveIntent(context: Context, intent: Intent): Boolean = canResolveActivity(context, intent)

    private fun start(context: Context, intent: Intent) {
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }
}
