/*
 * Lists devices as filter rows for a history view and styles each row by whether it is selected.
 * The rows shown come from submitList and are diffed by udid, with name and selected as contents.
 * Separately, items holds a device list that getVisibleItems and getSelectedItems filter against
 * excludedUdids. Each holder finds its name TextView when created and fails at once if the layout
 * lacks it.
 */
package app.family.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.resources4.LayoutIds
import app.resources4.StyleResources
import app.resources4.ViewIds
import app.textstyle.TextViewStyler
import app.ui.binding2.AppBarBinding
import androidx.viewbinding.ViewBindings
import app.viewstyle.ViewStyler

class HistoryFilterAdapter(val listener: HistoryFilterListener, private val presenter: ProfileMarker) :
    ListAdapter<HistoryFilterAdapter.HistoryFilterDeviceItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<HistoryFilterDeviceItem>() {
            override fun areContentsTheSame(oldItem: HistoryFilterDeviceItem, newItem: HistoryFilterDeviceItem): Boolean {
                return oldItem.name == newItem.name && oldItem.selected == newItem.selected
            }

            override fun areItemsTheSame(oldItem: HistoryFilterDeviceItem, newItem: HistoryFilterDeviceItem): Boolean {
                return oldItem.udid == newItem.udid
            }
        }
    ) {
    // items is independent of the list the adapter draws. Assigning it or calling setItems
    // triggers no redraw and only changes what getVisibleItems returns.
    @JvmField var items = listOf<HistoryFilterDeviceItem>()

    /** items through a setter too (familyhistory.HistoryItemsConsumer). */
    fun setItems(newItems: List<HistoryFilterDeviceItem>) {
        items = newItems
    }
    var excludedUdids = hashSetOf<String>()
        set(value) {
            field = value
        }

    // Keeps the items whose udid is not in excludedUdids, in items order. For example, items A, B,
    // C with excludedUdids {B} gives A, C, and an empty set returns every item.
    fun getVisibleItems() = items.filter { !excludedUdids.contains(it.udid) }

    /** The devices the filter keeps (those not excluded), as the history is filtered by them. */
    fun getSelectedItems() = getVisibleItems()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val deviceFilterItemView = LayoutInflater.from(parent.context).inflate(LayoutIds.cell_history_filter_device, parent, false)
        return DeviceFilterViewHolder(deviceFilterItemView).apply {
            itemView.setOnClickListener { }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as DeviceFilterViewHolder
        // Reads currentList, the submitted list, not items.
        val item = currentList[position]
        (holder.binding.innerView as TextView).text = item.name
        // A selected device gets the full text style and the solid container, and an unselected
        // one gets the _50 text style and the stroked container. Holders are reused, so both are
        // set on every bind.
        val textAppearanceResId =
            if (item.selected) StyleResources.SafePath_Text_Body2_Menu_ColorC else StyleResources.SafePath_Text_Body2_Menu_ColorC_50
        TextViewStyler(holder.binding.innerView as TextView).apply(textAppearanceResId)
        val backgroundResId =
            if (item.selected) StyleResources.SafePath_ViewContainer_SolidF else StyleResources.SafePath_ViewContainer_SolidH_StrokeC_50
        ViewStyler(holder.itemView).apply(backgroundResId)

    }

    inner class DeviceFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: AppBarBinding

        init {
            val nameTextViewId = ViewIds.device_name_text_view
            val nameTextView = ViewBindings.findChildViewById(itemView, nameTextViewId) as TextView?
            if (nameTextView == null) {
                val resourceName = itemView.resources.getResourceName(nameTextViewId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            val root = itemView as ConstraintLayout
            binding = AppBarBinding(root, nameTextView, root, 3)
        }
    }

    // selected defaults to true, so a device built without it starts included. profileId takes
    // part in data-class equality but not in the diff callbacks.
    data class HistoryFilterDeviceItem(var udid: String, var name: String, var selected: Boolean = true, var profileId: Long)

    interface HistoryFilterListener
}
