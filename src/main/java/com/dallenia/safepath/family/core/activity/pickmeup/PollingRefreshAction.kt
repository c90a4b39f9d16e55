package com.dallenia.safepath.family.core.activity.pickmeup

import io.reactivex.rxjava3.functions.Action
import timber.log.Timber
import java.util.Date

/**
 * The end of one polling refresh of the devices, started at [startTime]; the screen redraws on
 * the DEVICES_REFRESHED event the refresh posts, so this only logs how long it took.
 */
class PollingRefreshAction(private val owner: Any, private val startTime: Date) : Action {
    override fun run() {
        Timber.d("devices poll done in %d ms (%s)", System.currentTimeMillis() - startTime.time, owner.javaClass.simpleName)
    }
}
