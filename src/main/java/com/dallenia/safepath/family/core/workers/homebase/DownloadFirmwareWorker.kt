/*
 * Downloads firmware for a logged-in session by passing the family service to the firmware upgrade
 * manager. Each run takes its dependencies from the worker component that createWork has just
 * built. The download runs inside fromCallable, so it starts only when the returned Single is
 * subscribed. Success is reported once the download returns, and an exception surfaces as an error
 * of the Single, not as a retry.
 */
package com.dallenia.safepath.family.core.workers.homebase

import android.content.Context
import androidx.work.WorkerParameters
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.data.service.FamilyService
import com.dallenia.safepath.family.core.workers.base.BaseSessionRxWorker
import di.WorkerComponentImpl
import app.firmware.FirmwareUpgradeManager
import io.reactivex.rxjava3.core.Single

class DownloadFirmwareWorker(context: Context, workerParameters: WorkerParameters) :
        BaseSessionRxWorker(context, workerParameters) {

    private lateinit var firmwareService: FirmwareUpgradeManager
    private lateinit var parentalControlsService: FamilyService
    private lateinit var userService: AppSettings

    override fun doSessionWork(): Single<Result> {
        (workerComponent as WorkerComponentImpl).appComponent.apply {
            firmwareService = firmwareUpgradeManagerProvider.get()
            parentalControlsService = parentalControlsServiceProvider.get()
            userService = userServiceProvider.get()
        }
        return Single.fromCallable {
            firmwareService.downloadFirmware(parentalControlsService)
            Result.success()
        }
    }

}
