/*
 * In refreshDevices, this runs when this phone's record is fetched and sets both the what's-new
 * banner and additional-info preference flags to true.
 */
package app.ring.sync

import com.talvario.sdk.PreferenceHelpers
import com.dallenia.safepath.family.core.data.model.Device

import io.reactivex.rxjava3.functions.Consumer

class SyncSuccessConsumer(val repository: RingSyncRepository) : Consumer<Device> {
    override fun accept(t: Device) {
        PreferenceHelpers.putBoolean(repository.sharedPreferences, "showWhatsNewBanner", true)
        PreferenceHelpers.putBoolean(repository.sharedPreferences, "showAdditionalInfo", true)
    }
}
