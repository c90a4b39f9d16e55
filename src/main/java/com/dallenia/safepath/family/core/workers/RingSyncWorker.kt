/*
 * doWork always emits retry, so WorkManager reschedules every run under its backoff policy.
 */
package com.dallenia.safepath.family.core.workers

import android.content.Context
import androidx.work.WorkerParameters
import com.dallenia.safepath.family.core.workers.base.BaseRxWorker
import io.reactivex.rxjava3.core.Single

class RingSyncWorker(appContext: Context, workerParams: WorkerParameters) :
    BaseRxWorker(appContext, workerParams) {

    override fun doWork(): Single<Result> {
        return Single.create {
            it.onSuccess(Result.retry())
        }
    }
}
