/*
 * Renders the network limits card from a RalvaRelDashboardItem, with one row for each UsageType:
 * data, texts and calls. getLimitView maps each type to its row binding, and formatLimit turns an
 * amount into the text for that type. A degraded item hides all rows and shows one description.
 * Otherwise each enabled usage fills its row with a label, the limit and a progress bar of what
 * remains.
 */
package app.dashboard4

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.resources4.DrawableRes
import app.resources4.StringIds
import app.resources4.StringResources
import app.ui.binding2.DashboardItemBinding
import app.ui.binding2.InviteContactsListBinding
import com.bumptech.glide.RequestManager
import com.dallenia.safepath.family.core.component.TextRoundedProgressBar
import com.dallenia.safepath.family.core.data.model.CarrierUsage
import com.dallenia.safepath.family.core.data.model.UsageType
import com.dallenia.safepath.family.core.data.model.dashboard.ChildDashboardItem
import com.dallenia.safepath.family.core.data.model.dashboard.RalvaRelDashboardItem
import java.text.DecimalFormat
import androidx.core.view.ViewCompat

class RalvaRelCard(
    private val binding: DashboardItemBinding,
    private val requestManager: RequestManager,
) : DashboardItemViewHolder(binding.constraintRoot) {

    /**
     * A second binding over the root reaches the shared header and icon views.
     */
    private val dashboardBinding = DashboardItemBinding.bind(binding.constraintRoot)
    override fun bind(item: ChildDashboardItem) {
        val item = item as RalvaRelDashboardItem
        ViewCompat.setAccessibilityHeading(dashboardBinding.viewF as TextView, true)
        (dashboardBinding.viewF as TextView).text = itemContext.getString(StringIds.network_limit_dashboard_title)
        requestManager.load(DrawableRes.ic_detail_network_limits)
            .into(dashboardBinding.viewE as ImageView)

        (dashboardBinding.viewD as TextView).isVisible = false
        // A degraded item hides every limit row and shows one description: the no-internet text
        // when there are no carrier usages, and the general degraded text otherwise.
        if (item.isDegraded) {
            requestManager.load(DrawableRes.ic_network_limits_dashboard_off)
                .into(dashboardBinding.viewC as ImageView)

            UsageType.values().forEach {
                getLimitView(it).constraintRoot.isVisible = false
            }

            (binding.viewE as TextView).text = if (item.carrierUsages.isEmpty()) {
                itemContext.getString(StringIds.network_limit_dashboard_no_internet_description)
            } else {
                itemContext.getString(StringIds.network_limit_dashboard_degraded_description)
            }
            (binding.viewE as TextView).isVisible = true
        } else {
            (binding.viewE as TextView).isVisible = false
            requestManager.load(DrawableRes.ic_network_limits_dashboard_on)
                .into(dashboardBinding.viewC as ImageView)

            // A type missing from the item's usages gets a disabled entry with zero values, so its
            // row ends up hidden.
            UsageType.values().forEach { type ->
                val carrierUsage = item.carrierUsages.find { it.type == type } ?: CarrierUsage(type, 0.0, 0.0, false)
                if (carrierUsage.enabled) {
                    with(getLimitView(carrierUsage.type)) {
                        constraintRoot.isVisible = true
                        (viewE as TextView).text = when (carrierUsage.type) {
                            UsageType.Data -> itemContext.getString(StringIds.network_limit_dashboard_data_limit)
                            UsageType.Text -> itemContext.getString(StringIds.network_limit_dashboard_text_limit)
                            UsageType.Call -> itemContext.getString(StringIds.network_limit_dashboard_call_limit)
                        }
                        (viewF as TextView).text = formatLimit(carrierUsage.type, carrierUsage.threshold)
                        // The bar runs from zero to the threshold and is filled with what remains,
                        // not with what was used; a threshold of 5.0 and usage of 1.5 give
                        // progress 3.5.
                        with(viewD as TextRoundedProgressBar) {
                            max = carrierUsage.threshold.toFloat()
                            val remainingLimit = carrierUsage.threshold - carrierUsage.currentUsage
                            progress = remainingLimit.toFloat()
                            // Usage at or above the threshold shows the expired text instead of a
                            // remaining amount.
                            if (remainingLimit <= 0) {
                                setText(itemContext.getString(StringIds.network_limit_dashboard_expired))
                            } else {
                                setText(itemContext.getString(StringIds.network_limit_dashboard_left, formatLimit(carrierUsage.type, remainingLimit)))
                            }
                        }
                    }
                } else {
                    getLimitView(carrierUsage.type).constraintRoot.isVisible = false
                }
            }
        }
    }

    /**
     * This when expression covers every UsageType without an else branch, so a new type will not
     * compile until it has a row here.
     */
    private fun getLimitView(limitType: UsageType) = when (limitType) {
        UsageType.Data -> binding.viewD as InviteContactsListBinding
        UsageType.Text -> binding.viewF as InviteContactsListBinding
        UsageType.Call -> binding.viewC as InviteContactsListBinding
    }

    /**
     * Read on each access from the holder's item view.
     */
    private val itemContext: Context
        get() {
            return itemView.context
        }

    /**
     * Data keeps up to two decimals through DECIMAL_FORMAT, so 3.456 gives "3.46" and 2.0 gives
     * "2". Texts and calls are truncated to an integer, so 2.9 picks the plural for 2.
     */
    private fun formatLimit(limitType: UsageType, limit: Double) = when (limitType) {
        UsageType.Data -> itemContext.getString(StringIds.network_limit_data_left, DECIMAL_FORMAT.format(limit))
        UsageType.Text -> itemContext.resources.getQuantityString(
            StringResources.plural_texts,
            limit.toInt(),
            limit.toInt()
        )

        UsageType.Call -> itemContext.resources.getQuantityString(
            StringResources.short_period_minutes,
            limit.toInt(),
            limit.toInt()
        )
    }

    companion object {
        private val DECIMAL_FORMAT = DecimalFormat("#.##")
    }
}
