/*
 * Persistence contract for ScheduledAlert records. It has four write operations that each take a
 * whole alert, plus two reads: one fetches a single alert by its string id, and one lists a
 * profile's alerts by numeric id.
 */
package com.dallenia.safepath.family.core.data.service

import com.dallenia.safepath.family.core.data.model.ScheduledAlert

/**
 * Writes return io.reactivex.rxjava3.core.Completable, and reads return io.reactivex.rxjava3.core.Single for one alert or a profile's list.
 */
interface ScheduledAlertRepository {
    fun insert(alert: ScheduledAlert): io.reactivex.rxjava3.core.Completable

    fun update(alert: ScheduledAlert): io.reactivex.rxjava3.core.Completable

    fun delete(alert: ScheduledAlert): io.reactivex.rxjava3.core.Completable

    fun replace(alert: ScheduledAlert): io.reactivex.rxjava3.core.Completable

    fun getAlertsForProfile(profileId: Long): io.reactivex.rxjava3.core.Single<List<ScheduledAlert>>

    fun get(alertId: String): io.reactivex.rxjava3.core.Single<ScheduledAlert>
}
