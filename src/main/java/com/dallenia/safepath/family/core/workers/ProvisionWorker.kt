/*
 * Refreshes provision groups as a background job. Each run takes the provision service from the
 * worker's component and calls refreshProvisionGroups with true. It reports success when that
 * completes and failure on any error.
 */
package com.dallenia.safepath.family.core.workers

import android.content.Context
import androidx.work.WorkerParameters
import com.dallenia.safepath.family.core.data.service.DeviceProvisionService
import com.dallenia.safepath.family.core.workers.base.BaseSessionRxWorker
import di.WorkerComponentImpl
import io.reactivex.rxjava3.core.Single

class ProvisionWorker(appContext: Context, workerParams: WorkerParameters) :
    BaseSessionRxWorker(appContext, workerParams) {

    /**
     * Set at the start of each run; reading it before doSessionWork throws.
     */
    lateinit var provisionService: DeviceProvisionService

    override fun doSessionWork(): Single<Result> {
        provisionService = (workerComponent as WorkerComponentImpl).appComponent.provisionServiceProvider.get()
        return provisionService.refreshProvisionGroups(true)
            .toSingle { Result.success() }
            .onErrorReturn { Result.failure() }
    }
}
