package com.dallenia.safepath.family.core.injection.component

import analytics.AnalyticsTracker
import com.dallenia.safepath.family.core.data.database.SafePathAndroidDatabase
import com.dallenia.safepath.family.core.data.service.ProfileService
import io.reactivex.rxjava3.functions.Consumer
import session.SessionManager

/**
 * The component of the profile settings screens (BaseSafePathActivity.component()): what a screen
 * takes from the app before its base onCreate runs.
 */
interface ActivityComponent {

    interface Builder {
        fun sessionManager(): SessionManager

        fun profileService(): ProfileService

        /** Handles a failed request on this screen: hides the progress, logs and shows the error. */
        fun errorHandler(): Consumer<Throwable>

        fun database(): SafePathAndroidDatabase

        fun tracker(): AnalyticsTracker
    }
}
