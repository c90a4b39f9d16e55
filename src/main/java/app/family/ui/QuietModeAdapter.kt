/*
 * Lists quiet mode entries, each a key paired with a QuietMode, as rows with a title, a start–end
 * time range and an on/off switch. Tapping the editable area or the switch maps the holder back to
 * its entry through findEntry at click time. The entry's key is then reported to listener, and a
 * click on a holder with no position is ignored. The adapter itself never changes enabled; it only
 * reports the switch's new state.
 */
package app.family.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.functions.Action
import app.datetime.DateTimeFormatter2
import app.resources4.LayoutIds
import app.resources4.ViewIds
import app.ui.binding2.SwitchRowBinding
import androidx.viewbinding.ViewBindings
import com.dallenia.safepath.family.core.data.model.QuietMode

class QuietModeAdapter(private val context: Context, @JvmField val listener: QuietModeListener) :
    ListAdapter<Map.Entry<String, QuietMode>,
        RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Map.Entry<String, QuietMode>>() {
    /**
     * Entries are matched by full equality of key and value. Any change to a QuietMode therefore
     * makes DiffUtil treat the row as removed and a new one inserted, rather than rebinding it in
     * place.
     */
    override fun areItemsTheSame(oldItem: Map.Entry<String, QuietMode>, newItem: Map.Entry<String, QuietMode>): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Map.Entry<String, QuietMode>, newItem: Map.Entry<String, QuietMode>): Boolean {
        return oldItem == newItem
    }
}) {
    /** The listener through a getter too, for the Java callers that read it that way. */
    fun getListener(): QuietModeListener = listener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.cell_quiet_mode_entry, parent, false)
        val root = view as ConstraintLayout
        // missingId tracks the view being looked up, so the exception names the first missing one.
        // divider_header is only checked for presence and is never kept.
        var missingId = ViewIds.divider_header
        if (ViewBindings.findChildViewById<View>(view, missingId) != null) {
            missingId = ViewIds.quiet_mode_editable_area
            val editableArea = ViewBindings.findChildViewById(view, missingId) as ConstraintLayout?
            if (editableArea != null) {
                missingId = ViewIds.quiet_mode_time_text_view
                val timeTextView = ViewBindings.findChildViewById(view, missingId) as TextView?
                if (timeTextView != null) {
                    missingId = ViewIds.quiet_mode_title_text_view
                    val titleTextView = ViewBindings.findChildViewById(view, missingId) as TextView?
                    if (titleTextView != null) {
                        missingId = ViewIds.quiet_mode_toggle_switch
                        val toggleSwitch = ViewBindings.findChildViewById(view, missingId) as SwitchCompat?
                        if (toggleSwitch != null) {
                            val binding = SwitchRowBinding(root, root, editableArea, timeTextView, titleTextView, toggleSwitch)
                            return QuietModeViewHolder(binding).apply {
                                editableArea.setOnClickListener {
                                    findEntry(this)?.apply {
                                        listener.onQuietModeClicked(key)
                                    }
                                }

                                // A SwitchCompat flips its checked state before its click listener
                                // runs, so isChecked here is the state the user just chose. The
                                // empty Action is the completion callback the listener receives.
                                toggleSwitch.setOnClickListener {
                                    findEntry(this)?.apply {
                                        listener.onQuietModeChanged(key, binding.toggle.isChecked, Action { })
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as QuietModeViewHolder
        val item = currentList[position]

        holder.binding.subtitleText.text = item.value.title
        // Start and end are formatted by DateTimeFormatter2 with the adapter's context and joined
        // as "<start> - <end>" into titleText, while the mode's own title goes into subtitleText.
        val start = DateTimeFormatter2.formatLocalTime(item.value.start, context)
        val end = DateTimeFormatter2.formatLocalTime(item.value.end, context)
        holder.binding.titleText.text = "$start - $end"
        // Setting isChecked in code fires no click listener, so binding never reports a change.
        holder.binding.toggle.isChecked = item.value.enabled
    }

    fun findEntry(viewHolder: QuietModeViewHolder):  Map.Entry<String, QuietMode>? {
        // adapterPosition is NO_POSITION when the holder has been removed or the adapter is
        // updating. Returning null then drops the click instead of indexing currentList with -1.
        return if (viewHolder.adapterPosition != RecyclerView.NO_POSITION) {
            currentList[viewHolder.adapterPosition]
        } else {
            null
        }
    }

    inner class QuietModeViewHolder constructor(val binding: SwitchRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface QuietModeListener {
        fun onQuietModeClicked(uuid: String)

        fun onQuietModeChanged(uuid: String, enabled: Boolean, action: Action)
    }
}
