/*
 * Copies one ProfileSettingsData into the profile settings screen. Each accept call writes profile
 * fields into fragment state and views, sets each switch's checked state and then attaches its
 * listener, and shows or hides sections by profile type, admin access and the flags in the data.
 * Two checks finish later, an admin-count check for adult types and a price-plan check for the
 * email section, and their observers are kept in fragment.disposables. The location check instead
 * waits with blockingGet. The name view is reached through binding!!, so a non-null name with no
 * binding throws.
 */
package app.profile.settings

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.ui.platform.RxHelpers
import androidx.constraintlayout.widget.Group
import callbacks.CheckedChangeListener
import app.family.ui.CheckChangeListener
import app.priceplan.PricePlanMapper
import app.profile.AdminCountMapper
import app.profile.ProfileUpdater
import app.resources4.StringIds
import app.ui.binding.CheckedChangeDispatcher
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.OccupantType
import com.dallenia.safepath.family.core.data.model.ProfileType
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
// The shrunk code swapped these two listener names: the other-alerts and drive switches take
// ToggleSubscriber (kind 1: pushes from others, 0: drive), the own-alerts and family map switches
// take SwitchSubscriber (kind 1: own pushes, 0: family map).
import app.profile.settings.ToggleSubscriber as SwitchSubscriber
import app.profile.settings.SwitchSubscriber as ProfileSwitchListener
// The email section's visibility consumer (type, admin access, fragment) went by this name too.
import app.profile.settings.EmailSettingsVisibilityConsumer as ProfileUpdateRunnable

/**
 * Binding of a profile to the UI. To be used as a callback where it relates to updates of UI when
 * data changes.
 */
class ProfileBinder(private val fragment: ProfileSettingsFragment) : Consumer<ProfileUpdater.ProfileSettingsData> {

