/*
 * Rx mapping step that either passes the events straight through or first runs a contact lookup
 * for each record, then emits the same events object once every lookup finishes.
 */
package syvitix

import com.dallenia.safepath.family.core.data.model.syvitix.PhoneActivityEventsEntity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class UsageActivityFlowMapper(
        private val enabled: Boolean,
        private val viewModel: SyviTixViewModel
) : io.reactivex.rxjava3.functions.Function<PhoneActivityEventsEntity, Single<PhoneActivityEventsEntity>> {

    // When enabled, contact names are resolved for every record before the events are emitted
    override fun apply(events: PhoneActivityEventsEntity): Single<PhoneActivityEventsEntity> = if (enabled) {
        // Found contacts are discarded because each lookup already wrote its name onto its record;
        // an empty record list completes at once.
        Observable.fromIterable(events.activityRecords)
                .flatMapMaybe(PhoneNumberContactLookup(viewModel))
                .ignoreElements()
                .toSingleDefault(events)
    } else {
        Single.just(events)
    }
}
