/*
 * Shows reward items of three view types (time limit, off time, bedtime) as cards in a
 * RecyclerView. Lists are submitted through ListAdapter and diffed with RewardDiffCallback, and
 * each committed list may refresh the attached RecyclerView's item decorations. onCreateViewHolder
 * inflates one card layout, finds its three child views, builds an InfoCardBinding and wraps it in
 * a RewardViewHolder together with the current listener. onBindViewHolder passes the item at the
 * position to that holder's bind, which picks icon, subtitle and title from the item's viewType.
 */
package app.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dashboard4.RewardsDashboardViewHolder
import app.datetime.DateTimeFormatter2
import app.device.DurationFormatter
import app.resources4.DrawableRes
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import app.ui.binding2.InfoCardBinding
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.RequestManager
import com.dallenia.safepath.family.core.data.model.dashboard.RewardBedtimeItem
import com.dallenia.safepath.family.core.data.model.dashboard.RewardItem
import com.dallenia.safepath.family.core.data.model.dashboard.RewardOffTimeItem
import com.dallenia.safepath.family.core.data.model.dashboard.RewardTimeLimitItem
import com.dallenia.safepath.family.core.data.model.dashboard.RewardViewType

open class RewardsAdapter(private val requestManager: RequestManager) :
    ListAdapter<RewardItem, RecyclerView.ViewHolder>(
        RewardDiffCallback()
    ) {

    /**
     * Read only in onCurrentListChanged; while it is null, decorations are not invalidated on list
     * changes.
     */
    var recyclerView: RecyclerView? = null
    /**
     * Copied into each holder when it is created, so reassigning it later does not reach holders
     * that already exist.
     */
    var listener: RewardsDashboardViewHolder.RewardsDashboardListener? = null

    /**
     * Both checks use plain equality, so an item whose content changed counts as removed and
     * reinserted rather than changed in place.
     */
    class RewardDiffCallback : DiffUtil.ItemCallback<RewardItem>() {
        override fun areItemsTheSame(
            oldItem: RewardItem,
            newItem: RewardItem
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: RewardItem,
            newItem: RewardItem
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * onBindViewHolder casts every holder to this type and calls bind.
     */
    abstract class RewardItemViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {
        abstract fun bind(rewardItem: RewardItem)
    }

    class RewardViewHolder(
        private val requestManager: RequestManager,
        private val binding: InfoCardBinding,
        @JvmField val listener: RewardsDashboardViewHolder.RewardsDashboardListener?
    ) : RewardItemViewHolder(binding.root) {

        /**
         * Registered once per holder, not on each bind; a tap on any card reaches the same
         * listener whatever item is bound, and nothing happens when the listener is null.
         */
        init {
            binding.root.setOnClickListener { listener?.onRewardsDashboardActionInvoked() }
        }

        override fun bind(rewardItem: RewardItem) {
            // These when expressions have no else branch, so a new RewardViewType value has to be
            // handled in each of them.
            val iconResource = when (rewardItem.viewType) {
                RewardViewType.TIMELIMIT -> {
                    DrawableRes.ic_detail_time_limits
                }
                RewardViewType.OFFTIME -> {
                    DrawableRes.ic_detail_off_time
                }
                RewardViewType.BEDTIME -> {
                    DrawableRes.ic_detail_bedtime
                }
            }
            // Glide loads the drawable resource into the icon view; the request is made again on
            // every bind.
            requestManager.load(iconResource).into(binding.iconImage)

            val subtitleResource = when (rewardItem.viewType) {
                RewardViewType.TIMELIMIT -> {
                    StringIds.rewards_dashboard_extended_time_limit
                }
                RewardViewType.OFFTIME -> {
                    StringIds.rewards_dashboard_offtime_disabled
                }
                RewardViewType.BEDTIME -> {
                    StringIds.rewards_dashboard_late_bedtime
                }
            }
            binding.subtitleText.setText(subtitleResource)

            when (rewardItem.viewType) {
                RewardViewType.TIMELIMIT -> {
                    // The cast relies on viewType matching the item's subclass; a mismatched item
                    // throws ClassCastException here.
                    val extensionItem = rewardItem as RewardTimeLimitItem
                    // An empty name chooses the total string with only the duration; any other
                    // name chooses the platform string with the name and then the duration.
                    if (extensionItem.name.count() == 0) {
                        binding.titleText.setText(
                            binding.root.context.getString(
                                StringIds.rewards_dashboard_extended_time_limit_total,
                                DurationFormatter.formatCompactDuration(
                                    binding.root.context,
                                    extensionItem.duration.seconds
                                )
                            )
                        )
                    } else {
                        binding.titleText.setText(
                            binding.root.context.getString(
                                StringIds.rewards_dashboard_extended_time_limit_platform,
                                extensionItem.name,
                                DurationFormatter.formatCompactDuration(
                                    binding.root.context,
                                    extensionItem.duration.seconds
                                )
                            )
                        )
                    }
                }
                RewardViewType.OFFTIME -> {
                    val offTimeItem = rewardItem as RewardOffTimeItem
                    binding.titleText.setText(
                        binding.root.context.getString(
                            StringIds.rewards_dashboard_offtime_item,
                            offTimeItem.name
                        )
                    )
                }
                RewardViewType.BEDTIME -> {
                    val bedtimeItem = rewardItem as RewardBedtimeItem
                    // The end shown is start plus extension; for example, a start of 21:00 with a
                    // 30-minute extension gives 21:30.
                    val endTime = bedtimeItem.startTime.plus(bedtimeItem.extensionDuration)
                    val endTimeText = binding.root.context.getString(
                        if (endTime == bedtimeItem.endTime) {
                            StringIds.rewards_dashboard_no_bedtime
                        } else {
                            StringIds.rewards_dashboard_bedtime_time
                        },
                        DateTimeFormatter2.formatTimeOfDay(
                            binding.root.context,
                            endTime.hour,
                            endTime.minute
                        )
                    )
                    binding.titleText.setText(endTimeText)
                }
            }
        }

        companion object {
            const val DEFAULT_POSITION: Int = 0
            const val CODE: Int = 0
        }
    }

    override fun onCurrentListChanged(
        previousList: MutableList<RewardItem>,
        currentList: MutableList<RewardItem>
    ) {
        // Copied to a local so the null check smart-casts; the property is a mutable var.
        val recyclerView = recyclerView
        // Decorations are invalidated only when some exist, so offsets are measured again for the
        // new positions.
        if (recyclerView != null && recyclerView.itemDecorationCount != 0) {
            recyclerView.invalidateItemDecorations()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, which only returns RewardViewHolder, so this
        // cast holds.
        val rewardHolder = holder as RewardItemViewHolder
        rewardHolder.bind(currentList[position])
    }

    /**
     * viewType is ignored; all items share one layout and one holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.cell_dashboard_rewards, parent, false)
        // missingId always holds the ID being looked up, so the exception names the first missing
        // view in the order description, image, title.
        var missingId = ViewIds.rewards_description
        val descriptionView = ViewBindings.findChildViewById(view, missingId) as TextView?
        if (descriptionView != null) {
            missingId = ViewIds.rewards_image_view
            val imageView = ViewBindings.findChildViewById(view, missingId) as ImageView?
            if (imageView != null) {
                missingId = ViewIds.rewards_title
                val titleView = ViewBindings.findChildViewById(view, missingId) as TextView?
                if (titleView != null) {
                    // The root must be a ConstraintLayout, otherwise the cast throws
                    // ClassCastException.
                    val binding = InfoCardBinding(
                        view as ConstraintLayout,
                        descriptionView,
                        imageView,
                        titleView,
                        0
                    )
                    return RewardViewHolder(requestManager, binding, listener)
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }
}
