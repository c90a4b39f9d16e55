package app.di

import common.SourceRepository
import common.SourceRepositoryImpl
import presentation.BaseActivity

/**
 * Per-screen component: the activity it belongs to and the app component every screen reads its
 * dependencies from. BaseActivity builds one for each activity.
 */
class ActivityComponentImpl(
    @JvmField val appComponent: AppComponent,
    @JvmField val activity: BaseActivity
) {
    /** This component, for the fragment components built on it. */
    @JvmField
    val self: ActivityComponentImpl = this

    /** A new repository for the signed-in account's data sync. */
    fun createSessionManager(): SourceRepository =
        SourceRepositoryImpl(appComponent.deviceServiceProvider.get())
}
