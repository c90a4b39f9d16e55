/*
 * Binds usage rows showing an icon, a name and a compact duration. Items whose isPlatform() is
 * true get their icon from a Glide request built by ParentalControlCategoryUtils. Other items
 * clear any Glide load on the view and show the item's default drawable, so a recycled row does
 * not keep a stale icon. title, mode and listener are handed to each holder when it is created.
 */
package app.dashboard3

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.RequestManager
import com.mikhaellopez.circularimageview.CircularImageView
import com.dallenia.safepath.family.core.data.model.RenleTraListItem
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategoryUtils
import app.device.DurationFormatter
import app.dashboard4.RenleTraCard.RenleTraItemHolder
import app.dashboard4.OffTimeCard.OffTimeCallback
import app.resources4.R
import app.ui.binding2.UsageItemBinding

class RenleTraAdapter(val glide: RequestManager) : ListAdapter<RenleTraListItem, RenleTraItemHolder>(RenleTraDiffCallback()) {
    var title: String? = null
    var mode: Int = 0
    var listener: OffTimeCallback? = null

    override fun onBindViewHolder(holder: RenleTraItemHolder, position: Int) {
        val item = getItem(position)
        // A null builder, whether from a non-platform item or from the utility, takes the
        // default-drawable path.
        val requestBuilder = if (item.isPlatform())
            ParentalControlCategoryUtils.getIconRequestBuilder(holder.requestManager, holder.label, item.id, holder.iconSize)
        else
            null
        val iconView = holder.binding.itemImageView as CircularImageView
        if (requestBuilder != null)
            requestBuilder.into(iconView)
        else {
            holder.requestManager.clear(iconView)
            iconView.setImageResource(item.defaultDrawable)
        }
        (holder.binding.totalUsageLabelView as TextView).text = item.name
        (holder.binding.totalUsageView as TextView).text = DurationFormatter.formatCompactDuration(holder.binding.rootLayout.context, item.duration.seconds)
    }

    /**
     * title and listener must be set before the first holder is created; if either is null, the !!
     * here throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RenleTraItemHolder = RenleTraItemHolder(UsageItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.view_internet_usage_item_dashboard, parent, false)), glide, title!!, mode, listener!!)

    class RenleTraDiffCallback : DiffUtil.ItemCallback<RenleTraListItem>() {
        override fun areContentsTheSame(old: RenleTraListItem, new: RenleTraListItem): Boolean = old == new

        // Items count as the same only when they are fully equal, so any change to an item is
        // diffed as a removal plus an insertion rather than an in-place update.
        override fun areItemsTheSame(old: RenleTraListItem, new: RenleTraListItem): Boolean = old == new
    }
}
