package app.ring.sync

import com.talvario.sdk.c_2
import com.dallenia.safepath.family.core.data.model.Device

import io.reactivex.rxjava3.functions.Consumer as e_2

class SyncSuccessConsumer(val repository: RingSyncRepository) : e_2<Device> {
    /**
     * A successful sync turns both flags back on. hideWhatsNewBanner and hideAdditionalInfo write
     * the same keys as false.
     */
    override fun accept(t: Device) {
        c_2.d(repository.sharedPreferences, "showWhatsNewBanner", true)
        c_2.d(repository.sharedPreferences, "showAdditionalInfo", true)
    }
}
