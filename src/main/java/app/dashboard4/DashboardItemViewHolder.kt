/*
 * Base holder for child dashboard rows; subclasses override bind to fill their views, and the
 * default leaves them unchanged.
 */
package app.dashboard4

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dallenia.safepath.family.core.data.model.dashboard.ChildDashboardItem

abstract class DashboardItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    open fun bind(item: ChildDashboardItem) {
        // do nothing
    }
}
