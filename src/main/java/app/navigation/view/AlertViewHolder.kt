/*
 * Binds an alert row of the navigation list, placing the title in a label and the alert count in
 * an AlertView.
 */
package app.navigation.view

import android.widget.TextView
import com.dallenia.safepath.family.core.component.AlertView
import com.dallenia.safepath.family.core.data.model.navigationview.AlertNavigationViewData
import com.dallenia.safepath.family.core.data.model.navigationview.NavigationViewData
import app.ui.binding2.UsageItemBinding

class AlertViewHolder(
    private val binding: UsageItemBinding
) : NavigationViewHolder(binding.root) {

    /**
     * bind casts to AlertNavigationViewData, so any other NavigationViewData subtype throws
     * ClassCastException.
     */
    @Suppress("USELESS_CAST")
    override fun bind(data: NavigationViewData) {
        (data as AlertNavigationViewData).apply {
            (binding.totalUsageLabelView as TextView).apply {
                text = data.title
            }
            (binding.itemImageView as AlertView).apply {
                alertCounter = data.alertCount
            }
        }
    }
}
