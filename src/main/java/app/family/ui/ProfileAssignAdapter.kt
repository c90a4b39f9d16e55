/*
 * Lists profiles as selectable rows, each with a radio button, a name and an avatar whose border
 * and colors mark the device's current profile. Two ids drive binding: profileId picks the
 * highlighted avatar and selectedProfileId the checked radio, and the two can differ. Rows are
 * inflated and their views looked up by hand, and a row click reports its profile and position to
 * the ProfileSelectListener; the adapter itself assigns neither id. Unmanaged profiles show a
 * fixed label and their own icon in place of a name and avatar.
 */
package app.family.ui

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.common2.AvatarUtils
import app.resources4.AppDimenIds
import app.resources4.ColorIds
import app.resources4.DrawableRes
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import app.ui.binding2.ItemLayoutBinding
import com.bumptech.glide.RequestManager
import com.mikhaellopez.circularimageview.CircularImageView
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType

internal class ProfileAssignAdapter(
    testProfileId: Long?,
    testSelectedProfileId: Long?,
    val requestManager: RequestManager,
    var resources: Resources,
    selectListener: ProfileSelectListener
) : ListAdapter<Profile, ProfileAssignAdapter.ProfileAssignViewHolder>(
    object : DiffUtil.ItemCallback<Profile>() {
        override fun areContentsTheSame(oldItem: Profile, newItem: Profile): Boolean {
            return oldItem == newItem
        }

        /**
         * Diffing matches rows by profile id and rebinds a row when any field of its Profile
         * differs.
         */
        override fun areItemsTheSame(oldItem: Profile, newItem: Profile): Boolean {
            return oldItem.id == newItem.id
        }
    }
) {

    var profileId: Long? = testProfileId
    // Id of the profile whose radio button is checked; null leaves every radio unchecked.
    var selectedProfileId: Long? = testSelectedProfileId
    // Read at click time by the row listeners, so assigning a new listener takes effect on rows
    // already created.
    var selectListener: ProfileSelectListener = selectListener

    // The screen names profileId this way: the id of the device's current profile.
    var selectedProfileIndex: Long?
        get() = profileId
        set(value) { profileId = value }

    /**
     * Turns on stable ids (getItemId gives each row its profile id); called before the adapter is
     * attached to its list.
     */
    fun setup() {
        // RecyclerView throws an IllegalStateException if this is called once the adapter has
        // observers, which is why it must run before attaching.
        setHasStableIds(true)
    }

    // Shows the given profiles in this order.
    fun setItems(profiles: List<Profile>) {
        // ListAdapter diffs on a background thread, so rows change after the diff completes;
        // resubmitting the same list instance is ignored.
        submitList(profiles)
    }
    val lastPosition = currentList.size - 1

    // Stable ids are profile ids, so ids must be unique within the list; currentList is the list
    // ListAdapter last applied.
    override fun getItemId(position: Int): Long {
        val profile = currentList[position]
        return profile.id
    }

    override fun onBindViewHolder(holder: ProfileAssignViewHolder, position: Int) {
        val profile = currentList[position]
        val indNonManagedDevice = profile.type === ProfileType.Unmanaged
        val profile_id = profile.id
        holder.binding.avatarImage.visibility = if (indNonManagedDevice) View.INVISIBLE else View.VISIBLE
        holder.binding.unmanagedDevicesView.visibility = if (indNonManagedDevice) View.VISIBLE else View.GONE
        // Unmanaged rows hide the avatar group as INVISIBLE, so it keeps its space, and show a
        // fixed string instead of the profile name.
        holder.nameTextView.text = if (indNonManagedDevice)
            holder.nameTextView.context.getString(StringIds.profile_assign_unmanaged_devices)
        else
            profile.name
        // The radio button is described by the visible text, so accessibility services announce
        // the profile name or the unmanaged label.
        holder.binding.radioProfileSelected.contentDescription = holder.nameTextView.text

        // Unmanaged rows skip this block; their avatar group is invisible, so an image left in a
        // reused holder is not seen.
        if (!indNonManagedDevice) {
            // Colors start from the highlighted pair when this is the current profile and the
            // plain pair otherwise; a home profile overrides both with fixed colors and its own
            // border whatever profileId is.
            var backgroundColor: Int = AvatarUtils.surfaceColor(profile.id == profileId)
            var textColor: Int = AvatarUtils.contrastColor(profile.id == profileId)
            if (profile.type.isHome) {
                // Home profile is always colored
                holder.borderImageView.setImageResource(DrawableRes.shape_circle_solid_f_50)
                backgroundColor = ColorIds.F
                textColor = ColorIds.C
            } else if (profile_id == profileId) {
                holder.borderImageView.setImageResource(DrawableRes.shape_circle_solid_c)
            } else {
                holder.borderImageView.setImageResource(DrawableRes.shape_circle_solid_a)
            }
            val context = holder.avatarImageView.context
            val height = holder.resources.getDimension(AppDimenIds.avatar_circle_toolbar_size)
            val width = holder.resources.getDimension(AppDimenIds.text_subcaption)
            AvatarUtils.loadImageInto(
                context,
                holder.requestManager,
                null,
                holder.avatarImageView,
                profile.name,
                profile.imageUrl,
                backgroundColor,
                textColor,
                height,
                width,
                AvatarUtils.placeholderFor(profile, true)
            )
        }

        // profile.id is never null, so a null selectedProfileId checks no row; with
        // selectedProfileId 7, only the row of profile 7 is checked.
        holder.radioButton.isChecked = (profile_id == selectedProfileId)

        // The last row has no bottom line
        val lastItem = (holder.adapterPosition == currentList.size - 1)
        // Set both ways so a reused holder that was last does not keep a hidden line. With 4
        // profiles, only the row whose adapterPosition is 3 hides it.
        holder.binding.bottomLine.visibility = if (lastItem) View.GONE else View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileAssignViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(LayoutIds.cell_profile_assign, parent, false)
        // id always holds the id last looked up, so when a lookup returns null the exception below
        // names that first missing view.
        var id = ViewIds.avatar_image
        val avatarImage = ViewBindings.findChildViewById<Group>(itemView, id)
        if (avatarImage != null) {
            id = ViewIds.avatar_image_view
            val avatarImageView = ViewBindings.findChildViewById<CircularImageView>(itemView, id)
            if (avatarImageView != null) {
                id = ViewIds.border_image_view
                val borderImageView = ViewBindings.findChildViewById<ImageView>(itemView, id)
                if (borderImageView != null) {
                    id = ViewIds.bottom_line
                    val bottomLine = ViewBindings.findChildViewById<View>(itemView, id)
                    if (bottomLine != null) {
                        id = ViewIds.radio_profile_selected
                        val radioProfileSelected = ViewBindings.findChildViewById<RadioButton>(itemView, id)
                        if (radioProfileSelected != null) {
                            id = ViewIds.text_view_profile_name
                            val textViewProfileName = ViewBindings.findChildViewById<TextView>(itemView, id)
                            if (textViewProfileName != null) {
                                id = ViewIds.unmanaged_devices_view
                                val unmanagedDevicesView = ViewBindings.findChildViewById<ImageView>(itemView, id)
                                if (unmanagedDevicesView != null) {
                                    // Built only when all seven child views are present; the root
                                    // is cast to ConstraintLayout.
                                    val binding = ItemLayoutBinding(
                                        itemView as ConstraintLayout,
                                        avatarImage,
                                        avatarImageView,
                                        borderImageView,
                                        bottomLine,
                                        radioProfileSelected,
                                        textViewProfileName,
                                        unmanagedDevicesView
                                    )
                                    val holder = ProfileAssignViewHolder(binding, requestManager, resources)
                                    binding.rootLayout.setOnClickListener {
                                        // Position is read at click time; NO_POSITION means the
                                        // row is being removed or not yet laid out, and the click
                                        // is dropped.
                                        val position = holder.adapterPosition
                                        if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                                        val profile = getItem(position)
                                        selectListener.onProfileSelected(profile, position)
                                    }
                                    return holder
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the numeric id into its
        // resource name for the message.
        val resourceName = itemView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    inner class ProfileAssignViewHolder(
        @JvmField val binding: ItemLayoutBinding,
        val requestManager: RequestManager,
        val resources: Resources
    ) : RecyclerView.ViewHolder(binding.rootLayout) {
        /** binding through a getter too (app/profile/ProfileAssignSelectRunnable). */
        fun getBinding(): ItemLayoutBinding = binding

        /**
         * Shortcuts into the binding; the two casts throw ClassCastException if the layout's views
         * have other types.
         */
        var borderImageView: ImageView = binding.borderImageView
        var avatarImageView: CircularImageView = binding.avatarImageView as CircularImageView
        var nameTextView: TextView = binding.textViewProfileName
        var radioButton: RadioButton = binding.radioProfileSelected as RadioButton
    }

    // Receives the clicked profile and its adapter position at the moment of the click.
    internal interface ProfileSelectListener {
        fun onProfileSelected(profile: Profile, position: Int)
    }
}
