/*
 * Shows a list of profiles as cards with a name and a circular avatar. The list adapter diffs
 * submitted lists by profile id and by full equality. Each holder is built from an inflated layout
 * whose two child views are looked up by id. Binding sets the avatar's stroke style and then
 * passes the image load to the shared avatar helper, using the holder's request manager.
 */
package app.family.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common2.AvatarUtils
import app.resources4.R
import app.ui.binding2.ProfileCardBinding
import app.ui.outline.CircularImageHelper
import com.bumptech.glide.RequestManager
import com.mikhaellopez.circularimageview.CircularImageView
import com.dallenia.safepath.family.core.data.model.Profile
import androidx.viewbinding.ViewBindings

class ProfileAdapter(private val requestManager: RequestManager) : ListAdapter<Profile, ProfileAdapter.ProfileViewHolder>(
    object : DiffUtil.ItemCallback<Profile>() {
        /**
         * Profiles with the same id count as one item, so a changed profile is rebound in place,
         * and equality makes any field change trigger that rebind.
         */
        override fun areItemsTheSame(oldItem: Profile, newItem: Profile) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Profile, newItem: Profile) = oldItem == newItem
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.profile_consent_declined_item, parent, false)
        // Look up each child view, reporting the first one that is missing
        var id = R.id.profile_avatar
        val avatarView = ViewBindings.findChildViewById(itemView, id) as CircularImageView?
        if (avatarView != null) {
            id = R.id.profile_name
            val nameView = ViewBindings.findChildViewById(itemView, id) as TextView?
            if (nameView != null) {
                val binding = ProfileCardBinding(itemView as ConstraintLayout, avatarView, nameView, 1)
                return ProfileViewHolder(binding, requestManager)
            }
        }
        // id still holds the last id looked up, which is the first one not found, so the message
        // names the child view the layout lacks.
        val resourceName = itemView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        val profile = getItem(position)
        holder.binding.nameView.text = profile.name

        // The stroke is reapplied on every bind, so a recycled avatar gets the same style whatever
        // profile it showed before.
        CircularImageHelper.Builder(CircularImageHelper(holder.binding.avatarView)).apply {
            strokeStyle(R.style.SafePath_CircularImageView_Stroke_ColorA_50)
            strokeWidth(4)
            build()
        }

        val context = holder.binding.avatarView.context
        AvatarUtils.loadProfileInto(
            context,
            holder.requestManager,
            null,
            holder.binding.avatarView,
            profile,
            AvatarUtils.surfaceColor(false),
            AvatarUtils.contrastColor(false),
            context.resources.getDimension(R.dimen.history_profile_filter_avatar_size),
            context.resources.getDimension(R.dimen.history_profile_filter_avatar_letter_size)
        )
    }

    // Keeps the request manager passed to the adapter so that binding can hand it to the avatar
    // loader.
    inner class ProfileViewHolder(val binding: ProfileCardBinding, val requestManager: RequestManager) : RecyclerView.ViewHolder(
        binding.rootLayout
    )
}
