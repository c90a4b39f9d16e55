/*
 * Implements UsageDataHolder when only a device status exists: aggregate and activity rows are
 * null, contacts empty, and contact sync hidden.
 */
package com.dallenia.safepath.family.core.data.model.syvitix

import com.dallenia.safepath.family.core.data.model.CarrierDeviceStatus

data class EmptyUsageDataHolder(
    override val status: CarrierDeviceStatus
) : UsageDataHolder {
    override val aggregate: PhoneActivityAggregatesEntity? = null
    override val usageActivityRows: ArrayList<UsageActivityRow>? = null
    override val childContactSyncStatus: ContactSyncState = ContactSyncState.HIDE
    override val contacts: List<Contact> = mutableListOf()
}
