package com.dallenia.safepath.family.core.workers.location

import android.content.Context
import androidx.work.WorkerParameters
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.data.service.GeofenceService
import com.dallenia.safepath.family.core.workers.base.BaseSessionRxWorker
import app.di.SubcomponentHolder
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable

class GeofenceSendEventsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : BaseSessionRxWorker(appContext, workerParams) {

    lateinit var geofenceService: AppSettings
    lateinit var eventService: GeofenceService

    override fun doSessionWork(): Single<Result> {
        val component = workerComponent as SubcomponentHolder
        // Despite its name, this field holds AppSettings. The stored geofence events are read from
        // the database queue; eventService is what sends them.
        geofenceService = app.resources4.BaseApplication.instance.appComponent.appSettingsProvider.get()
        eventService = app.resources4.BaseApplication.instance.appComponent.geofenceServiceProvider.get()

        return SingleFromCallable<Result> {
            val events = app.resources4.BaseApplication.instance.appComponent.databaseProvider.get().geofenceEventsDao().getAll().blockingGet()
            // A null or empty list sends nothing, and the worker still reports success.
            if (events != null && events.isNotEmpty()) {
                // Success is returned without waiting for this batch send to complete.
                // deleteAllGeofences sends the stored queue (these events) in one batch.
                eventService.deleteAllGeofences().subscribe()
            }
            Result.success()
        }
    }
}
