/*
 * Shows Profile items as RecyclerView cells, each with a circular avatar and a name. On bind, the
 * avatar is loaded through AvatarUtils, and its colors depend on whether the profile's id equals
 * currentProfileId. The adapter then asks DeviceService for the profile's devices. If any of them
 * has a recent SOS, the avatar gets an alert border and an alert message is added to its content
 * description. Each holder keeps the layout's original description, so every bind starts from that
 * description. Clicking the avatar reports the profile at the holder's current position.
 */
package groupedlist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.mikhaellopez.circularimageview.CircularImageView
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.service.DeviceService
import core.R
import app.ui.binding2.UsageItemBinding
import app.common2.AvatarUtils
import app.common2.DeviceLocationRules

/**
 * currentProfileId is compared with each Profile.id to decide which profile gets the highlighted
 * colors.
 */
class GroupedProfilesAdapter(
    private val deviceService: DeviceService,
    private val deviceHelper: DeviceLocationRules,
    private val requestManager: RequestManager,
    private val currentProfileId: Long,
    val listener: ProfileClickListener
) : ListAdapter<Profile, GroupedProfilesAdapter.ProfileViewHolder>(ProfileDiffCallback()) {
    interface ProfileClickListener {
        fun onProfileClick(profile: Profile)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.cell_grouped_profiles, parent, false)
        // Looks up each child view; the id of the first missing one is reported
        var missingId = R.id.bottom_image_guideline
        // Lookup order is guideline, avatar and then text, and missingId tracks the one being
        // tried.
        val guideline = androidx.viewbinding.ViewBindings.findChildViewById(itemView, missingId) as Guideline?
        if (guideline != null) {
            missingId = R.id.grouped_profile_image
            val profileImageView = androidx.viewbinding.ViewBindings.findChildViewById(itemView, missingId) as CircularImageView?
            if (profileImageView != null) {
                missingId = R.id.grouped_profile_text
                val textView = androidx.viewbinding.ViewBindings.findChildViewById(itemView, missingId) as TextView?
                if (textView != null) {
                    // The binding is built only when all three views exist, and otherwise control
                    // reaches the throw.
                    val binding = UsageItemBinding(
                        itemView as ConstraintLayout, guideline, profileImageView, textView, 1
                    )
                    return ProfileViewHolder(
                        deviceService, deviceHelper, binding, requestManager, currentProfileId
                    ).apply {
                        // The position check skips clicks on a holder that has no adapter position
                        // (NO_POSITION) and so has no item to report.
                        profileImage.setOnClickListener {
                            val pos = adapterPosition
                            if (pos != RecyclerView.NO_POSITION) listener.onProfileClick(getItem(pos))
                        }
                    }
                }
            }
        }
        // Reached only on a failed lookup, and it reports the missing view's resource name.
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        val item = getItem(position)
        val context = holder.profileImage.context
        // For example, currentProfileId 7 and item.id 7 give true, and any other id gives false.
        val isCurrentProfile = holder.currentProfileId == item.id
        // Receives the name and imageUrl together with the surface and contrast colors and two
        // sizes read from resources.
        AvatarUtils.loadImage(
            context, holder.requestManager, holder.profileImage,
            item.name, item.imageUrl,
            AvatarUtils.surfaceColor(isCurrentProfile),
            AvatarUtils.contrastColor(isCurrentProfile),
            context.resources.getDimension(R.dimen.avatar_circle_normal_radius),
            context.resources.getDimension(R.dimen.text_headline)
        )
        // The default border is set on every bind, so a reused holder does not keep an alert
        // border from the profile it showed before.
        holder.profileImage.borderColor = androidx.core.content.ContextCompat.getColor(
            context, AvatarUtils.surfaceColor50(isCurrentProfile)
        )
        holder.profileName.text = item.name
        // The description is reset to the captured base, so alert text does not pile up when
        // holders are recycled.
        holder.profileImage.contentDescription = holder.baseContentDescription
        // Devices are fetched synchronously during bind. find stops at the first device with a
        // recent SOS, and if none has one, the also block is skipped and the defaults stay.
        holder.deviceService.getDevicesByProfile(item.id).find { device ->
            holder.deviceHelper.hasRecentSos(device)
        }?.also {
            holder.profileImage.borderColor = androidx.core.content.ContextCompat.getColor(
                context, R.color.dashboard_emergency_alert_border_level_1
            )
            val contentDescription = holder.profileImage.contentDescription
            val append = context.getString(R.string.family_alert_sent_snack_bar_message)
            // A null description becomes empty, which leaves a leading space. For example, a base
            // of "Avatar" becomes "Avatar " followed by the alert message.
            holder.profileImage.contentDescription = "${contentDescription?.toString().orEmpty()} $append"
        }
    }

    class ProfileViewHolder(
        val deviceService: DeviceService,
        val deviceHelper: DeviceLocationRules,
        binding: UsageItemBinding,
        val requestManager: RequestManager,
        val currentProfileId: Long
    ) : RecyclerView.ViewHolder(binding.rootView) {
        val profileImage = binding.groupedProfileImage as CircularImageView
        /**
         * This is captured once when the holder is created, before any bind changes the
         * description.
         */
        val baseContentDescription: CharSequence? = profileImage.contentDescription
        val profileName = binding.groupedProfileText as TextView
    }

    class ProfileDiffCallback : DiffUtil.ItemCallback<Profile>() {
        /**
         * Content equality relies on Profile's equals.
         */
        override fun areContentsTheSame(oldItem: Profile, newItem: Profile): Boolean = oldItem == newItem
        /**
         * Profiles are matched by id, so a renamed profile is updated in place.
         */
        override fun areItemsTheSame(oldItem: Profile, newItem: Profile): Boolean = oldItem.id == newItem.id
    }
}
