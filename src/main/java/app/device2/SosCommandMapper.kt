/*
 * Sends an SOS command for the own device, then refreshes its smartphone data. With a device, the
 * command carries the device's location and the first address line geocoded from it, and the
 * rebuilt data goes to SosAddressLookup. With a null device, the command has no address or
 * location and the follow-up completes at once.
 */
package app.device2

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.SmartPhoneData
import com.dallenia.safepath.family.core.data.model.command.SosCommand
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty

class SosCommandMapper(private val viewModel: SosViewModel) : Function<Device?, Completable> {
    override fun apply(p1: Device?): Completable {
        val sosCommand: SosCommand
        val smartPhoneDataCompletable: Single<SmartPhoneData>?
        if (null != p1) {
            val phoneData = p1.getData(SmartPhoneData::class.java)
            val location = phoneData.location
            // A device with no location skips geocoding, so the command gets a null address and a
            // null location.
            val address = if (null != location)
                // Geocoding runs right away inside apply, before any subscription.
                viewModel.geocoding.getAddress(location.latitude, location.longitude)
                    .getAddressLine(0)
            else
                null

            smartPhoneDataCompletable = viewModel.smartPhoneDataBuilder.buildSmartPhoneData(p1)
            sosCommand = SosCommand(address, location)
        } else {
            sosCommand = SosCommand(null, null)
            smartPhoneDataCompletable = null
        }
        val sosCommandCompletable =
            viewModel.deviceService.sendDeviceCommand(viewModel.ownUdid, sosCommand)

        // Without a device there is no phone data to look up, so the empty Completable is chained instead.
        val addressLookupCompletable: Completable = if (null != smartPhoneDataCompletable)
            io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable(smartPhoneDataCompletable, SosAddressLookup(viewModel))
        else
            CompletableEmpty.INSTANCE

        // andThen subscribes to the data refresh only after the command completes; if sending
        // fails, the refresh never runs.
        return sosCommandCompletable.andThen(addressLookupCompletable)
    }
}
