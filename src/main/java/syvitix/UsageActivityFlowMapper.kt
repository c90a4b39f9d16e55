package syvitix

import com.dallenia.safepath.family.core.data.model.syvitix.PhoneActivityEventsEntity
import dr.o_2
import dr.u_2
import kr.s_2
import or.f0_2
import or.w_2

class UsageActivityFlowMapper(
        private val enabled: Boolean,
        private val viewModel: SyviTixViewModel
) : fr.k_2<PhoneActivityEventsEntity, u_2<PhoneActivityEventsEntity>> {

    // When enabled, contact names are resolved for every record before the events are emitted
    override fun apply(events: PhoneActivityEventsEntity): u_2<PhoneActivityEventsEntity> = if (enabled) {
        // The lookups write names onto the records in place, so the passed events carry the
        // resolved names.
        s_2(
                f0_2(
                        w_2(o_2.l(events.activityRecords), PhoneNumberContactLookup(viewModel))
                ),
                null,
                events
        )
    } else {
        // Disabled: no contact lookups happen and records keep their current names.
        u_2.r(events)
    }
}
