package app.presets;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.PresetMessage;
import com.dallenia.safepath.family.core.data.model.SingleDeviceData;
import com.dallenia.safepath.family.core.data.service.DeviceService;

import java.util.ArrayList;
import java.util.List;

public final class PresetMessageRepository {
    public DeviceService devices;

    /** The same device service, under the name the save menu (accountsettings.DispatchListener) reads. */
    public DeviceService deviceCache;

    public enum ValidationResult {
        EMPTY_MESSAGE,
        LIMIT_REACHED,
        VALIDATION_OK
    }

    /** The device's preset messages as a new list, after an edit of the device (save or removal). */
    public static final io.reactivex.rxjava3.functions.Function<Device, List<PresetMessage>> PRESET_MESSAGES =
            device -> new ArrayList<>(device.getData(SingleDeviceData.class).getPresetMessages().values());

    public PresetMessageRepository(DeviceService deviceService) {
        this.devices = deviceService;
        this.deviceCache = deviceService;
    }

    /**
     * Returns a new list holding the device's preset message values, in the map's iteration order.
     * Returns null when the device is unknown.
     */
    public final List<PresetMessage> getPresetMessages2(String str) {
        Device device = this.devices.get(str);
        return device == null ? null : new ArrayList<>(device.getData(SingleDeviceData.class).getPresetMessages().values());
    }

    /** Same as {@link #getPresetMessages2(String)} (the save menu's name). */
    public final List<PresetMessage> getPresetMessages(String udid) {
        return getPresetMessages2(udid);
    }
}
