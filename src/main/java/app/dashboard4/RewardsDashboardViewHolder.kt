/*
 * Shows a rewards card on the dashboard: a header with an icon, a title and a "see all" link, plus
 * either a list of rewards or a degraded description. Construction wires the click handlers once
 * and hands the shared listener and the list view to the optional adapter. After that, bind only
 * loads images through Glide and sets texts and visibilities for the current item. The header and
 * the body are both read from the same root view through two separate bindings.
 */
package app.dashboard4

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.RewardsAdapterSecondary
import app.resources4.DrawableRes
import app.resources4.StringIds
import app.ui.InsetDividerDecoration
import app.ui.binding2.AppBarBinding
import app.ui.binding2.DashboardItemBinding
import com.bumptech.glide.RequestManager
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.model.dashboard.ChildDashboardItem
import com.dallenia.safepath.family.core.data.model.dashboard.RewardDashboardItem
import androidx.core.view.ViewCompat

class RewardsDashboardViewHolder internal constructor(
    private val requestManager: RequestManager,
    private val binding: AppBarBinding,
    adapter: RewardsAdapterSecondary?,
    val listener: RewardsDashboardListener
) : DashboardItemViewHolder(binding.root) {
    /**
     * A second binding over the same root view, used for the header views: the icon, the title,
     * the status image and the see-all link.
     */
    private val dashboardBinding = DashboardItemBinding.bind(this.binding.root)
    interface RewardsDashboardListener {
        fun onMoreRewardsActionInvoked()
        fun onRewardsDashboardActionInvoked()
    }

    /**
     * Runs once per holder, so listeners and the adapter are attached here rather than on every
     * bind.
     */
    init {
        val title = dashboardBinding.viewF as TextView
        ViewCompat.setAccessibilityHeading(title, true)
        val more = dashboardBinding.viewD as TextView
        more.text = this.binding.root.context.getString(StringIds.see_all)
        more.setOnClickListener { listener.onMoreRewardsActionInvoked() }

        this.binding.root.setOnClickListener { listener.onRewardsDashboardActionInvoked() }

        // The adapter receives the same listener as this card, so clicks inside the list reach the
        // same callbacks.
        if (adapter != null) {
            adapter.listener = listener
        }
        val list = this.binding.extra as RecyclerView
        list.setAdapter(adapter)
        adapter?.recyclerView = this.binding.extra as RecyclerView

        val itemDecoration = InsetDividerDecoration(this.binding.root.context)
        list.addItemDecoration(itemDecoration)
    }

    override fun bind(dashboardItem: ChildDashboardItem) {
        requestManager
            .load(DrawableRes.ic_detail_reward)
            .into(dashboardBinding.viewC as ImageView)
        (dashboardBinding.viewF as TextView).setText(StringIds.rewards_dashboard_degraded_title)

        val rewardItem = dashboardItem as RewardDashboardItem
        val more = dashboardBinding.viewD as TextView
        // The see-all link appears only when there are more than three rewards: a count of 4 shows
        // it and a count of 3 hides it.
        more.setVisibility(if (rewardItem.rewardsCount > 3) View.VISIBLE else View.GONE)

        // Unmanaged profiles get the degraded view even when rewards exist; the list and the
        // placeholder text are toggled so that exactly one of them is visible.
        if (rewardItem.hasRewards && rewardItem.profileType != ProfileType.Unmanaged) {
            (this.binding.innerView as TextView).setVisibility(View.GONE)
            (this.binding.extra as RecyclerView).setVisibility(View.VISIBLE)
            requestManager
                .load(DrawableRes.ic_rewards_dashboard_on)
                .into(dashboardBinding.viewE as ImageView)
        } else {
            (this.binding.extra as RecyclerView).setVisibility(View.GONE)
            (this.binding.innerView as TextView).setVisibility(View.VISIBLE)
            requestManager
                .load(DrawableRes.ic_rewards_dashboard_off)
                .into(dashboardBinding.viewE as ImageView)
            (this.binding.innerView as TextView).setText(StringIds.rewards_dashboard_degraded_description)
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
