/*
 * Debugging helpers built on the application instance. logPowerState logs the power and app
 * standby state under a tag. openDebugActivity starts an activity whose class is loaded through a
 * string resource, and skips the launch when loading gives null.
 */
package device

import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.SystemServices
import app.device.loadClassFromResource
import app.resources4.BaseApplication
import app.resources4.StringIds
import timber.log.Timber

object DeviceDiagnostics {

    /**
     * Logs power and standby state under tag; the power lines are skipped whenever SystemServices.powerManager returns
     * null.
     */
    fun logPowerState(tag: String) {
        val ctx: Context = BaseApplication.instance

        SystemServices.powerManager(ctx)?.also { powerManager ->
            Timber.Forest.also { logger ->
                logger.tag(tag)
                logger.d(
                    "isDeviceIdleMode: %s isIgnoringBatteryOptimizations: %s",
                    powerManager.isDeviceIdleMode,
                    powerManager.isIgnoringBatteryOptimizations(ctx.packageName)
                )
            }
        }

        val usageStatsManager = ctx.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val standbyBucket = usageStatsManager.appStandbyBucket

        Timber.Forest.also { logger ->
            logger.tag(tag)
            logger.d(
                "appStandbyBucket: %s | code: %d",
                when (standbyBucket) {
                    5 -> "STANDBY_BUCKET_EXEMPTED"
                    10 -> "STANDBY_BUCKET_ACTIVE"
                    20 -> "STANDBY_BUCKET_WORKING_SET"
                    30 -> "STANDBY_BUCKET_FREQUENT"
                    40 -> "STANDBY_BUCKET_RARE"
                    else -> "UNKNOWN"
                },
                standbyBucket
            )
        }
    }

    fun openDebugActivity(context: Context) {
        val cls = loadClassFromResource(
                context, StringIds.DebugActivity
            )
            ?.asSubclass(AppCompatActivity::class.java)
        // asSubclass throws ClassCastException if the loaded class does not extend
        // AppCompatActivity, so only a null result takes this quiet skip.
        if (cls != null) {
            context.startActivity(Intent(context, cls))
        }
    }
}
