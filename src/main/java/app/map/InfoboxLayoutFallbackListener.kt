/*
 * One-shot layout listener: after the infobox view lays out, it positions the infobox, then
 * refreshes the device's address and details if the map controller marks the infobox dismissed, or
 * shows it otherwise.
 */
package app.map

import io.DeviceInfoBoxPresenter
import android.view.View

/**
 * Like [InfoboxLayoutListener], but shows the infobox when it has not been dismissed.
 */
class InfoboxLayoutFallbackListener(private val presenter: DeviceInfoBoxPresenter) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Unregistering first means later layout passes neither reposition the box nor request the
        // address again.
        v.removeOnLayoutChangeListener(this)
        // The presenter's model must be a MapDeviceType, or this cast throws.
        val udid = (presenter.model as MapDeviceType).device.udid
        presenter.positionInfobox(v)
        if (presenter.mapController.isInfoboxDismissed) {
            presenter.requestAddress(udid, (presenter.model as MapDeviceType).location)
            presenter.updateDevice((presenter.model as MapDeviceType).device)
        } else {
            presenter.showInfobox(null)
        }
    }
}
