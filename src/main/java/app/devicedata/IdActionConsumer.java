/*
 * A Consumer that edits a Device's SingleDeviceData using one id, with the operation chosen by
 * variant. Variant 0 removes a quiet mode, variant 1 removes a preset message, and variant 2 adds
 * a new preset message. Any other value removes a quest. Removing an id that is not present
 * changes nothing.
 */
package app.devicedata;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.PresetMessage;
import com.dallenia.safepath.family.core.data.model.QuietMode;
import com.dallenia.safepath.family.core.data.model.SingleDeviceData;

import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Consumer;

public final class IdActionConsumer implements Consumer {

  public final int variant;
  public final String id;

  @Override // java.util.function.Consumer
  public final void accept(Object obj) {
    switch (variant) {
      case 0:
        String str = this.id;
        Device device = (Device) obj;
        Map<String, QuietMode> quietModes = ((SingleDeviceData) device.getData(SingleDeviceData.class)).getQuietModes();
        // A device without a quiet-mode map is left as is.
        if (quietModes != null) {
          quietModes.remove(str);
          return;
        }
        return;
      case 1:
        ((SingleDeviceData) ((Device) obj).getData(SingleDeviceData.class)).getPresetMessages().remove(this.id);
        return;
      case 2:
        String str2 = this.id;
        Device device2 = (Device) obj;
        // The new message's key is the current epoch time in milliseconds as text, for example
        // 123456 becomes "123456". The UTC calendar does not change that value. Two messages
        // created in the same millisecond share a key, and the later one replaces the earlier.
        String valueOf = String.valueOf(Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis());
        // this.id is passed as the second constructor argument, not as the key.
        PresetMessage presetMessage = new PresetMessage(valueOf, str2);
        ((SingleDeviceData) device2.getData(SingleDeviceData.class)).getPresetMessages().put(presetMessage.getId(), presetMessage);
        return;
      default:
        String str3 = this.id;
        Device device3 = (Device) obj;
        ((SingleDeviceData) device3.getData(SingleDeviceData.class)).getQuests().remove(str3);
        return;
    }
  }

  public IdActionConsumer(String str, int i) {
    this.variant = i;
    this.id = str;
  }
}
