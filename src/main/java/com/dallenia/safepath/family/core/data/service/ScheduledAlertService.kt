/*
 * Adapts the scheduled-alert API on ScheduledAlertStore to the ScheduledAlertRepository interface.
 * Each method starts one api call and hands its result to a mapper object, which turns it into a
 * Completable or a ScheduledAlert value. Errors pass through a second mapper chosen per call, so
 * callers see whatever those mappers produce rather than the raw API error.
 */
package com.dallenia.safepath.family.core.data.service

import com.dallenia.safepath.family.core.data.model.ScheduledAlert
import com.dallenia.safepath.family.core.data.repository.CreateScheduledAlertMapper
import com.dallenia.safepath.family.core.data.repository.DeleteScheduledAlertMapper
import com.dallenia.safepath.family.core.data.repository.EnableScheduledAlertMapper
import com.dallenia.safepath.family.core.data.repository.ErrorLoggingMapper
import com.dallenia.safepath.family.core.data.repository.MatrixUtils
import com.dallenia.safepath.family.core.data.repository.ScheduledAlertByIdMapper
import com.dallenia.safepath.family.core.data.repository.ScheduledAlertListMapper
import com.dallenia.safepath.family.core.data.repository.ScheduledAlertStore
import com.dallenia.safepath.family.core.data.repository.UpdateErrorLoggingMapper
import com.dallenia.safepath.family.core.data.repository.UpdateScheduledAlertMapper

class ScheduledAlertService(val scheduledAlertRepository: ScheduledAlertStore) :
    ScheduledAlertRepository {

    override fun insert(scheduledAlert: ScheduledAlert): io.reactivex.rxjava3.core.Completable {
        // The store itself is passed to CreateScheduledAlertMapper, as it is to
        // UpdateScheduledAlertMapper in replace. The delete and enable mappers take no store.
        return scheduledAlertRepository.api.createScheduledAlert(scheduledAlert).flatMapCompletable(
            CreateScheduledAlertMapper(scheduledAlertRepository)).onErrorResumeNext(ErrorLoggingMapper)
    }

    override fun update(scheduledAlert: ScheduledAlert): io.reactivex.rxjava3.core.Completable {
        return scheduledAlertRepository.api.deleteScheduledAlert(scheduledAlert.id).flatMapCompletable(
            DeleteScheduledAlertMapper).onErrorResumeNext(ErrorLoggingMapper)
    }

    override fun delete(alert: ScheduledAlert): io.reactivex.rxjava3.core.Completable {
        val setAlarmEnabled = scheduledAlertRepository.api.setAlarmEnabled(alert.id, alert.alarm.enabled)
        val enableScheduledAlert = io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable(setAlarmEnabled, EnableScheduledAlertMapper)
        return io.reactivex.rxjava3.internal.operators.completable.CompletableResumeNext(enableScheduledAlert, MatrixUtils.ERROR_MAPPER)
    }

    override fun replace(scheduledAlert: ScheduledAlert): io.reactivex.rxjava3.core.Completable {
        return scheduledAlertRepository.api.updateScheduledAlert(scheduledAlert.id, scheduledAlert).flatMapCompletable(
            UpdateScheduledAlertMapper(scheduledAlertRepository)).onErrorResumeNext(
            UpdateErrorLoggingMapper)
    }

    /**
     * observeOn moves only the delivery of the mapped list. The request and
     * ScheduledAlertListMapper run before it, on whatever thread the api call uses.
     */
    override fun getAlertsForProfile(profileId: Long): io.reactivex.rxjava3.core.Single<List<ScheduledAlert>> {
        // Only this call hands its result to the main thread.
        return scheduledAlertRepository.api.getZensaLorByProfile(profileId).map(
            ScheduledAlertListMapper).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
    }

    override operator fun get(alertId: String): io.reactivex.rxjava3.core.Single<ScheduledAlert> {
        val scheduledAlertById = io.reactivex.rxjava3.internal.operators.single.SingleMap(scheduledAlertRepository.api.get(alertId), ScheduledAlertByIdMapper)
        // Failures are not swallowed. Any error, whether from the call or from
        // ScheduledAlertByIdMapper, is re-emitted as an error after passing through
        // ErrorMapper.ensureApiError.
        return io.reactivex.rxjava3.internal.operators.single.SingleResumeNext(scheduledAlertById, io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.SingleSource<ScheduledAlert>> { io.reactivex.rxjava3.core.Single.error(api.error.ErrorMapper.ensureApiError(it)) })
    }
}