    override fun accept(profileEntity: ProfileUpdater.ProfileSettingsData) {
        val profile = profileEntity.profile
        val profileData = profile.data

        // darkTheme keeps whether this is the own profile; it is read again near the end to decide
        // whether the settings section is shown.
        fragment.darkTheme = profileEntity.isOwnProfile
        // profileEdited is true exactly when the profile has an image URL.
        fragment.profileEdited = profile.imageUrl != null
        fragment.profileType = profile.type
        val name = profile.name
        // A null name leaves whatever text the name view already had.
        if (name != null) {
            fragment.binding!!.nameTextView.setText(name)
        }
        fragment.phoneNumberViewHelper.setPhoneNumber(profile.phoneNumber)
        val isAdminAccess = profileEntity.isAdminAccess
        val profileType = profile.type
        if (profileType != null) {
            // The when is used as a value, so it must cover every ProfileType; a new type will not
            // compile until it gets a string here.
            val profileTypeNameRes: Int = when (profileType) {
                ProfileType.Admin -> StringIds.profile_settings_admin_type_name
                ProfileType.Child -> StringIds.profile_settings_child_type_name
                ProfileType.Thing -> StringIds.profile_settings_thing_type_name
                ProfileType.Viewer -> StringIds.profile_settings_viewer_type_name
                ProfileType.Home -> StringIds.profile_settings_home_type_name
                ProfileType.Unmanaged -> StringIds.profile_settings_unmanaged_type_name
            }
            (fragment.profileTypeBinding.typeNameText as TextView).text = fragment.getString(profileTypeNameRes)

            // Only adult profiles are checked against the current profile, others resolve to false
            val viewModel = fragment.viewModel
            val promotionCheck = if (!profileType.isAdult()) {
                Single.just(false)
            } else {
                // Any failure of getProfiles or AdminCountMapper becomes false, so
                // ProfileTypeVisibilityConsumer gets false instead of an error.
                SingleFlatMap(
                    viewModel.profileService.getProfiles(),
                    AdminCountMapper(profileType, isAdminAccess, viewModel, profile),
                ).onErrorReturnItem(false)
            }
            // ConsumerSingleObserver is also a Disposable, which is why the same object is
            // subscribed and then added to fragment.disposables.
            val promotionObserver = ConsumerSingleObserver<Any>(
                ProfileTypeVisibilityConsumer(fragment, profile, isAdminAccess),
                ErrorLogConsumer,
            )
            RxHelpers.e(promotionCheck, fragment.schedulerProvider).subscribe(promotionObserver)
            fragment.disposables.add(promotionObserver)
        }

        fragment.bindAvatar(profile.name, profile.imageUrl)

        val isOtherAlertsEnabled = profileData.notificationConfiguration.otherEnabled
        with(fragment.profileSettingsBinding.otherAlertsSwitch as SwitchCompat) {
            isChecked = isOtherAlertsEnabled
            setOnCheckedChangeListener(
                SwitchSubscriber(
                    fragment, this, isOtherAlertsEnabled, 1
                ),
            )
        }

        // A null name becomes an empty string, and this value feeds the push, location and child
        // dashboard labels below.
        val profileName: String = profile.name ?: ""
        val isOwnAlertsEnabled = profileData.notificationConfiguration.ownEnabled
        fragment.setPushNotificationsLabel(profileName)
        with(fragment.profileSettingsBinding.ownAlertsSwitch as SwitchCompat) {
            isChecked = isOwnAlertsEnabled
            setOnCheckedChangeListener(
                ProfileSwitchListener(
                    fragment, this, isOwnAlertsEnabled, 1
                ),
            )
        }

        // driveProfile is the same profile object as profile, read again from profileEntity.
        val driveProfile = profileEntity.profile
        with(fragment.driveSectionBinding) {
            root.visibility =
                if (profileEntity.isDriveAllowed) View.VISIBLE else View.GONE
        }

        with(fragment.driveSectionBinding) {
            // The visibility just set is read back, so this block runs only when isDriveAllowed is
            // true; otherwise the drive switches keep their earlier state and listeners.
            if (root.visibility == View.VISIBLE) {
                val driveEnabled = driveProfile.data.isDriveEnabled
                with(driveSwitch as SwitchCompat) {
                    isChecked = driveEnabled
                    setOnCheckedChangeListener(
                        SwitchSubscriber(
                            fragment, this, driveEnabled, 0
                        ),
                    )
                }

                val isTripEnded = driveProfile.data.notificationConfiguration.sendTripEndEnabled
                // The trip-end switch and its divider appear only for Child profiles; for example,
                // an Admin with drive allowed sees the drive switch but no trip-end switch.
                val isDriveNotificationVisible = driveProfile.type == ProfileType.Child
                driveNotificationSwitchDividerView.visibility =
                    if (isDriveNotificationVisible) View.VISIBLE else View.GONE
                with(tripEndNotificationSwitch as SwitchCompat) {
                    text = fragment.getString(
                        StringIds.profile_settings_trip_end_notification,
                        driveProfile.name ?: "",
                    )
                    isChecked = isTripEnded
                    setOnCheckedChangeListener(
                        CheckChangeListener(
                            fragment, this, 1,
                        ),
                    )
                    visibility =
                        if (isDriveNotificationVisible) View.VISIBLE else View.GONE
                }

                // Collision alerts need both a Child profile and canShowCollision; if either is
                // false, the switch and its divider are hidden.
                val isShowingCollisionDetection =
                    (driveProfile.type == ProfileType.Child) && profileEntity.canShowCollision
                collisionDividerView.visibility =
                    if (isShowingCollisionDetection) View.VISIBLE else View.GONE
                with(collisionNotificationSwitch as SwitchCompat) {
                    isChecked = driveProfile.data.notificationConfiguration.sendCollisionEnabled
                    visibility =
                        if (isShowingCollisionDetection) View.VISIBLE else View.GONE
                    text = fragment.getString(
                        StringIds.profile_settings_collision_notification,
                        driveProfile.name,
                    )
                    setOnCheckedChangeListener(
                        CheckChangeListener(
                            fragment, driveProfile, 2
                        ),
                    )
                }

                val isDriveEnabled = driveProfile.data.isDriveEnabled
                // A null occupant type shows the automatic label, Driver shows the driver label,
                // and every other value shows the passenger label.
                val occupantType = driveProfile.data.occupantType
                (occupantTypeText as TextView).text = fragment.getString(
                    if (occupantType == null) StringIds.profile_settings_automatic_type_name else if (occupantType == OccupantType.Driver) StringIds.profile_settings_driver_type_name else StringIds.profile_settings_passenger_type_name
                )
                occupantTypeContainer.setOnClickListener(ProfileSettingsClickListener(fragment, 0))
                // This is called after all drive switches are bound, with the drive flag read
                // again from the data.
                fragment.setDriveSectionEnabled(isDriveEnabled)
            }
        }

        // Price plan data is mapped by PricePlanMapper and handed to ProfileUpdateRunnable
        val pricePlanSource = fragment.viewModel.pricePlanService.getCurrentPricePlan()
        // Errors from the price plan chain go to EmailSettingsErrorConsumer; the success consumer
        // receives the Boolean produced through PricePlanMapper.
        val pricePlanObserver = ConsumerSingleObserver<Boolean>(
            ProfileUpdateRunnable(profileType, isAdminAccess, fragment),
            EmailSettingsErrorConsumer(fragment),
        )
        // A NullPointerException is rethrown unchanged; any other failure is rethrown through
        // c2.LogHelper.toNullPointerException with the message "subscribeActual failed".
        try {
            // Unlike the admin-count check, this chain is not passed through RxHelpers.e, so it
            // does not go through fragment.schedulerProvider.
            SingleFlatMap(pricePlanSource, PricePlanMapper).subscribe(pricePlanObserver)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw c2.LogHelper.toNullPointerException(e, "subscribeActual failed", e)
        }
        fragment.disposables.add(pricePlanObserver)

        // Binds the location sharing toggle
        val isLocationAllowed = profileData.isShareLocationEnabled
        with(fragment.profileSettingsBinding) {
            val viewModel = fragment.viewModel
            val profileId = fragment.profileId
            val loggedInProfile = viewModel.profileService.get()
            val currentProfile = viewModel.profileService.getById(profileId)
            // blockingGet holds the calling thread until the price plan answers, and it rethrows
            // any error out of accept.
            val isLocationFeatureAvailable: Boolean =
                viewModel.pricePlanService.isAnyLocationEnabled(DeviceType.SmartPhone).blockingGet()
            // Binding needs the location feature and both profiles. The viewed type must be Admin,
            // Child or Viewer, and the logged-in profile must either equal it or be an Admin
            // viewing a Child. For example, an Admin viewing another Admin gets false, while an
            // Admin viewing a Child gets true.
            val shouldBind =
                if (isLocationFeatureAvailable && loggedInProfile != null && currentProfile != null) {
                    val currentType: ProfileType = currentProfile.type
                    (currentType == ProfileType.Admin || currentType == ProfileType.Child || currentType == ProfileType.Viewer) &&
                        (loggedInProfile == currentProfile ||
                            loggedInProfile.type == ProfileType.Admin && currentProfile.type == ProfileType.Child)
                } else {
                    false
                }
            // The bound branch shows the switch and divider; the unbound branch hides them.
            if (shouldBind) {
                (shareMyLocationSwitch as SwitchCompat).visibility = View.VISIBLE
                shareMyLocationDividerView.visibility = View.VISIBLE
                // The switch gets a click listener rather than a checked-change listener, so
                // setting isChecked from code just below does not trigger it.
                fragment.setLocationLabel(name = profileName)
                (shareMyLocationSwitch as SwitchCompat).isChecked = isLocationAllowed
                (shareMyLocationSwitch as SwitchCompat).setOnClickListener(ProfileSettingsClickListener(fragment, 2))
            } else {
                (shareMyLocationSwitch as SwitchCompat).visibility = View.GONE
                // When not bound, the switch keeps its earlier checked state and listener; only
                // its visibility changes.
                shareMyLocationDividerView.visibility = View.GONE
            }
        }

        // Profile settings are shown for the own profile or for a child accessed with admin rights
        val shouldBind = fragment.darkTheme || (profileType == ProfileType.Child && profileEntity.isAdminAccess)
        // For example, an Admin viewing their own profile sees the section through darkTheme,
        // while an Admin viewing a Viewer profile hides it, even though its switches were already
        // bound above.
        fragment.profileSettingsBinding.root
            .visibility = if (shouldBind) View.VISIBLE else View.GONE

        val isFamilyMapEnabled = profileData.isFamilyMapEnabled

        // Bind Child Dashboard
        val isChildDashboardVisible =
            profileType == ProfileType.Child && fragment.clientConfigurationService.showChildDashboard()
        // The dashboard needs a Child profile and the client configuration flag.
        fragment.childDashboardBinding
            .root.visibility =
            if (isChildDashboardVisible) View.VISIBLE else View.GONE
        if (isChildDashboardVisible) {
            fragment.setChildDashboardLabel(name = profileName)
        }
        // The family map switch is bound even when the dashboard is hidden.
        with(fragment.childDashboardBinding.familyMapSwitch as SwitchCompat) {
            isChecked = isFamilyMapEnabled
            setOnCheckedChangeListener(
                ProfileSwitchListener(
                    fragment, this, isFamilyMapEnabled, 0
                )
            )
        }

        // Below, noteworthy events stand for device analysis and carrier activity for phone
        // analysis.
        val isDeviceAnalysisAllowed = profileEntity.allowsNoteworthyEvents
        val isPhoneAnalysisAllowed = profileEntity.allowsCarrierActivity
        val month = fragment.monitoringHoursBinding

        // Only show if allowed and check if for child or not
        val isMonitoringHoursVisible =
            (isDeviceAnalysisAllowed || isPhoneAnalysisAllowed) && (profileType == ProfileType.Child)
        // For example, a Child that allows only noteworthy events shows this section but hides the
        // push monitoring group, which needs carrier activity.
        month
            .root.visibility =
            if (isMonitoringHoursVisible) View.VISIBLE else View.GONE

        val isPushMonitoringHoursVisible =
            isPhoneAnalysisAllowed && (profileType == ProfileType.Child)
        (month
            .pushMonitoringHoursGroup as Group)
            .visibility =
            if (isPushMonitoringHoursVisible) View.VISIBLE else View.GONE

        // This matches isMonitoringHoursVisible, so the hour texts are refreshed only when the
        // section shows.
        if (month.root.visibility == View.VISIBLE) {
            (month
                .nightHoursText as TextView).text =
                fragment.formatWeldeNor(profile.data?.monitoringConfiguration?.getNightHoursWeldeNor())
            (month
                .schoolHoursText as TextView).text =
                fragment.formatWeldeNor(profile.data?.monitoringConfiguration?.getSchoolHoursWeldeNor())
        }

        // checking if School/Night Switch are enabled OR disabled
        val isSchoolHoursEnabled = profileData.notificationConfiguration.sendSchoolTimeCarrierActivityEnabled
        // The school and night switches are bound whether or not the monitoring section is
        // visible.
        with(month.schoolTimeActivitySwitch as SwitchCompat) {
            isChecked = isSchoolHoursEnabled
            setOnCheckedChangeListener(
                CheckedChangeListener(
                    fragment, 7
                ),
            )
        }

        val isNightHoursEnabled = profileData.notificationConfiguration.sendNightTimeCarrierActivityEnabled
        with(month.nightTimeActivitySwitch as SwitchCompat) {
            isChecked = isNightHoursEnabled
            setOnCheckedChangeListener(
                CheckedChangeDispatcher(
                    fragment, 5
                ),
            )
        }
    }
}
