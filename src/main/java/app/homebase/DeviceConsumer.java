/*
 * Applies one of four in-place edits to a Device that arrives as the untyped Consumer argument,
 * chosen by kind: confirm the device's status, clear a smartphone's last emergency-call time, or
 * set or clear a smartphone's uninstall-attempt flag. The four shared constants carry kinds 0 to
 * 3, so each instance always makes the same edit and holds no other state. accept casts its
 * argument to Device, so any other object fails with ClassCastException.
 */
package app.homebase;

import com.dallenia.safepath.family.core.activity.profile.ProfileViewModel;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.DeviceData;
import com.dallenia.safepath.family.core.data.model.DeviceStatus;
import com.dallenia.safepath.family.core.data.model.SmartPhoneData;

import java.util.function.Consumer;

public final class DeviceConsumer implements Consumer {
    /**
     * Instances hold nothing but kind, so these constants can be reused for every call; their kind
     * values 0 to 3 match the switch cases in accept.
     */
    public static final DeviceConsumer CONFIRM = new DeviceConsumer(0);
    public static final DeviceConsumer CLEAR_EMERGENCY_CALL = new DeviceConsumer(1);
    public static final DeviceConsumer SET_UNINSTALL_ATTEMPT = new DeviceConsumer(2);
    public static final DeviceConsumer CLEAR_UNINSTALL_ATTEMPT = new DeviceConsumer(3);
    public final int kind;

    @Override // java.util.function.Consumer
    public final void accept(Object o) {
        // Kinds outside 0 to 2, including 3, fall to default and clear the uninstall flag; for
        // example, a consumer built with kind 7 behaves like CLEAR_UNINSTALL_ATTEMPT.
        switch (this.kind) {
            case 0:
                ((Device) o).setStatus(DeviceStatus.CONFIRMED);
                return;
            case 1:
                Device it = (Device) o;
                ProfileViewModel.PhoneDeviceFilter phoneDeviceFilter = ProfileViewModel.phoneDeviceFilter;
                DeviceData data = it.getData();
                SmartPhoneData smartPhoneData2;
                // Only smartphone data has an emergency-call time, so for any other data type the
                // device is left unchanged instead of failing on a cast.
                if (data instanceof SmartPhoneData) {
                    smartPhoneData2 = (SmartPhoneData) data;
                } else {
                    smartPhoneData2 = null;
                }
                if (smartPhoneData2 != null) {
                    smartPhoneData2.setLastEmergencyCallAt(null);
                }
                return;
            case 2:
                ((Device) o).getData(SmartPhoneData.class).setUninstallAttempt(true);
                return;
            default:
                ((Device) o).getData(SmartPhoneData.class).setUninstallAttempt(false);
                return;
        }
    }

    /**
     * kind is stored without a range check; see the default branch of accept for values other than
     * 0 to 2.
     */
    public DeviceConsumer(int i) {
        this.kind = i;
    }
}
