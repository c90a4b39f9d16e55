package app.device2

import com.dallenia.safepath.family.core.data.model.SmartPhoneData
import dr.b_2
import fr.k_2
import mr.p_2

class SosAddressLookup(private val viewModel: SosViewModel) : k_2<SmartPhoneData, b_2> {
    override fun apply(p1: SmartPhoneData): b_2 {
        // Observes this phone's own device by ownUdid, passing a SmartPhoneDataUpdater built from
        // the data.
        return p_2(
            viewModel.deviceService.observeDevice(viewModel.ownUdid, SmartPhoneDataUpdater(p1, 0))
        )
    }
}
