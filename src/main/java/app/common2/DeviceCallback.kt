/*
 * Callback interface that reports a chosen Device to its implementer.
 */
package app.common2

import com.dallenia.safepath.family.core.data.model.Device

interface DeviceCallback {
    fun onDeviceSelected(device: Device)
}
