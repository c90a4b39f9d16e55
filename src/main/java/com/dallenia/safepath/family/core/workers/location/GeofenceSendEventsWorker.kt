package com.dallenia.safepath.family.core.workers.location

import android.content.Context
import androidx.work.WorkerParameters
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.data.service.GeofenceService
import com.dallenia.safepath.family.core.workers.base.BaseSessionRxWorker
import app.di.SubcomponentHolder
import io.reactivex.rxjava3.core.Single as u_2
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable as o_2

class GeofenceSendEventsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : BaseSessionRxWorker(appContext, workerParams) {

    lateinit var geofenceService: AppSettings
    lateinit var eventService: GeofenceService

    override fun doSessionWork(): u_2<Result> {
        val component = workerComponent as SubcomponentHolder
        // Despite its name, this field holds AppSettings, the source of the stored geofence
        // events. eventService is what sends them.
        geofenceService = app.resources4.BaseApplication.instance.appComponent.appSettingsProvider.get()
        eventService = app.resources4.BaseApplication.instance.appComponent.geofenceServiceProvider.get()

        return o_2<Result> {
            val events = geofenceService.getGeofenceEvents()
            // A null or empty list sends nothing, and the worker still reports success.
            if (events != null && events.isNotEmpty()) {
                // Success is returned without waiting for this batch send to complete.
                eventService.sendBatchEvents(events).subscribe()
            }
            Result.success()
        }
    }
}
