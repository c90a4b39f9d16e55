/*
 * One-shot layout listener: once the infobox view lays out, it unregisters itself and positions
 * the infobox. Only if the map controller reports it dismissed does it request the device's
 * address and refresh its details.
 */
package app.map

import io.DeviceInfoBoxPresenter
import android.view.View

/**
 * This listener fires when the layout of the infobox is finalized.
 */
class InfoboxLayoutListener(private val presenter: DeviceInfoBoxPresenter) : View.OnLayoutChangeListener {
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
        v.removeOnLayoutChangeListener(this)
        // The presenter's model must be a MapDeviceType, or this cast throws.
        val udid = (presenter.model as MapDeviceType).device.udid
        presenter.positionInfobox(v)
        if (presenter.mapController.isInfoboxDismissed) {
            presenter.requestAddress(udid, (presenter.model as MapDeviceType).location)
            presenter.updateDevice((presenter.model as MapDeviceType).device)
        }
    }
}
