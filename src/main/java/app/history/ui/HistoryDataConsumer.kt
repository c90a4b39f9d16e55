/*
 * Applies the loaded history to the location history activity. When there are no day selectors, it
 * switches the screen to an empty state. Otherwise it stores the entries and keeps only this
 * profile's devices that have a clickable day. It then sorts those devices, picks one, and
 * refreshes the selection, the map annotations and the device selector in that order.
 */
package app.history.ui

import android.view.View
import com.dallenia.safepath.family.core.activity.history.LocationHistoryActivity
import com.dallenia.safepath.family.core.data.model.DaySelectorData
import com.dallenia.safepath.family.core.data.model.Device
import io.reactivex.rxjava3.functions.Consumer as e_2
import app.sorting.RecordComparator
import java.util.TreeMap

class HistoryDataConsumer(val activity: LocationHistoryActivity) :
    e_2<Pair<Map<*, *>?, Map<String, DaySelectorData>?>> {
    override fun accept(result: Pair<Map<*, *>?, Map<String, DaySelectorData>?>) {
        val (items, selectors) = result

        // Null and empty selector maps both lead to the empty state. It hides the seek bar, the
        // descriptions and the day selector title, but still shows the profile header.
        if (selectors.isNullOrEmpty()) {
            activity.binding.textViewNoEventsFound.visibility = View.VISIBLE
            activity.binding.areaManagementCircleSeekBar.visibility = View.GONE
            activity.binding.descriptionTextView1.visibility = View.GONE
            activity.binding.descriptionTextView2.visibility = View.GONE
            activity.binding.iconImageView.visibility = View.GONE
            activity.binding.messageTextView1.visibility = View.GONE
            activity.binding.messageTextView2.visibility = View.GONE
            activity.daySelectorBinding.titleLinearLayout.visibility = View.GONE
            activity.showProfile(activity.profileId)
            val profile = activity.viewModel.getProfile(activity.profileId)
            if (profile != null) {
                activity.binding.headerNameTextView.text = profile.getName()
            }
            // The map state is saved before the map is cleared, so it captures the annotations
            // shown until now.
            activity.lastMapState = activity.mapManager.saveState()
            activity.mapManager.clear()
        } else {
            // Entries are stored before any device check, so they stay set even if the activity
            // finishes below.
            activity.deviceHistoryItems = items

            val viewModel = activity.viewModel
            val profileId = activity.profileId
            // keys in the response are udids (String)
            val profileDevices = selectors
                .filter { entry -> entry.value.getDays()?.any { it.isClickable() } == true }
                .mapKeys { entry -> viewModel.deviceService.get(entry.key) }
                .filter { entry -> entry.key.getProfile() == profileId }
            // Devices are ordered by RecordComparator.DEVICE_ORDER; two devices it ranks equal
            // collapse into one entry.
            val devicesDaySelector = TreeMap<Device, DaySelectorData>(RecordComparator.DEVICE_ORDER)
            devicesDaySelector.putAll(profileDevices)
            activity.devicesDaySelector = devicesDaySelector

            // Prefer the device with the requested udid, then the default device, then the first one.
            val available = activity.devicesDaySelector
            val udid = activity.deviceUdid
            val selected: Device? = if (available.isNotEmpty()) {
                (
                    if (udid != null && available.keys.any { it.getUdid() == udid }) {
                        available.keys.firstOrNull { it.getUdid() == udid }
                    } else {
                        null
                    }
                    )
                    ?: available.keys.firstOrNull { it.isDefault() }
                    ?: available.keys.first()
            } else {
                null
            }
            // selected is null only when no device passed the filters. finish() does not return
            // here, so return right after it and skip the three calls below.
            if (selected == null) {
                timber.log.Timber.w("missing any day selector to chose")
                activity.finish()
                return
            } else {
                activity.selectedDevice = selected
            }

            activity.selectDevice(activity.selectedDevice)
            activity.refreshMapAnnotations()
            activity.setupDeviceSelector()
        }
    }
}
