/*
 * Builds the objects the category screens need from the app's AppComponent. ScreenSubcomponent
 * takes appComponent and activity from SafePathScreenComponent, wraps the same AppComponent in a
 * ParentComponent, and makes Glide requests and category repositories. ParentComponent passes some
 * app providers straight through and builds settings and analytics wrappers around others. Several
 * of these providers build a new object on each get() instead of reusing one.
 */
package family.client.app.core.main.di.component

import analytics.AnalyticsTracker
import app.di.AppComponent
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.dallenia.safepath.family.core.activity.base.BaseSafePathActivity
import com.dallenia.safepath.family.core.activity.base.SafePathScreenComponent
import com.dallenia.safepath.family.core.data.service.AccountService2
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.ParentalControlCategoryServiceImpl
import family.client.app.core.main.analytics.settings.ParentalControlSettings
import family.client.app.core.main.ui.parentalcontrol.CategoryRepository
import javax.inject.Provider

/** The component of the parental control category screens. */
interface ActivityComponent {

    /**
     * A profile settings screen's component (BaseSafePathActivity.component()): the app's services
     * through [parentComponent], the screen's Glide requests and the category repository.
     */
    open class ScreenSubcomponent(activity: BaseSafePathActivity) : SafePathScreenComponent(activity) {

        /**
         * Built once while the subcomponent is constructed, so appComponent must already be set by
         * the superclass constructor.
         */
        @JvmField
        val parentComponent = ParentComponent(appComponent)

        /** Glide requests bound to the screen's lifecycle. */
        fun imageRequests(): RequestManager = Glide.with(activity)

        @JvmField
        val categoryRepositoryProvider: Provider<CategoryRepository> = Provider {
            // Each get() builds a new repository with a new category service over the current
            // category DAO, so two get() calls give two separate repositories and category
            // services.
            CategoryRepository(
                ParentalControlCategoryServiceImpl(appComponent.categoryDaoProvider.get()),
                appComponent.schedulerProviderProvider.get(),
                appComponent.profileServiceProvider.get(),
                appComponent.appSettingsProvider.get()
            )
        }
    }

    /** The app component as these screens read it. */
    class ParentComponent(private val appComponent: AppComponent) {

        /** The application's settings service. */
        @JvmField
        val applicationServiceProvider: Provider<AppSettings> = appComponent.appSettingsProvider

        @JvmField
        val accountServiceProvider: Provider<AccountService2> = appComponent.accountServiceProvider

        @JvmField
        val deviceServiceProvider: Provider<DeviceService> = appComponent.deviceServiceProvider

        /**
         * Builds a new ParentalControlSettings over the current app settings on every get().
         */
        @JvmField
        val parentalControlSettingsProvider: Provider<ParentalControlSettings> =
            Provider { ParentalControlSettings(appComponent.appSettingsProvider.get()) }

        /**
         * Each call wraps the app component's tracker in a new AnalyticsTracker.
         */
        fun analyticsTracker(): AnalyticsTracker = AnalyticsTracker(appComponent.analyticsTracker())
    }
}
