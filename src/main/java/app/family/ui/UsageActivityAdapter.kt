/*
 * Shows rows of phone activity, each with a name line, an optional number line, a time with call
 * details and an optional child icon. The list adapter identifies rows by timestamp and compares
 * only selected fields for content. Holders are built from an inflated layout whose five children
 * are looked up by id. Whether a row responds to taps and shows a caret is decided when its holder
 * is created, while the click listener itself is read at tap time.
 */
package app.family.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.datetime.DateTimeFormatter
import app.device.Formatters
import app.resources4.R
import app.ui.binding2.InviteContactsListBinding
import com.dallenia.safepath.family.core.data.model.syvitix.UsageActivityRow
import androidx.viewbinding.ViewBindings

class UsageActivityAdapter(
    var clickListener: UsageActivityClickListener,
    var clickable: Boolean
) : ListAdapter<UsageActivityRow, UsageActivityAdapter.UsageActivityViewHolder>(
    object : DiffUtil.ItemCallback<UsageActivityRow>() {
        /**
         * Rows are matched by timestamp alone, so two rows that share a timestamp count as the
         * same item.
         */
        override fun areItemsTheSame(oldItem: UsageActivityRow, newItem: UsageActivityRow) =
            oldItem.timeStamp == newItem.timeStamp

        /**
         * Only these eight fields count as content. A change limited to other fields does not
         * trigger a rebind.
         */
        override fun areContentsTheSame(oldItem: UsageActivityRow, newItem: UsageActivityRow) =
            oldItem.phoneNumber.nationalNumber == newItem.phoneNumber.nationalNumber &&
                    oldItem.timeStamp == newItem.timeStamp &&
                    oldItem.directionString == newItem.directionString &&
                    oldItem.name == newItem.name &&
                    oldItem.duration == newItem.duration &&
                    oldItem.firstTime == newItem.firstTime &&
                    oldItem.showChildIcon == newItem.showChildIcon &&
                    oldItem.imageUrl == newItem.imageUrl
    }
) {

    override fun onBindViewHolder(holder: UsageActivityViewHolder, position: Int) {
        holder.apply {
            val activityRow = getItem(position)
            val context = holder.itemView.context
            val phoneNumber = Formatters.instance.formatInternational(activityRow.phoneNumber)
            // Without a name, the name line combines the direction with the formatted number and
            // the separate number line is hidden. With a name, the name takes that place and the
            // number moves to its own visible line.
            if (activityRow.name.isNullOrEmpty()) {
                nameView.text = context.getString(
                    R.string.activity_name,
                    activityRow.directionString,
                    phoneNumber
                )
                numberView.visibility = View.GONE
            } else {
                // firstTime changes the wording only when a name is present, and unnamed rows
                // always use the plain format.
                val resourceId = if (activityRow.firstTime) {
                    R.string.activity_name_new
                } else {
                    R.string.activity_name
                }
                nameView.text = context.getString(
                    resourceId,
                    activityRow.directionString,
                    activityRow.name
                )
                // Visibility is set in both branches because holders are recycled between named
                // and unnamed rows.
                numberView.visibility = View.VISIBLE
                numberView.text = phoneNumber
            }
            var infoString = DateTimeFormatter.formatTime(activityRow.timeStamp, holder.itemView.context)

            // The imageUrl field selects the info wording: "call" appends the duration,
            // "call_missed" uses the missed format, and any other value leaves the time alone.
            when (activityRow.imageUrl) {
                "call" -> {
                    infoString = context.getString(
                        R.string.activity_duration,
                        infoString,
                        activityRow.duration
                    )
                }
                "call_missed" -> {
                    infoString = context.getString(R.string.activity_duration_missed, infoString)
                }
            }
            infoView.text = infoString

            // It is set on every bind so that a recycled holder does not keep the previous row's
            // icon state.
            childImageView.visibility = if (activityRow.showChildIcon) View.VISIBLE else View.GONE
        }
    }

    // Inflates the row and looks up its five children in turn, building the binding only when all
    // of them are present.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsageActivityViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_phone_activity, parent, false)
        // Look up each child view, reporting the first one that is missing
        var id = R.id.child_image
        val childImage = ViewBindings.findChildViewById(view, id) as ImageView?
        if (childImage != null) {
            id = R.id.info
            val info = ViewBindings.findChildViewById(view, id) as TextView?
            if (info != null) {
                id = R.id.name
                val name = ViewBindings.findChildViewById(view, id) as TextView?
                if (name != null) {
                    id = R.id.number
                    val number = ViewBindings.findChildViewById(view, id) as TextView?
                    if (number != null) {
                        id = R.id.right_caret
                        val rightCaret = ViewBindings.findChildViewById(view, id) as ImageView?
                        if (rightCaret != null) {
                            val binding = InviteContactsListBinding(
                                view as LinearLayout, childImage, info, name, number, rightCaret)

                            // clickable is read here, once per holder, so changing it later
                            // affects only holders created afterwards; clickListener is read at
                            // tap time, so replacing it takes effect at once.
                            return UsageActivityViewHolder(binding).apply {
                                if (clickable) {
                                    itemView.setOnClickListener {
                                        val position = bindingAdapterPosition
                                        // A holder being removed reports NO_POSITION, which is
                                        // skipped so that getItem is never called with it.
                                        if (position != RecyclerView.NO_POSITION) {
                                            clickListener.onItemClick(getItem(position))
                                        }
                                    }
                                }
                                rightCaret.visibility = if (clickable) View.VISIBLE else View.GONE
                            }
                        }
                    }
                }
            }
        }
        // id holds the id that was not found, so the exception names the missing child.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    interface UsageActivityClickListener {
        fun onItemClick(usageActivityRow: UsageActivityRow)
    }

    // The binding's generic views are cast once to the widget types that onBindViewHolder expects.
    inner class UsageActivityViewHolder(binding: InviteContactsListBinding) : RecyclerView.ViewHolder(
        binding.root as LinearLayout
    ) {
        val nameView: TextView = binding.viewF as TextView
        val numberView: TextView = binding.viewC as TextView
        val infoView: TextView = binding.viewE as TextView
        val childImageView: ImageView = binding.viewG as ImageView
    }
}
