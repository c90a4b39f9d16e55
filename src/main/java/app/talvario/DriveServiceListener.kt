/*
 * Turns drive SDK service states into a status notification and records whether the user is
 * driving. The SDK asks for a notification with a state through getNotification or
 * getFleetNotification. Both go through buildNotification, which passes the state to the private
 * DriveStateNotification; its build2 picks the title and text strings, and for SUSPENDED it also
 * reads the SDK's non-start reasons. onStateChanged runs the superclass handling, stores a driving
 * flag and timestamp in the given preferences, then queues a data patch.
 */
package app.talvario

import android.app.Notification
import android.content.Context
import android.content.SharedPreferences
import app.notifications.BaseNotification
import app.resources4.R
import com.talvario.sdk.CmtService
import com.talvario.sdk.CmtServiceListener
import com.talvario.sdk.DefaultCoreEnv
import com.talvario.sdk.NonStartManager
import com.talvario.sdk.types.NonStartReasons
import com.talvario.sdk.types.ServiceState
import com.dallenia.safepath.family.core.jobintentservice.status.PatchDataJobIntentService
import com.dallenia.safepath.family.shared.data.model.NotificationWear
import com.dallenia.safepath.family.shared.notificationbar.NotificationBarChannel
import java.util.Calendar
import timber.log.Timber

/**
 * Service listener that supplies the drive-state notification and stores whether the user is driving.
 */
