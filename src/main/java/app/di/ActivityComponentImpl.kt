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

    /** The app component, under the other names the screens read it by. */
    @JvmField
    val singletonComponent: AppComponent = appComponent

    @JvmField
    val applicationComponent: AppComponent = appComponent

    @JvmField
    val appComponentImpl: AppComponent = appComponent

    /** A new repository for the signed-in account's data sync. */
    fun createSessionManager(): SourceRepository =
        SourceRepositoryImpl(appComponent.deviceServiceProvider.get())
}
