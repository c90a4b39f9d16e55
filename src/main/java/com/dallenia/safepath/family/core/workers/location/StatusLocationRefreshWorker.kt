package com.dallenia.safepath.family.core.workers.location

import android.content.Context
import android.content.Intent
import androidx.work.WorkerParameters
import app.family.core.shared.lib.data.service.DeviceService
import app.family.core.shared.lib.injection.component.ActivityComponent
import app.family.core.shared.lib.util.rx.ResponseUtils
import b3.c.x.b.s
import b3.c.x.e.e.f.n
import com.dallenia.safepath.family.core.services.foreground.StatusLocationForegroundService
import com.dallenia.safepath.family.core.workers.base.BaseSessionRxWorker
import j3.a.a

class StatusLocationRefreshWorker(appContext: Context, workerParams: WorkerParameters) :
        BaseSessionRxWorker(appContext, workerParams)
{
    lateinit var deviceService: DeviceService

    override fun createSessionWork(): s<Result>
    {
        val component = (getSessionComponent() as ActivityComponent.AppComponentScope).activityComponent
        deviceService = component.deviceServiceProvider.get()

        a.d.i("stop location updates and send status with last known location")

        return n {
            a.d.a("stop")
            // The foreground service is stopped before patchData runs, so the status goes out with
            // the last known location.
            applicationContext.stopService(Intent(applicationContext, StatusLocationForegroundService::class.java))
            val response = deviceService.patchData()
            // An extracted error is only passed to a.d.n; the result stays success, so a failed
            // patch is never retried.
            ResponseUtils.extractError(response)?.let {
                a.d.n(it)
            }

            Result.success()
        }
    }
}
