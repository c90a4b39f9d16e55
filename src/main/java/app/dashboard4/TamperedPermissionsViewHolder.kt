/*
 * Renders a warning banner for revoked child permissions, choosing between an alarms-and-reminders
 * variant and a general variant. bind casts the item, picks the texts, styles, background and
 * icon, and passes them to showBanner, which applies them to the title, the description and the
 * root. The action button reports the item together with only those permissions whose value is
 * false.
 */
package app.dashboard4

import android.view.View
import android.widget.Button
import android.widget.TextView
import app.common2.PermissionFlag
import app.device.ResourceIds
import app.resources4.DrawableRes
import app.resources4.StringIds
import app.resources4.StyleResources
import app.ui.binding2.UsageItemBinding
import com.dallenia.safepath.family.core.data.model.dashboard.ChildDashboardItem
import com.dallenia.safepath.family.core.data.model.dashboard.ChildDashboardItemState
import com.dallenia.safepath.family.core.data.model.dashboard.TamperedPermissionsItem
import androidx.core.content.ContextCompat

class TamperedPermissionsViewHolder(
    private val binding: UsageItemBinding,
    val listener: TamperedPermissionsListener,
    private val locationPermissionsHelperUtils: ResourceIds
) : DashboardItemViewHolder(binding.rootLayout) {
    interface TamperedPermissionsListener {
        fun onDashboardDisabledActionInvoked(
            item: TamperedPermissionsItem,
            isMultiPermissions: Boolean,
            tamperedPermissions: Map<PermissionFlag, Boolean>
        )
    }

    /**
     * Applies one banner variant. drawableResId becomes the root background and drawableTintResId
     * becomes the title's leading compound drawable. All six arguments are plain Ints, so swapping
     * two of them still compiles.
     */
    private fun showBanner(
        titleResId: Int,
        descriptionResId: Int,
        drawableResId: Int,
        descriptionTextStyle: Int,
        titleTextStyle: Int,
        drawableTintResId: Int
    ) {
        val context = binding.rootLayout.context
        (binding.totalUsageView as TextView).apply {
            text = context.getString(titleResId)
            setTextAppearance(titleTextStyle)
            setCompoundDrawablesWithIntrinsicBounds(drawableTintResId, 0, 0, 0)
        }
        (binding.itemImageView as TextView).apply {
            text = context.getString(descriptionResId)
            setTextAppearance(descriptionTextStyle)
        }
        binding.rootLayout.setBackground(
            ContextCompat.getDrawable(context, drawableResId)
        )

    }

    override fun bind(dashboardItem: ChildDashboardItem) {
        dashboardItem as TamperedPermissionsItem
        // Keeps only the entries whose value is false; for example, a map with one true and two
        // false entries yields the two false ones. This filtered map is what the click reports.
        val permissionsMap = dashboardItem.tamperedPermissionsMap.filter { !it.value }
        // The lookup is nullable, so a missing key yields null and takes the general branch, the
        // same as true.
        if (dashboardItem.tamperedPermissionsMap[PermissionFlag.ALARMS_AND_REMINDERS] == false) {
            showBanner(
                StringIds.tampered_permissions_banner_title_alarms_and_reminders_child,
                StringIds.tampered_permissions_banner_desc_alarms_and_reminders_child_own_device,
                DrawableRes.shape_round_rectangle_solid_k,
                StyleResources.SafePath_Text_Caption,
                StyleResources.SafePath_Text_Body2_Menu,
                DrawableRes.ic_alert_needs_action_banner
            )
        } else {
            // The general variant takes its background, text styles and icon from the injected
            // ResourceIds rather than from fixed resources.
            showBanner(
                StringIds.tampered_permissions_banner_title,
                StringIds.tampered_permissions_banner_description,
                locationPermissionsHelperUtils.roundRectangleSolidShape,
                locationPermissionsHelperUtils.captionTextColor,
                locationPermissionsHelperUtils.bodyMenuTextColor,
                locationPermissionsHelperUtils.noLocationBannerIcon
            )
        }
        // The banner content is filled in first, then the whole banner stays hidden unless the
        // item state is ACTIVE.
        binding.rootLayout.visibility =
            if (dashboardItem.state == ChildDashboardItemState.ACTIVE) View.VISIBLE else View.GONE
        (binding.totalUsageLabelView as Button).setOnClickListener {
            // isMultiPermissions is passed as true whatever the size of the map.
            listener.onDashboardDisabledActionInvoked(dashboardItem, isMultiPermissions = true, permissionsMap)
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
