/*
 * Registers a push token with the Apptentive event logger from background work, and only while a
 * user is logged in, because the base class checks the session first. schedule puts the token into
 * the input data and enqueues a one-off request. That request needs a network connection, backs
 * off exponentially from 10 seconds and replaces any unfinished request under the same unique
 * name. doSessionWork reads the token back, takes its dependencies from the component built in
 * createWork and turns any exception from registration into a retry.
 */
package com.dallenia.safepath.family.core.workers.apptentive

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.apptentive.ApptentiveEventLogger
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.workers.base.BaseSessionRxWorker
import di.WorkerComponentImpl
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import timber.log.Timber

class ApptentivePushTokenRegisterWorker(appContext: Context, workerParams: WorkerParameters) :
        BaseSessionRxWorker(appContext, workerParams) {

    private lateinit var userService: AppSettings
    private lateinit var apptentiveRatingEngine: ApptentiveEventLogger

    override fun doSessionWork(): Single<Result> {
        (workerComponent as WorkerComponentImpl).appComponent.apply {
            userService = userServiceProvider.get()
            apptentiveRatingEngine = apptentiveRatingEngineProvider.get()
        }

        // Null when schedule was given a null token or the key is absent; the value goes to
        // registerPushToken unchanged.
        val token: String? = inputData.getString(EXTRA_TOKEN)
        return try {
            apptentiveRatingEngine.registerPushToken(applicationContext, token)
            Single.just(Result.success())
        } catch (e: Exception) {
            Timber.e(e)
            // Retry runs this request again after the backoff set in schedule: 10 seconds at
            // first, growing exponentially with each attempt.
            Single.just(Result.retry())
        }
    }

    companion object {
        private const val EXTRA_TOKEN = "EXTRA_TOKEN"

        /** This companion, as the Java callers name it (Worker.scheduler.schedule(...)). */
        @JvmField
        val scheduler: Companion = this

        fun schedule(context: Context, token: String?) {
            // REPLACE cancels any unfinished request with the same name, so only the most recently
            // scheduled token gets registered.
            val existingWorkPolicy = ExistingWorkPolicy.REPLACE
            val inputData = Data.Builder().putString(EXTRA_TOKEN, token)
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
            Timber.i("worker apptentive_push_token_register_worker_tag schedule")
            val workManager = WorkManager.getInstance(context)
            val request = OneTimeWorkRequest.Builder(ApptentivePushTokenRegisterWorker::class.java)
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10_000L, TimeUnit.MILLISECONDS)
            // Any non-empty value under this key makes isUnique() true in the base worker, which
            // reports it in its createWork log line.
            inputData.putString("WORKER_TYPE_KEY", "WORKER_TYPE_UNIQUE")
            request.setInputData(inputData.build())
            workManager.enqueueUniqueWork(
                    "apptentive_push_token_register_worker_tag",
                    existingWorkPolicy,
                    request.setConstraints(constraints.build()).build()
            )
        }
    }
}
