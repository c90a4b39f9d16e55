/*
 * Shows a profile's alert banners as RecyclerView rows and passes button presses on through action
 * objects that receive the adapter and the item. ListAdapter diffs each submitted AlertItem list
 * with the callback given to the constructor. onCurrentListChanged adds a full rebind whenever the
 * count changes, because every row shows its position out of the total. onCreateViewHolder
 * inflates the cell layout and builds an ItemLayoutBinding by hand. onBindViewHolder first hides
 * all text and removes old buttons, then fills the title, body, subtitle and buttons from the
 * item's bannerType and, for two types, from its subclass fields.
 */
package app.family.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common2.PermissionFlag
import app.datetime.DateTimeFormatter2
import app.device.ResourceIds
import app.resources4.ColorIds
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.StyleResources
import app.resources4.ViewIds
import app.ui.binding2.ItemLayoutBinding
import com.dallenia.safepath.family.core.data.model.BatteryData
import com.dallenia.safepath.family.core.data.model.Collision
import com.dallenia.safepath.family.core.data.model.CollisionStatus
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileDetailsBannerType
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.model.SingleDeviceData
import com.dallenia.safepath.family.core.data.model.SmartPhoneData
import com.dallenia.safepath.family.core.data.model.TrackerSubDevice
import com.dallenia.safepath.family.core.data.model.WearableSubDevice
import androidx.viewbinding.ViewBindings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The listener is held as a public property; the actions built in onBindViewHolder are given the
 * adapter itself. locationPermissionTamperUtils supplies the colours and button styles of the
 * location-permission banner and is passed to getSubcaptionColor for every subtitle.
 */
