/*
 * Ends a geofence location refinement when the worker runs. doSessionWork first resolves the
 * geofence service from the application component, so that the deferred callable can use it. Once
 * subscribed, the callable stops the refine foreground service, reports a current-location timeout
 * and then succeeds.
 */
package com.dallenia.safepath.family.core.workers.location

import android.content.Context
import androidx.work.WorkerParameters
import com.dallenia.safepath.family.core.data.service.GeofenceService
import com.dallenia.safepath.family.core.workers.base.BaseSessionRxWorker
import app.di.SubcomponentHolder
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

class GeofenceRefineLocationWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : BaseSessionRxWorker(appContext, workerParams) {

    val context: Context = appContext

    lateinit var eventService: GeofenceService

    override fun doSessionWork(): Single<Result> {
        eventService = app.resources4.BaseApplication.instance.appComponent.geofenceServiceProvider.get()

        Timber.d("Cancel geofence location refine process")

        // The stop and the report run only when the returned Single is subscribed, not while
        // doSessionWork executes.
        return Single.fromCallable {
            // Stop the service
            com.dallenia.safepath.family.core.services.foreground.GeofenceRefineLocationForegroundService.stopRefine(context)

            // Report Event
            eventService.onCurrentLocationTimeout()
            Result.success()
        }
    }
}
