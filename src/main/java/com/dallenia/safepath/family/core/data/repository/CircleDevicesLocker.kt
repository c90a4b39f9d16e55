/*
 * Acquires the repository's lock when given a subscription's Disposable; nothing in this consumer
 * unlocks it.
 */
package com.dallenia.safepath.family.core.data.repository

/**
 * Locks [CircleDevicesRepository.lock] on subscription.
 */
class CircleDevicesLocker(
        private val repository: CircleDevicesRepository
) : io.reactivex.rxjava3.functions.Consumer<io.reactivex.rxjava3.disposables.Disposable> {

    override fun accept(deviceRefreshDisposable: io.reactivex.rxjava3.disposables.Disposable) {
        repository.lock.lock()
    }
}
