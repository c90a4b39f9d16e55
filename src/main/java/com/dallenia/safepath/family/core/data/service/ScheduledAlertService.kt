package com.dallenia.safepath.family.core.data.service

import com.dallenia.safepath.family.core.data.model.ScheduledAlert
import com.dallenia.safepath.family.core.data.repository.CreateScheduledAlertMapper
import com.dallenia.safepath.family.core.data.repository.DeleteScheduledAlertMapper
import com.dallenia.safepath.family.core.data.repository.EnableScheduledAlertMapper
import com.dallenia.safepath.family.core.data.repository.ErrorLoggingMapper
import com.dallenia.safepath.family.core.data.repository.MatrixUtils
import com.dallenia.safepath.family.core.data.repository.ScheduledAlertByIdMapper
import com.dallenia.safepath.family.core.data.repository.ScheduledAlertListMapper
import com.dallenia.safepath.family.core.data.repository.ScheduledAlertLocalRepository
import com.dallenia.safepath.family.core.data.repository.UpdateErrorLoggingMapper
import com.dallenia.safepath.family.core.data.repository.UpdateScheduledAlertMapper
import view.layout.MainThreadScheduler

/**
 * Each operation goes through the repository's api and maps the result with a dedicated mapper.
 */
class ScheduledAlertService(val scheduledAlertRepository: ScheduledAlertLocalRepository) :
    ScheduledAlertRepository {

    override fun insert(scheduledAlert: ScheduledAlert): io.reactivex.rxjava3.core.Completable {
        // The create mapper is given the local repository, while most other mappers here are
        // shared instances.
        return scheduledAlertRepository.api.createScheduledAlert(scheduledAlert).m(
            CreateScheduledAlertMapper(scheduledAlertRepository)).y(ErrorLoggingMapper.INSTANCE)
    }

    override fun update(scheduledAlert: ScheduledAlert): io.reactivex.rxjava3.core.Completable {
        return scheduledAlertRepository.api.deleteScheduledAlert(scheduledAlert.id).m(
            DeleteScheduledAlertMapper.INSTANCE).y(com.bumptech.glide.g_2.a)
    }

    override fun delete(alert: ScheduledAlert): io.reactivex.rxjava3.core.Completable {
        // Only the id and the alarm's enabled flag are sent, not the whole alert.
        val setAlarmEnabled = scheduledAlertRepository.api.setAlarmEnabled(alert.id, alert.alarm.enabled)
        val enableScheduledAlert = io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable(setAlarmEnabled, EnableScheduledAlertMapper.INSTANCE)
        return io.reactivex.rxjava3.internal.operators.completable.CompletableResumeNext(enableScheduledAlert, MatrixUtils.INSTANCE)
    }

    override fun replace(scheduledAlert: ScheduledAlert): io.reactivex.rxjava3.core.Completable {
        // The whole alert is sent, addressed by its own id, and its mapper also receives the local
        // repository.
        return scheduledAlertRepository.api.updateScheduledAlert(scheduledAlert.id, scheduledAlert).m(
            UpdateScheduledAlertMapper(scheduledAlertRepository)).y(
            UpdateErrorLoggingMapper.INSTANCE)
    }

    override fun getAlertsForProfile(profileId: Long): io.reactivex.rxjava3.core.Single<List<ScheduledAlert>> {
        // Only this call hands its result to MainThreadScheduler.
        return scheduledAlertRepository.api.getZensaLorByProfile(profileId).l(
            ScheduledAlertListMapper.INSTANCE).u(MainThreadScheduler.INSTANCE)
    }

    override operator fun get(alertId: String): io.reactivex.rxjava3.core.Single<ScheduledAlert> {
        val scheduledAlertById = io.reactivex.rxjava3.internal.operators.single.SingleMap(scheduledAlertRepository.api.get(alertId), ScheduledAlertByIdMapper.INSTANCE)
        return io.reactivex.rxjava3.internal.operators.single.SingleResumeNext(scheduledAlertById, androidx.compose.ui.platform.t_2.a)
    }
}
