/*
 * Shows profiles with a checkbox each and keeps the checked state in mutable UIProfile items
 * inside the submitted list. Rows are matched by profile id, and DiffUtil rebinds a row when its
 * checked flag, name or image changes. A checkbox click writes the new state straight into the
 * item in currentList and then calls the optional listener, so allChecked reflects the click at
 * once without a new submission. The profile whose id equals userId is drawn with its own surface
 * and contrast colors.
 */
package app.family.ui

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.common2.AvatarUtils
import app.resources4.AppDimenIds
import app.resources4.LayoutIds
import app.resources4.ViewIds
import app.ui.binding2.DashboardItemBinding
import com.bumptech.glide.RequestManager
import com.mikhaellopez.circularimageview.CircularImageView
import com.dallenia.safepath.family.core.data.model.Profile

internal class ProfileSelectAdapter(
    private val requestManager: RequestManager,
    private val resources: Resources,
    private val userId: Long?
) : ListAdapter<ProfileSelectAdapter.UIProfile, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<ProfileSelectAdapter.UIProfile>() {
    /**
     * Profile id is the identity, so a renamed profile updates its row in place rather than being
     * removed and added again.
     */
    override fun areItemsTheSame(oldItem: ProfileSelectAdapter.UIProfile, newItem: ProfileSelectAdapter.UIProfile): Boolean {
        return oldItem.profile.id == newItem.profile.id
    }

    override fun areContentsTheSame(oldItem: ProfileSelectAdapter.UIProfile, newItem: ProfileSelectAdapter.UIProfile): Boolean {
        // The checked flag, name and image count as content; a change in any of them rebinds the row.
        return oldItem.checked == newItem.checked &&
                oldItem.profile.name == newItem.profile.name &&
                oldItem.profile.imageUrl == newItem.profile.imageUrl
    }
}) {
    var listener: SelectionListener? = null
    // Returns true for an empty list, since all holds when there are no items.
    val allChecked: Boolean
        get() = currentList.all { it.checked }

    interface SelectionListener {
        fun onSelectionChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ProfileViewHolder).bind(currentList[position], userId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(LayoutIds.cell_profile_select, parent, false)
        // Resolve each required child view; the id of the first missing one is reported
        var missingId = ViewIds.avatar_image_view
        val avatarImageView = ViewBindings.findChildViewById(view, missingId) as CircularImageView?
        if (avatarImageView != null) {
            missingId = ViewIds.border_image_view
            val borderImageView = ViewBindings.findChildViewById(view, missingId) as ImageView?
            if (borderImageView != null) {
                missingId = ViewIds.profile_name_text_view
                val profileNameTextView = ViewBindings.findChildViewById(view, missingId) as TextView?
                if (profileNameTextView != null) {
                    missingId = ViewIds.select_profile_check_box
                    val selectProfileCheckBox = ViewBindings.findChildViewById(view, missingId) as CheckBox?
                    if (selectProfileCheckBox != null) {
                        val binding = DashboardItemBinding(view as ConstraintLayout, avatarImageView, borderImageView,
                                profileNameTextView, selectProfileCheckBox, 10)
                        val holder = ProfileViewHolder(binding, requestManager, resources)
                        // Only the checkbox listens for clicks, so a tap elsewhere on the row
                        // changes nothing.
                        selectProfileCheckBox.setOnClickListener {
                            val position = holder.adapterPosition
                            // NO_POSITION, reported while a layout change is pending, is ignored,
                            // so no item is changed.
                            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                            val profile = currentList[position]
                            // The item is changed in place without notifying the adapter; the
                            // checkbox already shows the new state, so no rebind is needed.
                            profile.checked = (binding.selectProfileCheckBox as CheckBox).isChecked
                            listener?.onSelectionChanged()
                        }
                        return holder
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    // checked is a var, and as a data class property it also takes part in equals.
    data class UIProfile(val profile: Profile, var checked: Boolean)

    inner class ProfileViewHolder(
        val binding: DashboardItemBinding,
        val requestManager: RequestManager,
        val resources: Resources
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(uiProfile: UIProfile, userId: Long?) {
            (binding.profileNameTextView as TextView).text = uiProfile.profile.name
            (binding.selectProfileCheckBox as CheckBox).isChecked = uiProfile.checked
            // The flag is true only when this profile's id equals userId, which selects the colors
            // for the user's own profile.
            val surfaceColor = AvatarUtils.surfaceColor(uiProfile.profile.id == userId)
            val contrastColor = AvatarUtils.contrastColor(uiProfile.profile.id == userId)
            val avatarImageView = binding.avatarImageView as CircularImageView

            AvatarUtils.loadImageInto(
                avatarImageView.context,
                requestManager,
                null,
                avatarImageView,
                uiProfile.profile.name,
                uiProfile.profile.imageUrl,
                surfaceColor,
                contrastColor,
                resources.getDimension(AppDimenIds.avatar_circle_toolbar_size),
                resources.getDimension(AppDimenIds.text_subcaption),
                AvatarUtils.placeholderFor(uiProfile.profile, true)
            )
        }
    }
}
