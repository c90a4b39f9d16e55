/*
 * Shows profiles as read-only rows of avatar and name, with no click handling. Rows are diffed by
 * profile id and by full equality. The avatar style and colors depend on whether the profile's id
 * equals currentMemberId. The RequestManager passed to the adapter is handed to each holder and
 * used for the image load at bind time.
 */
package app.family.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common2.AvatarUtils
import app.resources4.R
import app.ui.binding2.CellSafezoneProfileBinding
import app.ui.outline.CircularImageHelper
import com.bumptech.glide.RequestManager
import com.dallenia.safepath.family.core.data.model.Profile

class SafezoneProfileListAdapter(
    private val requestManager: RequestManager,
    private val currentMemberId: Long,
) : ListAdapter<Profile, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Profile>() {

    /**
     * Rows are the same entry when their profile ids match.
     */
    override fun areItemsTheSame(oldItem: Profile, newItem: Profile): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Uses full Profile equality, so a change to any field rebinds the row.
     */
    override fun areContentsTheSame(oldItem: Profile, newItem: Profile): Boolean {
        return oldItem == newItem
    }

}) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val profileHolder = holder as ProfileViewHolder
        val item = getItem(position)
        val isCurrentUser = currentMemberId == item.id
        profileHolder.binding.cellSafezoneProfileTextView.text = item.name
        // The current member gets the ColorC_50 stroke style and everyone else gets ColorA_50.
        val styleRes = if (isCurrentUser) {
            R.style.SafePath_CircularImageView_Flat_Stroke_ColorC_50
        } else {
            R.style.SafePath_CircularImageView_Flat_Stroke_ColorA_50
        }

        // A style is added on every bind, so a recycled row takes the style of its new profile.
        val circularImageHelper = CircularImageHelper(profileHolder.binding.avatarImageView)
        circularImageHelper.Builder()
            .addStyleRes(styleRes)
            .build()

        // display image
        val context = profileHolder.binding.avatarImageView.context
        // Loads the avatar from the image URL, passing the name as the letter; colors follow
        // isCurrentUser and sizes come from the safe zone cell dimensions.
        AvatarUtils.loadImage(
            context = context,
            requestManager = profileHolder.requestManager,
            imageView = profileHolder.binding.avatarImageView,
            letter = item.name,
            urlImage = item.imageUrl,
            bgColor = AvatarUtils.surfaceColor(isCurrentUser),
            textColor = AvatarUtils.contrastColor(isCurrentUser),
            outerSize = context.resources.getDimension(R.dimen.safezone_cell_avatar_size),
            textSize = context.resources.getDimension(R.dimen.safezone_cell_avatar_letter_size)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.cell_safezone_profile, parent, false)
        val binding = CellSafezoneProfileBinding.bind(view)
        return ProfileViewHolder(binding, requestManager)
    }

    inner class ProfileViewHolder(
        val binding: CellSafezoneProfileBinding,
        val requestManager: RequestManager,
    ) : RecyclerView.ViewHolder(binding.root)

}
