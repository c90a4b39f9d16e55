package com.dallenia.safepath.family.core.data.repository

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Profile

/**
 * Refreshes the parental-control (circle) devices for the stored [Device]s: loads the stored
 * profiles, fetches the parental-control account and maps it with [CircleAccountDevicesMapper],
 * which caches the account's devices and emits them followed by the given devices.
 */
class RefreshDevicesMapper(
        private val repository: CircleDevicesRepository
) : io.reactivex.rxjava3.functions.Function<List<Device>, io.reactivex.rxjava3.core.SingleSource<List<Device>>> {

    override fun apply(devices: List<Device>): io.reactivex.rxjava3.core.SingleSource<List<Device>> {
        return repository.profileRepository.getAll().first(emptyList<Profile>()).flatMap { profiles ->
            repository.remoteDataSource.getParentalControlAccount()
                    .map(CircleAccountDevicesMapper(repository, devices, profiles, emptyList()))
        }
    }
}
