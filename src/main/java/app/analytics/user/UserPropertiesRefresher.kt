/*
 * Recomputes analytics user properties for an account and publishes them only when they differ
 * from the stored copy. createAccountSource zips four values: the account, the
 * UserPropertiesMapper output, the repository's stored UserProperties and the ApptentiveDataMapper
 * output. On change, the combiner pushes values to the first upload listener's analytics instance
 * and to the rating engine, then saves. Otherwise it wraps the properties unchanged. Both mappers
 * read the constructor's services through their owner reference, and ApptentiveDataMapper calls
 * the companion helper describeCarrierAlerts.
 */
package app.analytics.user

import android.content.Context
import app.apptentive.ApptentiveCustomData
import app.apptentive.ApptentiveEventLogger
import app.bootstrap.AppPermissions
import app.common2.TimeLabels
import com.dallenia.safepath.family.core.data.model.Account
import com.dallenia.safepath.family.core.data.model.ProfileData
import com.dallenia.safepath.family.core.data.repository.Repository
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits
import com.dallenia.safepath.family.core.data.service.GeofenceService
import com.dallenia.safepath.family.core.data.service.ProfileService
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function4
import timber.log.Timber

/**
 * ownUdid is matched against device udids by the mappers and also reported as the user id. The
 * mappers read the service fields synchronously on every refresh.
 */