class DriveServiceListener(service: CmtService, private val preferences: SharedPreferences) :
    CmtServiceListener(service) {

    /**
     * A new DriveStateNotification is built on each call, so the text always matches the state
     * passed in; nothing is cached between states.
     */
    private fun buildNotification(serviceState: ServiceState): Notification {
        // Timber.tag applies only to the next log call on the current thread, which is why it is
        // set again before every Timber.d in this file.
        Timber.tag("DriveSDK")
        Timber.d("CmtDrivingServiceListener getNotification ${serviceState.name}")
        return DriveStateNotification(
            cmtService.applicationContext,
            serviceState
        ).build2()
    }

    /**
     * A constant id, the same for every state, so every notification built here shares one id.
     */
    override fun getNotificationId(): Int = 12345

    override fun getNotification(serviceState: ServiceState): Notification = buildNotification(serviceState)

    /**
     * Fleet and non-fleet requests share one builder, so both get identical content for a given
     * state.
     */
    override fun getFleetNotification(serviceState: ServiceState): Notification = buildNotification(serviceState)

    /**
     * Resolves the channel's string resource at call time; the three channel getters all read
     * DRIVE_STATE_CHANNEL, the same channel DriveStateNotification is built on.
     */
    override fun getNotificationChannelId(context: Context): String =
        context.getString(NotificationBarChannel.DRIVE_STATE_CHANNEL.id)

    override fun getNotificationChannelName(context: Context): CharSequence =
        context.getString(NotificationBarChannel.DRIVE_STATE_CHANNEL.getName())

    override fun getNotificationChannelDescription(context: Context): String =
        context.getString(NotificationBarChannel.DRIVE_STATE_CHANNEL.description)

    /**
     * Superclass handling runs first, then the driving flag is stored and a patch job is queued,
     * in that order.
     */
    override fun onStateChanged(serviceState: ServiceState) {
        super.onStateChanged(serviceState)
        // Only the two recording states and ACTIVE_IMPACT count as driving; for example
        // ACTIVE_SEARCHING, SUSPENDED or any idle state stores false.
        val isDriving = serviceState in
                listOf(
                    ServiceState.ACTIVE_RECORDING,
                    ServiceState.ACTIVE_RECORDING_REDUCED_POWER,
                    ServiceState.ACTIVE_IMPACT
                )
        Timber.tag("DriveSDK")
        Timber.d("CmtDrivingServiceListener onStateChanged ${serviceState.name} isDriving $isDriving")
        // Both keys are written in one editor, so the flag and its wall-clock timestamp in
        // milliseconds change together; apply updates the in-memory values at once and writes to
        // disk later.
        preferences.edit()
            .putBoolean("PREFS_IS_DRIVING", isDriving)
            .putLong("PREFS_IS_DRIVING_TIME_STAMP", Calendar.getInstance().timeInMillis)
            .apply()

        // Queued after the preferences edit, so readers of this SharedPreferences instance in the
        // process already see the new flag when the job is enqueued.
        PatchDataJobIntentService.enqueuePatchData(cmtService.applicationContext)
    }

    /**
     * Only logs before handing off to the superclass; no preferences are reset here, so the last
     * stored driving flag stays as it was.
     */
    override fun onDestroy() {
        Timber.tag("DriveSDK")
        Timber.d("CmtDrivingServiceListener onDestroy")
        super.onDestroy()
    }

    /**
     * Maps one ServiceState to a title and description string pair on the drive-state channel,
     * using the builder it inherits.
     */
    private class DriveStateNotification(context: Context, private val state: ServiceState) :
        BaseNotification(
            context, NotificationBarChannel.DRIVE_STATE_CHANNEL
        ) {

        /**
         * Returns the simple class name, "DriveStateNotification".
         */
        override fun getTag(): String = DriveStateNotification::class.java.simpleName

        /**
         * titleId and descriptionId are assigned exactly once in every branch of the when below;
         * the final else keeps that true for unlisted states, so both are definitely set before
         * use.
         */
        override fun build2(): Notification {
            val titleId: Int
            val descriptionId: Int

            Timber.tag("DriveSDK")
            Timber.d("CmtDrivingServiceListener buildNotification:%s", state)
            when (state) {
                ServiceState.NO_AUTH -> {
                    titleId = R.string.notification_drive_no_auth_title
                    descriptionId = R.string.notification_drive_no_auth_description
                }
                ServiceState.ACTIVE_IDLE -> {
                    titleId = R.string.notification_drive_active_idle_title
                    descriptionId = R.string.notification_drive_active_idle_description
                }
                ServiceState.ACTIVE_IDLE_LOCATION_DISABLED -> {
                    titleId = R.string.notification_drive_active_idle_location_disabled_title
                    descriptionId = R.string.notification_drive_active_idle_location_disabled_description
                }
                ServiceState.ACTIVE_IDLE_LOCATION_PERMISSION_MISSING -> {
                    titleId = R.string.notification_drive_active_idle_location_permission_missing_title
                    descriptionId = R.string.notification_drive_active_idle_location_permission_missing_description
                }
                ServiceState.ACTIVE_IDLE_ACTIVITY_RECOGNITION_PERMISSION_MISSING -> {
                    titleId = R.string.notification_drive_active_idle_activity_permission_missing_title
                    descriptionId = R.string.notification_drive_active_idle_activity_permission_missing_description
                }
                ServiceState.ACTIVE_SEARCHING -> {
                    titleId = R.string.notification_drive_active_searching_title
                    descriptionId = R.string.notification_drive_active_searching_description
                }
                ServiceState.ACTIVE_RECORDING -> {
                    titleId = R.string.notification_drive_active_recording_title
                    descriptionId = R.string.notification_drive_active_recording_description
                }
                ServiceState.ACTIVE_RECORDING_REDUCED_POWER -> {
                    titleId = R.string.notification_drive_active_recording_reduced_power_title
                    descriptionId = R.string.notification_drive_active_recording_reduced_power_description
                }
                ServiceState.ACTIVE_IMPACT -> {
                    titleId = R.string.notification_drive_active_impact_title
                    descriptionId = R.string.notification_drive_active_impact_description
                }
                // SUSPENDED is the only state whose text depends on more than the state itself: it
                // queries the SDK's current non-start reasons.
                ServiceState.SUSPENDED -> {
                    val nonStartReason = NonStartManager.get(DefaultCoreEnv(context)).nonStartReasons
                    Timber.tag("DriveSDK")
                    Timber.d("CmtDrivingServiceListener buildNotification - Suspended:%s", nonStartReason)
                    // Checks run in a fixed priority order and the first match wins; for example,
                    // a set holding both POWER_SAVE and LOW_BATTERY shows the power-save text, and
                    // an empty set falls through to the generic suspended text.
                    when {
                        nonStartReason.contains(NonStartReasons.AIRPLANE_MODE) -> {
                            titleId = R.string.notification_drive_suspended_airplane_mode_title
                            descriptionId = R.string.notification_drive_suspended_airplane_mode_description
                        }
                        nonStartReason.contains(NonStartReasons.STANDBY_ENABLED) -> {
                            titleId = R.string.notification_drive_suspended_standby_enabled_title
                            descriptionId = R.string.notification_drive_suspended_standby_enabled_description
                        }
                        nonStartReason.contains(NonStartReasons.POWER_SAVE) -> {
                            titleId = R.string.notification_drive_suspended_power_save_title
                            descriptionId = R.string.notification_drive_suspended_power_save_description
                        }
                        nonStartReason.contains(NonStartReasons.LOW_BATTERY) -> {
                            titleId = R.string.notification_drive_suspended_low_battery_title
                            descriptionId = R.string.notification_drive_suspended_low_battery_description
                        }
                        nonStartReason.contains(NonStartReasons.BACKGROUND_RESTRICTED) -> {
                            titleId = R.string.notification_drive_suspended_background_restricted_title
                            descriptionId = R.string.notification_drive_suspended_background_restricted_description
                        }
                        else -> {
                            titleId = R.string.notification_drive_suspended_other_title
                            descriptionId = R.string.notification_drive_suspended_other_description
                        }
                    }
                }
                ServiceState.ON_DESTROY -> {
                    titleId = R.string.notification_drive_on_destroy_title
                    descriptionId = R.string.notification_drive_on_destroy_description
                }
                else -> {
                    titleId = R.string.notification_drive_other_title
                    descriptionId = R.string.notification_drive_other_description
                }
            }

            // Every state ends with the same small icon; only the title and text vary.
            builder.setContentTitle(context.getString(titleId))
            builder.setContentText(context.getString(descriptionId))
            builder.setSmallIcon(R.drawable.ic_notification_service_on)

            return builder.build()
        }

        /**
         * Returns null, giving this notification no wear counterpart.
         */
        override fun toWear(): NotificationWear? = null

    }

}
