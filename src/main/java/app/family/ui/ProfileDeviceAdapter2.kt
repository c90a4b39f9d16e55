/*
 * Shows a list of devices, each row with a shape and icon from DeviceStateManager, a name, an
 * optional description line and warning markers. Each bind looks up the device's profile through
 * ProfileService. DeviceLocationRules and RingSyncApi decide the VPN text, the top-right badge and
 * its spoken description, while the device's data type decides the paused-internet tint and the
 * description text. Clicks go to the optional DeviceClickListener with the device at the row's
 * current position. topLineVisible and isShowPendingBanner change how rows bind, and
 * onCurrentListChanged rebinds rows when the first device changes, because the top line depends on
 * position 0.
 */
package app.family.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.common2.DeviceLocationRules
import app.common2.DeviceStateManager
import app.device.setButtonClickAction
import app.resources4.ColorIds
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import app.ui.binding2.MultiStateScreenBinding
import app.ring.sync.RingSyncApi
import com.bumptech.glide.NetworkDeviceDescriptions
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileDevice
import com.dallenia.safepath.family.core.data.model.ProfileDeviceData
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.model.SingleDeviceData
import com.dallenia.safepath.family.core.data.model.SmartPhoneData
import com.dallenia.safepath.family.core.data.service.ProfileService
import com.dallenia.safepath.family.core.helpers.parentalcontrol.VpnManager

/**
 * [ProfileDeviceAdapter2]
 *
 * @property deviceViewHelper used to bind the device shape and icon
 */
