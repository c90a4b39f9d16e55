/*
 * Lists contacts with their rank, using ListAdapter's DiffUtil to update only changed rows. Rows
 * count as the same item when their contactId matches, and they are redrawn only when the model's
 * equals reports a difference. Each bind fills in the rank, the name as title with the number
 * below, and a click handler. The handler hands the model at the row's current position to the
 * RankingClickListener.
 */
package app.family.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.resources4.LayoutIds
import app.resources4.ViewIds
import app.ui.binding2.TimeLimitsBinding2
import androidx.viewbinding.ViewBindings
import com.avast.android.ui.view.list.ActionRow

class ContactRankingAdapter(@JvmField var clickListener: RankingClickListener) :
    ListAdapter<ContactRankingModel, ContactRankingAdapter.RankingViewHolder>(
        object : DiffUtil.ItemCallback<ContactRankingModel>() {
            override fun areItemsTheSame(
                oldItem: ContactRankingModel,
                newItem: ContactRankingModel
            ): Boolean {
                // Matching on contactId lets a contact whose rank changed move to its new place
                // instead of being removed and inserted again.
                return oldItem.contactId == newItem.contactId
            }

            override fun areContentsTheSame(
                oldItem: ContactRankingModel,
                newItem: ContactRankingModel
            ): Boolean {
                // Uses ContactRankingModel's equals, so only the fields it compares decide whether
                // a row is redrawn.
                return oldItem == newItem
            }
        }) {

    /** clickListener through a getter too (app/click/ClickDispatcher). */
    fun getClickListener(): RankingClickListener = clickListener

    override fun onBindViewHolder(holder: RankingViewHolder, position: Int) {
        val item = currentList[position]

        val binding = holder.binding

        // The position is read at click time, not at bind, so a row that moved after binding
        // reports the right model; a click during removal gives NO_POSITION and is ignored.
        binding.root.setOnClickListener {
            val clickedPosition = holder.bindingAdapterPosition
            if (clickedPosition != RecyclerView.NO_POSITION) {
                clickListener.onRankingClick(currentList[clickedPosition])
            }
        }

        (binding.contentView as TextView).text = String.format("%d", item.rank)
        if (item.contactName.isNullOrEmpty()) {
            // With no name, the number becomes the title and the subtitle is cleared.
            binding.tabsView.setTitle(item.contactNumber)
            binding.tabsView.setSubtitle("")
        } else {
            // A named contact shows the name as title and the number as subtitle; setting both
            // here overwrites what a recycled row showed before.
            binding.tabsView.setTitle(item.contactName)
            binding.tabsView.setSubtitle(item.contactNumber)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.list_item_contact_ranking, parent, false)
        // Binds the child views by id, reporting the first one that is missing
        var id = ViewIds.click_grabber
        val clickGrabber: View? = ViewBindings.findChildViewById(view, id)
        if (clickGrabber != null) {
            id = ViewIds.rank
            val rank: TextView? = ViewBindings.findChildViewById(view, id)
            if (rank != null) {
                id = ViewIds.rank_row
                val rankRow: ActionRow? = ViewBindings.findChildViewById(view, id)
                if (rankRow != null) {
                    val binding = TimeLimitsBinding2(view as FrameLayout, clickGrabber, rank, rankRow)
                    return RankingViewHolder(binding)
                }
            }
        }
        // id still names the lookup that failed, since each id is set just before its lookup; a
        // layout without rank_row, for example, reports that id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    inner class RankingViewHolder(val binding: TimeLimitsBinding2) : RecyclerView.ViewHolder(
        binding.rootLayout
    )

    // Receives the model taken from currentList when the row is clicked.
    interface RankingClickListener {
        fun onRankingClick(contact: ContactRankingModel)
    }
}
