/*
 * Implements UsageDataHolder with every field supplied and non-null, unlike the empty holder,
 * which carries only a status and defaults the rest.
 */
package com.dallenia.safepath.family.core.data.model.syvitix

import com.dallenia.safepath.family.core.data.model.CarrierDeviceStatus

data class FullUsageDataHolder(
    override val contacts: List<Contact>,
    override val usageActivityRows: ArrayList<UsageActivityRow>,
    override val aggregate: PhoneActivityAggregatesEntity,
    override val status: CarrierDeviceStatus,
    override val childContactSyncStatus: ContactSyncState
) : UsageDataHolder
