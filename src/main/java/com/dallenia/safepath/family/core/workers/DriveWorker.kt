/*
 * Refreshes drives through DriveManager on each session run. Completion becomes the result from
 * DriveWorkerSupplier.INSTANCE, and any error becomes the result from ResultMapper.DRIVE instead
 * of failing the Single.
 */
package com.dallenia.safepath.family.core.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.di.SubcomponentHolder
import com.dallenia.safepath.family.core.data.service.ResultMapper
import com.dallenia.safepath.family.core.workers.base.BaseSessionRxWorker
import io.reactivex.rxjava3.core.Single
import app.talvario.DriveManager
import app.workers.DriveWorkerSupplier
import io.reactivex.rxjava3.internal.operators.completable.CompletableToSingle
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn

class DriveWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : BaseSessionRxWorker(appContext, workerParams) {

    override fun doSessionWork(): Single<ListenableWorker.Result> {
        // Unlike the other workers, this fetches DriveManager per run and does not keep it in a
        // field.
        val driveManager = (sessionComponent() as SubcomponentHolder)
            .singletonComponent.driveManagerProvider.get() as DriveManager
        return SingleOnErrorReturn(
            CompletableToSingle(driveManager.refreshDrives(), DriveWorkerSupplier.INSTANCE, null),
            ResultMapper.DRIVE,
            null
        )
    }
}
