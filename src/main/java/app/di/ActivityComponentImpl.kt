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

    /** Fills the screen's @Inject fields (AppComponent.injectMembers; the screen itself is a binding). */
    fun inject(target: Any) {
        appComponent.injectMembers(target, activity)
    }

    /** Glide's requests, bound to this screen's lifecycle. */
    fun provideGlideManager(): com.bumptech.glide.RequestManager = com.bumptech.glide.Glide.with(activity)

    /** The same Glide requests, under the name other screens ask for. */
    fun requestManager(): com.bumptech.glide.RequestManager = provideGlideManager()

    /** The screen as the context its views and dialogs are built with. */
    fun activityContext(): android.content.Context = activity

    /** One RxPermissions per screen, made on first use (it adds a headless fragment to the activity). */
    @JvmField
    val rxPermissionsProvider: javax.inject.Provider<com.tbruyelle.rxpermissions3.RxPermissions> =
        dagger.internal.DoubleCheck.provider(javax.inject.Provider { com.tbruyelle.rxpermissions3.RxPermissions(activity) })

    /** A new repository for the signed-in account's data sync. */
    fun createSessionManager(): SourceRepository =
        SourceRepositoryImpl(appComponent.deviceServiceProvider.get())
}
