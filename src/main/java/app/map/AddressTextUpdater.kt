package app.map

import io.DeviceInfoBoxPresenter
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Extension function that creates an updater closure which shows an address in the info
 * window's subtitle and updates the layout.
 */
fun DeviceInfoBoxPresenter.createAddressUpdater(
    binding: ConstraintLayout,
    lookupFailed: Int
): (String) -> Unit {
    // Each run sets the subtitle, then relayouts using the same binding and lookupFailed captured
    // here.
    return {
        infoWindowBinding.subtitle.text = it
        updateLayout(binding, lookupFailed)
        Unit
    }
}
