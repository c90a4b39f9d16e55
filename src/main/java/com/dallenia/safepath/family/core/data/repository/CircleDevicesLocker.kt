package com.dallenia.safepath.family.core.data.repository

/**
 * Locks [CircleDevicesRepository.lock] on subscription.
 */
class CircleDevicesLocker(
        private val repository: CircleDevicesRepository
) : fr.e_2<er.c_2> {

    /**
     * This only takes the lock; nothing in this class releases it.
     */
    override fun accept(deviceRefreshDisposable: er.c_2) {
        repository.lock.lock()
    }
}
