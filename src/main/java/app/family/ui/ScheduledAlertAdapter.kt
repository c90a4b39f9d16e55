/*
 * Lists scheduled alerts, each with a title switch, a time, the alert's days, its assigned
 * profiles and a top separator that is shown when the item asks for it. Lists are diffed by alert
 * id, and a row is rebound when any of its displayed texts or the separator flag changes.
 * onCreateViewHolder checks that every cell view exists and attaches a row click listener and a
 * switch listener. Both listeners look up the row's item at the moment of the event and pass its
 * alert id to listener. onBindViewHolder only writes text, visibility and switch state from the
 * item.
 */
package app.family.ui

import android.text.SpannableString
import android.text.Spanned
import android.text.format.DateFormat
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.datetime.formatLocalTime
import app.resources.R
import app.ui.binding2.ItemLayoutBinding
import com.dallenia.safepath.family.core.data.model.ScheduledAlert

class ScheduledAlertAdapter(@JvmField val listener: ScheduledAlertListener) : ListAdapter<ScheduledAlertAdapter.UIScheduledAlert, RecyclerView.ViewHolder>(ScheduledAlertAdapter) {

    /** listener through a getter too (app/click/ClickDispatcher). */
    fun getListener(): ScheduledAlertListener = listener

    /** The alert shown at position, readable by the screen that handles the row's swipe actions. */
    public override fun getItem(position: Int): UIScheduledAlert = super.getItem(position)

    /**
     * Row model that pairs an alert with its display texts; showBorder decides whether the top
     * separator is shown.
     */
    data class UIScheduledAlert(
            val scheduledAlert: ScheduledAlert,
            val daysText: String,
            var assignedForText: String,
            var showBorder: Boolean)

    companion object : DiffUtil.ItemCallback<UIScheduledAlert>() {
        // The alert id is the identity, so an alert whose fields change keeps its row.
        override fun areItemsTheSame(oldItem: UIScheduledAlert, newItem: UIScheduledAlert): Boolean {
            return oldItem.scheduledAlert.id == newItem.scheduledAlert.id
        }

        // A row is rebound when the title, time, days text, profile text or separator flag differ.
        override fun areContentsTheSame(oldItem: UIScheduledAlert, newItem: UIScheduledAlert): Boolean {
            return oldItem.scheduledAlert.alarm.title == newItem.scheduledAlert.alarm.title &&
                    oldItem.scheduledAlert.alarm.time == newItem.scheduledAlert.alarm.time &&
                    oldItem.daysText == newItem.daysText &&
                    oldItem.assignedForText == newItem.assignedForText &&
                    oldItem.showBorder == newItem.showBorder
        }
    }

    /**
     * Receives the alert id for a row tap and, together with the new value, for a switch change
     * made by pressing the switch.
     */
    interface ScheduledAlertListener {
        fun onScheduledAlertEnabledChanged(newValue: Boolean, id: String)
        fun onScheduledAlertClicked(id: String)
    }

    /**
     * All listeners are attached in onCreateViewHolder, so the holder only keeps the binding.
     */
    inner class ScheduledAlertViewHolder(val binding: ItemLayoutBinding) : RecyclerView.ViewHolder(binding.rootLayout)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * onCreateViewHolder creates only this holder type, so the cast holds for every row.
         */
        val viewHolder = holder as ScheduledAlertViewHolder
        val item = getItem(position)

        with (viewHolder.binding) {
            // top separator line
            (endItem as View).visibility = if (item.showBorder) View.VISIBLE else View.GONE

            // scheduled alert title
            firstView.text = item.scheduledAlert.alarm.title
            // scheduled alert enabled state
            firstView.isChecked = item.scheduledAlert.alarm.enabled

            // scheduled alert time
            thirdView.text = item.scheduledAlert.alarm.time.let {
                val formattedTime = it.formatLocalTime(thirdView.context)
                SpannableString(formattedTime).apply {
                    // In 12-hour mode the time gets two styles: text up to length - 3 takes the
                    // headline style, and the last two characters take the subheader style. For a
                    // text such as 7:30 PM (length 7), 0..4 covers 7:30, the space at index 4
                    // stays unstyled and 5..7 covers PM. The split expects the text to end with a
                    // space and two characters.
                    if (!DateFormat.is24HourFormat(thirdView.context)) {
                        setSpan(TextAppearanceSpan(thirdView.context, R.style.SafePath_Text_Headline_Medium_ColorC), 0, length - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(TextAppearanceSpan(thirdView.context, R.style.SafePath_Text_Subheader_ColorC), length - 2, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }

            // scheduled alert days of the week
            titleText.text = item.daysText

            // scheduled alert assigned profiles
            subtitleText.text = item.assignedForText
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.cell_scheduled_alert,
                parent,
                false
        )
        // resolve each required child view; the first missing id is reported
        var missingId = R.id.scheduled_alert_image_view
        val imageView = ViewBindings.findChildViewById<ImageView>(itemView, missingId)
        if (imageView != null) {
            missingId = R.id.scheduled_alert_title_switch
            val titleSwitch = ViewBindings.findChildViewById<SwitchCompat>(itemView, missingId)
            if (titleSwitch != null) {
                missingId = R.id.scheduled_alerts_days_text_view
                val daysTextView = ViewBindings.findChildViewById<TextView>(itemView, missingId)
                if (daysTextView != null) {
                    missingId = R.id.scheduled_alerts_profiles_text_view
                    val profilesTextView = ViewBindings.findChildViewById<TextView>(itemView, missingId)
                    if (profilesTextView != null) {
                        missingId = R.id.scheduled_alerts_time_text_view
                        val timeTextView = ViewBindings.findChildViewById<TextView>(itemView, missingId)
                        if (timeTextView != null) {
                            missingId = R.id.swiped_group_layout
                            val swipedGroupLayout = ViewBindings.findChildViewById<ConstraintLayout>(itemView, missingId)
                            if (swipedGroupLayout != null) {
                                missingId = R.id.top_line
                                val topLine = ViewBindings.findChildViewById<View>(itemView, missingId)
                                if (topLine != null) {
                                    val binding = ItemLayoutBinding(itemView as ConstraintLayout, imageView, titleSwitch,
                                            daysTextView, profilesTextView, timeTextView, swipedGroupLayout, topLine)
                                    val viewHolder = ScheduledAlertViewHolder(binding)
                                    // The position is looked up when the click happens rather than
                                    // captured here, because the holder is reused for many rows.
                                    binding.rootLayout.setOnClickListener {
                                        val position = viewHolder.adapterPosition
                                        if (position != RecyclerView.NO_POSITION) {
                                            val item = getItem(position)
                                            listener.onScheduledAlertClicked(item.scheduledAlert.id)
                                        }
                                    }
                                    // isPressed filters out changes not made by a press, such as
                                    // setting isChecked while binding, so only a user's toggle
                                    // reaches the listener.
                                    titleSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                                        val position = viewHolder.adapterPosition
                                        if (buttonView.isPressed && position != RecyclerView.NO_POSITION) {
                                            val item = getItem(position)
                                            listener.onScheduledAlertEnabledChanged(isChecked, item.scheduledAlert.id)
                                        }
                                    }
                                    return viewHolder
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId names the first view whose lookup returned null.
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
