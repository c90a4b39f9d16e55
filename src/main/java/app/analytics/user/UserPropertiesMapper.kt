/*
 * Builds one UserProperties snapshot for an account by reading device, profile, permission, system
 * accessibility and account state through the services held by the refresher. As an RxJava
 * Function it fits into a map step from Account to UserProperties. The current profile drives most
 * fields, and fields specific to child profiles are filled only for Child profiles. Device types
 * across all devices are folded into a bitmask, and accessibility combines a screen-reader check
 * with the system font scale. Every value is stored as a string, and a field the code never
 * reaches stays null.
 */
package app.analytics.user

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.provider.Settings
import android.view.accessibility.AccessibilityManager
import com.dallenia.safepath.family.core.data.model.Account
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.OccupantType
import com.dallenia.safepath.family.core.data.model.ProfileOffTimeType
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.model.SmartPhoneData
import com.dallenia.safepath.family.core.data.model.UsageType
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ProfileAgeGroup
import com.dallenia.safepath.family.core.data.service.CursorUtil
import jonathanfinerty.once.Once
import io.reactivex.rxjava3.functions.Function

class UserPropertiesMapper<T, R>(val services: UserPropertiesRefresher) :
    Function<Account, UserProperties> {

    /**
     * Creates a fresh UserProperties on each call, so no state carries over between accounts or
     * refreshes.
     */
    override fun apply(t: Account): UserProperties {
        val userProperties = UserProperties()
        // propertyD is set only when the current device exists and carries SmartPhoneData; a
        // granted foreground location permission contributes "1", otherwise "0".
        services.deviceService.get()?.getData(SmartPhoneData::class.java)?.let {
            val hasLocationPermission = it.locationPermission?.isForegroundLocationGranted == true
            userProperties.propertyD = com.amazonaws.mobileconnectors.s3.transferutility.StringHelpers.append(
                StringBuilder(),
                if (hasLocationPermission) "1" else "0",
                "00"
            )
        }
        // All profile-derived fields require both a current profile and its data; if either is
        // missing they stay null.
        services.profileService.get()?.let { profile ->
            profile.data?.let {
                userProperties.callTextNotificationsType = UserPropertiesRefresher.describeCarrierAlerts(services, it)
                userProperties.rewardsEnabled = (CursorUtil.rewardCount(profile) > 0).toString()

                val emailConfiguration = it.emailConfiguration
                // A missing email configuration and both flags off both give "None"; for example
                // daily on and weekly off gives "Daily".
                val receivingEmails = if (emailConfiguration != null) {
                    when {
                        emailConfiguration.dailyEnabled && emailConfiguration.weeklyEnabled -> "Both"
                        emailConfiguration.dailyEnabled && !emailConfiguration.weeklyEnabled -> "Daily"
                        !emailConfiguration.dailyEnabled && emailConfiguration.weeklyEnabled -> "Weekly"
                        else -> "None"
                    }
                } else {
                    "None"
                }
                userProperties.receivingEmails = receivingEmails

                // A null occupant type counts as "Automatic".
                val occupantType = when (it.occupantType) {
                    null -> "Automatic"
                    OccupantType.Driver -> "Driver"
                    OccupantType.Passenger -> "Passenger"
                }
                userProperties.occupantType = occupantType

                when (profile.type) {
                    ProfileType.Admin -> {
                        // An admin is reported as "AccountOwner" once the
                        // ONCE_ACCOUNT_OWNER_ACCESS tag has been marked done through the Once
                        // library, otherwise as "Admin".
                        userProperties.profileType = if (Once.beenDone("ONCE_ACCOUNT_OWNER_ACCESS")) {
                            "AccountOwner"
                        } else {
                            "Admin"
                        }
                    }

                    ProfileType.Viewer -> {
                        userProperties.profileType = "Viewer"
                    }

                    ProfileType.Child -> {
                        userProperties.profileType = "Child"
                        // An age group outside PreK, Kid and Teen, including null, gives "None",
                        // and a non-empty site list sends the label through concat with " custom".
                        val prefix = when (it.ageGroup) {
                            ProfileAgeGroup.PreK -> "Young child"
                            ProfileAgeGroup.Kid -> "Pre teen"
                            ProfileAgeGroup.Teen -> "Teen"
                            else -> "None"
                        }.let { filter ->
                            if (it.sites?.isNotEmpty() == true) {
                                com.amazonaws.mobileconnectors.s3.transferutility.StringHelpers.concat(filter, " custom")
                            } else {
                                filter
                            }
                        }
                        userProperties.filter = prefix
                        userProperties.timeLimitEnabled = it.isTimeLimitsEnabled.toString()

                        val offTimes = it.offTimes

                        // Both switches need off times enabled on the profile; only the first
                        // matching off time is read, so for bedtime whichever of the weekday or
                        // weekend entry comes first decides, and no match gives "false".
                        userProperties.bedtimeEnabled =
                            if (it.isOffTimesEnabled) {
                                offTimes?.find {
                                    it.type == ProfileOffTimeType.BedTimeWeekday || it.type == ProfileOffTimeType.BedTimeWeekend
                                }?.isEnabled?.toString() ?: "false"
                            } else "false"

                        userProperties.offTimeEnabled =
                            if (it.isOffTimesEnabled) {
                                offTimes?.find {
                                    it.type == ProfileOffTimeType.OffTime
                                }?.isEnabled?.toString() ?: "false"
                            } else "false"

                        // Trip-end and collision flags combine into one label, for example
                        // trip-end only gives "TripEnded" and collision only gives "Crash".
                        val driveNotifications = it.notificationConfiguration.let {
                            when {
                                it.sendTripEndEnabled && it.sendCollisionEnabled -> "Both"
                                it.sendTripEndEnabled && !it.sendCollisionEnabled -> "TripEnded"
                                !it.sendTripEndEnabled && it.sendCollisionEnabled -> "Crash"
                                else -> "None"
                            }
                        }
                        userProperties.driveNotifications = driveNotifications

                        // A limit type with no configuration leaves its field null, and if a type
                        // appears more than once the last entry wins; other usage types are
                        // ignored.
                        it.limitConfigurations.forEach {
                            when (it.type) {
                                UsageType.Data -> userProperties.dataLimitsEnabled = it.enabled.toString()
                                UsageType.Text -> userProperties.textLimitsEnabled = it.enabled.toString()
                                UsageType.Call -> userProperties.callLimitsEnabled = it.enabled.toString()
                                else -> {

                                }
                            }
                        }
                    }

                    ProfileType.Thing -> userProperties.profileType = "PetOrThing"

                    ProfileType.Home -> userProperties.profileType = "Home"

                    ProfileType.Unmanaged -> userProperties.profileType = "Unmanaged"
                }
            }
        }
        // Enum name of the location permission state, set whether or not a profile was found.
        userProperties.propertyL = services.runtimePermissionsManager.locationPermission.name

        // Counts only profiles whose isVisible is exactly true; a null list leaves profileCount
        // null.
        services.profileService.getAll()?.filter { it.isVisible == true }?.size
            ?.toString()?.let { userProperties.profileCount = it }

        // One bit per device type present on the account, written as a zero-padded binary string
        val deviceTypesMap = mapOf(
            DeviceType.FeaturePhone to 1,
            DeviceType.Tracker to 2,
            DeviceType.Router to 4,
            DeviceType.SmartPhone to 8,
        )
        // Devices whose type is not in the map add no bit, and repeated types set the same bit
        // again.
        var bitmask = 0
        services.deviceService.getAll().forEach {
            deviceTypesMap[it.type]?.let {
                bitmask = bitmask or it
            }
        }
        // Pads the binary string on the left to four characters with zeros, for example a tracker
        // plus a smartphone gives 2 or 8 = 10, written "1010", and a router alone gives 4, written
        // "0100".
        userProperties.deviceType = String.format("%${deviceTypesMap.size}s", Integer.toBinaryString(bitmask))
            .replace(' ', '0')

        // Account status and price plan are stored by enum name, while the account id and own
        // device UDID are copied as they are.
        userProperties.accountStatus = t.status.name
        userProperties.pricePlanName = t.pricePlanCurrent.name

        userProperties.accountId = t.uaid
        userProperties.deviceUdid = services.ownUdid

        // A screen reader counts only when the accessibility manager exists, is enabled and lists
        // at least one service giving spoken feedback.
        Context.ACCESSIBILITY_SERVICE.let {
            val accessibilityManager = services.context
                .getSystemService(it) as? AccessibilityManager
            val isScreenReaderEnabled =
                (accessibilityManager != null && accessibilityManager.isEnabled) &&
                        accessibilityManager.getEnabledAccessibilityServiceList(
                            AccessibilityServiceInfo.FEEDBACK_SPOKEN
                        ).isNotEmpty()
            isScreenReaderEnabled
        }.let { isScreenReaderEnabled ->
            val isFontSizeChanged = try {
                val fontSize =
                    Settings.System.getFloat(services.context.contentResolver, Settings.System.FONT_SCALE)
                // Any font scale above 1 counts as increased font size, so the default scale of 1
                // or a smaller one does not.
                fontSize > 1
            } catch (error: Settings.SettingNotFoundException) {
                // A missing font scale setting is logged as a warning and treated as unchanged, so
                // this check does not throw on it.
                timber.log.Timber.w(error)
                false
            }

            // The two accessibility checks give four labels, for example screen reader on with the
            // default font gives "Activated Screen Reader".
            userProperties.accessibilityEnabled = when {
                isScreenReaderEnabled && isFontSizeChanged -> "Both"
                !isScreenReaderEnabled && !isFontSizeChanged -> "None"
                isScreenReaderEnabled -> "Activated Screen Reader"
                else -> "Increased Font Size"
            }
        }

        return userProperties
    }
}
