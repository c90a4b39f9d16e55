package com.dallenia.safepath.family.core.workers

import android.content.Context
import androidx.work.WorkerParameters
import b3.c.x.b.s
import b3.c.x.e.e.f.n
import com.dallenia.safepath.family.core.services.foreground.circle.SyncForegroundService
import com.dallenia.safepath.family.core.workers.base.BaseRxWorker

class SyncWorker(appContext: Context, workerParams: WorkerParameters) :
    BaseRxWorker(appContext, workerParams)
{
    override fun createWork(): s<Result>
    {
        // Success is returned once the service start call returns; the sync outcome inside the
        // service never reaches this worker.
        return n {
            SyncForegroundService.SyncServiceStarter.start(applicationContext)
            Result.Success()
        }
    }
}
