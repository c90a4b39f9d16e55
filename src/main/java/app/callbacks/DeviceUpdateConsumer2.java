/*
 * Applies one of four edits to the Device handed to accept, chosen by kind. target and argument
 * are untyped and cast per kind, so callers must pair each kind with its objects: 0 takes a
 * repository and a Contact, 1 takes a quiet-mode id and a callback, 2 takes a wearable edit
 * fragment and a nickname, and any other value takes a registration service and a nickname. Kind 0
 * gives the device to the repository, kind 1 only reads it, and kind 2 and the default change it
 * in place.
 */
package app.callbacks;

import com.dallenia.safepath.family.core.data.model.Contact;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.DeviceStatus;
import com.dallenia.safepath.family.core.data.model.QuietMode;
import com.dallenia.safepath.family.core.data.model.SingleDeviceData;
import com.dallenia.safepath.family.core.data.model.SmartPhoneData;
import com.dallenia.safepath.family.core.data.model.WearableSubDevice;
import com.dallenia.safepath.family.core.jobintentservice.RegisterJobIntentService;

import app.family.wearable.EditWearableDeviceFragment;

import java.util.Map;
import java.util.function.Consumer;

public final class DeviceUpdateConsumer2 implements Consumer<Device> {

    public final int kind;

    public final Object target;
    public final Object argument;

    @Override
    public final void accept(Device device) {

        switch (kind) {
            case 0:
                DeviceRepository2 contactRepository = (DeviceRepository2) this.target;
                Contact contact = (Contact) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contactRepository, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contact, "$contact");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(device, "updatedDevice");
                // The device received here is the updated one, and addContact gets it together
                // with the contact.
                contactRepository.addContact((Device) device, contact);
                break;
            case 1:
                String quietModeId = (String) this.target;

                kotlin.jvm.functions.Function1 editQuietModeCallback = (kotlin.jvm.functions.Function1) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(quietModeId, "$quiteModeId");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editQuietModeCallback, "$editQuietModeCallback");
                // The result of getData(SingleDeviceData.class) is used without a check. Only the
                // quiet-mode map and the entry for the id are null-checked, so a missing map or an
                // unknown id means the callback never runs.
                Map<String, QuietMode> quietModes = ((Device) device)
                        .getData(SingleDeviceData.class).getQuietModes();
                if (quietModes != null) {
                    QuietMode quietMode = (QuietMode) quietModes.get(quietModeId);
                    if (quietMode != null) {
                        editQuietModeCallback.invoke(quietMode);
                    }
                }
                break;

            case 2:
                EditWearableDeviceFragment fragment = (EditWearableDeviceFragment) this.target;
                // Calling getClass() on a null fragment throws NullPointerException here, before
                // the device is changed.
                fragment.getClass();
                String nickname = (String) this.argument;

                Device wearable = (Device) device;
                wearable.setName(nickname);
                // The cast expects a WearableSubDevice. Any other sub-device type throws
                // ClassCastException after the name is already set.
                WearableSubDevice wearableData = (WearableSubDevice) wearable.getData(SingleDeviceData.class).getDevice();
                // Both switch states are read from the fragment's binding at the moment accept
                // runs. The geofence periods and their enabled flags are read from fields on the
                // fragment.
                wearableData.setDaytimeEnabled(fragment.binding.daytimeSwitch.isChecked());
                wearableData.setEnterGeofenceUpdatePeriod(fragment.enterGeofenceUpdatePeriod);
                wearableData.setExitGeofenceUpdatePeriod(fragment.exitGeofenceUpdatePeriod);
                wearableData.setEnterGeofenceUpdatePeriodEnabled(fragment.enterGeofenceUpdateEnabled);
                wearableData.setExitGeofenceUpdatePeriodEnabled(fragment.exitGeofenceUpdateEnabled);
                wearableData.setRingEnabled(fragment.binding.ringSwitch.isChecked());
                break;

            default:
                RegisterJobIntentService service = (RegisterJobIntentService) this.target;
                String nickname1 = (String) this.argument;

                final Device smartphone = (Device) device;
                // blockingGet makes accept wait for buildSmartPhoneData. The data is built from
                // the device before its name and status are changed.
                SmartPhoneData smartPhoneData = ((SmartPhoneData) service
                        .sessionManager.buildSmartPhoneData(smartphone).blockingGet());
                smartphone.setName(nickname1);
                smartphone.setStatus(DeviceStatus.CONFIRMED);
                // The status becomes CONFIRMED on every call, and setData receives the freshly
                // built smartphone data.
                smartphone.setData(smartPhoneData);
        }
    }


    public DeviceUpdateConsumer2(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }


}
