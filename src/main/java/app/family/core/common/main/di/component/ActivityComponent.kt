package app.family.core.common.main.di.component

import app.di.ActivityComponentImpl
import app.di.AppComponent
import app.family.core.common.main.permission.RuntimePermissionsManager
import app.family.core.common.main.ui.onboarding.OnboardingViewModel
import com.dallenia.safepath.family.core.drive.DriveManager
import com.tbruyelle.rxpermissions3.RxPermissions
import javax.inject.Provider

/**
 * What an onboarding settings screen (BaseSettingsActivity) takes its dependencies from: the
 * screen's own component plus, as `this$0`, the app-wide bindings it reaches through it.
 */
interface ActivityComponent {

    class ScreenComponent(@JvmField val activityComponent: ActivityComponentImpl) : ActivityComponent {

        /** One RxPermissions per screen. */
        val permissionsProvider: Provider<RxPermissions>
            get() = activityComponent.rxPermissionsProvider

        /** The app-wide part. */
        @Suppress("PropertyName")
        val `this$0`: AppScope = AppScope(activityComponent.appComponent)

        fun provideOnboardingRouter(): app.common2.Marker2 = activityComponent.onboardingRouter()

        fun provideOnboardingViewModel(): OnboardingViewModel =
            OnboardingViewModel(activityComponent.appComponent.profileServiceProvider.get())
    }

    /** App-wide bindings as the settings screens name them. */
    class AppScope(@JvmField val appComponent: AppComponent) {

        @JvmField
        val runtimePermissionsManagerProvider: Provider<RuntimePermissionsManager> =
            Provider { RuntimePermissionsManager(appComponent.application) }

        @JvmField
        val schedulerProviderProvider: Provider<app.device.SchedulerProvider> = appComponent.schedulerProviderProvider

        @JvmField
        val pickMeUpServiceProvider: Provider<app.core.family.common.internal.service.pickmeup.PickMeUpService> =
            appComponent.pickMeUpServiceProvider

        /** The device model over the app's device service, plan limits and settings. */
        @JvmField
        val deviceManagerProvider: Provider<app.family.wearable.DeviceManager> = Provider {
            app.family.wearable.DeviceManager(
                appComponent.deviceServiceProvider.get(),
                appComponent.devicePlanLimitsProvider.get(),
                appComponent.schedulerProviderProvider.get(),
                appComponent.appSettingsProvider.get(),
                appComponent.fileUploaderProvider.get()
            )
        }

        /** The drive manager over the app's shared preferences, plan and profiles. */
        fun provideDriveManager(): DriveManager = DriveManager(
            appComponent.application,
            appComponent.sharedPreferencesProvider.get(),
            appComponent.appSettingsProvider.get(),
            appComponent.ownUdidProvider.get(),
            appComponent.devicePlanLimitsProvider.get(),
            appComponent.profileServiceProvider.get()
        )
    }
}
