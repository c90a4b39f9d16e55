/*
 * Builds an ApptentiveCustomData snapshot for one Account and serves as an RxJava Function so it
 * can be passed to map. Each call reads the owner's geofence, device, profile and plan services
 * synchronously. It finds the device whose udid equals owner.ownUdid, then derives flags and
 * labels from that device, its SmartPhoneData and its profile. UserPropertiesRefresher consumes
 * the result, and its companion supplies the carrier-alert label. The last step blocks on a
 * Single, so apply must run on a thread where blocking is allowed.
 */
package app.analytics.user

import app.apptentive.ApptentiveCustomData
import com.dallenia.safepath.family.core.data.model.Account
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.OccupantType
import com.dallenia.safepath.family.core.data.model.ProfileData
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.model.SmartPhoneData
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ProfileAgeGroup
import io.reactivex.rxjava3.functions.Function

class ApptentiveDataMapper(val owner: UserPropertiesRefresher) : Function<Account, ApptentiveCustomData> {

    /**
     * Keys that UserPropertiesRefresher uses when pushing the mapped profile type, filter and
     * phone security values.
     */
    companion object {
        val PROFILE_TYPE = "ProfileType"
        val FILTER = "Filter"
        val PHONE_SECURITY_STATUS = "PhoneSecurityStatus"
    }

    override fun apply(account: Account): ApptentiveCustomData {
        val geofences = owner.geofenceService.getGeofences()
        val devices = owner.deviceService.all
        // When no device matches ownUdid, device is null, smartPhoneData stays null, and the
        // profile lookup below receives a null id.
        val device = devices.firstOrNull { it.udid == owner.ownUdid }
        val smartPhoneData = if (device == null) null else device.getData<SmartPhoneData>(SmartPhoneData::class.java)
        val apptentiveCustomData = ApptentiveCustomData()
        apptentiveCustomData.accountStatus = account.status.name
        // pricePlan and locationPermissionStatus are set only when the own device carries
        // SmartPhoneData, so an account with a plan but no matching phone reports no plan.
        if (smartPhoneData != null) {
            val currentPricePlan = account.pricePlanCurrent
            if (currentPricePlan != null) {
                apptentiveCustomData.pricePlan = currentPricePlan.name
            }
            apptentiveCustomData.locationPermissionStatus = smartPhoneData.locationPermission.name
        }
        // Counts every device on the account, so one phone plus one tracker gives true.
        apptentiveCustomData.multipleDevices = devices.size >= 2
        apptentiveCustomData.area = !geofences.isEmpty()
        var containsTracker = false
        var containsClientless = false
        // A single pass sets each flag independently, and other device types leave both flags
        // false.
        for (d in devices) {
            if (d.type == DeviceType.Tracker) {
                containsTracker = true
            }
            if (d.type == DeviceType.FeaturePhone) {
                containsClientless = true
            }
        }
        apptentiveCustomData.tracker = containsTracker
        apptentiveCustomData.clientless = containsClientless
        apptentiveCustomData.userId = owner.ownUdid
        val profile = owner.profileService.getProfileByIdSync(device?.profile)
        if (profile != null) {
            val profileData = profile.data
            if (profileData != null) {
                // Both enabled gives "receiveOwnPushAlerts, receivePushAlerts", only other gives
                // "receivePushAlerts", and neither gives an empty string.
                var notificationsData = ""
                if (profileData.notificationConfiguration.ownEnabled) {
                    notificationsData += "receiveOwnPushAlerts"
                }
                if (profileData.notificationConfiguration.otherEnabled) {
                    if (profileData.notificationConfiguration.ownEnabled) {
                        notificationsData += ", "
                    }
                    notificationsData += "receivePushAlerts"
                }
                apptentiveCustomData.notificationReceivedStatus = notificationsData
                apptentiveCustomData.callTextNotifications = UserPropertiesRefresher.describeCarrierAlerts(owner, profileData)
                apptentiveCustomData.driveRole = when (profileData.occupantType) {
                    OccupantType.Driver -> "Driver"
                    OccupantType.Passenger -> "Passenger"
                    null -> "Automatic"
                }
            }
        }
        // A null profile falls into else, which leaves profileType and filter unset. Child
        // profiles are reported as "Viewer", and only they get a filter value.
        when (profile?.type) {
            ProfileType.Admin -> apptentiveCustomData.profileType = "Admin"
            ProfileType.Viewer -> apptentiveCustomData.profileType = "Viewer"
            ProfileType.Child -> {
                apptentiveCustomData.profileType = "Viewer"
                val type: String = when (profile?.data?.ageGroup) {
                    ProfileAgeGroup.Kid -> "Young child"
                    ProfileAgeGroup.Teen -> "Pre teen"
                    ProfileAgeGroup.Adult -> "Teen"
                    ProfileAgeGroup.None -> "None"
                    else -> ""
                }

                val profileSites = profile?.data?.getSites()
                // Appends " custom" when the profile has at least one site. For example, Teen with
                // two sites gives "Pre teen custom", while a null age group gives an empty label,
                // so the result is just " custom".
                var profileWithFilter = type
                if (profileSites != null && !profileSites.isEmpty()) {
                    profileWithFilter += " custom"
                }
                apptentiveCustomData.filter = profileWithFilter
            }
            else -> {}
        }
        // blockingGet waits for the plan check, and an error is rethrown from apply, which fails
        // the whole zip in the refresher.
        apptentiveCustomData.phoneSecurityStatus = owner.pricePlanService.hasTrackFeature(DeviceType.SmartPhone).blockingGet()
        return apptentiveCustomData
    }
}