class ProfileDeviceAdapter2(
    val profileService: ProfileService,
    val deviceViewHelper: DeviceStateManager,
    val showDescription: Boolean,
    manager: VpnManager,
    vpnStatusChecker: RingSyncApi,
    deviceStateHelper: DeviceLocationRules,
) :
    ListAdapter<Device, ProfileDeviceAdapter2.ProfileDeviceViewHolder>(
        object : DiffUtil.ItemCallback<Device>() {
            override fun areContentsTheSame(oldItem: Device, newItem: Device): Boolean {
                return oldItem == newItem
            }

            /**
             * Devices are matched by udid, and a device whose fields changed is rebound in place.
             */
            override fun areItemsTheSame(oldItem: Device, newItem: Device): Boolean {
                return oldItem.udid == newItem.udid
            }
        }
    ) {

    // Null leaves row clicks doing nothing.
    var clickListener: DeviceClickListener? = null

    interface DeviceClickListener {
        /**
         * Called when a device is clicked.
         * @param device clicked
         */
        fun onDeviceClick(device: Device)
    }

    // When set, the first item hides its top line
    var topLineVisible = false

    // When set, devices still pending registration show the pending badge and no arrow (the
    // profile's own device list sets it; the list of all devices does not)
    var isShowPendingBanner = false

    // Answers whether a device is an outdated smartphone, which shows the badge with the upgrade
    // description.
    val vpnStatusChecker = vpnStatusChecker
    // Decides pending registration and the two VPN states used in binding.
    val deviceStateHelper: DeviceLocationRules = deviceStateHelper

    /**
     * [ProfileDeviceViewHolder]
     */
    inner class ProfileDeviceViewHolder(
        helper: DeviceStateManager,
        val binding: MultiStateScreenBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder keeps the helper it was created with, and binding reads shapes and icons
         * through it.
         */
        val deviceViewHelper = helper

    }

    override fun onCurrentListChanged(previousList: List<Device>, currentList: List<Device>) {
        // The first item changed: rebind the former first device and the new first row
        if (previousList.isNotEmpty() && currentList.isNotEmpty() && previousList[0] != currentList[0]) {
            // The former first device is found by udid, so its row is rebound even if its contents
            // changed; if it left the list, only row 0 is refreshed. Going from [A, B] to [B, A]
            // rebinds rows 1 and 0, so with topLineVisible set A shows its top line again and B
            // hides it; a plain move would not rebind either row.
            val device = currentList.firstOrNull { it.udid == previousList[0].udid }
            if (device != null) {
                notifyItemChanged(currentList.indexOf(device))
            }
            notifyItemChanged(0)
            return
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ProfileDeviceViewHolder {
        val style = LayoutIds.cell_profile_device
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(style, parent, false)
        // id tracks the last lookup so the exception at the end names the first missing view; the
        // binding is built only when all ten views are found.
        var id = ViewIds.border_image_view
        val borderImageView = ViewBindings.findChildViewById<ImageView>(itemView, id)
        if (borderImageView != null) {
            id = ViewIds.icon_image_view
            val iconImageView = ViewBindings.findChildViewById<ImageView>(itemView, id)
            if (iconImageView != null) {
                id = ViewIds.image_view_arrow_right
                val imageViewArrowRight = ViewBindings.findChildViewById<ImageView>(itemView, id)
                if (imageViewArrowRight != null) {
                    id = ViewIds.internet_paused_guideline
                    val internetPausedGuideline = ViewBindings.findChildViewById<Guideline>(itemView, id)
                    if (internetPausedGuideline != null) {
                        id = ViewIds.internet_paused_image
                        val internetPausedImage = ViewBindings.findChildViewById<ImageView>(itemView, id)
                        if (internetPausedImage != null) {
                            id = ViewIds.text_view_device_description
                            val textViewDeviceDescription = ViewBindings.findChildViewById<TextView>(itemView, id)
                            if (textViewDeviceDescription != null) {
                                id = ViewIds.text_view_device_name
                                val textViewDeviceName = ViewBindings.findChildViewById<TextView>(itemView, id)
                                if (textViewDeviceName != null) {
                                    id = ViewIds.text_view_vpn
                                    val textViewVpn = ViewBindings.findChildViewById<TextView>(itemView, id)
                                    if (textViewVpn != null) {
                                        id = ViewIds.top_line
                                        val topLine = ViewBindings.findChildViewById<View>(itemView, id)
                                        if (topLine != null) {
                                            id = ViewIds.top_right_badge
                                            val topRightBadge = ViewBindings.findChildViewById<ImageView>(itemView, id)
                                            if (topRightBadge != null) {
                                                val binding = MultiStateScreenBinding(
                                                    itemView as ConstraintLayout,
                                                    borderImageView,
                                                    iconImageView,
                                                    imageViewArrowRight,
                                                    internetPausedGuideline,
                                                    internetPausedImage,
                                                    textViewDeviceDescription,
                                                    textViewDeviceName,
                                                    textViewVpn,
                                                    topLine,
                                                    topRightBadge
                                                )
                                                val profileDevicesViewHolder =
                                                    ProfileDeviceViewHolder(deviceViewHelper, binding)
                                                profileDevicesViewHolder.itemView.setButtonClickAction {
                                                    val position = profileDevicesViewHolder.adapterPosition
                                                    // If the click occurs while the view used to display data is animating out,
                                                    //  it will be called with a NO_POSITION position.
                                                    if (position != RecyclerView.NO_POSITION) {
                                                        // The device is read from currentList at click time,
                                                        // so the listener gets the device the row shows now,
                                                        // not the one it showed when created.
                                                        clickListener?.onDeviceClick(currentList[position])
                                                    }
                                                }
                                                return profileDevicesViewHolder
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the message names the view by its resource name.
        val resourceName = itemView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: ProfileDeviceViewHolder, position: Int) {
        val device = getItem(position)
        // Set on every bind so a reused holder that was row 0 gets its line back.
        holder.binding.topLine.visibility = if (position == 0 && topLineVisible) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // The view named imageView holds the device name; footerView gets the shape drawable and
        // iconImageView the device icon.
        holder.binding.imageView.text = device.name

        val iconRes = holder.deviceViewHelper.getDeviceShape(device)
        val imageRes = holder.deviceViewHelper.getDeviceIcon(device)
        (holder.binding.footerView as ImageView).setImageResource(iconRes)
        holder.binding.iconImageView.setImageResource(imageRes)

        // The profile is fetched for every bound row; a null profile counts as not a child, and
        // Home profiles count as children here.
        val parentProfile: Profile? = profileService.getProfileByIdSync(device.profile)
        val isChild: Boolean = listOf(ProfileType.Child, ProfileType.Home).contains(parentProfile?.type)

        // Icon
        val isPendingDevice = isShowPendingBanner && deviceStateHelper.isPendingRegistration(device)
        // Pending applies only when isShowPendingBanner is set; the VPN text and VPN badge apply
        // only to child or home profiles, while the upgrade badge applies to any profile.
        val isVpnNotInstalled = isChild && deviceStateHelper.isVpnNotInstalled(device)
        val showVPNNotInstalledIcon = isChild && deviceStateHelper.isVpnCandidate(device)
        val showNeedsUpgradeIcon = vpnStatusChecker.isOutdatedSmartPhone(device)

        holder.binding.textViewVpn.visibility =
            if (isVpnNotInstalled) View.VISIBLE else View.GONE
        // A pending device loses its arrow; every other row shows it.
        holder.binding.imageViewArrowRight.visibility =
            if (isPendingDevice) View.GONE else View.VISIBLE
        // Any one of the three conditions shows the badge, so a pending device on a non-child
        // profile still gets it when isShowPendingBanner is set.
        holder.binding.topRightBadge.visibility =
            if (isPendingDevice || showVPNNotInstalledIcon || showNeedsUpgradeIcon) View.VISIBLE else View.GONE

        // Badge contentDescription
        val badgeContentDescription = when {
            // Order sets priority when several apply: an outdated phone that is also pending is
            // described as needing an upgrade.
            showNeedsUpgradeIcon -> StringIds.profile_device_warning_needs_upgrade_content_description
            isPendingDevice -> StringIds.profile_device_warning_pending_device_content_description
            showVPNNotInstalledIcon -> StringIds.profile_device_warning_vpn_not_installed_content_description
            else -> null
        }
        // With no warning the badge is hidden and its description is not touched.
        badgeContentDescription?.let {
            holder.binding.topRightBadge.contentDescription = holder.binding.topRightBadge.context.getString(it)
        }

        // layout background if internet is paused
        val internetEnabled =
            (device.data is SmartPhoneData && device.getData(SmartPhoneData::class.java).isInternetEnabled) ||
                (device.data is ProfileDeviceData && device.getData(ProfileDeviceData::class.java).isInternetEnabled)
        // Internet counts as enabled only for SmartPhoneData or ProfileDeviceData with
        // isInternetEnabled set; SingleDeviceData or any other data type is treated as paused and
        // gets the tint and the paused image.
        if (internetEnabled) {
            // 0 is a fully transparent color, which clears a tint left by a reused holder.
            holder.binding.root.setBackgroundColor(0)
            holder.binding.internetPausedImage.visibility = View.GONE
        } else {
            holder.binding.root.setBackgroundColor(
                ContextCompat.getColor(holder.binding.root.context, ColorIds.A_25)
            )
            holder.binding.internetPausedImage.visibility = View.VISIBLE
        }

        // second line shows the platform, classification or manufacturer text
        if (showDescription) {
            holder.binding.textViewDeviceDescription.text = with(holder) {
                binding.root.context.let { context ->
                    with(device.data) {
                        // Smartphones show their platform and single devices their manufacturer,
                        // each as empty text when null; unknown data types get empty text.
                        when (this) {
                            is SmartPhoneData -> device.getData(SmartPhoneData::class.java).platform?.toString() ?: ""
                            is ProfileDeviceData -> {
                                // Network devices are described from a ProfileDevice built from
                                // the udid, the name and the data's classification and mode.
                                val data = device.getData(ProfileDeviceData::class.java)
                                NetworkDeviceDescriptions.describe(
                                    context,
                                    ProfileDevice(device.udid, device.name, data.classification, data.mode)
                                )
                            }
                            is SingleDeviceData -> device.getData(SingleDeviceData::class.java).device?.manufacturer?.toString() ?: ""
                            else -> ""
                        }
                    }
                }
            }
        } else {
            // without a description the name may take two lines
            (holder.binding.subtitleView as TextView).maxLines = 2
            // showDescription is a val, so all rows of an adapter take the same branch and a
            // hidden description never has to be shown again.
            holder.binding.textViewDeviceDescription.visibility = View.GONE
        }
    }
}
