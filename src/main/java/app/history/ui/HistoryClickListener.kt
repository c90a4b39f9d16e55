/*
 * Handles clicks on the history screen's controls, chosen by actionType. A value of 0 recenters
 * the map. Any other value opens a bottom sheet that lists the devices in devicesDaySelector, so
 * the user can pick one.
 */
package app.history.ui

import app.family.ui.DeviceTimelineAdapter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dallenia.safepath.family.core.activity.history.LocationHistoryActivity
import app.resources4.LayoutIds

class HistoryClickListener(
    val activity: LocationHistoryActivity,
    val actionType: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> activity.recenterMap()
            else -> {
                val recyclerView = activity.layoutInflater
                    .inflate(
                        LayoutIds.dialog_location_history_select_device,
                        null,
                        false,
                    ) as RecyclerView
                val bottomSheet = BottomSheetDialog(activity)
                // The dialog is stored on the activity before it is configured. It therefore
                // replaces the previous one even when the activity is finishing and the sheet is
                // never shown.
                activity.selectDeviceDialog = bottomSheet
                activity.selectDeviceDialog.setContentView(recyclerView)
                activity.selectDeviceDialog.setCancelable(false)
                activity.selectDeviceDialog.setCanceledOnTouchOutside(true)
                if (!activity.isFinishing) {
                    // Limit the height to half the screen.
                    androidx.core.view.OneShotPreDrawListener.add(recyclerView, ViewHeightLimiter(recyclerView))
                    (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                    recyclerView.layoutManager = LinearLayoutManager(activity)
                    // Devices are listed in the key order of devicesDaySelector. The current
                    // device is marked by its index in that list, which is -1 if it is absent.
                    recyclerView.adapter = DeviceTimelineAdapter(
                        activity.deviceViewHelper,
                        activity.devicesDaySelector.keys.toList(),
                        activity.devicesDaySelector.keys.indexOf(activity.selectedDevice),
                        activity,
                    )
                    activity.selectDeviceDialog.show()
                }
            }
        }
    }
}
