/*
 * Small reminder helpers: a comparator that orders reminders by their next occurrence relative to
 * a shared calendar, a mapping from recurrence type to a label resource, and a time-of-day
 * comparison.
 */
package app.device;

import app.resources4.StringIds;
import com.dallenia.safepath.family.core.data.model.RecurrenceType;
import com.dallenia.safepath.family.core.data.model.Reminder;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Comparator;

public final class ReminderUtils {

    public static final class ReminderTimeComparator implements Comparator<Reminder>, Serializable {
        /**
         * Passed to every getNextOccurrenceDate call, so both reminders are measured against the
         * same reference calendar.
         */
        public final Calendar calendar;

        public ReminderTimeComparator(Calendar calendar) {
            this.calendar = calendar;
        }

        @Override
        public final int compare(Reminder reminder, Reminder otherReminder) {
            return reminder.getNextOccurrenceDate(this.calendar).compareTo(otherReminder.getNextOccurrenceDate(this.calendar));
        }
    }

    /**
     * Any type not listed maps to the does-not-repeat label.
     */
    public static int getRecurrenceStringRes(RecurrenceType recurrenceType) {
        switch (recurrenceType) {
            case Daily:
                return StringIds.reminders_every_day;
            case Weekly:
                return StringIds.reminders_every_week;
            case Monthly:
                return StringIds.reminders_every_month;
            case Yearly:
                return StringIds.reminders_every_year;
            default:
                return StringIds.reminders_does_not_repeat;
        }
    }

    // Compares only the time of day (11 = HOUR_OF_DAY, 12 = MINUTE) in milliseconds.
    public static boolean isLaterTimeOfDay(Calendar calendar, Calendar otherCalendar) {
        // Seconds are ignored, and equal times return false. For example, 14:30 against 09:15
        // gives 52,200,000 minus 33,300,000, which is positive, so the result is true.
        return ((calendar.get(Calendar.HOUR_OF_DAY) * 3600000) + (calendar.get(Calendar.MINUTE) * 60000)) - ((otherCalendar.get(Calendar.HOUR_OF_DAY) * 3600000) + (otherCalendar.get(Calendar.MINUTE) * 60000)) > 0;
    }
}