class AlertAdapter(
    val listener: AlertListener,
    val locationPermissionTamperUtils: ResourceIds
) : ListAdapter<AlertAdapter.AlertItem, AlertAdapter.AlertViewHolder>(object :
    DiffUtil.ItemCallback<AlertItem>() {
    /**
     * Decides whether a matched row must be rebound. Only the fields compared below count, so a
     * change only to profile, device, the secondary fields or timestampMillis leaves a row as it
     * was drawn, unless onCurrentListChanged rebinds it.
     */
    override fun areContentsTheSame(oldItem: AlertItem, newItem: AlertItem): Boolean {
        // These two flags decide whether the call button and the device subtitle appear, so a
        // change in either must redraw the row.
        val basicComparison =
            oldItem.hasMultipleDevices == newItem.hasMultipleDevices &&
                    oldItem.showCallButton == newItem.showCallButton

        // Checked only when both items are collision items. Through the safe calls, two items with
        // a null collision compare equal here.
        val collisionAlertComparison =
            if (oldItem is CollisionAlertItem && newItem is CollisionAlertItem) {
                oldItem.collisionDeviceName == newItem.collisionDeviceName
                        && oldItem.collision?.status == newItem.collision?.status
                        && oldItem.collision?.location == newItem.collision?.location
                        && oldItem.collision?.collisionAt == newItem.collision?.collisionAt
            } else {
                // When the two items are not both collision items this test passes, and the
                // bannerType check below separates items of different kinds.
                true
            }

        val tamperedPermissionComparison =
            if (oldItem is TamperedPermissionAlertItem && newItem is TamperedPermissionAlertItem) {
                // Only the permission type matters, since it picks the title, body and buttons of
                // a tampered-permission banner.
                oldItem.permissionType == newItem.permissionType
            } else {
                true
            }

        // All four checks must hold. For example, if the only change to a collision item is a
        // status going from pending to Answered, this returns false and the row is rebound with
        // the answered title and colours.
        return basicComparison && collisionAlertComparison && tamperedPermissionComparison &&
                oldItem.bannerType == newItem.bannerType
    }

    /**
     * Every old item counts as the same item as every new one, so DiffUtil never reports moves; a
     * difference shows up as a content change at a position, or as items inserted or removed when
     * the sizes differ.
     */
    override fun areItemsTheSame(oldItem: AlertItem, newItem: AlertItem): Boolean = true
}) {

    // Callbacks the host implements. The adapter keeps the implementation in listener, and the
    // button actions created while binding get the adapter rather than the listener.
    interface AlertListener {
        fun onTamperedPermissionsFixClicked(data: TamperedPermissionAlertItem)

        fun onCallClicked(data: AlertItem)
        fun onDismissClicked(data: AlertItem)

        fun onLearnMoreClicked(data: AlertItem)

        fun onNotificationsSendInfoClicked(data: AlertItem)

        fun onFixLaterClicked(data: AlertItem)

        fun onTamperedFixLaterClicked(data: TamperedPermissionAlertItem)

        fun onNotificationsFixClicked(data: AlertItem)

        fun onEmergencyCallDismissClicked(data: AlertItem)

        fun onCollisionClicked(data: CollisionAlertItem)

        fun onAlarmReminderDeclined(data: TamperedPermissionAlertItem)

        fun onAlarmReminderClicked(data: TamperedPermissionAlertItem)

        // Opens the app's details page for a tampered permission (ShowDetailsAction).
        fun onViewApplicationDetails(data: TamperedPermissionAlertItem)
    }

    // Base item for every banner. All fields are mutable and have defaults, so an item with no
    // setup has no profile or device, both flags false and no banner type; it binds with only the
    // reset state, plus the page index when the list holds more than one item.
    open class AlertItem {
        var profile: Profile? = null
        var device: Device? = null
        /**
         * When true, the subtitle shows the device name; for emergency-call banners it also adds
         * the name to the date line.
         */
        var hasMultipleDevices = false
        /**
         * When true, a call button is added before any button that belongs to the banner type.
         */
        var showCallButton = false
        /**
         * Picks which branch of onBindViewHolder fills the row; null and Unknown fill nothing.
         */
        var bannerType: ProfileDetailsBannerType? = null

        // used to decide which actions the banner offers
        var secondaryProfile: Profile? = null
        /**
         * In the push-notification banner, its udid is compared with device's udid to choose the
         * label of the second button.
         */
        var secondaryDevice: Device? = null
    }

    // Items with bannerType CollisionDetection must be of this class, because that branch of
    // onBindViewHolder casts to it.
    class CollisionAlertItem : AlertItem() {
        var timestampMillis: Long? = null
        /**
         * When null, the collision branch sets no title, no body and no button.
         */
        var collision: Collision? = null
        /**
         * Passed as the last format argument of the pending collision text and compared in
         * areContentsTheSame.
         */
        var collisionDeviceName: String? = null
    }

    // Items with bannerType TamperedPermissions must be of this class, because that branch of
    // onBindViewHolder casts to it.
    class TamperedPermissionAlertItem : AlertItem() {
        /**
         * Selects the alarms, notification or location layout of the banner; null and any other
         * value fall to the location layout.
         */
        var permissionType: PermissionFlag? = null
    }

    /**
     * Called by the list's scroll listener when scrolling stops. Rows are bound in full on every
     * bind (see onBindViewHolder), so the adapter keeps no scroll state to settle here.
     */
    fun onScrollIdle() {
    }

    // Every row's page index shows the list's size, so a change of size rebinds the rows DiffUtil
    // found unchanged.
    override fun onCurrentListChanged(previousList: List<AlertItem>, currentList: List<AlertItem>) {
        // For example, when the list grows from 2 to 3 items, rows 0 to 2 are all rebound so each
        // shows a total of 3.
        if (previousList.size != currentList.size) notifyItemRangeChanged(0, currentList.size)
    }

    // Holds the binding so bind code reaches each view directly; the row's item view is the
    // binding's root.
    class AlertViewHolder(val binding: ItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    // Builds each row from scratch: it resets everything, adds the page index and subtitle, then
    // requests the call button and the banner-specific title, body and buttons in that order.
    override fun onBindViewHolder(holder: AlertViewHolder, position: Int) {
        val item = getItem(position)
        /**
         * BannerButtons.instance is used for every button added below and for the subtitle text
         * appearance.
         */
        BannerButtons.instance.let { bannerUtils ->

            holder.binding.textViewDeviceName.apply {
                // Rows are recycled, so the four text views are hidden here and shown again only
                // by the branches that fill them; without this, a view from an earlier item could
                // stay on screen.
                isVisible = false
            }
            holder.binding.textViewTitle.apply {
                isVisible = false
            }
            holder.binding.textViewBody.apply {
                isVisible = false
            }
            holder.binding.textViewBannerNumber.apply {
                isVisible = false
            }
            // Removes the buttons left from the previous bind. Without this, every rebind would
            // add another set of buttons.
            holder.binding.buttonList.apply {
                (this as LinearLayout).removeAllViews()
            }

            // The index appears only when the list holds more than one item. For 3 items, the row
            // at position 0 receives "1" and "3" as arguments.
            if (currentList.size > 1) {
                val total = currentList.size
                val current = position + 1
                holder.binding.textViewBannerNumber.apply {
                    text = context.getString(StringIds.profile_devices_alert_page_index, current.toString(), total.toString())
                    // The text appearance comes from bannerUtils, given the item and the resource
                    // ids, and is used for both the index and the subtitle.
                    setTextAppearance(bannerUtils.getSubcaptionColor(item, locationPermissionTamperUtils))
                    isVisible = true
                }
            }

            // Does profile have multiple subscribed devices?
            if (item.hasMultipleDevices || item.bannerType == ProfileDetailsBannerType.EmergencyCall) {
                holder.binding.textViewDeviceName.apply {
                    // Emergency-call banners always get this subtitle, even for a profile with one
                    // device; other banners show it only when hasMultipleDevices is set.
                    if (item.bannerType == ProfileDetailsBannerType.EmergencyCall) {
                        // Emergency call - add device name and date subtitle
                        var date = when (item.device?.type) {
                            // The time of the last emergency call is read from the device data:
                            // for a smartphone from SmartPhoneData, for a tracker or a wearable
                            // from the sub-device inside SingleDeviceData. Any other type, or a
                            // null device, falls to else.
                            DeviceType.SmartPhone -> {
                                val deviceData = item.device?.getData(SmartPhoneData::class.java)
                                // A null value here makes the date part of the subtitle an empty
                                // string.
                                deviceData?.lastEmergencyCallAt
                            }

                            DeviceType.Tracker -> {
                                val deviceData =
                                    item.device?.getData(SingleDeviceData::class.java)?.device as TrackerSubDevice
                                deviceData.lastEmergencyCallAt
                            }

                            DeviceType.Wearable -> {
                                val deviceData =
                                    item.device?.getData(SingleDeviceData::class.java)?.device as WearableSubDevice
                                deviceData.lastEmergencyCallAt
                            }

                            else -> {
                                // The current time is used when the device type offers no
                                // emergency-call time.
                                Date()
                            }
                        }

                        // With one device the name part is empty, so the banner text holds only
                        // the date part.
                        val deviceName = if (item.hasMultipleDevices) {
                            context.getString(StringIds.device_detail_device_name, item.device?.name)
                        } else {
                            ""
                        }
                        // The format string takes the name part first and the formatted date
                        // second.
                        text = context.getString(
                            StringIds.device_detail_banner_text,
                            deviceName,
                            date?.run {
                                // The pattern gives an abbreviated month, the day without a
                                // leading zero and a 12-hour time with an AM/PM marker, in the
                                // device's default locale; a new formatter is made on each bind.
                                SimpleDateFormat("MMM d, h:mm a", Locale.getDefault()).format(this)
                            } ?: ""
                        )
                    } else {
                        // Show device name subtitle
                        text = item.device?.name
                    }

                    // The appearance is applied for both the emergency-call line and the plain
                    // device name.
                    setTextAppearance(bannerUtils.getSubcaptionColor(item, locationPermissionTamperUtils))
                    isVisible = true
                }
            }

            // Requested before the banner-type buttons below, so it comes first among the buttons
            // added for the row.
            if (item.showCallButton) {
                bannerUtils.addPrimaryButton(
                    holder.binding,
                    StyleResources.SafePath_Button2_Small_Solid_ColorH,
                    StringIds.profile_devices_alert_call,
                    SelectProfileAction(this@AlertAdapter, item)
                )
            }

            // Each branch sets the title and body colours itself, because the reset above changes
            // only visibility and text.
            when (item.bannerType) {
                ProfileDetailsBannerType.TamperedPermissions -> {
                    // Throws ClassCastException if an item with this banner type is not a
                    // TamperedPermissionAlertItem.
                    val tamperedAlertItem = item as TamperedPermissionAlertItem
                    when (tamperedAlertItem.permissionType) {
                        // Child profiles get the child strings; any other type, and a null
                        // profile, get the adult ones.
                        PermissionFlag.ALARMS_AND_REMINDERS -> {
                            holder.binding.textViewTitle.apply {
                                text = context.getString(
                                    if (tamperedAlertItem.profile?.type == ProfileType.Child)
                                        StringIds.tampered_permissions_banner_title_alarms_and_reminders_child
                                    else StringIds.tampered_permissions_banner_title_alarms_and_reminders_adult
                                )
                                setTextColor(context.getColor(ColorIds.C))
                                isVisible = true
                            }
                            holder.binding.textViewBody.apply {
                                text = context.getString(
                                    if (tamperedAlertItem.profile?.type == ProfileType.Child)
                                        StringIds.tampered_permissions_banner_desc_alarms_and_reminders_child
                                    else StringIds.tampered_permissions_banner_desc_alarms_and_reminders_adult
                                )
                                setTextColor(context.getColor(ColorIds.C))
                                isVisible = true
                            }
                            // Two buttons: maybe later, paired with PrimaryItemAction, then more
                            // info, paired with SecondaryItemAction.
                            bannerUtils.addPrimaryButton(
                                holder.binding,
                                StyleResources.SafePath_Button2_Small_Stroke_ColorC,
                                StringIds.profile_devices_alert_maybe_later,
                                PrimaryItemAction(this@AlertAdapter, item)
                            )
                            bannerUtils.addPrimaryButton(
                                holder.binding,
                                StyleResources.SafePath_Button2_Small_Solid_ColorH,
                                StringIds.more_info,
                                SecondaryItemAction(this@AlertAdapter, item)
                            )
                        }

                        // Uses fixed strings, with the same text for every profile type.
                        PermissionFlag.PUSH_NOTIFICATION -> {
                            holder.binding.textViewTitle.apply {
                                text = context.getString(StringIds.allow_notifications_banner_title)
                                setTextColor(context.getColor(ColorIds.C))
                                isVisible = true
                            }
                            holder.binding.textViewBody.apply {
                                text = context.getString(StringIds.allow_notifications_banner_description)
                                setTextColor(context.getColor(ColorIds.C))
                                isVisible = true
                            }
                            bannerUtils.addPrimaryButton(
                                holder.binding,
                                StyleResources.SafePath_Button2_Small_Stroke_ColorC,
                                StringIds.allow_notifications_banner_maybe_later,
                                NotificationMaybeLaterAction(this@AlertAdapter, item)
                            )

                            // The label is allow now when the two udids are equal, and more info
                            // otherwise. Both devices being null, or both udids null, also count
                            // as equal and give allow now.
                            bannerUtils.addPrimaryButton(
                                holder.binding,
                                StyleResources.SafePath_Button2_Small_Solid_ColorH,
                                if (tamperedAlertItem.secondaryDevice?.udid == tamperedAlertItem.device?.udid) {
                                    StringIds.allow_notifications_banner_allow_now
                                } else {
                                    StringIds.allow_notifications_banner_more_info
                                },
                                ToggleDeviceSelectionAction(tamperedAlertItem, this@AlertAdapter)
                            )
                        }

                        else -> { //Location permission
                            // Colours and button styles here come from
                            // locationPermissionTamperUtils rather than from ColorIds and
                            // StyleResources.
                            holder.binding.textViewTitle.apply {
                                text = context.getString(StringIds.profile_devices_location_settings_title)
                                setTextColor(context.getColor(locationPermissionTamperUtils.colorH))
                                isVisible = true
                            }
                            holder.binding.textViewBody.apply {
                                text =
                                    context.getString(StringIds.profile_devices_location_settings_description)
                                setTextColor(context.getColor(locationPermissionTamperUtils.colorHAlias))
                                isVisible = true
                            }
                            // Maybe later is paired with EditItemCallback, and the fix button with
                            // DeleteItemCallback.
                            bannerUtils.addPrimaryButton(
                                holder.binding,
                                locationPermissionTamperUtils.smallButtonStrokeColor,
                                StringIds.profile_devices_alert_maybe_later,
                                EditItemCallback(this@AlertAdapter, item)
                            )

                            bannerUtils.addPrimaryButton(
                                holder.binding,
                                locationPermissionTamperUtils.smallButtonSolidColor,
                                StringIds.profile_devices_alert_fix,
                                DeleteItemCallback(this@AlertAdapter, item)
                            )
                        }
                    }
                }

                // The body text takes the profile's name as its format argument; a null profile
                // passes null.
                ProfileDetailsBannerType.Sos -> {
                    holder.binding.textViewTitle.apply {
                        text = context.getString(StringIds.profile_devices_alert_title)
                        setTextColor(context.getColor(ColorIds.H))
                        isVisible = true
                    }
                    holder.binding.textViewBody.apply {
                        text =
                            context.getString(StringIds.profile_devices_alert_description, item.profile?.name)
                        setTextColor(context.getColor(ColorIds.H))
                        isVisible = true
                    }

                    // The clear button appears only when secondaryProfile is an Admin; a null
                    // secondaryProfile gives no button.
                    if (item.secondaryProfile?.type == ProfileType.Admin) {
                        bannerUtils.addPrimaryButton(
                            holder.binding,
                            StyleResources.SafePath_Button2_Small_Stroke_ColorH,
                            StringIds.profile_devices_alert_clear_sos,
                            ShowAlertAction(this@AlertAdapter, item)
                        )
                    }
                }

                // Its device-and-date subtitle was already set before this switch.
                ProfileDetailsBannerType.EmergencyCall -> {
                    holder.binding.textViewTitle.apply {
                        text = context.getString(
                            StringIds.profile_devices_emergency_call_alert_title,
                            item.profile?.name
                        )
                        setTextColor(context.getColor(ColorIds.H))
                        isVisible = true
                    }
                    holder.binding.textViewBody.apply {
                        text = context.getString(StringIds.profile_devices_emergency_call_alert_description)
                        setTextColor(context.getColor(ColorIds.H))
                        isVisible = true
                    }

                    // Same Admin rule as the SOS banner, but with the clear-alert label and
                    // SelectItemCallback.
                    if (item.secondaryProfile?.type == ProfileType.Admin) {
                        bannerUtils.addPrimaryButton(
                            holder.binding,
                            StyleResources.SafePath_Button2_Small_Stroke_ColorH,
                            StringIds.profile_devices_alert_clear_alert,
                            SelectItemCallback(this@AlertAdapter, item)
                        )
                    }
                }

                // Always offers one learn-more button, whatever the profile.
                ProfileDetailsBannerType.Vpn -> {
                    holder.binding.textViewTitle.apply {
                        text = context.getString(StringIds.profile_devices_vpn_disabled_title)
                        setTextColor(context.getColor(ColorIds.C))
                        isVisible = true
                    }
                    holder.binding.textViewBody.apply {
                        text = context.getString(StringIds.profile_devices_vpn_disabled_description)
                        setTextColor(context.getColor(ColorIds.C))
                        isVisible = true
                    }
                    bannerUtils.addPrimaryButton(
                        holder.binding,
                        StyleResources.SafePath_Button2_Small_Stroke_ColorC,
                        StringIds.profile_devices_vpn_learn_more_button,
                        ToggleProfileAction(this@AlertAdapter, item)
                    )
                }

                // This banner adds no buttons; only the title and body are filled.
                ProfileDetailsBannerType.Upgrade -> {
                    holder.binding.textViewTitle.apply {
                        text =
                            context.getString(StringIds.upgrade_required_device_banner_title)
                        setTextColor(context.getColor(ColorIds.C))
                        isVisible = true
                    }
                    holder.binding.textViewBody.apply {
                        val name = item.profile?.name
                        // isAdult() == true picks the adult text; a child type, or a null profile
                        // or type, gets the child text.
                        if (item.profile?.type?.isAdult() == true) {
                            text =
                                context.getString(
                                    StringIds.upgrade_required_device_banner_adult_text,
                                    name
                                )
                        } else {
                            text =
                                context.getString(
                                    StringIds.upgrade_required_device_banner_child_text,
                                    name
                                )
                        }
                        setTextColor(context.getColor(ColorIds.C))
                        isVisible = true
                    }
                }

                // The power-save flag picks the title and the description together, and decides
                // whether the learn-more button appears.
                ProfileDetailsBannerType.LowBattery -> {
                    // The cast expects the device data to be SmartPhoneData; the comparison with
                    // true counts only an explicit true as power-save mode.
                    val usePowerSaveMode =
                        (item.device?.data as SmartPhoneData).isPowerSaveModeEnabled == true

                    // Both strings take one format argument: the title takes the battery level and
                    // the description takes the profile name.
                    val title =
                        if (usePowerSaveMode)
                            StringIds.profile_devices_low_battery_and_power_save_title
                        else
                            StringIds.profile_devices_low_battery_title

                    val description = if (usePowerSaveMode)
                        StringIds.profile_devices_low_battery_and_power_save_description
                    else
                        StringIds.profile_devices_low_battery_description

                    (item.device?.data as? BatteryData)?.let {
                        // The title is filled only when the data is also a BatteryData; otherwise
                        // it stays hidden from the reset while the body is still shown.
                        holder.binding.textViewTitle.apply {
                            text = context.getString(title, it.batteryLevel)
                            setTextColor(context.getColor(ColorIds.C))
                            isVisible = true
                        }
                    }

                    holder.binding.textViewBody.apply {
                        text = context.getString(description, item.profile?.name)
                        setTextColor(context.getColor(ColorIds.C))
                        isVisible = true
                    }

                    // The only button of this banner is added through addButton, which takes an
                    // extra false argument beside the style, label and action.
                    if (usePowerSaveMode) {
                        bannerUtils.addButton(
                            holder.binding,
                            StyleResources.SafePath_Button2_Small_Stroke_ColorC,
                            StringIds.profile_devices_vpn_learn_more_button,
                            false,
                            ClearSelectionAction(this@AlertAdapter, item)
                        )
                    }
                }

                // Throws ClassCastException if an item with this banner type is not a
                // CollisionAlertItem.
                ProfileDetailsBannerType.CollisionDetection -> {
                    val collisionAlertItem = item as CollisionAlertItem
                    // With no collision, the row keeps only the reset state, the page index, the
                    // subtitle and the call button.
                    collisionAlertItem.collision?.also { collision ->
                        holder.binding.textViewTitle.apply {
                            // Answered gets the answered text and colour; every other status,
                            // pending included, gets the pending text.
                            if (collision.status == CollisionStatus.Answered) {
                                text =
                                    context.getString(
                                        StringIds.collision_detection_banner_title_answered,
                                        collisionAlertItem.profile?.name
                                    )
                                setTextColor(context.getColor(ColorIds.C))
                            } else {
                                text =
                                    context.getString(StringIds.collision_detection_banner_title_pending)
                                setTextColor(context.getColor(ColorIds.H))
                            }
                            isVisible = true
                        }
                        holder.binding.textViewBody.apply {
                            if (collision.status == CollisionStatus.Answered) {
                                text =
                                    context.getString(StringIds.collision_detection_banner_subtitle_answered)
                                setTextColor(context.getColor(ColorIds.C))
                            } else {
                                // The pending body takes three arguments: the profile name, the
                                // collision time as relative text and the device name. A null
                                // collisionAt passes null as the second.
                                text =
                                    context.getString(
                                        StringIds.collision_detection_banner_subtitle_pending,
                                        collisionAlertItem.profile?.name,
                                        collisionAlertItem.collision?.collisionAt?.let {
                                            DateTimeFormatter2.formatRelativeInstant(
                                                it, context
                                            )
                                        },
                                        collisionAlertItem.collisionDeviceName
                                    )
                                setTextColor(context.getColor(ColorIds.H))
                            }
                            isVisible = true
                        }

                        // The see-details button is always added when a collision is present; only
                        // its stroke style follows the status.
                        bannerUtils.addPrimaryButton(
                            holder.binding,
                            if (collision.status == CollisionStatus.Answered) {
                                StyleResources.SafePath_Button2_Small_Stroke_ColorC
                            } else {
                                StyleResources.SafePath_Button2_Small_Stroke_ColorH
                            },
                            StringIds.see_details,
                            RemoveItemCallback(this@AlertAdapter, collisionAlertItem)
                        )
                    }
                }
                // An unknown or missing banner type fills in nothing.
                ProfileDetailsBannerType.Unknown, null -> {}
            }
        }
    }

    // Every row uses one layout, so viewType is not read. The binding is built by looking up each
    // child view by id.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the layout params are resolved against it.
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.cell_alert, parent, false)

        // The id being looked up is kept so that a missing view can be reported by name
        var viewId = ViewIds.barrier_horizontal
        // Each lookup runs only when all the earlier ones succeeded, and viewId is set before each
        // lookup, so on failure it holds the id of the first view that is missing.
        val barrierHorizontal = ViewBindings.findChildViewById<android.view.View>(view, viewId) as Barrier?
        if (barrierHorizontal != null) {
            viewId = ViewIds.barrier_vertical
            val barrierVertical = ViewBindings.findChildViewById<android.view.View>(view, viewId) as Barrier?
            if (barrierVertical != null) {
                viewId = ViewIds.button_list
                val buttonList = ViewBindings.findChildViewById<android.view.View>(view, viewId) as LinearLayout?
                if (buttonList != null) {
                    viewId = ViewIds.text_view_banner_number
                    val textViewBannerNumber = ViewBindings.findChildViewById<android.view.View>(view, viewId) as TextView?
                    if (textViewBannerNumber != null) {
                        viewId = ViewIds.text_view_body
                        val textViewBody = ViewBindings.findChildViewById<android.view.View>(view, viewId) as TextView?
                        if (textViewBody != null) {
                            viewId = ViewIds.text_view_device_name
                            val textViewDeviceName = ViewBindings.findChildViewById<android.view.View>(view, viewId) as TextView?
                            if (textViewDeviceName != null) {
                                viewId = ViewIds.text_view_title
                                val textViewTitle = ViewBindings.findChildViewById<android.view.View>(view, viewId) as TextView?
                                if (textViewTitle != null) {
                                    // The inflated root is cast to ConstraintLayout, so the cell
                                    // layout's root must be one.
                                    val binding = ItemLayoutBinding(
                                        view as ConstraintLayout,
                                        barrierHorizontal,
                                        barrierVertical,
                                        buttonList,
                                        textViewBannerNumber,
                                        textViewBody,
                                        textViewDeviceName,
                                        textViewTitle
                                    )

                                    return AlertViewHolder(binding)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if button_list is absent, the
        // message holds that id's resource name and the views after it are never looked up.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(viewId)
        )
    }
}
