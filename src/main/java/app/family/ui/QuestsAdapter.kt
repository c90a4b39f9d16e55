/*
 * Shows quests in one list that mixes two headers, ongoing quest rows and completed quest rows,
 * chosen by each item's viewType 0 to 3. getItemViewType checks that value. onCreateViewHolder
 * picks the layout and holder for each type, and onBindViewHolder fills in the matching holder.
 * Taps on an ongoing row or its reward button send the quest id to the optional
 * QuestActionListener.
 */
package app.family.ui

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.resources4.AppDimenIds
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import app.ui.binding2.ConstraintTextsBinding
import app.ui.binding2.DashboardItemBinding
import app.binding.StatusToolbarBinding
import adapter.AdapterItem
import androidx.viewbinding.ViewBindings
import com.dallenia.safepath.family.core.data.model.Quest
import java.text.SimpleDateFormat
import java.util.Locale
import parentalcontrol.timelimit.AddressFormatter

/**
 * The list order is the display order; headers are items in this list, not added by the adapter.
 */
internal class QuestsAdapter(private val quests: List<AdapterItem<Quest>>, private val showRewardButton: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read at click time, so it can be set after rows are bound; while it is null, taps do
     * nothing.
     */
    @JvmField
    var listener: QuestActionListener? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            val quest = quests[position].value
            // An item with a null value is left unbound, so its views are not updated.
            if (quest != null) {
                val viewHolder = holder as OngoingQuestViewHolder
                viewHolder.title.text = quest.title
                viewHolder.reward.text = quest.reward

                // The button is only ever hidden, never shown again; this holds across recycling
                // because showRewardButton is fixed for the adapter's whole life.
                if (!showRewardButton) {
                    viewHolder.rewardButton.visibility = View.GONE
                }
                viewHolder.rewardButton.setOnClickListener {
                    // A quest with a null id returns from the lambda, so the listener is not
                    // called.
                    listener?.onRewardSelected(quest.id ?: return@setOnClickListener)
                }
                viewHolder.itemView.setOnClickListener {
                    listener?.onQuestSelected(quest.id ?: return@setOnClickListener)
                }
            }
        } else if (getItemViewType(position) == 1) {
            val quest = quests[position].value
            if (quest != null) {
                val viewHolder = holder as CompletedQuestViewHolder
                viewHolder.title.text = quest.title
                viewHolder.reward.text = quest.reward
                val date = quest.completedDate
                // With no completion date, the date text is cleared.
                viewHolder.completionDate.text = ""
                if (date != null) {
                    // The pattern gives the full weekday name, the day of the month, the short
                    // month name and the four-digit year, with periods after the weekday and the
                    // year.
                    val weekDay = SimpleDateFormat("EEEE. d MMM yyyy.", Locale.getDefault()).format(date)
                    // FORMAT_SHOW_TIME gives only the time of day, written as the device's locale
                    // and 12 or 24 hour setting prescribe.
                    val time = DateUtils.formatDateTime(
                        viewHolder.itemView.context, date.time,
                        DateUtils.FORMAT_SHOW_TIME
                    )
                    viewHolder.completionDate.text = "$weekDay $time"
                }
            }
        } else if (getItemViewType(position) == 2) {
            val viewHolder = holder as HeaderViewHolder
            // Types 2 and 3 share one holder class and differ only in the title string and the top
            // margin.
            viewHolder.bindTitle(StringIds.quests_ongoing_header)
        } else if (getItemViewType(position) == 3) {
            val viewHolder = holder as HeaderViewHolder
            viewHolder.bindTitle(StringIds.quests_completed_header)
            // RecyclerView reuses holders only within a view type, so this margin set on type 3
            // headers never reaches a type 2 header.
            AddressFormatter.setTopMargin(
                viewHolder.itemView,
                viewHolder.binding.linearRoot.resources.getDimensionPixelOffset(AppDimenIds.quests_completed_header_top_margin)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(LayoutIds.cell_quests_ongoing_quest_entry, parent, false)
                // Binds the child views by id, reporting the first one that is missing
                var id = ViewIds.cell_quests_editable_area
                val editableArea: View? = ViewBindings.findChildViewById(view, id)
                if (editableArea != null) {
                    id = ViewIds.cell_quests_quest_description_text_view
                    val description: TextView? = ViewBindings.findChildViewById(view, id)
                    if (description != null) {
                        id = ViewIds.cell_quests_quest_reward_description_text_view
                        val rewardDescription: TextView? = ViewBindings.findChildViewById(view, id)
                        if (rewardDescription != null) {
                            id = ViewIds.cell_quests_reward_button
                            val rewardButton: Button? = ViewBindings.findChildViewById(view, id)
                            if (rewardButton != null) {
                                val layout = view as ConstraintLayout
                                val binding = DashboardItemBinding(layout, editableArea, description, rewardDescription, rewardButton)
                                return OngoingQuestViewHolder(binding)
                            }
                        }
                    }
                }
                // id names the lookup that failed, because each id is assigned just before its
                // lookup.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            1 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(LayoutIds.cell_quests_completed_quest_entry, parent, false)
                var id = ViewIds.cell_quests_editable_area
                val editableArea: View? = ViewBindings.findChildViewById(view, id)
                if (editableArea != null) {
                    id = ViewIds.cell_quests_quest_completion_date_text_view
                    val completionDate: TextView? = ViewBindings.findChildViewById(view, id)
                    if (completionDate != null) {
                        id = ViewIds.cell_quests_quest_description_text_view
                        val description: TextView? = ViewBindings.findChildViewById(view, id)
                        if (description != null) {
                            id = ViewIds.cell_quests_quest_reward_description_text_view
                            val rewardDescription: TextView? = ViewBindings.findChildViewById(view, id)
                            if (rewardDescription != null) {
                                val layout = view as ConstraintLayout
                                val binding = ConstraintTextsBinding(layout, editableArea, completionDate, description, rewardDescription)
                                return CompletedQuestViewHolder(binding)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            // Both header types use the same cell_quest_header layout.
            2, 3 -> {
                val view = LayoutInflater.from(parent.context).inflate(LayoutIds.cell_quest_header, parent, false)
                val id = ViewIds.header_text
                val headerText: TextView? = ViewBindings.findChildViewById(view, id)
                if (headerText == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
                }
                val layout = view as LinearLayout
                val binding = StatusToolbarBinding(layout, headerText, 3)
                HeaderViewHolder(binding)
            }
            else -> throw IllegalStateException("Unexpected quest type: $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any viewType outside 0 to 3 throws here, before a holder is created or bound.
        return when (quests[position].viewType) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            else -> throw IllegalArgumentException("Unsupported View Type ${quests[position].viewType}")
        }
    }

    override fun getItemCount(): Int = quests.size

    internal inner class OngoingQuestViewHolder(binding: DashboardItemBinding) :
        RecyclerView.ViewHolder(binding.constraintRoot) {
        var title: TextView = binding.cellQuestsQuestDescriptionTextView
        var reward: TextView = binding.cellQuestsQuestRewardDescriptionTextView
        var rewardButton: Button = binding.cellQuestsRewardButton
    }

    /**
     * Its fields come from the binding built in the type 1 branch of onCreateViewHolder.
     */
    internal class CompletedQuestViewHolder(binding: ConstraintTextsBinding) : RecyclerView.ViewHolder(
        binding.rootLayout
    ) {
        var title: TextView = binding.timeText
        var reward: TextView = binding.subtitleText
        var completionDate: TextView = binding.titleText
    }

    internal class HeaderViewHolder(val binding: StatusToolbarBinding) : RecyclerView.ViewHolder(
        binding.linearRoot
    ) {
        /**
         * title is a string resource id such as StringIds.quests_ongoing_header, resolved through
         * the header view's context.
         */
        fun bindTitle(title: Int) {
            (binding.statusSwitch as TextView).text = binding.linearRoot.context.getString(title)
        }
    }

    /**
     * onQuestClick is a default that forwards to onQuestSelected, so an implementation needs only
     * onQuestSelected and onRewardSelected, both called with the quest id.
     */
    interface QuestActionListener {
        /** The click handler's name for [onQuestSelected] (app/click/ClickDispatcher). */
        fun onQuestClick(quest: String) = onQuestSelected(quest)

        fun onQuestSelected(quest: String)
        fun onRewardSelected(quest: String)
    }
}
