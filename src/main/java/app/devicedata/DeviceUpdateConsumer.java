/*
 * A Consumer that mutates a Device in one of three ways chosen by variant. The type of target
 * depends on variant. Variant 0 stores a quiet mode and variant 1 refreshes a smartphone device's
 * data and name. Any other value stores a quest. Both stores key the map by the item's id, so an
 * existing entry with that id is replaced.
 */
package app.devicedata;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.DeviceData;
import com.dallenia.safepath.family.core.data.model.Quest;
import com.dallenia.safepath.family.core.data.model.QuietMode;
import com.dallenia.safepath.family.core.data.model.SingleDeviceData;
import com.dallenia.safepath.family.core.fcm.FcmListenerService;

import app.common2.SmartPhoneDataFactory;
import app.device.AppUtils;
import messaging.FcmTokenFetcher;
import app.ring.sync.RingSyncRepository;

import java.util.Map;
import java.util.function.Consumer;

public final class DeviceUpdateConsumer implements Consumer {

  public final int variant;
  public final Object target;

  @Override // java.util.function.Consumer
  public final void accept(Object obj) {
    switch (variant) {
      case 0:
        // The put is skipped when the device has no quiet-mode map.
        QuietMode quietMode = (QuietMode) this.target;
        Device device = (Device) obj;
        Map<String, QuietMode> quietModes = ((SingleDeviceData) device.getData(SingleDeviceData.class)).getQuietModes();
        if (quietModes != null) {
          quietModes.put(quietMode.getId(), quietMode);
          return;
        }
        return;
      case 1:
        RingSyncRepository ringSyncRepository = (RingSyncRepository) this.target;
        Device device2 = (Device) obj;
        // Stores the current messaging token before the device data is rebuilt.
        FcmListenerService.REGISTRATION_STORE.save(FcmTokenFetcher.getToken());
        SmartPhoneDataFactory smartPhoneDataFactory = ringSyncRepository.smartPhoneDataBuilder;
        // blockingGet blocks the calling thread until the data builder emits, and rethrows its
        // error.
        device2.setData((DeviceData) smartPhoneDataFactory.buildSmartPhoneData(device2).blockingGet());
        String name = device2.getName();
        // Fall back to the device model when the device has no name yet
        if ((name == null || name.length() == 0 ? 1 : null) != null) {
          device2.setName(AppUtils.getDeviceModel());
        }
        return;
      default:
        Quest quest = (Quest) this.target;
        Device device3 = (Device) obj;
        Map<String, Quest> quests = ((SingleDeviceData) device3.getData(SingleDeviceData.class)).getQuests();
        // Unlike variant 0, this assumes the quests map exists.
        quests.put(quest.getId(), quest);
        return;
    }
  }

  public DeviceUpdateConsumer(Object obj, int i) {
    this.variant = i;
    this.target = obj;
  }
}
