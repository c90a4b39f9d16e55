/*
 * Exposes one device's usage data read-only, and only status and contacts are non-null; the
 * aggregates, activity rows and sync state may be absent.
 */
package com.dallenia.safepath.family.core.data.model.syvitix

import com.dallenia.safepath.family.core.data.model.CarrierDeviceStatus

interface UsageDataHolder {
    val status: CarrierDeviceStatus
    val aggregate: PhoneActivityAggregatesEntity?
    val contacts: List<Contact>
    val usageActivityRows: ArrayList<UsageActivityRow>?
    val childContactSyncStatus: ContactSyncState?
}
