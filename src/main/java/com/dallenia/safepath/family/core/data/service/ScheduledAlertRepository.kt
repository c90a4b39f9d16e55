package com.dallenia.safepath.family.core.data.service

import com.dallenia.safepath.family.core.data.model.ScheduledAlert

/**
 * Writes return dr.b_2, and reads return dr.u_2 for one alert or a profile's list.
 */
interface ScheduledAlertRepository {
    fun insert(alert: ScheduledAlert): dr.b_2

    fun update(alert: ScheduledAlert): dr.b_2

    fun delete(alert: ScheduledAlert): dr.b_2

    fun replace(alert: ScheduledAlert): dr.b_2

    fun getAlertsForProfile(profileId: Long): dr.u_2<List<ScheduledAlert>>

    fun get(alertId: String): dr.u_2<ScheduledAlert>
}
