/*
 * Shows a ranking of profiles, each paired with a numeric score, as rows with an avatar, a name,
 * an animated progress bar and a formatted score. The list is diffed by profile id, with name,
 * image URL and score as contents. Each bind compares the row's profile with the device's own
 * profile, read once when the adapter is built, to pick the avatar colours. The first row gets its
 * own text styles and progress drawable. Every holder gets Glide's RequestManager so AvatarUtils
 * can load avatar images through it.
 */
package app.family.ui

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common2.AvatarUtils
import app.resources4.AppDimenIds
import app.resources4.DrawableRes
import app.resources4.LayoutIds
import app.resources4.StyleResources
import app.resources4.ViewIds
import app.ui.binding2.DashboardItemBinding
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.RequestManager
import com.mikhaellopez.circularimageview.CircularImageView
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.repository.MatrixUtils
import com.dallenia.safepath.family.core.data.service.DeviceService
import java.text.NumberFormat
import java.util.Locale

class DriveRankingAdapter(private val requestManager: RequestManager, deviceService: DeviceService) :
    ListAdapter<Pair<Profile, Number>, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Pair<Profile, Number>>() {
        override fun areContentsTheSame(oldItem: Pair<Profile, Number>, newItem: Pair<Profile, Number>): Boolean {
            // Scores are compared as doubles, so an Int 5 and a Double 5.0 count as equal
            // contents, while comparing the Number objects directly would call them different.
            return oldItem.first.id == newItem.first.id &&
                    oldItem.first.name == newItem.first.name &&
                    oldItem.first.imageUrl == newItem.first.imageUrl &&
                    oldItem.second.toDouble() == newItem.second.toDouble()
        }

        override fun areItemsTheSame(oldItem: Pair<Profile, Number>, newItem: Pair<Profile, Number>): Boolean {
            return oldItem.first.id == newItem.first.id
        }
    }
    ) {
    // blockingGet makes construction wait on the calling thread until allAsync yields. The result
    // is kept for the adapter's lifetime and is not read again.
    private val ownDevice = deviceService.allAsync.blockingGet()

    class DriveRankingViewHolder(binding: DashboardItemBinding, val requestManager: RequestManager) :
            RecyclerView.ViewHolder(binding.constraintRoot) {
        val avatarImageView: CircularImageView = binding.viewC as CircularImageView
        val nameTextView: TextView = binding.viewD as TextView
        val progressBar: ProgressBar = binding.viewE as ProgressBar
        val rankingTextView: TextView = binding.viewF as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.cell_drive_ranking, parent, false)
        // missingId tracks the view being looked up, so the exception after the chain names the
        // first of the four views the layout lacks.
        var missingId = ViewIds.avatar_image_view
        val avatarImageView = ViewBindings.findChildViewById(view, missingId) as CircularImageView?
        if (avatarImageView != null) {
            missingId = ViewIds.name_text_view
            val nameTextView = ViewBindings.findChildViewById(view, missingId) as TextView?
            if (nameTextView != null) {
                missingId = ViewIds.ranking_progress_bar
                val progressBar = ViewBindings.findChildViewById(view, missingId) as ProgressBar?
                if (progressBar != null) {
                    missingId = ViewIds.ranking_text_view
                    val rankingTextView = ViewBindings.findChildViewById(view, missingId) as TextView?
                    if (rankingTextView != null) {
                        val binding = DashboardItemBinding(view, avatarImageView, nameTextView,
                                progressBar, rankingTextView, 7)
                        return DriveRankingViewHolder(binding, requestManager)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as DriveRankingViewHolder
        val item = getItem(position)
        // Marks the row that belongs to the device's own profile. isOwnDevice then picks the
        // border, surface and contrast colours passed to AvatarUtils.
        val isOwnDevice = ownDevice.profile == item.first.id
        //Avatar
        holder.avatarImageView.borderColor = holder.avatarImageView.context.getColor(AvatarUtils.surfaceColor50(isOwnDevice))
        AvatarUtils.loadImage(
                holder.avatarImageView.context, holder.requestManager, holder.avatarImageView, item.first.name,
                item.first.imageUrl, AvatarUtils.surfaceColor(isOwnDevice), AvatarUtils.contrastColor(isOwnDevice),
                holder.avatarImageView.context.resources.getDimension(AppDimenIds.avatar_circle_ranking_size),
                holder.avatarImageView.context.resources.getDimension(AppDimenIds.text_title)
        )
        //Name
        holder.nameTextView.text = item.first.name
        // Position 0 is the top of the ranking and gets the highlighted name, progress and score
        // styles, while every other row gets the plain ones. Holders are reused, so both branches
        // are set on every bind.
        holder.nameTextView.setTextAppearance(if (position == 0) StyleResources.SafePath_Text_Caption2_ColorC else StyleResources.SafePath_Text_Caption_ColorE)
        //Progress bar
        val progressDrawable = if (position == 0) DrawableRes.shape_progress_bar_k else DrawableRes.shape_progress_bar_d
        holder.progressBar.progressDrawable = holder.progressBar.context.getDrawable(progressDrawable)
        holder.progressBar.apply {
            // Animates the bar over 350 ms from whatever progress the reused holder already shows
            // to the new rounded score. A recycled row therefore slides from its old value instead
            // of jumping.
            ObjectAnimator.ofInt(
                    this, "progress",
                    *intArrayOf(progress, MatrixUtils.roundToInt(item.second.toDouble()))
            ).setDuration(350).start()
        }
        //Ranking
        holder.rankingTextView.text = NumberFormat.getInstance(Locale.getDefault()).format(MatrixUtils.roundToInt(item.second.toDouble()))
        // The score text above uses the same rounded value as the bar, formatted with the default
        // locale, so 1234 shows as "1,234" in an English locale. Its style, like the name's,
        // depends on whether this is the first row.
        holder.rankingTextView.setTextAppearance(if (position == 0) StyleResources.SafePath_Text_Body2_Menu_ColorC else StyleResources.SafePath_Text_Body1_ColorE)
    }
}
