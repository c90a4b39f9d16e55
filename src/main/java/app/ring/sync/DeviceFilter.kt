/*
 * An Rx predicate that keeps only the devices that the repository's isOutdatedSmartPhone check
 * flags.
 */
package app.ring.sync

import com.dallenia.safepath.family.core.data.model.Device

import io.reactivex.rxjava3.functions.Predicate

class DeviceFilter(val repository: RingSyncRepository) : Predicate<Device> {
    override fun test(t: Device): Boolean =
        repository.isOutdatedSmartPhone(t)
}
