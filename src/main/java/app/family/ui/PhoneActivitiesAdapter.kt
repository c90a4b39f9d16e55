/*
 * Shows phone activity as a list of day headers and activity rows drawn from PhoneActivitiesData.
 * getItemViewType maps each element to one of two view types. onCreateViewHolder inflates and
 * checks the matching layout, and onBindViewHolder fills the holder picked by its class. List
 * updates are diffed by PhoneActivitiesDiffCallback, which matches headers by day and rows by
 * timestamp.
 */
package app.family.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.UsageItemBinding
import com.avast.android.ui.view.list.HeaderRow
import com.dallenia.safepath.family.core.component.syvitix.ActionRowMiddleText
import com.dallenia.safepath.family.core.data.model.syvitix.PhoneActivitiesData
import app.datetime.DateTimeFormatter2
import inflation.LayoutInflaters
import resources.DrawableIds
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import app.header.ActivityHeaderBinding
import androidx.viewbinding.ViewBindings
import java.time.ZoneId
import java.util.Date

class PhoneActivitiesAdapter :
    ListAdapter<PhoneActivitiesData, RecyclerView.ViewHolder>(PhoneActivitiesDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over Header and Item, so adding a subtype to PhoneActivitiesData
        // will not compile until it gets a view type here.
        return when (getItem(position)) {
            is PhoneActivitiesData.Header -> VIEW_TYPE_HEADER
            is PhoneActivitiesData.Item -> VIEW_TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflaters.fromParent(parent, "parent")
        // Only the two constants below are handled; any other viewType throws
        // IllegalStateException.
        when (viewType) {
            VIEW_TYPE_HEADER -> {
                val view = inflater.inflate(LayoutIds.cell_contact_day_section_header, parent, false)
                // missingId follows each lookup so the exception names the first required view
                // that is absent. For example, it names no_activity_for_section when only the
                // header row was found.
                var missingId = ViewIds.list_section_header
                val listSectionHeader = ViewBindings.findChildViewById(view, missingId) as HeaderRow?
                if (listSectionHeader != null) {
                    missingId = ViewIds.no_activity_for_section
                    val noActivityForSection =
                        ViewBindings.findChildViewById(view, missingId) as TextView?
                    if (noActivityForSection != null) {
                        return HeaderViewHolder(
                            ActivityHeaderBinding(
                                view as LinearLayout, listSectionHeader, noActivityForSection, 2
                            )
                        )
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            VIEW_TYPE_ITEM -> {
                val view = inflater.inflate(LayoutIds.cell_list_item_phone_activity, parent, false)
                var missingId = ViewIds.divider
                // The divider is checked only for presence and is kept as a plain View.
                val divider: View? = ViewBindings.findChildViewById(view, missingId)
                if (divider != null) {
                    missingId = ViewIds.icon
                    val icon = ViewBindings.findChildViewById(view, missingId) as ImageView?
                    if (icon != null) {
                        missingId = ViewIds.row
                        val row = ViewBindings.findChildViewById(view, missingId) as ActionRowMiddleText?
                        if (row != null) {
                            // Needs the layout root to be a ConstraintLayout, or the cast throws.
                            return ItemViewHolder(
                                UsageItemBinding(view as ConstraintLayout, divider, icon, row, 2)
                            )
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            else -> {
                throw IllegalStateException()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                val item = getItem(position) as PhoneActivitiesData.Header

                // The header title reads dayOfWeek in the device's default time zone and turns it
                // into a Date for DateTimeFormatter2.formatDateShort. The result is placed into
                // the day_activity_section string.
                val title = holder.itemView.run {
                    context.getString(
                        StringIds.day_activity_section,
                        DateTimeFormatter2.formatDateShort(
                            Date.from(
                                item.dayOfWeek.atZone(ZoneId.systemDefault())
                                    .toInstant()
                            ),
                            context
                        )
                    )
                }

                with(holder.binding) {
                    listSectionHeader.setTitle(title)
                    // The empty-section notice is shown only when emptySectionStringRes is set.
                    // Otherwise it is hidden and its text cleared, so a reused header never keeps
                    // an earlier day's message.
                    noActivityForSection.isGone = item.emptySectionStringRes == null
                    item.emptySectionStringRes?.let { noActivityForSection.setText(it) }
                    noActivityForSection.text = item.emptySectionStringRes?.let {
                        holder.itemView.context.getString(it)
                    } ?: ""
                }
            }

            is ItemViewHolder -> {
                val item = getItem(position) as PhoneActivitiesData.Item

                // The icon is chosen by the string key in imageUrl, and any key not listed falls
                // back to ic_more.
                holder.binding.icon.setImageResource(
                    when (item.imageUrl) {
                        "call" -> DrawableIds.ic_call_activity
                        "text" -> DrawableIds.ic_text_activity
                        "mms" -> DrawableIds.ic_text_activity
                        "call_missed" -> DrawableIds.ic_call_activity
                        else -> DrawableIds.ic_more
                    }
                )
                with(holder.binding) {
                    row.setTitle(item.title)
                    // A missed activity shows the missed string in place of its duration.
                    val secondRowText = if (item.isMissed) {
                        holder.itemView.context.getString(StringIds.missed)
                    } else {
                        item.duration
                    }
                    // Each text row is hidden when its text is empty, and updateRows runs only
                    // after both rows have their text and visibility set.
                    row.binding.firstRow.text = item.timeStamp
                    row.binding.firstRow.isVisible = row.binding.firstRow.text.isNotEmpty()
                    row.binding.secondRow.text = secondRowText
                    row.binding.secondRow.isVisible = row.binding.secondRow.text.isNotEmpty()
                    row.updateRows()
                }
            }
        }
    }

    inner class HeaderViewHolder(val binding: ActivityHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ItemViewHolder(val binding: UsageItemBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)

    companion object {
        /**
         * The two values only need to differ from each other; getItemViewType returns them and
         * onCreateViewHolder switches on them.
         */
        private const val VIEW_TYPE_HEADER = 1000
        private const val VIEW_TYPE_ITEM = 1001
    }
}
