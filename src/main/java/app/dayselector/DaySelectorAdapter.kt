/*
 * Shows a row of day cells and lets the user move a single pick between them. Days are diffed by
 * date, and each cell is inflated at a seventh of the given width and styled by its picked and
 * clickable flags. Clicks go through the owning DaySelectorRecyclerView, which holds the state,
 * the picked position, the adapter and the pick listener. The holder changes day objects in place
 * and asks for the rebinds itself.
 */
package app.dayselector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.AppBarBinding
import com.dallenia.safepath.family.core.component.dayselector.DaySelectorRecyclerView
import com.dallenia.safepath.family.core.data.model.DaySelectorDay
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.resources4.LayoutIds
import app.resources4.StyleResources
import app.resources4.ViewIds
import style.TextStyler
import androidx.viewbinding.ViewBindings

class DaySelectorAdapter(val listener: DaySelectorRecyclerView, val totalWidth: Int) :
    ListAdapter<DaySelectorDay, DaySelectorAdapter.DayViewHolder>(object :
        DiffUtil.ItemCallback<DaySelectorDay>() {
        override fun areItemsTheSame(oldItem: DaySelectorDay, newItem: DaySelectorDay): Boolean {
            // Date alone identifies a day, so cells in an old and a new list are matched by date.
            return oldItem.date == newItem.date
        }

        override fun areContentsTheSame(oldItem: DaySelectorDay, newItem: DaySelectorDay): Boolean {
            // Only the two flags that drive the styling count as a content change, so a day whose
            // flags are unchanged is not rebound.
            return oldItem.isClickable == newItem.isClickable && oldItem.isPicked == newItem.isPicked
        }
    }) {

    fun getDayAt(index: Int): DaySelectorDay? {
        // Returns null instead of throwing for any index outside the list, e.g. the -1 that
        // getAdapterPosition gives for a holder that is no longer bound, so callers can pass
        // positions unchecked.
        return if (index in 0 until super.getItemCount()) getItem(index) else null
    }

    inner class DayViewHolder(val binding: AppBarBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            val position = getAdapterPosition()
            val selector = listener as DaySelectorRecyclerView
            val day = selector.dayAdapter.getDayAt(position)
            // Moves the pick to the clicked day and unpicks the previous one
            if (selector.state == VisibilityState.Showing && position != selector.pickedPosition && day != null && day.isClickable) {
                val pickedDay = selector.dayAdapter.getDayAt(position)
                if (pickedDay != null) {
                    pickedDay.isPicked = true
                }
                // The flag was set on the existing object rather than through a new list, so the
                // cell is rebound explicitly here.
                selector.dayAdapter.notifyItemChanged(position)
                val previousPosition = selector.pickedPosition
                // A negative pickedPosition means nothing was picked yet, so there is nothing to
                // clear.
                if (previousPosition >= 0) {
                    val previousDay = selector.dayAdapter.getDayAt(previousPosition)
                    if (previousDay != null) {
                        previousDay.isPicked = false
                    }
                    selector.dayAdapter.notifyItemChanged(selector.pickedPosition)
                }
                // Stored only after the old pick is cleared, since that step reads the previous
                // index from this field; e.g. moving from 2 to 5 clears 2 and then stores 5.
                selector.pickedPosition = position
                val dayPickedListener = selector.dayPickedListener
                if (dayPickedListener != null && pickedDay != null) {
                    dayPickedListener.onDaySelected(pickedDay)
                }
            }
        }
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.cell_day_selector, parent, false)
        // Holds the ID being looked up, so the exception below names whichever child view was
        // absent.
        var missingId = ViewIds.day_selector_day_date
        val dateView: TextView? = ViewBindings.findChildViewById(view, missingId)
        if (dateView != null) {
            missingId = ViewIds.day_selector_day_title
            val titleView: TextView? = ViewBindings.findChildViewById(view, missingId)
            if (titleView != null) {
                val binding = AppBarBinding(view as LinearLayout, dateView, titleView, 2)
                // Each cell takes a seventh of the available width
                binding.root.getLayoutParams().width = this.totalWidth / 7
                return DayViewHolder(binding)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    public override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val day: DaySelectorDay = getItem(position)
        val calendar: Calendar = Calendar.getInstance()
        // The calendar only supplies the day of month; the weekday letter is the first character
        // of the full locale day name, e.g. Tuesday gives T.
        calendar.setTime(day.date)
        (holder.binding.extra as TextView).text =
            SimpleDateFormat("EEEE", Locale.getDefault()).format(day.date).substring(0, 1)
        (holder.binding.innerView as TextView).setText(NumberFormat.getInstance(Locale.getDefault())
            .format(calendar.get(Calendar.DAY_OF_MONTH)))
        val dateView = holder.binding.innerView as TextView
        // Only the date view is restyled, and picked is checked first, so a picked day that is not
        // clickable still shows the selected style.
        TextStyler(dateView).applyStyle(
            if (day.isPicked) StyleResources.SafePath_TextView_DaySelectorSelected else if (day.isClickable) StyleResources.SafePath_TextView_DaySelectorActive else StyleResources.SafePath_TextView_DaySelectorInactive)
    }
}
