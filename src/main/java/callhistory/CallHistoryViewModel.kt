/*
 * Holds the device and family event services that CallHistoryFragment reads when loading calls.
 */
package callhistory

import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.FamilyEventRepository2

class CallHistoryViewModel(
        val deviceService: DeviceService,
        val familyEventService: FamilyEventRepository2
)
