/*
 * Sets a device's smartphone internet mode from a single flag fixed at construction: a true flag
 * selects Filter, and a false flag selects Pause.
 */
package app.detail.actions;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.InternetMode;
import com.dallenia.safepath.family.core.data.model.SmartPhoneData;

import java.util.function.Consumer;

public final class DeviceInternetModeConsumer implements Consumer<Device> {
    public final boolean filterEnabled;

    @Override
    public final void accept(Device obj) {
        // The flag is copied into a local before use, for example false gives InternetMode.Pause.
        // The result of getData(SmartPhoneData.class) is used with no null check, so the device
        // must carry smartphone data.
        boolean filterEnabled = this.filterEnabled;
        ((Device) obj).getData(SmartPhoneData.class).setMode(!filterEnabled ? InternetMode.Pause : InternetMode.Filter);
    }

    public DeviceInternetModeConsumer(boolean filterEnabled) {
        this.filterEnabled = filterEnabled;
    }
}
