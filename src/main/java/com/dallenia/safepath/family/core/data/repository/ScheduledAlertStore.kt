package com.dallenia.safepath.family.core.data.repository

import api.service.ScheduledAlertService

/**
 * What the scheduled-alert calls need: the back end's scheduled-alert API, and the Retrofit whose
 * converters read an error body (a 400 on create or update carries the reasons).
 */
class ScheduledAlertStore(
    @JvmField val api: ScheduledAlertService,
    @JvmField val gson: retrofit2.Retrofit,
)
