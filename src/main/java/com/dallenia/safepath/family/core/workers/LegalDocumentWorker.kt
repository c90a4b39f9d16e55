/*
 * Refreshes legal documents as a background job. Each run takes the service from the worker's
 * component and runs its refresh. Completion maps to success and any error maps to failure, so
 * this worker never returns retry itself.
 */
package com.dallenia.safepath.family.core.workers

import android.content.Context
import androidx.work.WorkerParameters
import com.dallenia.safepath.family.core.data.service.LegalDocumentService
import com.dallenia.safepath.family.core.workers.base.BaseSessionRxWorker
import di.WorkerComponentImpl
import io.reactivex.rxjava3.core.Single

class LegalDocumentWorker(appContext: Context, workerParams: WorkerParameters) :
    BaseSessionRxWorker(appContext, workerParams) {

    override fun doSessionWork(): Single<Result> {
        legalDocumentService = (workerComponent as WorkerComponentImpl).appComponent.legalDocumentService()

        return legalDocumentService.refresh()
            .toSingle { Result.success() }
            .onErrorReturn { Result.failure() }
    }

    lateinit var legalDocumentService: LegalDocumentService
}
