/*
 * Runs one session-bound data job. Each run resolves six collaborators from the singleton
 * component into the worker's fields, then hands the worker itself to DataWorkerCallable. The
 * callable's return value becomes the work result.
 */
package com.dallenia.safepath.family.core.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.di.SubcomponentHolder
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.workers.base.BaseSessionRxWorker
import io.reactivex.rxjava3.core.Single
import app.bootstrap.AppPermissions
import app.bootstrap.ServiceStatusMonitor
import app.background2.DataWorkerCallable
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import app.common2.DeviceLocationRules

class DataWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : BaseSessionRxWorker(appContext, workerParams) {

    lateinit var repository: ServiceStatusMonitor

    lateinit var dataService: DeviceService

    lateinit var contactsService: DevicePlanLimits

    lateinit var syncManager: DeviceLocationRules

    lateinit var userService: AppSettings

    lateinit var cacheStore: AppPermissions

    /**
     * All six fields are assigned here on every run, before the worker is passed on, so the
     * callable is never handed a worker with an unset field.
     */
    override fun doSessionWork(): Single<ListenableWorker.Result> {
        val component = sessionComponent() as SubcomponentHolder
        repository = component.singletonComponent.serviceStatusMonitorProvider.get()
        dataService = component.singletonComponent.deviceServiceProvider.get() as DeviceService
        contactsService = component.singletonComponent.devicePlanLimitsProvider.get() as DevicePlanLimits
        syncManager = component.singletonComponent.deviceLocationRulesProvider.get()
        userService = component.singletonComponent.appSettingsProvider.get() as AppSettings
        cacheStore = component.singletonComponent.appPermissionsProvider.get()
        // SingleFromCallable calls the callable only when the Single is subscribed and emits its
        // return value; an exception thrown by the callable becomes an error of the Single.
        return SingleFromCallable(DataWorkerCallable(this, 12))
    }
}
