/*
 * Turns each device into a filter-list item carrying its udid, name and profile id, starts marker
 * icon loading for the held context, and wraps the items in an already-built Single so the step
 * can be used inside a flatMap.
 */
package familyhistory

import android.content.Context
import app.family.ui.HistoryFilterAdapter
import com.dallenia.safepath.family.core.data.model.Device
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class DeviceSummaryMapper(private val repository: HistoryRepository, private val context: Context) : Function<List<Device>, Single<List<HistoryFilterAdapter.HistoryFilterDeviceItem>>> {

    override fun apply(devices: List<Device>): Single<List<HistoryFilterAdapter.HistoryFilterDeviceItem>> {
        val result = mutableListOf<HistoryFilterAdapter.HistoryFilterDeviceItem>()

        for(device in devices) {
            result.add(HistoryFilterAdapter.HistoryFilterDeviceItem(device.udid, device.name, profileId = device.profile.toLong()))
        }

        // Runs on every apply call, after the items are built and before the Single is returned.
        repository.markerIconLoader.loadMarkers(context)

        return Single.just(result)
    }
}
