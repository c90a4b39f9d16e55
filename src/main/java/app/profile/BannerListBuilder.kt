/*
 * Builds the alert banners shown on a profile's details screen and picks which banner type takes
 * the top slot. It is an RxJava Function6, so it can combine six inputs: events, devices, the
 * target and secondary profiles, the secondary device and the upgradable-device list. For each
 * device that is not pending registration it builds a base AlertItem. If any upgradable devices
 * exist, every device gets an Upgrade banner and nothing else. Otherwise the device gets collision
 * items, then at most one of emergency call, SOS, VPN, tampered permissions or low battery,
 * checked in that order. Only items sharing the lowest priority value are returned; the
 * tampered-permission check calls blockingGet, so apply blocks its calling thread.
 */
package app.profile

import app.common2.PermissionFlag
import app.family.ui.AlertAdapter
import com.dallenia.safepath.family.core.activity.profile.ProfileViewModel
import com.dallenia.safepath.family.core.data.model.BatteryData
import com.dallenia.safepath.family.core.data.model.Collision
import com.dallenia.safepath.family.core.data.model.CollisionStatus
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.FamilyEvent
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileDetailsBannerType
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.model.SmartPhoneData
import com.dallenia.safepath.family.core.data.model.notification.NotificationType
import io.reactivex.rxjava3.functions.Function6

/**
 * Every check goes through the view model passed in: deviceHelper, tamperedPermissionsHelper,
 * clientConfigurationHelper, clientConfigurationService and addressProvider.
 */
