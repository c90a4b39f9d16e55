package com.dallenia.safepath.family.core.activity.base

import analytics.AnalyticsTracker
import api.error.ErrorMapper
import app.resources4.BaseApplication
import com.dallenia.safepath.family.core.data.database.SafePathAndroidDatabase
import com.dallenia.safepath.family.core.data.service.ProfileService
import com.dallenia.safepath.family.core.injection.component.ActivityComponent
import io.reactivex.rxjava3.functions.Consumer
import session.SessionManager

/**
 * The component a BaseSafePathActivity hands out from component(): the app component's services,
 * read when asked, and an error handler bound to the screen.
 */
open class SafePathScreenComponent(@JvmField val activity: BaseSafePathActivity) : ActivityComponent.Builder {

    /** The app component every service comes from. */
    val appComponent get() = BaseApplication.instance!!.appComponent

    override fun sessionManager(): SessionManager = appComponent.sessionManager()

    override fun profileService(): ProfileService = appComponent.profileServiceProvider.get()

    override fun errorHandler(): Consumer<Throwable> = Consumer { error ->
        activity.showProgress(false, null)
        timber.log.Timber.e(error)
        activity.showError(ErrorMapper.errorTypeOf(error))
    }

    override fun database(): SafePathAndroidDatabase = appComponent.databaseProvider.get()

    override fun tracker(): AnalyticsTracker = AnalyticsTracker(appComponent.analyticsTracker())
}
