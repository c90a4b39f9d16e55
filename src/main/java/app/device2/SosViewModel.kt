/*
 * Holds the services and the own device id for the SOS flow. SosCommandMapper and SosAddressLookup
 * read deviceService, geocoding, smartPhoneDataBuilder and ownUdid from it. It adds no behaviour
 * of its own to ViewModel.
 */
package app.device2

import androidx.lifecycle.ViewModel
import app.common2.SmartPhoneDataFactory
import app.device.SchedulerProvider
import geocoding.Geocoder2
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.ProfileService

class SosViewModel(
    val profileService: ProfileService,
    val deviceService: DeviceService,
    val smartPhoneDataBuilder: SmartPhoneDataFactory,
    val schedulerProvider: SchedulerProvider,
    val geocoding: Geocoder2,
    val ownUdid: String
) : ViewModel() {

}