class UserPropertiesRefresher(
    val userPropertiesRepository: Repository<Any, UserProperties>,
    val ownUdid: String,
    val analytics: UploadListenerHub,
    val analyticsHelper: TimeLabels,
    val runtimePermissionsManager: AppPermissions,
    val apptentiveRatingEngine: ApptentiveEventLogger,
    val profileService: ProfileService,
    val pricePlanService: DevicePlanLimits,
    val deviceService: DeviceService,
    val geofenceService: GeofenceService,
    val context: Context
) : AccountSourceFactory {

    companion object {
        /**
         * Maps the two carrier-activity flags to four labels: both true gives "Both", both false
         * gives "Neither", only school gives "School" and only night gives "Night".
         */
        fun describeCarrierAlerts(owner: UserPropertiesRefresher, profileData: ProfileData): String {
            return if (profileData.notificationConfiguration.sendSchoolTimeCarrierActivityEnabled
                && profileData.notificationConfiguration.sendNightTimeCarrierActivityEnabled)
                "Both"
            else if (!profileData.notificationConfiguration.sendSchoolTimeCarrierActivityEnabled
                && !profileData.notificationConfiguration.sendNightTimeCarrierActivityEnabled)
                "Neither"
            else
                if (profileData.notificationConfiguration.sendSchoolTimeCarrierActivityEnabled)
                    "School"
                else
                    "Night"
        }
    }

    /**
     * Zips the account, its mapped user properties, the stored properties and the survey data.
     * UserProperties() is passed as the fallback for the stored value. Completes once changed
     * properties have been saved.
     */
    override fun createAccountSource(account: Account): Completable {
        Timber.i("ACCOUNT_REFRESH -> refresh refreshUserProperties")
        // All four Singles must succeed, so an exception in either mapper fails the returned
        // Completable. first(UserProperties()) supplies a default instance when the repository
        // emits nothing, so on a first refresh the mapped properties are published and saved
        // unless they equal that default.
        return Single.zip(
            Single.just(account),
            Single.just(account).map(UserPropertiesMapper<Any, Any>(this)),
            userPropertiesRepository.get(null).first(UserProperties()),
            Single.just(account).map(ApptentiveDataMapper(this)),
            Function4 { account: Account, userProperties: UserProperties, cachedUserProperties: UserProperties, apptentiveData: ApptentiveCustomData ->
                if (userProperties != cachedUserProperties) {
                    // Every listener is asked to remove account.uaid before new values are set.
                    // This runs even when the first listener turns out to have no analytics
                    // instance.
                    for (uploadListener in analytics.listeners) {
                        uploadListener.removeProperty(account.uaid)
                    }

                    // Only the first listener receives property values. When it is null, nothing
                    // is set, but the rating-engine push and the save below still run.
                    val tracker = analytics.firstListener
                    if (tracker != null) {
                        // The instance is updated before tracker.analytics is read. If it is still
                        // null afterwards, the whole property block is skipped.
                        tracker.updateAnalyticsInstance()
                        tracker.analytics?.let {
                            // When isAnalyticsEnabled is false, nothing is set or logged. The
                            // properties are still saved below, so a later refresh with identical
                            // values will not push them again.
                            if (tracker.userService.isAnalyticsEnabled()) {
                                // Each key string names the stored property, so renaming a key
                                // writes to a different property rather than updating the old one.
                                it.setUserProperty("Property_D", userProperties.propertyD)
                                it.setUserProperty("Property_L", userProperties.propertyL)
                                it.setUserProperty("Filter", userProperties.filter)
                                it.setUserProperty("Profile_Type", userProperties.profileType)
                                it.setUserProperty("Time_Limit_Enabled", userProperties.timeLimitEnabled)
                                it.setUserProperty("Bedtime_Enabled", userProperties.bedtimeEnabled)
                                it.setUserProperty("Offtime_Enabled", userProperties.offTimeEnabled)
                                it.setUserProperty("Account_ID", userProperties.accountId)
                                it.setUserProperty("Profile_Count", userProperties.profileCount)
                                it.setUserProperty("Device_Type", userProperties.deviceType)
                                it.setUserProperty("Account_Status", userProperties.accountStatus)
                                it.setUserProperty("Plan_Name", userProperties.pricePlanName)
                                it.setUserProperty("Rewards_Enabled", userProperties.rewardsEnabled)
                                it.setUserProperty("Accessibility_Enabled", userProperties.accessibilityEnabled)
                                it.setUserProperty("Device_UDID", userProperties.deviceUdid)
                                it.setUserProperty("DriveNotifications", userProperties.driveNotifications)
                                it.setUserProperty("ReceivingEmails", userProperties.receivingEmails)
                                it.setUserProperty("CallTextNotifications", userProperties.callTextNotificationsType)
                                it.setUserProperty("DriveRole", userProperties.occupantType)
                                it.setUserProperty("DataLimit_Enabled", userProperties.dataLimitsEnabled)
                                it.setUserProperty("TextLimit_Enabled", userProperties.textLimitsEnabled)
                                it.setUserProperty("CallLimit_Enabled", userProperties.callLimitsEnabled)

                                // Mirrors each key and value set above, only when the tracker's
                                // logger allows it. Keep this list in step with the
                                // setUserProperty calls.
                                if (tracker.logger.isLoggingEnabled()) {
                                    Timber.i("FirebaseAnalyticsUserProperty %s set as %s", "Property_D", userProperties.propertyD)
                                    Timber.i("FirebaseAnalyticsUserProperty %s set as %s", "Property_L", userProperties.propertyL)
                                    Timber.i("FirebaseAnalyticsUserProperty %s set as %s", "Filter", userProperties.filter)
                                    Timber.i("FirebaseAnalyticsUserProperty %s set as %s", "Profile_Type", userProperties.profileType)
                                    Timber.i("FirebaseAnalyticsUserProperty %s set as %s", "Time_Limit_Enabled", userProperties.timeLimitEnabled)
                                    Timber.i("FirebaseAnalyticsUserProperty %s set as %s", "Bedtime_Enabled", userProperties.bedtimeEnabled)
                                    Timber.i("FirebaseAnalyticsUserProperty %s set as %s", "Offtime_Enabled", userProperties.offTimeEnabled)
                                    Timber.i("FirebaseAnalyticsUserProperty %s set as %s", "Account_ID", userProperties.accountId)
                                    Timber.i("FirebaseAnalyticsUserProperty %s set as %s", "Profile_Count", userProperties.profileCount)
                                    Timber.i("FirebaseAnalyticsUserProperty %s set as %s", "Device_Type", userProperties.deviceType)
                                    Timber.i("FirebaseAnalyticsUserProperty %s set as %s", "Account_Status", userProperties.accountStatus)
                                    Timber.i("FirebaseAnalyticsUserProperty %s set as %s", "Plan_Name", userProperties.pricePlanName)
                                    Timber.i("FirebaseAnalyticsUserProperty %s set as %s", "Rewards_Enabled", userProperties.rewardsEnabled)
                                    Timber.i("FirebaseAnalyticsUserProperty %s set as %s", "Accessibility_Enabled", userProperties.accessibilityEnabled)
                                    Timber.i("FirebaseAnalyticsUserProperty %s set as %s", "Device_UDID", userProperties.deviceUdid)
                                    Timber.i("FirebaseAnalyticsUserProperty %s set as %s", "DriveNotifications", userProperties.driveNotifications)
                                    Timber.i("FirebaseAnalyticsUserProperty %s set as %s", "ReceivingEmails", userProperties.receivingEmails)
                                    Timber.i("FirebaseAnalyticsUserProperty %s set as %s", "CallTextNotifications", userProperties.callTextNotificationsType)
                                    Timber.i("FirebaseAnalyticsUserProperty %s set as %s", "DriveRole", userProperties.occupantType)
                                    Timber.i("FirebaseAnalyticsUserProperty %s set as %s", "DataLimit_Enabled", userProperties.dataLimitsEnabled)
                                    Timber.i("FirebaseAnalyticsUserProperty %s set as %s", "TextLimit_Enabled", userProperties.textLimitsEnabled)
                                    Timber.i("FirebaseAnalyticsUserProperty %s set as %s", "CallLimit_Enabled", userProperties.callLimitsEnabled)
                                }
                            }
                        }
                    }

                    // This gate is independent of the analytics gate, so either destination can
                    // receive values while the other is skipped.
                    if (apptentiveRatingEngine.isEnabled) {
                        apptentiveRatingEngine.addPersonData("AccountStatus", apptentiveData.accountStatus)
                        apptentiveRatingEngine.addPersonData("PricePlan", apptentiveData.pricePlan)
                        apptentiveRatingEngine.addDeviceData("LocationPermissionStatus", apptentiveData.locationPermissionStatus)
                        apptentiveRatingEngine.addBooleanPersonData("MultipleDevicesRegisteredOnAccount", apptentiveData.multipleDevices)
                        apptentiveRatingEngine.addBooleanPersonData("AreaRegisteredOnAccount", apptentiveData.area)
                        apptentiveRatingEngine.addBooleanPersonData("TrackerRegisteredOnAccount", apptentiveData.tracker)
                        apptentiveRatingEngine.addBooleanPersonData("ClientlessDeviceRegisteredOnAccount", apptentiveData.clientless)
                        apptentiveRatingEngine.addPersonData("UserID", apptentiveData.userId)
                        apptentiveRatingEngine.addDeviceData("NotificationReceivedStatus", apptentiveData.notificationReceivedStatus)
                        apptentiveRatingEngine.addPersonData(ApptentiveDataMapper.PROFILE_TYPE, apptentiveData.profileType)
                        // ApptentiveDataMapper assigns "Viewer" to both Viewer and Child profiles
                        // but fills filter only for Child. A Viewer profile therefore sends
                        // whatever default value filter holds.
                        if (apptentiveData.profileType == "Viewer") {
                            apptentiveRatingEngine.addPersonData(ApptentiveDataMapper.FILTER, apptentiveData.filter)
                        }
                        // Stores the phone security flag as boolean custom device data
                        val phoneSecurityStatus = apptentiveData.phoneSecurityStatus
                        // Any exception while submitting the task is logged, and the remaining
                        // pushes and the save still proceed.
                        try {
                            feedback.ApptentiveSdk.stateExecutor.execute(0.0, feedback.ApptentiveSdk.DeviceDataTask(ApptentiveDataMapper.PHONE_SECURITY_STATUS, phoneSecurityStatus))
                        } catch (e: Exception) {
                            logs.SdkLog.e(logs.LogTags.DEVICE, "Exception when adding Boolean Device data with the key PhoneSecurityStatus", e)
                        }
                        // The value is logged whether or not the submission above succeeded.
                        if (apptentiveRatingEngine.settings.isLoggingEnabled()) {
                            Timber.i("ApptentiveCustomDeviceData %s : %s", ApptentiveDataMapper.PHONE_SECURITY_STATUS, phoneSecurityStatus)
                        }
                        apptentiveRatingEngine.addPersonData("CallTextNotifications", apptentiveData.callTextNotifications)
                        apptentiveRatingEngine.addPersonData("DriveRole", apptentiveData.driveRole)
                    }
                    // The save result becomes the combiner's output, and flatMapCompletable turns
                    // it into completion through ignoreElement. An error from save fails the
                    // refresh.
                    userPropertiesRepository.save(userProperties)
                } else {
                    // Wrapping the unchanged properties gives both branches the same type. Its
                    // ignoreElement completes at once without writing to the repository.
                    io.reactivex.rxjava3.core.Maybe.just(userProperties)
                }
            }
        ).flatMapCompletable { it.ignoreElement() }
    }
}
