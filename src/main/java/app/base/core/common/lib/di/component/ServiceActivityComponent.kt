/*
 * Implements both interfaces over the app component. Most accessors call a provider's get() each
 * time, so any sharing depends on that provider. The storage classes and RetrofitFactory are
 * instead built anew on each call, over the application or the provider's Gson.
 */
package app.base.core.common.lib.di.component

import app.base.core.common.lib.network.RetrofitFactory
import app.base.core.common.lib.storage.CircleSharedPreferences
import app.base.core.common.lib.storage.CircleStorage
import app.base.core.common.lib.storage.parental.ParentalControlsStore
import app.common2.SmartPhoneDataFactory
import app.device.SchedulerProvider
import app.di.AppComponent
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlConfiguration
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.data.service.AuthService
import com.dallenia.safepath.family.core.data.service.DeviceService
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import session.SessionManager

/** A service's component over the app component. */
class ServiceActivityComponent(private val appComponent: AppComponent) :
    ActivityComponent, ActivityComponent.ServiceComponent {

    /**
     * Returns itself, so a service holding this as a ServiceComponent gets the same object as its
     * ActivityComponent.
     */
    override val activityComponent: ActivityComponent
        get() = this

    override fun schedulerProvider(): SchedulerProvider = appComponent.schedulerProviderProvider.get()
    override fun eventBus(): EventBus = appComponent.eventBusProvider.get()
    /**
     * Each call builds a new wrapper, but Android returns the same SharedPreferences per file name
     * within a process, so instances see the same data.
     */
    override fun circlePrefs(): CircleSharedPreferences = CircleSharedPreferences(appComponent.application)
    override fun retrofitFactory(): RetrofitFactory = RetrofitFactory(appComponent.gsonProvider.get())
    /**
     * Same provider as appSettings().
     */
    override fun clientConfigurationService(): AppSettings = appComponent.appSettingsProvider.get()
    override fun okHttpClient(): OkHttpClient = appComponent.okHttpClientProvider.get()
    override fun deviceConfig(): SmartPhoneDataFactory = appComponent.smartPhoneDataFactoryProvider.get()
    override fun appSettings(): AppSettings = appComponent.appSettingsProvider.get()
    override fun deviceService(): DeviceService = appComponent.deviceServiceProvider.get()
    override fun apiService(): AuthService = appComponent.authServiceProvider.get()
    /**
     * The provider's value is cast to SessionManager; a value of another type would throw
     * ClassCastException here.
     */
    override fun circleService(): SessionManager = appComponent.sessionManagerProvider.get() as SessionManager
    override fun parentalControlsStore(): ParentalControlsStore = ParentalControlsStore(appComponent.application)
    /**
     * Goes through appSettings(), so the configuration is read from the AppSettings provider on
     * every call rather than cached.
     */
    override fun parentalControlsSettings(): ParentalControlConfiguration? =
        appSettings().getParentalControlConfiguration()
    override fun circleStorage(): CircleStorage = CircleStorage(appComponent.application)
}
