/*
 * Runs one of two UI updates, chosen by kind. Kind 0 syncs the profile details alert banner
 * pager's dot colors and background with the snapped banner, and any other kind removes a contact
 * from a contacts list fragment. target is cast to the activity or to the fragment to match, so a
 * mismatched kind and target throws ClassCastException. For kind 0, value goes to
 * getTargetBannerPosition and gates the background animation; otherwise it is the index to remove.
 */
package app.profile

import app.contacts.ContactsListFragment
import app.common2.PermissionFlag
import app.resources4.ColorIds
import app.resources4.DrawableRes
import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity
import app.family.ui.AlertAdapter
import com.dallenia.safepath.family.core.data.model.Collision
import com.dallenia.safepath.family.core.data.model.CollisionStatus
import com.dallenia.safepath.family.core.data.model.ProfileDetailsBannerType
import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContact

class ProfileBannerUpdateRunnable(
    private val target: Any,
    private val value: Int,
    private val kind: Int
) : io.reactivex.rxjava3.functions.Action {
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as ProfileDetailsActivity
                val recyclerView = activity.bottomSheetBinding.recyclerList
                val pagerAdapter = recyclerView.adapter as AlertAdapter
                val items = pagerAdapter.currentList
                // With an empty adapter list there is nothing to sync, and this check also guards
                // the later index lookups.
                if (items.isEmpty()) return

                val snappedView = activity.snapHelper.findSnapView(recyclerView.layoutManager)
                var visibleViewChanged = false

                // Work continues only when the snapped view changed. A repeat run with the same
                // view, including null on both sides, stops at the next check without recoloring.
                if (snappedView != activity.selectedBannerView) {
                    activity.selectedBannerView = snappedView
                    visibleViewChanged = true
                }

                if (!visibleViewChanged) {
                    return
                }

                if (activity.currentBannerType == ProfileDetailsBannerType.TamperedPermissions) {
                    // The position may be null, and it is used to index currentList.
                    val centeredPosition = activity.getTargetBannerPosition(recyclerView, value, pagerAdapter)

                    // A null position, or an item of another alert type, ends the run with no
                    // color change.
                    val item: AlertAdapter.TamperedPermissionAlertItem? = centeredPosition?.let { pagerAdapter.currentList[it] as? AlertAdapter.TamperedPermissionAlertItem }
                    if (item == null) {
                        return
                    }

                    val permissionType = item.permissionType
                    // Colors change only when the permission differs from the last one handled,
                    // and lastTamperedPermission is stored before recoloring.
                    if (permissionType == activity.lastTamperedPermission) {
                        return
                    }

                    activity.lastTamperedPermission = permissionType

                    // Location services and location access use the alert dot color with the error
                    // background. Every other permission gets the warning dot and background
                    // colors.
                    when (permissionType) {
                        PermissionFlag.LOCATION_SERVICES, PermissionFlag.LOCATION_ACCESS -> activity.setDotIndicatorColors(
                            ColorIds.alert, activity.locationPermissionTamperUtils.errorBackgroundColor
                        )
                        else -> activity.setDotIndicatorColors(
                            activity.locationPermissionTamperUtils.warningDotColor,
                            activity.locationPermissionTamperUtils.warningBackgroundColor
                        )
                    }

                    // With value 0 the colors are still set, but the background animation is
                    // skipped.
                    if (value != 0) {
                        activity.animateAlertBackground()
                    }
                } else if (activity.currentBannerType == ProfileDetailsBannerType.CollisionDetection) {
                    val centeredPosition = activity.getTargetBannerPosition(recyclerView, value, pagerAdapter)

                    val item: Collision? = centeredPosition?.let { (pagerAdapter.currentList[it] as? AlertAdapter.CollisionAlertItem)?.collision }
                    if (item == null) {
                        return
                    }

                    val alertStatus = item.status
                    // As with permissions, an unchanged collision status ends the run, so colors
                    // are applied only on status transitions.
                    if (alertStatus == activity.collisionStatus) {
                        return
                    }

                    activity.collisionStatus = alertStatus

                    // A Pending collision switches to the alert color with the k-to-l transition
                    // drawable; any other status uses the normal color and the l-to-k drawable.
                    when (alertStatus) {
                        CollisionStatus.Pending -> activity.setDotIndicatorColors(ColorIds.alert, DrawableRes.transition_shape_round_top_solid_k_to_solid_l)
                        else -> activity.setDotIndicatorColors(ColorIds.normal, DrawableRes.transition_shape_round_top_solid_l_to_solid_k)
                    }

                    // Unlike the tampered-permission branch, this animation runs whatever value
                    // is.
                    activity.animateAlertBackground()
                }
            }
            else -> {
                // Every kind other than 0 lands here.
                val fragment = target as ContactsListFragment
                // The success event goes to analytics and to the rating engine before the list is
                // checked, so it is logged even when there is no contact list.
                fragment.analytics.logEvent(fragment.contactType.removeSuccessEventName)
                fragment.apptentiveRatingEngine.logEvent(fragment.contactType.removeSuccessEventName)
                // A mutable copy of the state's contacts is made. A null state or null contacts
                // ends the run after logging.
                val currentList: MutableList<UsageControlsContact>? = fragment.viewModel.state?.contacts?.toMutableList()
                if (currentList == null) return

                // Removes by index value; for example, contacts [A, B, C] with value 1 submits [A,
                // C]. An index outside the copy throws IndexOutOfBoundsException.
                currentList.removeAt(value)
                fragment.adapter.submitList(currentList)
                // The header is hidden once the last contact has been removed.
                fragment.setHeaderVisible(currentList.isNotEmpty())
            }
        }
    }

}
