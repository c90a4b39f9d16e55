/*
 * Sets a reminder's enabled flag and writes that reminder into the reminder map of the Device
 * passed to accept, keyed by its id. The fragment passes it to the device service as the edit for
 * one device change.
 */
package app.reminders;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.Reminder;
import com.dallenia.safepath.family.core.data.model.SingleDeviceData;

import java.util.Map;
import java.util.function.Consumer;

public final class ReminderToggler implements Consumer {

    public final Reminder reminder;

    public final boolean enable;

    public ReminderToggler(Reminder reminder, boolean enable) {
        this.reminder = reminder;
        this.enable = enable;
    }

    @Override
    public final void accept(Object o) {
        Map<String, Reminder> reminders = ((Device) o).getData(SingleDeviceData.class).getReminders();
        reminder.setEnabled(enable);
        // Map.put replaces any entry with the same id, so a toggle updates the stored reminder
        // rather than adding a second one.
        reminders.put(reminder.getId(), reminder);
    }

}
