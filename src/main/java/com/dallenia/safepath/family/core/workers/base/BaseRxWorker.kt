/*
 * Base for the RxJava workers: each createWork call builds a new component from the application's
 * component, logs whether the run is unique and which attempt it is, then hands control to the
 * subclass's doWork.
 */
package com.dallenia.safepath.family.core.workers.base

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import app.resources4.BaseApplication
import app.di.SubcomponentProvider as WorkerComponent
import app.di.SubcomponentHolder as WorkerComponentImpl
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

abstract class BaseRxWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : RxWorker(appContext, workerParams) {

    /**
     * Set at the start of every createWork; reading it before that throws.
     */
    lateinit var workerComponent: WorkerComponent
    protected val logTag = this::class.simpleName ?: ""

    final override fun createWork(): Single<Result> {
        workerComponent = WorkerComponentImpl(BaseApplication.instance.component)
        Timber.tag(logTag).d("onCreateWork unique: ${isUnique()} attempt: $runAttemptCount")
        return doWork()
    }

    /** The component of the current run; set in createWork. */
    fun sessionComponent(): WorkerComponent = workerComponent

    /**
     * True for any non-empty WORKER_TYPE_KEY value; the periodic requests built in the VPN workers
     * leave the key out, so their runs report false.
     */
    fun isUnique() =
            !inputData.getString("WORKER_TYPE_KEY").isNullOrEmpty()

    abstract fun doWork(): Single<Result>
}
