/*
 * Shows each profile of a safe zone with an arrive switch and a leave switch, tied to the Enter
 * and Exit transitions. Both switches start on. Any transition listed for the profile in the
 * geofence configuration's exceptions map turns its switch off and is added to a per-row
 * exceptions set. The two listeners of a row share that one set, and onTransitionToggled updates
 * it and passes the whole set with the profile id to the ExceptionListener. Avatar colors depend
 * on whether the row is the current member.
 */
package app.family.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.analytics.user.UploadListenerHub
import app.common2.AvatarUtils
import app.resources4.R
import app.ui.binding2.FamilyMemberItemBinding
import app.ui.outline.CircularImageHelper
import com.bumptech.glide.RequestManager
import com.dallenia.safepath.family.core.data.model.Geofence
import com.dallenia.safepath.family.core.data.model.GeofenceTransition
import com.dallenia.safepath.family.core.data.model.Profile

class SafezoneProfileAdapter(
    private val currentMemberId: Long,
    private val requestManager: RequestManager,
    private val geofence: Geofence?,
    private val analytics: UploadListenerHub,
    private val listener: ExceptionListener,
) : ListAdapter<Profile, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Profile>() {

    override fun areItemsTheSame(oldItem: Profile, newItem: Profile): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Uses full Profile equality, so a change to any field redraws the row.
     */
    override fun areContentsTheSame(oldItem: Profile, newItem: Profile): Boolean {
        return oldItem == newItem
    }

}) {

    // Receives, after each toggle, the complete set of transitions that are switched off for one
    // profile.
    interface ExceptionListener {
        fun onExceptionsChanged(profileId: Long?, exceptions: Set<GeofenceTransition>)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val profileHolder = holder as SafezoneProfileViewHolder
        val item = getItem(position)
        // Rebuilt on every bind from the geofence, so earlier toggles show again only if the
        // geofence's exceptions map reflects them.
        val exceptions = mutableSetOf<GeofenceTransition>()
        // Listeners are detached before the switches are reset, so neither the reset nor the
        // exception state below fires the listeners left from the holder's previous binding.
        profileHolder.binding.memberStatusArrive.statusSwitch.setOnCheckedChangeListener(null)
        profileHolder.binding.memberStatusLeave.statusSwitch.setOnCheckedChangeListener(null)
        profileHolder.binding.memberStatusArrive.statusSwitch.isChecked = true
        profileHolder.binding.memberStatusLeave.statusSwitch.isChecked = true
        // A null geofence, configuration or map, an empty map, or no entry for this profile leaves
        // both switches on and the set empty.
        geofence?.geofenceConfiguration?.exceptions?.let {
            if (it.isNotEmpty()) {
                // A profile with no entry in the exceptions map keeps both switches on.
                it[item?.id]?.let {
                    it.forEach {
                        exceptions.add(it)
                        // Transitions are matched by name: Exit turns the leave switch off and
                        // Enter turns the arrive switch off. Example: an entry of {Exit} leaves
                        // arrive on and leave off, with the set {Exit}.
                        if (it.name == GeofenceTransition.Exit.name)
                            profileHolder.binding.memberStatusLeave.statusSwitch.isChecked =
                                false
                        if (it.name == GeofenceTransition.Enter.name)
                            profileHolder.binding.memberStatusArrive.statusSwitch.isChecked = false
                    }
                }
            }
        }

        val enter = GeofenceTransition.Enter
        val exit = GeofenceTransition.Exit

        // Both listeners get the same exceptions instance, so toggles on either switch of a row
        // build up in one set.
        profileHolder.binding.memberStatusArrive.statusSwitch.setOnCheckedChangeListener(
            GeofenceEnterListener(
                this,
                item,
                exceptions,
                enter,
            )
        )

        profileHolder.binding.memberStatusLeave.statusSwitch.setOnCheckedChangeListener(
            GeofenceExitListener(
                this,
                item,
                exceptions,
                exit,
            )
        )
        val context = profileHolder.binding.root.context

        // Both switch labels are formatted with the profile name.
        profileHolder.binding.memberStatusLeave.statusSwitch.text =
            context.getString(R.string.safezone_profile_leave, item?.name)
        profileHolder.binding.memberStatusArrive.statusSwitch.text =
            context.getString(R.string.safezone_profile_arrive, item?.name)

        // load image
        val circularImageHelper = CircularImageHelper(profileHolder.binding.memberImage)
        circularImageHelper.Builder().build()
        // The current-member check picks the avatar background, the text color and the border
        // color set below.
        val isCurrentMember = currentMemberId == item?.id
        AvatarUtils.loadImage(
            context = context,
            requestManager = requestManager,
            imageView = profileHolder.binding.memberImage,
            letter = item?.name,
            urlImage = item?.imageUrl,
            bgColor = AvatarUtils.surfaceColor(isCurrentMember),
            textColor = AvatarUtils.contrastColor(isCurrentMember),
            outerSize = context.resources.getDimension(R.dimen.safezone_cell_avatar_size),
            textSize = context.resources.getDimension(R.dimen.safezone_cell_avatar_letter_size),
        )
        profileHolder.binding.memberImage.borderColor = ContextCompat.getColor(context,
            AvatarUtils.surfaceColor50(isCurrentMember))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.family_member_item, parent, false)
        val binding = FamilyMemberItemBinding.bind(view)
        return SafezoneProfileViewHolder(binding)
    }

    inner class SafezoneProfileViewHolder(val binding: FamilyMemberItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Sends the event name through analytics.notifyFailure, then updates the set: unchecked
         * adds the transition and checked removes it, and the listener gets the updated set.
         * Example: starting from {Exit}, switching arrive off gives {Exit, Enter}, and switching
         * leave back on gives {Enter}. Adding a transition already there, or removing one that is
         * absent, leaves the set unchanged but still notifies the listener.
         */
        @JvmStatic
        fun onTransitionToggled(
            adapter: SafezoneProfileAdapter,
            id: Long?,
            isChecked: Boolean,
            exceptions: MutableSet<GeofenceTransition>,
            transition: GeofenceTransition,
        ) {
            adapter.analytics.notifyFailure(if (isChecked) "SafezoneProfileEnabledBtn"
            else "SafezoneProfileDisabledBtn")
            if (!isChecked) exceptions.add(transition)
            else exceptions.remove(transition)
            adapter.listener.onExceptionsChanged(id, exceptions)
        }
    }
}
