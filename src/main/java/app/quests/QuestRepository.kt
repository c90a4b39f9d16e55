/*
 * Reads and writes a device's quests, which live in a map keyed by quest id inside the device's
 * SingleDeviceData held by DeviceService. It also asks ProfileService whether the current profile
 * is an adult.
 */
package app.quests

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.Quest
import com.dallenia.safepath.family.core.data.model.SingleDeviceData
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.ProfileService
import io.reactivex.rxjava3.core.Completable

class QuestRepository(@JvmField val deviceService: DeviceService,
                      val profileService: ProfileService) {

    fun isWearableManagedByAdult(udid: String): Boolean {
        val device = deviceService[udid]
        // Adult status is checked only for wearables, so an unknown device or any other type gives
        // false.
        if (device != null && deviceService[udid].type == DeviceType.Wearable) {
            val profile = profileService.get()
            return profile?.type?.isAdult ?: false
        }
        return false
    }

    /**
     * The update lambda inserts or replaces the quest under its id and returns the map, and the
     * Completable discards any emitted value.
     */
    fun saveQuest(udid: String, quest: Quest) = Completable.fromMaybe(deviceService.observeDeviceUpdates(udid) { device: Device ->
        val deviceData = device.getData(SingleDeviceData::class.java)
        deviceData.quests[quest.id] = quest
        deviceData.quests
    })

    fun getDeviceData(udid: String): SingleDeviceData = deviceService[udid].getData(SingleDeviceData::class.java)

    fun getQuest(deviceUdid: String, itemId: String) = getDeviceData(deviceUdid).quests[itemId]
}
