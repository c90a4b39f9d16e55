/*
 * Callbacks for tab selection by position and for a carrier status change on the device at a given
 * index.
 */
package syvitix

import com.dallenia.safepath.family.core.data.model.CarrierDeviceStatus

interface UsageStateListener {
    fun onTabSelected(position: Int)
    fun onDeviceStatusChanged(deviceIndex: Int, status: CarrierDeviceStatus)
}
