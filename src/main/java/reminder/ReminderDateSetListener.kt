package reminder

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.TextView
import app.reminders.ReminderEditFragment

/**
 * The reminder editor's date picker result (ClickHandler case 9): only year, month and day change,
 * the time of day keeps its earlier value; the date row shows the new date in the editor's format.
 */
class ReminderDateSetListener(private val fragment: ReminderEditFragment) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        fragment.dateTime.set(year, month, dayOfMonth)
        (fragment.binding.text as TextView).text = fragment.dateFormat.format(fragment.dateTime.time)
    }
}
