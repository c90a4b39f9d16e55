/*
 * Shows a drive-collision card whose button reports that card's collision event to
 * DriveCollisionCallback.
 */
package app.dashboard4

import android.widget.Button

import com.dallenia.safepath.family.core.data.model.Collision
import com.dallenia.safepath.family.core.data.model.FamilyEvent
import com.dallenia.safepath.family.core.data.model.dashboard.ChildDashboardItem
import com.dallenia.safepath.family.core.data.model.dashboard.DriveCollisionDashboardItem

import app.ui.binding2.TimeLimitsBinding2

internal class DriveCollisionViewHolder(
    @JvmField val listener: DriveCollisionCallback,
    private val binding: TimeLimitsBinding2
) : DashboardItemViewHolder(binding.contentLayout) {

    /**
     * Sets a new click listener on every bind, so a recycled holder reports the event of the item
     * it now shows.
     */
    override fun bind(item: ChildDashboardItem) {
        // Any item type other than DriveCollisionDashboardItem makes this cast throw
        // ClassCastException.
        val collision = item as DriveCollisionDashboardItem
        val collisionFamilyEvent: FamilyEvent<Collision> = collision.collisionFamilyEvent
        (binding.timelimitsTabs as Button).setOnClickListener { listener.onClickCollision(collisionFamilyEvent) }
    }

    companion object {
        const val viewType = 0
    }
}
