/*
 * Rx mapping function that casts a family event's data to DeviceCall; events carrying other data
 * fail with ClassCastException.
 */
package callhistory

import com.dallenia.safepath.family.core.data.model.FamilyEvent
import com.dallenia.safepath.family.core.data.model.notification.DeviceCall
import io.reactivex.rxjava3.functions.Function

object DeviceCallExtractor : Function<FamilyEvent<*>, DeviceCall> {

    override fun apply(familyEvent: FamilyEvent<*>): DeviceCall {
        return familyEvent.data as DeviceCall
    }
}
