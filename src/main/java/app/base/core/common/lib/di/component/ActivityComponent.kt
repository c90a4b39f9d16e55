/*
 * Declares the dependencies a service component hands out; ServiceActivityComponent answers each
 * one from the app component, and the nested ServiceComponent lets a service reach them through a
 * single property.
 */
package app.base.core.common.lib.di.component

import app.base.core.common.lib.network.RetrofitFactory
import app.base.core.common.lib.storage.CircleSharedPreferences
import app.base.core.common.lib.storage.CircleStorage
import app.base.core.common.lib.storage.parental.ParentalControlsStore
import app.common2.SmartPhoneDataFactory
import app.device.SchedulerProvider
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlConfiguration
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.data.service.AuthService
import com.dallenia.safepath.family.core.data.service.DeviceService
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import session.SessionManager

/** What the Circle sync service takes from the app's graph. */
interface ActivityComponent {
    fun schedulerProvider(): SchedulerProvider
    fun eventBus(): EventBus
    fun circlePrefs(): CircleSharedPreferences
    fun retrofitFactory(): RetrofitFactory
    /**
     * Returns AppSettings, the same type as appSettings(); in ServiceActivityComponent both read
     * the same provider.
     */
    fun clientConfigurationService(): AppSettings
    fun okHttpClient(): OkHttpClient
    fun deviceConfig(): SmartPhoneDataFactory
    fun appSettings(): AppSettings
    fun deviceService(): DeviceService
    fun apiService(): AuthService
    /**
     * Despite its name, this returns the SessionManager, the type CircleAuthServiceImpl saves its
     * sign-in into.
     */
    fun circleService(): SessionManager
    fun parentalControlsStore(): ParentalControlsStore
    /**
     * Nullable: callers must handle a missing parental-control configuration, and
     * CircleAuthServiceImpl takes it as nullable too.
     */
    fun parentalControlsSettings(): ParentalControlConfiguration?
    fun circleStorage(): CircleStorage

    /** A service's component: it reaches the graph through activityComponent. */
    interface ServiceComponent {
        /**
         * Lets a service hold one component object and still ask it for every accessor above.
         */
        val activityComponent: ActivityComponent
    }
}
