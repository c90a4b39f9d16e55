/*
 * Background job that asks the device service to unlink all devices. Completion maps to success
 * and any error maps to failure, so this worker's own result never requests a retry.
 */
package com.dallenia.safepath.family.core.workers

import android.content.Context
import androidx.work.WorkerParameters
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.workers.base.BaseSessionRxWorker
import di.WorkerComponentImpl
import io.reactivex.rxjava3.core.Single

class PatchDeviceDataWorker(appContext: Context, workerParams: WorkerParameters) :
    BaseSessionRxWorker(appContext, workerParams) {
    override fun doSessionWork(): Single<Result> {
        deviceService = (workerComponent as WorkerComponentImpl).appComponent.deviceServiceProvider.get() as DeviceService

        return deviceService.unlinkAllDevices()
            .toSingle { Result.success() }.onErrorReturn { Result.failure() }
    }

    lateinit var deviceService: DeviceService
}
