/*
 * Stops the status location foreground service, then patches device data through DeviceService,
 * and reports success in every case. doSessionWork looks up the service, logs once, and returns a
 * Single whose callable does the stop, the patch and any error logging when subscribed.
 */
package com.dallenia.safepath.family.core.workers.location

import android.content.Context
import android.content.Intent
import androidx.work.WorkerParameters
import com.dallenia.safepath.family.core.data.service.DeviceService
import app.core.family.common.internal.data.response.ResponseUtils
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import com.dallenia.safepath.family.core.services.foreground.StatusLocationForegroundService
import com.dallenia.safepath.family.core.workers.base.BaseSessionRxWorker
import timber.log.Timber

class StatusLocationRefreshWorker(appContext: Context, workerParams: WorkerParameters) :
        BaseSessionRxWorker(appContext, workerParams)
{
    /**
     * Set at the start of each doSessionWork call from the application component's provider;
     * lateinit, so reading it earlier throws.
     */
    lateinit var deviceService: DeviceService

    override fun doSessionWork(): Single<Result>
    {
        deviceService = app.resources4.BaseApplication.instance.appComponent.deviceServiceProvider.get()

        Timber.i("stop location updates and send status with last known location")

        return SingleFromCallable {
            Timber.d("stop")
            // stopService runs before patchData, so the patch is sent after location updates are
            // stopped.
            applicationContext.stopService(Intent(applicationContext, StatusLocationForegroundService::class.java))
            val response = deviceService.patchData()
            // An extracted error is only passed to Timber.e; the result stays success, so a failed
            // patch is never retried.
            ResponseUtils.getError(response)?.let {
                Timber.e(it)
            }

            Result.success()
        }
    }
}
