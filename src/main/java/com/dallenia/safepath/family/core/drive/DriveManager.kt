/*
 * Gates, configures and tears down the driving-detection SDK for this device. isDriveAllowed
 * combines three things: the stored auth token, the price plan and the profile flag. checkSettings
 * asks the SDK for a settings report, stores whether errors or warnings exist in
 * sharedPreferences, and calls setup once those issues have cleared. setup needs a driver ID
 * stored under SP_DRIVER_ID. teardown runs o1.d and then, only on success, o1.e. Both setup and
 * teardown make their SDK calls while holding the lock on i::class.java.
 */
package com.dallenia.safepath.family.core.drive

import android.content.Context
import android.content.SharedPreferences

import com.dallenia.safepath.family.core.data.service.AppSettings as ClientConfigurationService
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits as PricePlanService
import com.dallenia.safepath.family.core.data.service.ProfileService
import b.v.a.i
import b.v.a.k
import b.v.a.m0.e
import b.v.a.u
import b.v.a.v
import b.v.a.y
import b.v.a.z

import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.drive.TripEventType
import com.gallevo.sdk.GallevoEventType
import com.gallevo.sdk.i.o1

import timber.log.Timber

/**
 * Holds no state of its own; the error and warning flags live in the injected sharedPreferences,
 * which is exposed as a public property.
 */
