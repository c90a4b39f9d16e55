package locationhistory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common2.HistoryFeed
import app.history.ui.HistoryViewModel
import app.sorting.RecordComparator
import com.dallenia.safepath.family.core.data.model.DaySelectorData
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.FamilyEvent
import com.dallenia.safepath.family.core.data.model.Geofence
import com.dallenia.safepath.family.core.data.model.HistoryItemEntry
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.FamilyEventRepository2
import com.dallenia.safepath.family.core.data.service.GeofenceService
import com.dallenia.safepath.family.core.data.service.ProfileService
import io.reactivex.rxjava3.core.Single
import java.util.Calendar
import java.util.Date
import java.util.TreeMap
import javax.inject.Inject
import javax.inject.Provider

/**
 * The location history screen's data: the viewed profile, the signed-in profile, the safe zones
 * drawn under the history, and for each device of the profile its day selector and its history
 * entries (the tracked event types of the last seven days, today included).
 */
class LocationHistoryViewModel @Inject constructor(
    val profileService: ProfileService,
    val deviceService: DeviceService,
    val geofenceService: GeofenceService,
    val familyEventService: FamilyEventRepository2,
    val historyHelper: HistoryFeed,
) : ViewModel() {

    /** The safe zones of the family, refreshed with every history load. */
    val safeZones = MutableLiveData<List<Geofence>>(emptyList())

    /** The signed-in profile, read when asked. */
    val ownProfile: Provider<Profile?> = Provider { profileService.get() }

    /** The cached profile with this id, or null when it is not known. */
    operator fun get(profileId: Long): Profile? = profileService.getProfileByIdSync(profileId)

    /**
     * Loads the history of every device of the profile. The day selectors are keyed by device in
     * [RecordComparator.DEVICE_ORDER]; the entries are keyed by the device's udid. Only devices of
     * the profile are listed.
     */
    fun getProfileDevicesRxObservableOrdered(
        profile: Profile
    ): Single<Pair<TreeMap<Device, DaySelectorData>, Map<String, List<HistoryItemEntry>>>> {
        val profileId = profile.id
        val since = startOfDay(Calendar.getInstance().apply { add(Calendar.DATE, -6) }.time)
        return Single.fromCallable { deviceService.getDevicesByProfile(profileId) }
            .flatMap { devices ->
                val loads: List<Single<Pair<Device, List<FamilyEvent<*>>>>> = devices.map { device ->
                    familyEventService
                        .observeEventsByTypes(device.udid, HistoryViewModel.trackedEventTypes, since)
                        .firstOrError()
                        .map { events -> Pair(device, events as List<FamilyEvent<*>>) }
                }
                if (loads.isEmpty()) {
                    Single.just(emptyList())
                } else {
                    Single.zip(loads) { results -> results.map { @Suppress("UNCHECKED_CAST") (it as Pair<Device, List<FamilyEvent<*>>>) } }
                }
            }
            .map { devicesWithEvents ->
                safeZones.postValue(geofenceService.getGeofences())
                val ownProfileId = ownProfile.get()?.id ?: -1L
                val daySelectors = TreeMap<Device, DaySelectorData>(RecordComparator.DEVICE_ORDER)
                val entries = mutableMapOf<String, List<HistoryItemEntry>>()
                devicesWithEvents.forEach { (device, events) ->
                    daySelectors[device] = historyHelper.buildDaySelector(events, null, true)
                    val deviceEntries = historyHelper.buildHistoryEntries(
                        events,
                        HistoryViewModel.trackedEventTypes,
                        null,
                        setOf(profileId),
                        ownProfileId
                    )
                    entries[device.udid] = deviceEntries[device.udid] ?: emptyList()
                }
                Pair(daySelectors, entries.toMap())
            }
    }

    private fun startOfDay(date: Date): Date = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time
}
