/*
 * Starts the sync foreground service through SyncServiceStarter and reports success.
 */
package com.dallenia.safepath.family.core.workers

import android.content.Context
import androidx.work.WorkerParameters
import com.dallenia.safepath.family.core.services.foreground.circle.SyncForegroundService
import com.dallenia.safepath.family.core.workers.base.BaseRxWorker
import io.reactivex.rxjava3.core.Single

class SyncWorker(appContext: Context, workerParams: WorkerParameters) :
    BaseRxWorker(appContext, workerParams)
{
    override fun doWork(): Single<Result>
    {
        // fromCallable defers the start until subscription, and an exception from start becomes an
        // error of the Single.
        return Single.fromCallable {
            SyncForegroundService.SyncServiceStarter.start(applicationContext)
            Result.Success()
        }
    }
}
