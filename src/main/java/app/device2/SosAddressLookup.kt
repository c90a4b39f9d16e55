/*
 * Pushes rebuilt smartphone data for the own device: the data is wrapped in a
 * SmartPhoneDataUpdater and passed to deviceService.observeDeviceUpdates for ownUdid, with emitted
 * values discarded.
 */
package app.device2

import com.dallenia.safepath.family.core.data.model.SmartPhoneData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable

class SosAddressLookup(private val viewModel: SosViewModel) : Function<SmartPhoneData, Completable> {
    override fun apply(p1: SmartPhoneData): Completable {
        return MaybeIgnoreElementCompletable(
            viewModel.deviceService.observeDeviceUpdates(viewModel.ownUdid, SmartPhoneDataUpdater(p1, 0))
        )
    }
}