class DriveManager(
    private val context: Context,
    val sharedPreferences: SharedPreferences,
    private val clientConfigurationService: ClientConfigurationService,
    private val ownUdid: String,
    private val pricePlanService: PricePlanService,
    private val profileService: ProfileService
) {

    /**
     * Returns true only when an auth token is stored, the plan allows drive for a smartphone, and
     * the profile has drive enabled. A missing profile or data counts as false. The checks
     * short-circuit left to right, so without a token the plan is never queried. When the plan is
     * queried, blockingGet blocks the calling thread until the answer arrives.
     */
    fun isDriveAllowed(): Boolean {
        val profile = profileService.get()
        val hasAuthToken = !clientConfigurationService.getAuthToken().isNullOrEmpty()
        return hasAuthToken &&
            pricePlanService.allowsDriveFor(DeviceType.SmartPhone).blockingGet() &&
            (profile?.data?.isDriveEnabled ?: false)
    }

    /**
     * The report arrives asynchronously in onComplete. A null report is ignored and leaves both
     * stored flags unchanged.
     */
    fun checkSettings() {
        Timber.tag("DriveSDK").d("checkSettings (isSetup: ${isSetup()})")
        i.b(context, object : z {
            override fun onComplete(settings: y?) {
                Timber.tag("DriveSDK").d("settings: $settings")
                if (settings != null) {
                    // Read before the flags are overwritten, so the final condition compares the
                    // previous state with the new one.
                    val hadDriveIssues = hasDriveIssues()

                    // True when the a list is non-empty; an empty list resets the flag, so the
                    // flag reflects only the latest report.
                    sharedPreferences.edit()
                        .putBoolean("SP_DRIVE_HAS_ERRORS", settings.a.isNotEmpty())
                        .apply()

                    settings.a.forEach {
                        Timber.tag("DriveSDK").e("error ${it.type}")
                    }

                    sharedPreferences.edit()
                        .putBoolean("SP_DRIVE_HAS_WARNINGS", settings.b.isNotEmpty())
                        .apply()

                    settings.b.forEach {
                        Timber.tag("DriveSDK").w("warning ${it.a}")
                    }

                    // Setup runs again only on the change from issues to none. For example, with
                    // stored errors true, a new report with both lists empty writes false and
                    // false, hasDriveIssues turns false, and setup runs if drive is allowed. A
                    // report that was already clean before does not trigger it.
                    if (isDriveAllowed() && hadDriveIssues && !hasDriveIssues()) {
                        setup()
                    }
                }
            }
        })
    }

    /**
     * Translates the keys of the map from i.a(context) into app event types in a fixed order:
     * acceleration, brake, turn, phone usage. Keys with no match here, such as COLLISION, are
     * dropped. An empty map gives an empty list.
     */
    fun getDetectedEventTypes(): List<TripEventType> {
        val detectedEventTypes = mutableListOf<TripEventType>()
        val detectedEvents = i.a(context)
        if (detectedEvents.containsKey(GallevoEventType.AGGRESSIVE_ACCELERATION)) {
            detectedEventTypes.add(TripEventType.HardAcceleration)
        }
        if (detectedEvents.containsKey(GallevoEventType.HARD_BRAKE)) {
            detectedEventTypes.add(TripEventType.HardBrake)
        }
        if (detectedEvents.containsKey(GallevoEventType.HARD_TURN)) {
            detectedEventTypes.add(TripEventType.HardTurn)
        }
        if (detectedEvents.containsKey(GallevoEventType.PHONE_SCREEN_INTERACTION)) {
            detectedEventTypes.add(TripEventType.PhoneUsage)
        }

        return detectedEventTypes
    }

    /**
     * o1.i is called before o1.k is read. Because checkSettings, setup and teardown each log
     * isSetup, those calls run both of these too.
     */
    fun isSetup(): Boolean {
        o1.i(context)
        return o1.k(context.applicationContext)
    }

    fun setup() {
        Timber.tag("DriveSDK").d("setup (isSetup: ${isSetup()})")
        // Without a stored driver ID, or when e.Q rejects it, setup does nothing and logs nothing
        // further.
        val ownDriveId = sharedPreferences.getString("SP_DRIVER_ID", null)
        if (ownDriveId != null && e.Q(ownDriveId)) {
            Timber.tag("DriveSDK").d("Driver ID : %s", ownDriveId)
            val credentials = k(clientConfigurationService.getAuthToken(), ownDriveId)
            // Same class lock as teardown, so this o1.a call cannot run at the same time as
            // teardown's o1.d or o1.e calls.
            synchronized(i::class.java) {
                o1.a(
                    context.applicationContext,
                    credentials,
                    DriveBroadcastReceiver::class.java,
                    DriveNotificationProvider::class.java,
                    object : u {
                        override fun onCompletion(result: v) {
                            // On success o1.i is called again before the detected events are
                            // logged.
                            if (result.c()) {
                                o1.i(context)
                                Timber.tag("DriveSDK")
                                    .i(
                                        "setup with success %s %s",
                                        i.a(context.applicationContext)[GallevoEventType.COLLISION],
                                        i.a(context)
                                    )
                            } else {
                                Timber.tag("DriveSDK").e("setup with error ${result.c}")
                            }
                        }
                    })
            }
        }
    }

    /**
     * Works in two stages: o1.e runs only after o1.d reports success. A failed o1.d is logged and
     * o1.e is skipped.
     */
    fun teardown() {
        Timber.tag("DriveSDK").d("teardown (isSetup: ${isSetup()})")
        synchronized(i::class.java) {
            o1.d(context.applicationContext,
                object : u {
                    override fun onCompletion(result: v) {
                        if (result.c()) {
                            Timber.tag("DriveSDK").i("teardown with success")
                            // Takes the shared lock again for o1.e. JVM monitors are reentrant, so
                            // this works whether or not the callback runs on the thread that
                            // already holds the lock.
                            synchronized(i::class.java) {
                                o1.e(context.applicationContext) { wipeOutResult ->
                                    if (wipeOutResult.c()) {
                                        Timber.tag("DriveSDK")
                                            .i("wipe out with success")
                                    } else {
                                        Timber.tag("DriveSDK")
                                            .e("wipe out wit error ${wipeOutResult.c}")
                                    }
                                }
                            }
                        } else {
                            Timber.tag("DriveSDK").e("teardown with error %s", result.c)
                        }
                    }
                })
        }
    }

    /**
     * True if either flag is set. Both default to false until checkSettings has stored a report.
     */
    private fun hasDriveIssues(): Boolean {
        return sharedPreferences.getBoolean("SP_DRIVE_HAS_ERRORS", false) || sharedPreferences.getBoolean(
            "SP_DRIVE_HAS_WARNINGS",
            false
        )
    }

}
