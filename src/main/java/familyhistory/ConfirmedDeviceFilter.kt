/*
 * Keeps only confirmed devices whose type the price-plan service reports as supporting location,
 * parental control or phone features, then returns them as a new list sorted by name, for use as
 * an RxJava mapping step.
 */
package familyhistory

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceStatus
import io.reactivex.rxjava3.functions.Function

class ConfirmedDeviceFilter (private val repository: HistoryRepository) : Function<List<Device>, List<Device>> {
    override fun apply(devices: List<Device>): List<Device> {
        val confirmed = arrayListOf<Device>()
        val pricePlan = repository.pricePlanService

        // Each support check calls blockingGet, so apply blocks its calling thread until each
        // Single returns; the || chain stops at the first true result.
        devices.forEach { device ->
            if (device.status === DeviceStatus.CONFIRMED &&
                    (pricePlan.isLocationSupported(device.type).blockingGet() ||
                    pricePlan.isParentalControlSupported(device.type).blockingGet() ||
                    pricePlan.isPhoneSupported(device.type).blockingGet()
                    )) {
                confirmed.add(device)
            }
        }
        confirmed.sortWith(DeviceNameComparator())
        return confirmed
    }
}
