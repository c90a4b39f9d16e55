/*
 * Gates each worker run on login: the final doWork calls doSessionWork only when the session
 * manager reports a logged-in user, and otherwise logs a warning and fails the run.
 */
package com.dallenia.safepath.family.core.workers.base

import android.content.Context
import androidx.work.WorkerParameters
import app.resources4.BaseApplication
import io.reactivex.rxjava3.core.Single
import session.SessionManager
import timber.log.Timber

abstract class BaseSessionRxWorker(
        appContext: Context,
        workerParams: WorkerParameters
) : BaseRxWorker(appContext, workerParams) {

    /**
     * Resolved in the constructor straight from the application component, so it is available
     * before createWork sets workerComponent.
     */
    private val sessionManager: SessionManager = BaseApplication.instance.component.sessionManagerProvider.get() as SessionManager

    final override fun doWork(): Single<Result> {
        return if (sessionManager.isLoggedIn()) {
            doSessionWork()
        } else {
            Timber.tag(logTag).w("not logged in. worker ignored")
            // Unlike retry, failure ends the request with no backoff or rerun.
            Single.just(Result.failure())
        }
    }

    abstract fun doSessionWork(): Single<Result>
}
