/*
 * Maps a Device to the result of setTrustState on the view model's carrier contacts service, using
 * the device's udid and the contact id and trust state fixed at construction.
 */
package app.contactedit

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.syvitix.TrustState
import io.reactivex.rxjava3.functions.Function

internal class SaveTrustStateFunction(
    private val viewModel: ProfileViewModel,
    private val contactId: String,
    private val trustState: TrustState
) : Function<Device, Any> {
    @Throws(Throwable::class)
    override fun apply(device: Device): Any {
        return viewModel.carrierContactsService.setTrustState(device.getUdid(), contactId, trustState)
    }
}
