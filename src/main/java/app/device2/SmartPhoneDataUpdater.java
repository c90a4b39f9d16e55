/*
 * Applies one captured SmartPhoneData to each Device given to accept through setData. The kind
 * only decides whether the captured value is null-checked first.
 */
package app.device2;

import app.delta.UtilHelpers;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.SmartPhoneData;

import java.util.function.Consumer;

public final class SmartPhoneDataUpdater implements Consumer<Device> {

  public final int kind;
  public final SmartPhoneData smartPhoneData;

  public SmartPhoneDataUpdater(SmartPhoneData smartPhoneData, int i) {
    this.kind = i;
    this.smartPhoneData = smartPhoneData;
  }

  @Override
  public final void accept(Device obj) {
    switch (this.kind) {
      case 0:
        // Kind 0 fails here on null data before the device is touched. Any other kind hands the
        // value, null or not, straight to setData.
        UtilHelpers.checkParameterNotNull(this.smartPhoneData, "$updatedSmartPhoneData");
        ((Device) obj).setData(this.smartPhoneData);
        return;
      default:
        SmartPhoneData smartPhoneData = this.smartPhoneData;
        Device device = (Device) obj;
        device.setData(smartPhoneData);
        return;
    }
  }
}
