/*
 * Refreshes the account service, then sends the trips read from the trip DAO through
 * TripSendFunction, and turns the chain's outcome into a WorkManager result. The service is
 * fetched from the session component in createSessionWork, and the chain reads accountService and
 * tripDao from its implementation. SuccessSupplier yields Result.Success, and RetryOnError passes
 * the throwable to a.d.n and returns Result.Retry.
 */
package com.dallenia.safepath.family.core.workers

import android.content.Context
import androidx.work.WorkerParameters
import app.family.core.shared.lib.data.service.TripSendFunction
import app.family.core.shared.lib.data.service.TripService
import app.family.core.shared.lib.data.service.TripServiceImpl
import app.family.core.shared.lib.injection.component.ActivityComponent
import b3.c.x.b.s
import b3.c.x.d.k
import b3.c.x.d.n
import b3.c.x.e.e.b.t0
import com.dallenia.safepath.family.core.workers.base.BaseSessionRxWorker
import j3.a.a

class SendTripsWorker(appContext: Context, workerParams: WorkerParameters) :
        BaseSessionRxWorker(appContext, workerParams)
{
    /**
     * Assigned only in createSessionWork; because it is lateinit, reading it before that call
     * throws.
     */
    lateinit var tripService: TripService

    private object SuccessSupplier : n<Result>
    {
        override fun get(): Result
        {
            return Result.Success()
        }
    }

    private object RetryOnError : k<Throwable, Result>
    {
        override fun apply(t: Throwable): Result
        {
            a.d.n(t)

            return Result.Retry()
        }
    }

    override fun createSessionWork(): s<Result>
    {
        // The session component must be an ActivityComponent.AppComponentScope, or this cast
        // throws ClassCastException.
        val component = (getSessionComponent() as ActivityComponent.AppComponentScope).activityComponent
        tripService = component.tripService()
        // The chain needs accountService and tripDao from the implementation, so any other
        // TripService type makes this cast throw.
        val tripServiceImpl = tripService as TripServiceImpl

        // Refresh the account, then send all stored trips; on failure the work is retried.
        return tripServiceImpl.accountService
                .refresh()
                .d(t0(tripServiceImpl.tripDao.getAll(), emptyList())
                        .j(TripSendFunction(tripServiceImpl)))
                .y(SuccessSupplier)
                .r(RetryOnError)
    }
}
