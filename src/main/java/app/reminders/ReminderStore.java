package app.reminders;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.Reminder;
import com.dallenia.safepath.family.core.data.model.SingleDeviceData;
import com.dallenia.safepath.family.core.data.service.DeviceService;

import java.util.Map;

/**
 * Reads the reminders stored on a device.
 */
public final class ReminderStore {

    public DeviceService deviceService;

    /** The store itself, under the name the reminder screens patch through. */
    public final ReminderStore repository = this;

    public ReminderStore(DeviceService deviceService) {
        this.deviceService = deviceService;
    }

    /**
     * Applies edit to the device's stored data (its reminder map) and sends the changed device
     * through the device service; emits the updated device.
     */
    public final io.reactivex.rxjava3.core.Maybe<Device> patchReminders(String deviceUdid, java.util.function.Consumer<Device> edit) {
        return deviceService.observeDeviceChanges(deviceUdid, edit);
    }

    /**
     * Returns null when the device service has no device for this udid. Otherwise it returns the
     * device data's reminder map, keyed by reminder id.
     */
    public final Map<String, Reminder> getReminders(String deviceUdid) {
        Device device = deviceService.get(deviceUdid);
        return device == null ? null : device.getData(SingleDeviceData.class).getReminders();
    }

    public enum ValidationResult {
        DATE_PASSED,
        REMINDER_LAST_DAY_OF_MONTH,
        VALIDATION_OK
    }
}
