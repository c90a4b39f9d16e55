package app.common2

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Pair
import analytics.AnalyticsEvent2
import app.analytics.user.UploadListenerHub
import app.apptentive.ApptentiveEventLogger
import app.tracking.LiveTrackingRetryTask
import com.dallenia.safepath.family.core.data.model.BatteryData
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.LocationData
import com.dallenia.safepath.family.core.data.model.ProfileData
import com.dallenia.safepath.family.core.data.model.command.LocateCommand
import com.dallenia.safepath.family.core.data.model.command.Notify
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits
import com.dallenia.safepath.family.core.data.service.DeviceService
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit

/**
 * Keeps the live tracking state of devices, retries location requests and reports status changes
 */
class LiveTrackingManager(
    val preferences: SharedPreferences,
    val deviceService: DeviceService,
    val pricePlanService: DevicePlanLimits,
    val clientConfigurationService: AppSettings,
    val deviceHelper: DeviceLocationRules,
    val analytics: UploadListenerHub,
    val ratingEngine: ApptentiveEventLogger
) {
    /**
     * Retry runnables are posted on and removed from this main-thread handler, so every retry runs
     * on the main thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val retryCounts = mutableMapOf<String, Int>()
    val statuses = mutableMapOf<String, TrackingStatus>()
    /**
     * Keyed by udid: first is true once the process is completed, and second is the pending retry
     * runnable. Entries are either (false, runnable) from scheduleRetry or (true, null) from
     * markCompleted.
     */
    val retryTasks = mutableMapOf<String, Pair<Boolean, Runnable?>>()

    fun createPollingTimer(): Flowable<Long> = Flowable.interval(
        0L,
        clientConfigurationService.getLimitCount(DeviceType.SmartPhone).toLong(),
        TimeUnit.SECONDS
    )

    /**
     * A device with no entry can retry. It is blocked only by the completed marker (true, null),
     * until clearState removes it.
     */
    fun canRetry(device: Device): Boolean {
        return retryTasks[device.udid]?.run {
            !first || second != null
        } ?: true
    }

    /**
     * Requests a new location when live tracking fails to retrieve it,
     * up to the configured number of retries for the device type
     */
    fun retry(device: Device, callback: DeviceCallback) {
        if (canRetry(device)) {
            val maxRetries = clientConfigurationService.getDeviceQuota(device.type)
            val currentCount = retryCounts[device.udid] ?: 0
            timber.log.Timber.Forest
                .i(
                    "maxRetries:%d|currentCount:%d|deviceType:%s|device:%s",
                    maxRetries,
                    currentCount,
                    device.type.toString(),
                    device.name
                )

            // With maxRetries 3, counts 0, 1 and 2 pass, giving three retries, and the fourth call
            // stops. With maxRetries 0 the first call stops.
            if (currentCount < maxRetries) {
                retryCounts[device.udid] = currentCount + 1
                callback.onDeviceSelected(device)
                // This replaces the device's map entry with the new runnable, so startRetryTimer
                // treats a retry as already scheduled.
                val runnable = scheduleRetry(device, callback)
                // The device timeout is in seconds, so 30 becomes a 30000 ms delay.
                mainHandler.postDelayed(
                    runnable,
                    TimeUnit.SECONDS.toMillis(clientConfigurationService.getDeviceTimeout(device.type).toLong())
                )
            } else {
                timber.log.Timber.i("Stop process. Maximum attempts reached|device:%s", device.name)
                // clearState removes the map entry, so it must run before markCompleted or the
                // completed marker would be erased.
                clearState(device)
                markCompleted(device)
            }
        } else {
            timber.log.Timber.Forest
                .i("Stop process. It has been declared as completed|device:%s", device.name)
            clearState(device)
            markCompleted(device)
        }
    }

    /**
     * Saves the last known tracking status of the device in memory.
     * Status changes are reported to analytics and Apptentive
     */
    fun updateStatus(status: TrackingStatus, device: Device, context: String?) {
        // Only changes are stored and reported, so repeating the same status sends no event.
        if (status != statuses[device.udid]) {
            statuses[device.udid] = status
            val data = AnalyticsEvent2(13).apply {
                put("DeviceType", device.type.toString())
                // A null or empty context leaves the Context key out of the event.
                if (!TextUtils.isEmpty(context)) {
                    put("Context", context)
                }
            }
            when (status) {
                TrackingStatus.Live -> {
                    analytics.notifySuccess("RealTimeTrackingSuccess", data)
                    ratingEngine.logEvent("RealTimeTrackingSuccess")
                }
                TrackingStatus.ConnectionLost -> {
                    // Connection loss is reported under the error event name, tagged with
                    // ErrorType.
                    with(data) {
                        put("ErrorType", "ConnectionLost")
                    }
                    analytics.notifySuccess("RealTimeTrackingError", data)
                }
                TrackingStatus.Connecting -> {
                    analytics.notifySuccess("RealTimeTrackingConnecting", data)
                }
            }
        }
    }

    /** A screen's report of a device's real-time tracking status (ProfileDetailsActivity's name); no device, nothing to store. */
    fun onStatusChanged(status: TrackingStatus, device: Device?, screen: String?) {
        device?.let { updateStatus(status, it, screen) }
    }

    /**
     * Stores the last polling date of the device, or removes it when the date is null
     */
    fun saveLastPollingDate(device: Device, date: Instant?) {
        val editor = preferences.edit()
        val key = "PREFERENCE_LAST_POLLING_DATE_" + device.udid
        // A null date removes the key, so getLastPollingDate then returns null.
        date?.let { editor.putLong(key, it.toEpochMilli()) } ?: editor.remove(key)
        editor.apply()
    }

    fun markCompleted(device: Device) {
        timber.log.Timber.i("process completed|device:%s", device.name)
        // This does not cancel an already posted runnable; only clearState removes it from the
        // handler.
        retryTasks[device.udid] = Pair(true, null)
    }

    fun startRetryTimer(device: Device, retryImmediately: Boolean, callback: DeviceCallback) {
        timber.log.Timber.Forest
            .i("startRetryTimer|device:%s|retryImmediately:%s", device.name, retryImmediately)
        val task = retryTasks[device.udid]
        // A pending, not completed task means a retry is already scheduled
        if (!canRetry(device) || (task != null && !task.first && task.second != null)) {
            timber.log.Timber.Forest
                .i("Process has completed or is already running|device:%s", device.name)
            return
        }
        // Registering the task first marks it pending, so a second call returns early even when
        // retrying immediately.
        val runnable = scheduleRetry(device, callback)
        if (retryImmediately) {
            retry(device, callback)
        } else {
            mainHandler.postDelayed(
                runnable, TimeUnit.SECONDS.toMillis(
                    clientConfigurationService.getDeviceTimeout(device.type).toLong()
                )
            )
        }
    }

    fun clearState(device: Device) {
        // The posted runnable is cancelled before the entry goes. Afterwards canRetry is true
        // again and the count restarts at 0.
        retryTasks[device.udid]?.second?.let(mainHandler::removeCallbacks)
        retryTasks.remove(device.udid)
        retryCounts.remove(device.udid)
    }

    /**
     * Checks whether continuous tracking has lost its connection and updates the saved status
     */
    fun updateTrackingState(context: Context, device: Device): Boolean {
        // isLocationStale is true for a fresh location. So this is true when observers exist, the
        // location is older than the timeout or missing, and continuous tracking is allowed.
        val shouldTrack = hasLocationObservers(device) &&
            !isLocationStale(device) && isContinuousTrackingAllowed(device)
        if (shouldTrack) {
            // Only a Live to ConnectionLost transition is reported. Other statuses are stored
            // below without analytics.
            if (statuses[device.udid] == TrackingStatus.Live) {
                updateStatus(TrackingStatus.ConnectionLost, device, null)
            }
            statuses[device.udid] = TrackingStatus.ConnectionLost
        } else {
            // Live is stored without reporting, so a later updateStatus(Live) sends nothing.
            statuses[device.udid] = TrackingStatus.Live
        }
        return shouldTrack
    }

    /**
     * With timeoutMillis 10000, intervals from 1 to 5000 pass. Zero and negative intervals fail.
     */
    fun isRetryIntervalValid(retryInterval: Long): Boolean = retryInterval > 0 && (retryInterval * 2 <= clientConfigurationService.timeoutMillis)

    /**
     * Checks if the location of the device has observers
     */
    fun hasLocationObservers(device: Device): Boolean =
        (device.data as? LocationData)?.hasLocationObservers() == true

    /** The map's name for [hasLocationObservers]: the device is being tracked in real time (app/callbacks/ActivityResultConsumer). */
    fun isRealtimeTracking(device: Device): Boolean = hasLocationObservers(device)

    /** The map's name for [isLocationStale]: true while the location is not older than the timeout. */
    fun hasValidLocation(device: Device): Boolean = isLocationStale(device)

    /** When real-time polling of the device last started ([getLastPollingDate]; app/functions/MultiCaseMapper). */
    fun realtimeLastSeen(device: Device): Instant? = getLastPollingDate(device)

    /**
     * Returns true if the device has a location that is not older than the configured timeout
     */
    fun isLocationStale(device: Device): Boolean {
        // Returns false when the data is not LocationData or has no location. A timestamp ahead of
        // now gives a negative age and counts as fresh.
        val location = (device.data as? LocationData)?.location
        return location?.let {
            (Instant.now().toEpochMilli() - it.time) <= TimeUnit.SECONDS.toMillis(
                clientConfigurationService.getDeviceTimeout(device.type).toLong()
            )
        } ?: false
    }

    /**
     * True if the location is shared, continuous location is enabled and the price plan allows it
     */
    fun isContinuousTrackingAllowed(device: Device): Boolean {
        // blockingGet blocks the calling thread. Because of short-circuiting, the plan is only
        // queried when the first two checks pass.
        return deviceHelper.isLocationShared(device) && (device.data as? LocationData)?.isContinuousLocationEnabled == true &&
            pricePlanService.allowsContinuousLocation(device.type).blockingGet()
    }

    /**
     * True if the battery level is known and at or below the configured threshold
     */
    fun isBatteryLow(device: Device): Boolean {
        // Missing battery data defaults to 101. Levels of 0 or below never count as low.
        val battery = (device.data as? BatteryData)?.batteryLevel ?: 101
        return battery > 0 && battery <= clientConfigurationService.minAge
    }

    fun scheduleRetry(device: Device, callback: DeviceCallback): Runnable {
        val runnable = LiveTrackingRetryTask(this, device, callback, 4)
        val value = Pair<Boolean, Runnable?>(false, runnable)
        // This overwrites any existing entry, including a completed marker.
        retryTasks[device.udid] = value
        return runnable
    }

    /**
     * Returns last recorded time of the location or null
     */
    fun getLastPollingDate(device: Device): Instant? {
        val key = "PREFERENCE_LAST_POLLING_DATE_" + device.udid
        val preference = preferences.getLong(key, -1)
        // A stored value of -1 cannot be told apart from a missing key and reads as null.
        return if (preference == -1L) null else Instant.ofEpochMilli(preference)
    }

    /**
     * Checks if a collision happened within the number of seconds set in client config,
     * by default 172800 seconds (48 hours)
     */
    /** Same as [hasRecentCollision]. */
    fun hasCollision(profileData: ProfileData): Boolean = hasRecentCollision(profileData)

    fun hasRecentCollision(profileData: ProfileData): Boolean {
        // A configured value of 0 means unset and falls back to 172800 seconds. With that
        // fallback, a collision 47 hours ago counts and one 49 hours ago does not.
        val maxDevices =
            if (clientConfigurationService.maxDevices != 0) clientConfigurationService.maxDevices else 60 * 60 * 48
        val date = Instant.now().minus(maxDevices.toLong(), ChronoUnit.SECONDS)
        // No collision date means no recent collision.
        return profileData.lastCollisionAt?.toInstant()?.isAfter(date) ?: false
    }

    fun sendLocateCommand(device: Device): Completable {
        return deviceService.sendDeviceCommand(device.udid, LocateCommand().apply {
            // The locate interval uses the same per-type value as the polling timer period.
            interval = clientConfigurationService.getLimitCount(device.type)
            notify = Notify.First
        })
    }
}
