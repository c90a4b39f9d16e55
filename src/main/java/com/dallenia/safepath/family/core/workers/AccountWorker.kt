/*
 * Refreshes the account once per session run and turns the outcome into a work result. Completion
 * is mapped by AccountWorkerSupplier, and ResultMapper.ACCOUNT turns any error into a result
 * instead of failing the Single.
 */
package com.dallenia.safepath.family.core.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.di.SubcomponentHolder
import com.dallenia.safepath.family.core.data.service.AccountService2
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.data.service.ResultMapper
import com.dallenia.safepath.family.core.workers.base.BaseSessionRxWorker
import io.reactivex.rxjava3.core.Single
import app.workers.AccountWorkerSupplier
import io.reactivex.rxjava3.internal.operators.completable.CompletableToSingle
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn

class AccountWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : BaseSessionRxWorker(appContext, workerParams) {

    lateinit var accountService: AccountService2

    lateinit var userService: AppSettings

    override fun doSessionWork(): Single<ListenableWorker.Result> {
        val component = sessionComponent() as SubcomponentHolder
        // Both services are looked up again on every run, before the refresh starts.
        accountService = component.singletonComponent.accountServiceProvider.get()
        userService = component.singletonComponent.appSettingsProvider.get() as AppSettings
        // The internal operators match refresh().toSingle(supplier).onErrorReturn(mapper); the
        // trailing nulls are the unused fixed values.
        return SingleOnErrorReturn(
            CompletableToSingle(accountService.refresh(), AccountWorkerSupplier(this, 0), null),
            ResultMapper.ACCOUNT,
            null
        )
    }
}
