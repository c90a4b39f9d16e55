package app.ui.screens

import com.dallenia.safepath.family.core.data.model.Device
import java.util.Date

/**
 * Runs once a locate command reached the back end: logs the device it went to together with the
 * time of the fix it is meant to replace (null when the device had none).
 */
class LocateResultAction(
    private val device: Device,
    private val viewModel: HomeBaseViewModel,
    private val previousFixTime: Date?
) : io.reactivex.rxjava3.functions.Action {

    override fun run() {
        timber.log.Timber.d("Locate command sent|udid:%s|previousLocationTime:%s",
                device.udid, viewModel.utcDateHelper.toIsoString(previousFixTime))
    }
}
