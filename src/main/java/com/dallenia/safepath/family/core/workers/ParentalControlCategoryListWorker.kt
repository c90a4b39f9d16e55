/*
 * Refreshes the parental-control category list as a background job. Each run builds a category
 * service over the category DAO taken from the worker's component, then runs its refresh. It
 * reports success on completion and failure on any error, never retry.
 */
package com.dallenia.safepath.family.core.workers

import android.content.Context
import androidx.work.WorkerParameters
import com.dallenia.safepath.family.core.data.service.ParentalControlCategoryService
import com.dallenia.safepath.family.core.data.service.ParentalControlCategoryServiceImpl
import com.dallenia.safepath.family.core.workers.base.BaseSessionRxWorker
import di.WorkerComponentImpl
import io.reactivex.rxjava3.core.Single

class ParentalControlCategoryListWorker(appContext: Context, workerParams: WorkerParameters) :
    BaseSessionRxWorker(appContext, workerParams) {

    override fun doSessionWork(): Single<Result> {
        val appComponent = (workerComponent as WorkerComponentImpl).appComponent
        // A new service instance is built on every run instead of being taken from a provider.
        categoryService = ParentalControlCategoryServiceImpl(
            appComponent.categoryDaoProvider.get()
        )

        return categoryService.refresh()
            .toSingle { Result.success() }
            .onErrorReturn { Result.failure() }
    }

    lateinit var categoryService: ParentalControlCategoryService
}
