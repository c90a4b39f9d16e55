package syvitix

import app.device.Formatters
import app.resources4.BaseApplication
import com.dallenia.safepath.family.core.data.model.CarrierDeviceStatus
import com.dallenia.safepath.family.core.data.model.syvitix.Contact
import com.dallenia.safepath.family.core.data.model.syvitix.ContactSyncState
import com.dallenia.safepath.family.core.data.model.syvitix.FullUsageDataHolder
import com.dallenia.safepath.family.core.data.model.syvitix.PhoneActivityAggregatesEntity
import com.dallenia.safepath.family.core.data.model.syvitix.PhoneActivityEventsEntity
import com.dallenia.safepath.family.core.data.model.syvitix.UsageActivityRow

/**
 * deviceStatus is fixed at construction and goes into every holder this builds.
 */
class UsageDataCombiner(
        private val viewModel: SyviTixViewModel,
        private val tab: SyviTixTabState.UsageTab,
        private val deviceStatus: CarrierDeviceStatus
) : io.reactivex.rxjava3.functions.Function4<List<Contact>, PhoneActivityEventsEntity, PhoneActivityAggregatesEntity, ContactSyncState, FullUsageDataHolder> {

    /**
     * Record order is kept; contacts, aggregate and sync state pass through unchanged.
     */
    override fun apply(contacts: List<Contact>, events: PhoneActivityEventsEntity, aggregate: PhoneActivityAggregatesEntity, syncStatusState: ContactSyncState): FullUsageDataHolder {
        // Only records that belong to the selected tab become rows
        val numbers = events.activityRecords.mapNotNull { activity ->
            when {
                // Calls are dropped unless on CALLS, texts and MMS unless on TEXT; records of
                // neither kind are always kept.
                activity.isCall() && (tab != SyviTixTabState.UsageTab.CALLS) -> null
                (activity.isText() || activity.isMms()) && (tab != SyviTixTabState.UsageTab.TEXT) -> null
                else -> {
                    UsageActivityRow(
                            activity.getDirectionString(BaseApplication.instance),
                            activity.name,
                            activity.timestamp,
                            activity.duration?.toLong()?.let { Formatters.formatDuration(it) } ?: "",
                            activity.icon,
                            true,
                            activity.phoneNumber,
                            activity.isFirstTime(),
                            showChildIcon = activity.showChildIcon
                    )
                }
            }
        }
        return FullUsageDataHolder(
                contacts,
                numbers,
                aggregate,
                deviceStatus,
                syncStatusState
        )
    }
}
