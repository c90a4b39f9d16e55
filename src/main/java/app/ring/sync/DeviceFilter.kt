package app.ring.sync

import com.dallenia.safepath.family.core.data.model.Device

import io.reactivex.rxjava3.functions.Predicate as m_2

/**
 * The test passes only for devices the repository reports as outdated smartphones.
 */
class DeviceFilter(val repository: RingSyncRepository) : m_2<Device> {
    override fun test(t: Device): Boolean =
        repository.isOutdatedSmartPhone(t)
}
