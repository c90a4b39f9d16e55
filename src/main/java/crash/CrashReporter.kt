package crash

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import components.ComponentHost
import tasks.TaskSource

/**
 * Stand-in for Crashlytics' core (renamed in the code); it sends nothing anywhere.
 * The crash reporting component. It keeps whether crash data may be collected: the explicit
 * setting stored in its preferences wins over the manifest's
 * firebase_crashlytics_collection_enabled meta-data, and collection is on when neither says
 * otherwise. dataCollectionTask completes once collection is enabled.
 */
class CrashReporter(host: ComponentHost) {

    val core = Core(DataCollection(host))

    class Core(val dataCollection: DataCollection)

    class DataCollection(val host: ComponentHost) {

        val preferences: SharedPreferences =
            host.applicationContext.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE)

        /** Whether the current setting came from the manifest. */
        var fromManifest = false

        /** The explicit setting; null when none was made. */
        var enabledOverride: Boolean? = null

        val taskLock = Any()

        var taskSettled = false

        var dataCollectionTask = TaskSource<Void>()

        init {
            enabledOverride = if (preferences.contains(PREFERENCE_KEY)) {
                preferences.getBoolean(PREFERENCE_KEY, true)
            } else {
                readManifestSetting(host.applicationContext).also { fromManifest = it != null }
            }
        }

        /** The manifest's meta-data value, or null when the manifest does not set it. */
        fun readManifestSetting(context: Context): Boolean? {
            return try {
                val metaData = context.packageManager
                    .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
                if (metaData != null && metaData.containsKey(PREFERENCE_KEY)) metaData.getBoolean(PREFERENCE_KEY) else null
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }

        @Synchronized
        fun isEnabled(): Boolean = enabledOverride ?: true
    }

    companion object {
        const val PREFERENCE_KEY = "firebase_crashlytics_collection_enabled"
    }
}