class BannerListBuilder(
    private val activity: ProfileViewModel
) : Function6<List<FamilyEvent<*>>, List<Device>, Profile, Profile, Device, List<*>, Pair<ProfileDetailsBannerType, List<AlertAdapter.AlertItem>>> {

    /**
     * The result is the lowest priority value among all items and every item carrying that value,
     * across all devices. For example, items with priorities 2, 5 and 2 give getByPriority(2) and
     * both priority-2 items. With no devices or no items, Unknown's priority is used and the list
     * is empty.
     */
    override fun apply(
        events: List<FamilyEvent<*>>,
        devices: List<Device>,
        targetProfile: Profile,
        secondaryProfile: Profile,
        secondaryDevice: Device,
        upgradableDevices: List<*>
    ): Pair<ProfileDetailsBannerType, List<AlertAdapter.AlertItem>> {
        // Collects items from every device, so one device's banners can outrank another device's
        // banners.
        val alertItems: MutableList<AlertAdapter.AlertItem> = mutableListOf()
        devices.forEach { device ->
            if (activity.deviceHelper.isPendingRegistration(device)) {
                // Skipped devices add no items, but hasMultipleDevices below still counts them
                // through devices.size.
                return@forEach
            }

            // This base item is added only when a branch below gives it a banner type; if no
            // branch matches, it is dropped.
            val alertItem = AlertAdapter.AlertItem().apply {
                this.device = device
                profile = targetProfile
                hasMultipleDevices = devices.size > 1
                showCallButton = false
                this.secondaryDevice = secondaryDevice
                this.secondaryProfile = secondaryProfile
            }

            // Only the emptiness of upgradableDevices matters, not its contents. When it is
            // non-empty, each device gets an Upgrade item, and the collision and when checks are
            // skipped for all devices.
            if (upgradableDevices.isNotEmpty()) {
                alertItem.bannerType = ProfileDetailsBannerType.Upgrade
                alertItems.add(alertItem)
                return@forEach
            }

            // The call button is shown when the target profile is not the secondary profile AND
            // the device or the target profile has a phone number.
            val shouldShowCallButton =
                secondaryProfile.id != targetProfile?.id &&
                ((device.data as? SmartPhoneData)?.phoneNumber != null || targetProfile?.phoneNumber != null)

            // Events are matched to the device by udid, and every event type is kept here;
            // shouldShowCollisions narrows them to collisions.
            val collections = events.filter { it.udid == device.udid }
            // Each collision that passes gets its own CollisionAlertItem, independent of the when
            // below. A device can therefore yield several collision items plus one other banner.
            alertItems.addAll(collections.filter { shouldShowCollisions(it) }
                .map { familyEvent ->
                    AlertAdapter.CollisionAlertItem().apply {
                        this.device = device
                        profile = targetProfile
                        hasMultipleDevices = devices.size > 1
                        this.showCallButton = shouldShowCallButton
                        this.secondaryDevice = secondaryDevice
                        this.secondaryProfile = secondaryProfile
                        bannerType = ProfileDetailsBannerType.CollisionDetection
                        // The event id serves as the collision timestamp.
                        timestampMillis = familyEvent.id
                        // This is a hard cast; the filter above already limits these events to
                        // CollisionEvent, whose data is expected to be a Collision.
                        collision = familyEvent.data as Collision
                        // An address is looked up only when the collision has a location;
                        // otherwise collisionDeviceName keeps its default.
                        collision?.location?.let {
                            collisionDeviceName =
                                parentalcontrol.timelimit.AddressFormatter.format(activity.addressProvider.getAddress(it.latitude, it.longitude))
                        }
                    }
                })

            // The first matching condition wins, so this order sets precedence for each device. A
            // device with both a recent SOS and low battery gets only the Sos banner.
            when {
                activity.deviceHelper.hasEmergencyCallDate(device) -> {
                    alertItem.apply {
                        bannerType = ProfileDetailsBannerType.EmergencyCall
                        this.showCallButton = shouldShowCallButton
                    }
                    alertItems.add(alertItem)
                }

                activity.deviceHelper.hasRecentSos(device) -> {
                    alertItem.apply {
                        bannerType = ProfileDetailsBannerType.Sos
                        this.showCallButton = shouldShowCallButton
                    }
                    alertItems.add(alertItem)
                }

                // The VPN item keeps the showCallButton value of false from the base item.
                isVpnToBeInstalled(targetProfile, device) -> {
                    alertItem.bannerType = ProfileDetailsBannerType.Vpn
                    alertItems.add(alertItem)
                }

                // Once this branch is chosen, the low-battery check is skipped even if the helper
                // below adds nothing. The helper never adds alertItem itself, only copies of it.
                shouldShowAlarmReminderBanner(
                    secondaryProfile,
                    targetProfile,
                    device
                ) -> {
                    shouldShowAlarmsAndRemindersPermissionBanner(
                        alertItem,
                        targetProfile.data.isShareLocationEnabled,
                        device,
                        alertItems
                    )
                }

                isLowBattery(device) -> {
                    alertItem.apply {
                        bannerType = ProfileDetailsBannerType.LowBattery
                        this.showCallButton = shouldShowCallButton
                    }
                    alertItems.add(alertItem)
                }
            }
        }
        // Items with no bannerType are ranked as Unknown. minByOrNull returns null for an empty
        // list, which falls back to Unknown on the next line.
        val alert = alertItems.minByOrNull { it.bannerType?.priority ?: ProfileDetailsBannerType.Unknown.priority }
        val topPriorityBanner = alert?.bannerType ?: ProfileDetailsBannerType.Unknown
        val priority = topPriorityBanner.priority
        // Items are compared by priority value, so two devices that both have an SOS banner are
        // both returned.
        return Pair(ProfileDetailsBannerType.getByPriority(priority),
            alertItems.filter { it.bannerType?.priority == priority })
    }

    /**
     * The && short-circuits, so the Collision casts run only for events whose type is the
     * CollisionEvent instance. The event must also be allowed by client configuration and must not
     * be Dismissed.
     */
    private fun shouldShowCollisions(familyEvent: FamilyEvent<*>): Boolean {
        return familyEvent.type === NotificationType.CollisionEvent &&
                activity.clientConfigurationHelper.shouldShowCollision((familyEvent.data as Collision)) &&
                (familyEvent.data as Collision).status != CollisionStatus.Dismissed
    }

    /**
     * Non-battery device data and levels of zero or below are never reported as low. Otherwise the
     * comparison with the threshold is inclusive: with a threshold of 15, a level of 15 is low and
     * 16 is not.
     */
    private fun isLowBattery(device: Device): Boolean {
        val batteryData = device.data as? BatteryData ?: return false
        if (batteryData.batteryLevel <= 0) {
            return false
        }

        return batteryData.batteryLevel <= activity.clientConfigurationService.lowBatteryThreshold()
    }

    // Tampered permissions are reported for the user's own profile, or for a child profile seen by an admin,
    // on smartphones whose tampered banners were not dismissed.
    private fun shouldShowAlarmReminderBanner(
        secondaryProfile: Profile,
        targetProfile: Profile,
        device: Device
    ): Boolean =
        (secondaryProfile.id == targetProfile.id ||
                secondaryProfile.type == ProfileType.Admin && targetProfile.type == ProfileType.Child) &&
                activity.tamperedPermissionsHelper.hasTamperedPermissions(device).blockingGet() &&
                !activity.tamperedPermissionsHelper.isDismissTampered(device.udid) &&
                !activity.tamperedPermissionsHelper.isTamperedBannerHidden(device.udid) &&
                device.type == DeviceType.SmartPhone

    /**
     * canEdit receives the target profile's isShareLocationEnabled flag. When canEdit is true, it
     * adds at most one item: an ALARMS_AND_REMINDERS item, or an item with no permission type
     * unless dismissed. When canEdit is false, it can add an ALARMS_AND_REMINDERS item and a
     * PUSH_NOTIFICATION item, so 0 to 2 items in total.
     */
    private fun shouldShowAlarmsAndRemindersPermissionBanner(
        alertItem: AlertAdapter.AlertItem,
        canEdit: Boolean,
        device: Device,
        alertItems: MutableList<AlertAdapter.AlertItem>
    ) {
        // The permission map is fetched once and reused by every check in this method.
        val allPermissions = activity.tamperedPermissionsHelper.getAllPermissions(device)
        if (canEdit) {
            if (activity.shouldHideAlarmsAndReminders(
                    allPermissions,
                    device.udid
                )
            ) {
                // Each added item copies the base item's fields, including showCallButton, which
                // is still false here.
                alertItems.add(
                    AlertAdapter.TamperedPermissionAlertItem().apply {
                        this.device = alertItem.device
                        profile = alertItem.profile
                        hasMultipleDevices = alertItem.hasMultipleDevices
                        showCallButton = alertItem.showCallButton
                        secondaryDevice = alertItem.secondaryDevice
                        secondaryProfile = alertItem.secondaryProfile
                        bannerType = alertItem.bannerType
                        bannerType = ProfileDetailsBannerType.TamperedPermissions
                        permissionType = PermissionFlag.ALARMS_AND_REMINDERS
                    }
                )
            } else if (!activity.tamperedPermissionsHelper.isDismissTampered(device.udid)) {
                alertItems.add(
                    AlertAdapter.TamperedPermissionAlertItem().apply {
                        this.device = alertItem.device
                        profile = alertItem.profile
                        hasMultipleDevices = alertItem.hasMultipleDevices
                        showCallButton = alertItem.showCallButton
                        secondaryDevice = alertItem.secondaryDevice
                        secondaryProfile = alertItem.secondaryProfile
                        bannerType = alertItem.bannerType
                        bannerType = ProfileDetailsBannerType.TamperedPermissions
                    }
                )
            }
        } else {
            if (activity.shouldHideAlarmsAndReminders(
                    allPermissions,
                    device.udid
                )
            ) {
                alertItems.add(
                    AlertAdapter.TamperedPermissionAlertItem().apply {
                        this.device = alertItem.device
                        profile = alertItem.profile
                        hasMultipleDevices = alertItem.hasMultipleDevices
                        showCallButton = alertItem.showCallButton
                        secondaryDevice = alertItem.secondaryDevice
                        secondaryProfile = alertItem.secondaryProfile
                        bannerType = alertItem.bannerType
                        bannerType = ProfileDetailsBannerType.TamperedPermissions
                        permissionType = PermissionFlag.ALARMS_AND_REMINDERS
                    }
                )
            }
            // Using "== false" means a missing PUSH_NOTIFICATION key does not trigger the banner;
            // only an explicit false does.
            if (allPermissions[PermissionFlag.PUSH_NOTIFICATION] == false &&
                !activity.tamperedPermissionsHelper.isNotificationsTampered(device.udid)
            ) {
                alertItems.add(
                    AlertAdapter.TamperedPermissionAlertItem().apply {
                        this.device = alertItem.device
                        profile = alertItem.profile
                        hasMultipleDevices = alertItem.hasMultipleDevices
                        showCallButton = alertItem.showCallButton
                        secondaryDevice = alertItem.secondaryDevice
                        secondaryProfile = alertItem.secondaryProfile
                        bannerType = alertItem.bannerType
                        bannerType = ProfileDetailsBannerType.TamperedPermissions
                        permissionType = PermissionFlag.PUSH_NOTIFICATION
                    }
                )
            }
        }
    }

    /**
     * Only Child and Home profiles qualify. A null targetProfile gives "null in list", which is
     * false.
     */
    private fun isVpnToBeInstalled(
        targetProfile: Profile?,
        device: Device
    ) =
        targetProfile?.type in listOf(ProfileType.Child, ProfileType.Home) && activity.deviceHelper.needsVpnSetup(
            device
        )
}
