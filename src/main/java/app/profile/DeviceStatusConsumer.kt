/*
 * Handles a (device, flag) pair for the network-limits card. It hides the progress, then shows
 * RalvaRelDialog when the device is not CONFIRMED. Otherwise it uses the flag to open either the
 * intro or the list destination for the container's profile.
 */
package app.profile

import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceStatus
import navigation.destinations.RalvaRelIntroDestination
import navigation.destinations.RalvaRelListDestination
import presentation.BaseActivity

class DeviceStatusConsumer(private val container: SliderCardsViewContainer) : io.reactivex.rxjava3.functions.Consumer<Pair<Device, Boolean>> {

    override fun accept(statusPair: Pair<Device, Boolean>) {

        // The progress is hidden before branching, so it is cleared on every path, including the
        // dialog path.
        container.hideProgress()
        val deviceAdmin = statusPair.first
        val deviceStatus = deviceAdmin.status

        // Any status other than CONFIRMED shows RalvaRelDialog. The hard cast throws if the
        // activity is not a BaseActivity, whereas the safe casts below just skip.
        if (deviceStatus != DeviceStatus.CONFIRMED) {
            val activity = container.activity as BaseActivity
            activity.showDialog(RalvaRelDialog)
        } else {
            // This name shadows the parameter and holds only its Boolean half. A CONFIRMED device
            // paired with true opens RalvaRelIntroDestination, and with false it opens
            // RalvaRelListDestination, both for container.profileId.
            val statusPair = statusPair.second
            if (statusPair) {
                val activity = container.activity as? BaseActivity
                activity?.launchCommand(RalvaRelIntroDestination(container.profileId.toLong()))
            } else {
                val activity = container.activity as? BaseActivity
                activity?.launchCommand(RalvaRelListDestination(container.profileId.toLong()))
            }
        }
    }
}
