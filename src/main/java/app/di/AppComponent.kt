package app.di

import permissions.PermissionsViewModel
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.analytics.AdjustAnalytics
import app.analytics.user.EventsLoggingPrefs
import app.analytics.user.UploadListenerHub
import app.analytics2.FirebaseAnalyticsTracker
import app.apptentive.ApptentiveEventLogger
import app.bootstrap.AppInitializer
import app.bootstrap.AppPermissions
import app.bootstrap.ServiceStatusMonitor
import app.device.SchedulerProvider
import app.device.SchedulerProviderFactory
import app.di2.SwitchProvider
import app.ixvino.DynamicUpdateManager
import app.ixvino.UtcClock
import app.migration.BuildMigrationProvider
import app.migration.DeviceMigrationProvider
import app.migration.MigrationRunner
import app.migration.OldUdidMigration
import app.talvario.DriveManager
import app.talvario.DriveServiceConfiguration
import com.dallenia.safepath.family.core.data.database.SafePathAndroidDatabase
import com.dallenia.safepath.family.core.data.database.SafePathAndroidDatabaseManager
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.ProfileService
import com.dallenia.safepath.family.core.di.module.AnalyticsEngineProvider
import com.dallenia.safepath.family.core.di.module.DateStringConverterProvider
import com.dallenia.safepath.family.core.di.module.ModuleProviderFactory
import com.dallenia.safepath.family.core.di.module.SessionManagerProvider
import com.dallenia.safepath.family.core.di.module.VpnManagerProvider
import com.dallenia.safepath.family.core.gson.CustomAdapterFactory
import com.dallenia.safepath.family.core.helpers.parentalcontrol.VpnManager
import com.dallenia.safepath.family.core.helpers.parentalcontrol.VpnStatusStore
import com.google.gson.Gson
import dagger.internal.DoubleCheck
import javax.inject.Provider
import modules.HomeBaseModule
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import session.SessionManager
import session.TokenStore

/**
 * The app's DI root, written by hand: BaseApplication builds it first thing in onCreate and the
 * rest of the app reads its dependencies through it. Each binding is a javax.inject.Provider;
 * app-wide objects are wrapped in DoubleCheck so they are created once, on first get(), and the
 * providers are the existing module pieces (com.dallenia.safepath.family.core.di.module,
 * app.di2.SwitchProvider, the factories next to the classes they build).
 */
class AppComponent(
    @JvmField val homeBaseModule: HomeBaseModule,
    @JvmField val application: Application,
) {

    // ---- the application and its preferences -------------------------------------------------

    @JvmField
    val applicationProvider: Provider<Application> = instance(application)

    @JvmField
    val contextProvider: Provider<Context> = instance(application)

    /** The app's shared preferences file, "shared_configuration". */
    @JvmField
    val sharedPreferencesProvider: Provider<SharedPreferences> =
        single { application.getSharedPreferences("shared_configuration", Context.MODE_PRIVATE) }

    /** The same preferences, under the name the accessibility setup reads them by. */
    @JvmField
    val androidSystemHelperProvider: Provider<SharedPreferences> = sharedPreferencesProvider

    /** The application's resources. */
    @JvmField
    val resourcesProvider: Provider<android.content.res.Resources> = typed { application.resources }

    /** The app's package name (its application id). */
    @JvmField
    val applicationIdProvider: Provider<String> = typed { application.packageName }

    /** The device's own id (the udid the back end knows this phone by). */
    @JvmField
    val ownUdidProvider: Provider<String> = single { app.device.AppUtils.getDeviceId(application) }

    @JvmField
    val eventBusProvider: Provider<EventBus> = single { EventBus.getDefault() }

    @JvmField
    val schedulerProviderProvider: Provider<SchedulerProvider> = scoped(SchedulerProviderFactory.Holder.INSTANCE)

    /**
     * Geocoding over Mapbox with the map provider key of the stored client configuration; built
     * on each get, so a configuration fetched later is used.
     */
    @JvmField
    val geocoderProvider: Provider<geocoding.Geocoder2> = typed {
        com.dallenia.geocoding.mapbox.MapboxGeocoding(
            application,
            (appSettingsProvider.get() as com.dallenia.safepath.family.core.data.service.AppConfigService).clientConfiguration.general?.mapProviderKey,
            null
        )
    }

    /** The family event (history report) repository over FamilyEventApi. */
    val familyEventRepositoryProvider: Provider<com.dallenia.safepath.family.core.data.repository.FamilyEventRepository> = typed {
        com.dallenia.safepath.family.core.data.repository.FamilyEventRepository(
            apiUrlsProvider.get().create(api.service.FamilyEventApi::class.java),
            gsonProvider.get(),
            geocoderProvider.get(),
            dateStringConverterProvider.get()
        )
    }

    /** The runtime permission state, under the name the personal-data download screen reads it by (UserDataDownloader.runtimePermissionsManager). */
    val userDataServiceProvider: Provider<AppPermissions> get() = appPermissionsProvider

    /** The scheduler provider under the name the onboarding screens read it by (PrivacyStatementActivity.dataStore). */
    val dataStoreProvider: Provider<SchedulerProvider> get() = schedulerProviderProvider

    // ---- storage and serialization ------------------------------------------------------------

    @JvmField
    val customAdapterFactoryProvider: Provider<CustomAdapterFactory> = scoped(ModuleProviderFactory(contextProvider, 5))

    @JvmField
    val dateStringConverterProvider: Provider<app.datetime.DateStringConverter> =
        scoped(DateStringConverterProvider.InstanceHolder.INSTANCE)

    @JvmField
    val tokenStoreProvider: Provider<TokenStore> = scoped(ModuleProviderFactory(sharedPreferencesProvider, 11))

    @JvmField
    val vpnStatusStoreProvider: Provider<VpnStatusStore> = single { VpnStatusStore(sharedPreferencesProvider.get()) }

    @JvmField
    val eventsLoggingPrefsProvider: Provider<EventsLoggingPrefs> = single { EventsLoggingPrefs(sharedPreferencesProvider.get()) }

    @JvmField
    val utcClockProvider: Provider<UtcClock> =
        scoped(SwitchProvider(sharedPreferencesProvider, dateStringConverterProvider, 16))

    // ---- system state and permissions -------------------------------------------------------

    @JvmField
    val serviceStatusMonitorProvider: Provider<ServiceStatusMonitor> = scoped(ModuleProviderFactory(contextProvider, 10))

    @JvmField
    val configStoreProvider: Provider<app.location.ConfigStore> = single { app.location.ConfigStore(application) }

    @JvmField
    val appPermissionsProvider: Provider<AppPermissions> =
        scoped(SwitchProvider(contextProvider, configStoreProvider, 17))

    /** Whether this Android user is in the foreground. */
    @JvmField
    val preferencesHolderProvider: Provider<app.bootstrap.PreferencesHolder> = scoped(ModuleProviderFactory(sharedPreferencesProvider, 9))

    /** Whether the developer options are on. */
    @JvmField
    val sharedPreferencesHolderProvider: Provider<app.bootstrap.SharedPreferencesHolder> =
        scoped(ModuleProviderFactory(sharedPreferencesProvider, 8))

    @JvmField
    val appContextHolderProvider: Provider<app.bootstrap.AppContextHolder> = scoped(ModuleProviderFactory(contextProvider, 7))

    // ---- core data: network, database, repositories, services ------------------------------

    @JvmField
    val gsonProvider: Provider<Gson> = scoped(
        app.changepassword.ServiceFactory(customAdapterFactoryProvider, typed { appSettingsProvider.get() }, dateStringConverterProvider, contextProvider, 8)
    )

    /** Builds the back end's Retrofit services. */
    @JvmField
    val apiUrlsProvider: Provider<api.client.ApiUrls> = single { api.client.ApiUrls(application, gsonProvider.get()) }

    @JvmField
    val accountApiProvider: Provider<api.service.AccountApi> = scoped(app.homebase.ProviderFactory(apiUrlsProvider, 17))

    @JvmField
    val driveApiProvider: Provider<api.service.DriveService> = scoped(app.homebase.ProviderFactory(apiUrlsProvider, 21))

    @JvmField
    val pricePlanApiProvider: Provider<api.service.PricePlanService> = scoped(app.homebase.ProviderFactory(apiUrlsProvider, 27))

    @JvmField
    val geofenceApiProvider: Provider<api.service.GeofenceApi> = scoped(ModuleProviderFactory(apiUrlsProvider, 0))

    @JvmField
    val profileApiProvider: Provider<api.service.ProfileApi> = single { apiUrlsProvider.get().create(api.service.ProfileApi::class.java) }

    /** The back end's device endpoints. */
    @JvmField
    val deviceApiProvider: Provider<api.service.DeviceService> = single { apiUrlsProvider.get().create(api.service.DeviceService::class.java) }

    @JvmField
    val clientConfigApiProvider: Provider<api.service.ClientConfigApi> =
        single { apiUrlsProvider.get().create(api.service.ClientConfigApi::class.java) }

    /** The Room database, sp-android-db, with its schema migrations. */
    @JvmField
    val databaseProvider: Provider<SafePathAndroidDatabase> = single {
        androidx.room.Room.databaseBuilder(application, SafePathAndroidDatabase::class.java, SafePathAndroidDatabase.DATABASE_NAME)
            .addMigrations(
                SafePathAndroidDatabase.migration_1_2, SafePathAndroidDatabase.migration_2_3, SafePathAndroidDatabase.migration_3_4,
                SafePathAndroidDatabase.migration_4_5, SafePathAndroidDatabase.migration_5_6, SafePathAndroidDatabase.migration_6_7,
                SafePathAndroidDatabase.migration_7_8, SafePathAndroidDatabase.migration_8_9, SafePathAndroidDatabase.migration_9_10,
            )
            .build()
    }

    @JvmField
    val databaseManagerProvider: Provider<SafePathAndroidDatabaseManager> =
        single { SafePathAndroidDatabaseManager(databaseProvider.get()) }

    @JvmField
    val okHttpClientProvider: Provider<OkHttpClient> = single { apiUrlsProvider.get().client }

    @JvmField
    val clientConfigurationRepositoryProvider: Provider<com.dallenia.safepath.family.core.data.repository.ClientConfigurationRepository> =
        single {
            com.dallenia.safepath.family.core.data.repository.ClientConfigurationRepository(
                gsonProvider.get(), clientConfigApiProvider.get(), sharedPreferencesProvider.get()
            )
        }

    /** The client configuration the back end sends (intervals, URLs, third-party keys). */
    @JvmField
    val appSettingsProvider: Provider<AppSettings> = single {
        com.dallenia.safepath.family.core.data.service.AppConfigService(
            clientConfigurationRepositoryProvider.get() as com.dallenia.safepath.family.core.data.repository.Repository<Any, com.dallenia.safepath.family.core.data.model.ClientConfiguration>,
            DoubleCheck.lazy(single { com.dallenia.safepath.family.core.data.service.ConfigListener(profileServiceProvider.get(), deviceServiceProvider.get(), avatarService.get()) })
        )
    }

    @JvmField
    val profileRepositoryProvider: Provider<com.dallenia.safepath.family.core.data.repository.ProfileRepository> = scoped(
        app.changepassword.ServiceFactory(gsonProvider, profileApiProvider, sharedPreferencesProvider, schedulerProviderProvider, 5)
    )

    @JvmField
    val geofenceRepositoryProvider: Provider<com.dallenia.safepath.family.core.data.repository.GeofenceRepository> = single {
        com.dallenia.safepath.family.core.data.repository.GeofenceRepository(
            gsonProvider.get(), geofenceApiProvider.get(), sharedPreferencesProvider.get(), schedulerProviderProvider.get()
        )
    }

    @JvmField
    val accountRepositoryProvider: Provider<com.dallenia.safepath.family.core.data.repository.AccountRepository> = single {
        com.dallenia.safepath.family.core.data.repository.AccountRepository(
            gsonProvider.get(), accountApiProvider.get(), sharedPreferencesProvider.get(), geofenceRepositoryProvider.get()
        )
    }

    @JvmField
    val deviceStateManagerProvider: Provider<app.common2.DeviceStateManager> = single {
        app.common2.DeviceStateManager(null, appSettingsProvider.get(), devicePlanLimitsProvider, geofenceServiceProvider)
    }

    @JvmField
    val deviceRepositoryProvider: Provider<com.dallenia.safepath.family.core.data.repository.DeviceRepository> = single {
        com.dallenia.safepath.family.core.data.repository.DeviceRepository(
            gsonProvider.get(), deviceApiProvider.get(), sharedPreferencesProvider.get(), deviceStateManagerProvider.get(),
            schedulerProviderProvider.get()
        )
    }

    @JvmField
    val profileServiceProvider: Provider<ProfileService> = scoped(
        com.dallenia.safepath.family.core.data.service.ProfileServiceFactory(
            profileRepositoryProvider,
            profileApiProvider,
            typed { deviceServiceProvider.get() },
            sharedPreferencesProvider,
            typed { messageServiceProvider.get() },
            deviceStateManagerProvider,
            typed { apiUrlsProvider.get().retrofit(api.client.ApiUrls.getApiRootUrl()) },
            eventBusProvider,
            typed { driveManagerProvider.get() as DriveManager },
        )
    )

    @JvmField
    val messageServiceProvider: Provider<com.dallenia.safepath.family.core.data.service.MessageService2> = single {
        com.dallenia.safepath.family.core.data.service.MessageService2(
            com.dallenia.safepath.family.core.data.repository.MessageRepository(databaseProvider.get().messagesDao()),
            com.dallenia.safepath.family.core.data.repository.VoiceMessageRepository(
                databaseProvider.get().voiceMessageDao(), voicemessage.VoiceMessageStorage(application)
            ),
            voicemessage.VoiceMessageStorage(application),
            appSettingsProvider.get(),
            deviceServiceProvider.get(),
            ownUdidProvider.get(),
        )
    }

    @JvmField
    val deviceServiceProvider: Provider<DeviceService> = scoped(
        app.analytics.user.UploadModule(
            deviceRepositoryProvider,
            deviceApiProvider,
            eventBusProvider,
            ownUdidProvider,
            typed { apiUrlsProvider.get().retrofit(api.client.ApiUrls.getApiRootUrl()) },
            typed { smartPhoneDataFactoryProvider.get() },
            typed { messageServiceProvider.get() },
            gsonProvider,
            typed { sessionManagerProvider.get() },
            typed { driveManagerProvider.get() },
            typed { com.dallenia.safepath.family.core.di.module.DeviceClientProvider.InstanceHolder.INSTANCE.get() as app.device.DeviceLogger },
            1,
        )
    )

    @JvmField
    val devicePlanLimitsProvider: Provider<DevicePlanLimits> = scoped(
        app.changepassword.ServiceFactory(accountRepositoryProvider, deviceRepositoryProvider, pricePlanApiProvider, profileServiceProvider, 7)
    )

    /** The bedtime drafts and their change flags: one store for the intro, summary and details screens. */
    @JvmField
    val bedTimeViewModelProvider: Provider<bedtime.BedTimeOffTimeStore> = scoped(
        app.changepassword.ServiceFactory(profileServiceProvider, devicePlanLimitsProvider, gsonProvider, sharedPreferencesProvider, 3)
    )

    /** Whether a device takes the manual geofence check: its plan serves location for its type (GeofenceRefiner). */
    @JvmField
    val deviceSupport: Provider<DeviceSupport> =
        Provider { DeviceSupport { device -> devicePlanLimitsProvider.get().isLocationSupported(device.type).blockingGet() } }

    @JvmField
    val locationSharingCheckerProvider: Provider<app.device.LocationSharingChecker> =
        scoped(ModuleProviderFactory(typed { devicePlanLimitsProvider.get() }, 13))

    @JvmField
    val geofenceServiceProvider: Provider<com.dallenia.safepath.family.core.data.service.GeofenceService> = scoped(
        app.checkin.ServiceFactory(
            contextProvider, deviceRepositoryProvider, geofenceRepositoryProvider, geofenceApiProvider, ownUdidProvider,
            eventBusProvider, deviceStateManagerProvider, typed { databaseProvider.get().geofenceEventsDao() }, 5
        )
    )

    @JvmField
    val deviceLocationRulesProvider: Provider<app.common2.DeviceLocationRules> = scoped(
        app.collision.ProviderFactory(
            appPermissionsProvider, ownUdidProvider, appSettingsProvider, devicePlanLimitsProvider,
            typed { vpnManagerProvider.get() }, locationSharingCheckerProvider, 6
        )
    )

    @JvmField
    val geofenceRequesterProvider: Provider<com.dallenia.safepath.family.core.geofence.GeofenceRequester> = scoped(
        com.dallenia.safepath.family.core.di.module.MultiServiceProvider(
            contextProvider, sharedPreferencesProvider, gsonProvider, deviceServiceProvider, geofenceServiceProvider,
            devicePlanLimitsProvider, deviceLocationRulesProvider, 2
        )
    )

    @JvmField
    val locationRepositoryProvider: Provider<app.location.LocationRepository> = single {
        app.location.LocationRepository(
            application, sharedPreferencesProvider.get(), gsonProvider.get(), appPermissionsProvider.get(),
            locationSharingCheckerProvider.get()
        )
    }

    @JvmField
    val smartPhoneDataFactoryProvider: Provider<app.common2.SmartPhoneDataFactory> = scoped(
        app.common2.AppComponentProvider(
            contextProvider,
            devicePlanLimitsProvider,
            locationRepositoryProvider,
            appPermissionsProvider,
            deviceLocationRulesProvider,
            typed { vpnManagerProvider.get() as VpnManager },
            typed { driveManagerProvider.get() as DriveManager },
            preferencesHolderProvider,
            sharedPreferencesHolderProvider,
            appContextHolderProvider,
        )
    )

    @JvmField
    val timeLabelsProvider: Provider<app.common2.TimeLabels> = single { app.common2.TimeLabels() }

    @JvmField
    val userPropertiesRepositoryProvider: Provider<com.dallenia.safepath.family.core.data.repository.UserPropertiesRepository> =
        single { com.dallenia.safepath.family.core.data.repository.UserPropertiesRepository(gsonProvider.get(), sharedPreferencesProvider.get()) }

    /** Keeps the analytics user properties in step with the account and profiles. */
    @JvmField
    val userPropertiesRefresherProvider: Provider<app.analytics.user.UserPropertiesRefresher> = scoped(
        app.analytics.user.UploadModule(
            userPropertiesRepositoryProvider, ownUdidProvider, typed { uploadListenerHubProvider.get() }, timeLabelsProvider,
            appPermissionsProvider, typed { apptentiveLoggerProvider.get() }, profileServiceProvider, devicePlanLimitsProvider,
            deviceServiceProvider, geofenceServiceProvider, contextProvider, 0
        )
    )

    @JvmField
    val accountServiceProvider: Provider<com.dallenia.safepath.family.core.data.service.AccountService2> = scoped(
        app.checkin.ServiceFactory(
            accountRepositoryProvider,
            deviceServiceProvider,
            eventBusProvider,
            userPropertiesRefresherProvider,
            profileServiceProvider,
            accountApiProvider,
            geofenceRequesterProvider,
            typed { driveManagerProvider.get() },
            4
        )
    )

    @JvmField
    val driveServiceProvider: Provider<com.dallenia.safepath.family.core.data.service.DriveService> =
        scoped(SwitchProvider(driveApiProvider, profileRepositoryProvider, 10))

    // ---- app start ----------------------------------------------------------------------------

    @JvmField
    val firebaseAnalyticsTrackerProvider: Provider<FirebaseAnalyticsTracker> =
        single { FirebaseAnalyticsTracker(application, appSettingsProvider.get(), eventsLoggingPrefsProvider.get()) }

    @JvmField
    val adjustAnalyticsProvider: Provider<AdjustAnalytics> =
        single { AdjustAnalytics(appSettingsProvider.get(), eventsLoggingPrefsProvider.get()) }

    /** Sends each analytics event to Firebase Analytics and Adjust. */
    @JvmField
    val uploadListenerHubProvider: Provider<UploadListenerHub> =
        scoped(AnalyticsEngineProvider(firebaseAnalyticsTrackerProvider, adjustAnalyticsProvider))

    @JvmField
    val apptentiveLoggerProvider: Provider<ApptentiveEventLogger> = single {
        ApptentiveEventLogger(appSettingsProvider.get(), eventsLoggingPrefsProvider.get(), sharedPreferencesProvider.get())
    }

    /** Builds the back end's services that are created with their own base URL. */
    @JvmField
    val httpServiceFactoryProvider: Provider<http.ServiceFactory> = single { http.ServiceFactory(gsonProvider.get()) }

    @JvmField
    val reservedApiProvider: Provider<api.service.ReservedApi> =
        scoped(app.homebase.SwitchingProvider(apiUrlsProvider, appSettingsProvider, httpServiceFactoryProvider, 15))

    @JvmField
    val settingsStoreProvider: Provider<com.dallenia.safepath.family.core.data.service.SettingsStore> = single {
        com.dallenia.safepath.family.core.data.service.SettingsStoreImpl(
            DoubleCheck.lazy(reservedApiProvider), sharedPreferencesProvider.get(), eventBusProvider.get()
        )
    }

    @JvmField
    val dynamicUpdateManagerProvider: Provider<DynamicUpdateManager> = single {
        DynamicUpdateManager(application, settingsStoreProvider.get(), tokenStoreProvider.get())
    }

    /** Holds the VPN state and drives the local VPN; built once. */
    @JvmField
    val vpnManagerProvider: Provider<*> = scoped<VpnManager>(
        VpnManagerProvider(
            contextProvider,
            dynamicUpdateManagerProvider,
            vpnStatusStoreProvider,
            sharedPreferencesProvider,
            appSettingsProvider,
            devicePlanLimitsProvider,
            gsonProvider,
            profileServiceProvider,
            serviceStatusMonitorProvider,
            okHttpClientProvider,
            okHttpClientProvider,
            okHttpClientProvider,
            utcClockProvider,
            eventBusProvider,
        )
    )

    @JvmField
    val driveServiceConfigurationProvider: Provider<DriveServiceConfiguration> =
        scoped(SwitchProvider(contextProvider, appSettingsProvider, 13))

    /** The login session; built once. */
    @JvmField
    val sessionManagerProvider: Provider<*> = scoped<SessionManager>(
        SessionManagerProvider(
            contextProvider,
            appSettingsProvider,
            typed { driveManagerProvider.get() as DriveManager },
            uploadListenerHubProvider,
            sharedPreferencesProvider,
            databaseManagerProvider,
            typed { vpnManagerProvider.get() as VpnManager },
            serviceStatusMonitorProvider,
            tokenStoreProvider,
            eventBusProvider,
        )
    )

    /** Drive detection through the Talvario SDK; built once. */
    @JvmField
    val driveManagerProvider: Provider<*> = single {
        DriveManager(
            application,
            sharedPreferencesProvider.get(),
            devicePlanLimitsProvider.get(),
            accountServiceProvider.get(),
            profileServiceProvider.get(),
            deviceServiceProvider.get(),
            driveServiceProvider.get(),
            driveServiceConfigurationProvider.get(),
            schedulerProviderProvider.get(),
            sessionManagerProvider.get() as SessionManager,
            locationSharingCheckerProvider.get(),
        )
    }

    @JvmField
    val migrationRunnerProvider: Provider<MigrationRunner> = single {
        MigrationRunner(
            customAdapterFactoryProvider.get(),
            sharedPreferencesProvider.get(),
            gsonProvider.get(),
            accountRepositoryProvider.get() as com.dallenia.safepath.family.core.data.repository.Repository<Any, com.dallenia.safepath.family.core.data.model.Account>,
            vpnManagerProvider.get() as VpnManager,
            OldUdidMigration(application, ownUdidProvider.get()),
            BuildMigrationProvider.InstanceHolder.INSTANCE.get() as app.migration.DevicesPrefsMigration,
            DeviceMigrationProvider.InstanceHolder.INSTANCE.get() as app.migration.ProfilesGeofencesMigration,
        )
    }

    /** A new AppInitializer on each call; it keeps no state of its own. */
    fun appInitializer(): AppInitializer = AppInitializer(
        application,
        appSettingsProvider.get(),
        vpnManagerProvider.get() as VpnManager,
        serviceStatusMonitorProvider.get(),
        profileServiceProvider.get(),
        sessionManagerProvider.get() as SessionManager,
    )

    // activity start path members below

    /** Plays and stops the ring command's alert sound; one player for the app. */
    @JvmField
    val alertSoundPlayerProvider: Provider<app.bootstrap.AlertSoundPlayer> =
        single { app.bootstrap.AlertSoundPlayer(application, appSettingsProvider.get()) }

    /** The PIN lock state (PIN and background time), in the app's preferences. */
    @JvmField
    val pinLockStoreProvider: Provider<app.bootstrap.PinLockStore> =
        single { app.bootstrap.PinLockStore(sharedPreferencesProvider.get()) }

    fun providePinLockStore(): app.bootstrap.PinLockStore = pinLockStoreProvider.get()

    /** The same store, under the name the home base screens read it by (their notificationHelper). */
    fun getNotificationHelper(): app.bootstrap.PinLockStore = providePinLockStore()

    fun pinLockStore(): app.bootstrap.PinLockStore = pinLockStoreProvider.get()

    /** The same PIN lock store, under the name the screens' injected field has. */
    fun notificationHelper(): app.bootstrap.PinLockStore = pinLockStoreProvider.get()

    fun provideAnalytics(): UploadListenerHub = uploadListenerHubProvider.get()

    /** The devices of the family (DeviceServiceImpl). */
    fun getDeviceService(): DeviceService = deviceServiceProvider.get()

    fun uploadListenerHub(): UploadListenerHub = uploadListenerHubProvider.get()

    fun analyticsEventLogger(): UploadListenerHub = uploadListenerHubProvider.get()

    /** The scheduler provider under the name the screens read it by. */
    @JvmField
    val schedulerProvider: Provider<SchedulerProvider> = schedulerProviderProvider

    fun provideAppInitializer(): AppInitializer = appInitializer()

    /** The legal documents the user has to accept, from the back end and kept in the preferences. */
    @JvmField
    val legalDocumentServiceProvider: Provider<com.dallenia.safepath.family.core.data.service.LegalDocumentService> = single {
        val legalDocumentApi = apiUrlsProvider.get().create(api.service.LegalDocumentApi::class.java)
        com.dallenia.safepath.family.core.data.service.LegalDocumentServiceImpl(
            com.dallenia.safepath.family.core.data.repository.LegalDocumentRepository(
                legalDocumentApi, sharedPreferencesProvider.get(), gsonProvider.get()
            ) as com.dallenia.safepath.family.core.data.repository.DataRepository<Any, com.dallenia.safepath.family.core.data.model.LegalDocument>,
            legalDocumentApi,
        )
    }

    fun provideLegalDocumentService(): com.dallenia.safepath.family.core.data.service.LegalDocumentService =
        legalDocumentServiceProvider.get()

    /** The earlier Ring app's token store. */
    @JvmField
    val ringTokenStoreProvider: Provider<app.bootstrap.RingTokenStore> = single { app.bootstrap.RingTokenStore(application) }

    /** Turns a start intent's dynamic link into the screen it names. */
    @JvmField
    val intentActionResolverProvider: Provider<app.deeplink.IntentActionResolver> = single {
        app.deeplink.FirebaseIntentActionResolver(app.deeplink.FirebaseDynamicLinksServiceImpl())
    }

    /** The steps after a login, and the state of the Ring account sync. */
    @JvmField
    val postLoginSyncProvider: Provider<app.common2.PostLoginSync> = single {
        app.common2.PostLoginSync(
            tokenStoreProvider.get(),
            appInitializer(),
            profileServiceProvider.get(),
            eventBusProvider.get(),
            uploadListenerHubProvider.get(),
            ringTokenStoreProvider.get(),
            sessionManagerProvider.get() as SessionManager,
        )
    }

    // ---- the names the screens, receivers and workers read the bindings by ------------------

    /** The analytics event hub, under each name the callers use. */
    fun analytics(): UploadListenerHub = uploadListenerHubProvider.get()

    fun getAnalytics(): UploadListenerHub = uploadListenerHubProvider.get()

    fun createAnalyticsEngine(): UploadListenerHub = uploadListenerHubProvider.get()

    fun analyticsTracker(): UploadListenerHub = uploadListenerHubProvider.get()

    @JvmField
    val schedulersProvider: Provider<SchedulerProvider> = schedulerProviderProvider

    fun sessionManager(): SessionManager = sessionManagerProvider.get() as SessionManager

    /** The session the resuming screens check (BaseResumeActivity.resumeHandler): the session manager. */
    fun resumeHandler(): SessionManager = sessionManager()

    /** The runtime permissions manager (AppPermissions). */
    @JvmField
    val runtimePermissionsManagerProvider: Provider<AppPermissions> = appPermissionsProvider

    /** The back end's client configuration (AppSettings). */
    @JvmField
    val clientConfigurationServiceProvider: Provider<AppSettings> = appSettingsProvider

    fun sharedPreferences(): SharedPreferences = sharedPreferencesProvider.get()

    fun getSharedPreferences(): SharedPreferences = sharedPreferencesProvider.get()

    fun getPreferences(): SharedPreferences = sharedPreferencesProvider.get()

    fun preferences(): SharedPreferences = sharedPreferencesProvider.get()

    fun legalDocumentService(): com.dallenia.safepath.family.core.data.service.LegalDocumentService =
        legalDocumentServiceProvider.get()

    /** The family's pick-me-up requests, one store for the app. */
    @JvmField
    val pickMeUpServiceProvider: Provider<app.core.family.common.internal.service.pickmeup.PickMeUpService> = single {
        app.core.family.common.internal.service.pickmeup.PickMeUpServiceImpl(
            retrofitProvider.get().create(api.service.PickMeUpApi::class.java), ownUdidProvider.get()
        )
    }

    /** The screens' analytics over the app's analytics engine. */
    @JvmField
    val screenAnalyticsProvider: Provider<analytics.AnalyticsTracker> = typed { analytics.AnalyticsTracker(uploadListenerHubProvider.get()) }

    /** The pick-me-up map's model, one per screen. */
    @JvmField
    val pickMeUpMapViewModelProvider: Provider<com.dallenia.safepath.family.core.activity.pickmeup.PickMeUpMapViewModel> = typed {
        com.dallenia.safepath.family.core.activity.pickmeup.PickMeUpMapViewModel(
            ownUdidProvider.get(),
            deviceServiceProvider.get(),
            com.dallenia.safepath.family.core.activity.pickmeup.LocationRequestManager(
                ComponentProviders.realTimeTrackingHelper(this), appSettingsProvider.get()
            ),
            com.dallenia.safepath.family.core.activity.pickmeup.FeatureAccessManager(devicePlanLimitsProvider.get()),
            pickMeUpServiceProvider.get()
        )
    }

    /** The Retrofit for the API root. */
    @JvmField
    val retrofitProvider: Provider<retrofit2.Retrofit> =
        typed { apiUrlsProvider.get().retrofit(api.client.ApiUrls.getApiRootUrl()) }

    fun eventBus(): EventBus = eventBusProvider.get()

    val gson: Gson
        get() = gsonProvider.get()

    @JvmField
    val apiGsonProvider: Provider<Gson> = gsonProvider

    @JvmField
    val deviceService: Provider<DeviceService> = deviceServiceProvider

    @JvmField
    val profileService: Provider<ProfileService> = profileServiceProvider

    /** The Apptentive logger (events, custom data, push token, rating prompts), under the callers' names. */
    @JvmField
    val apptentiveEventLoggerProvider: Provider<ApptentiveEventLogger> = apptentiveLoggerProvider

    @JvmField
    val apptentiveRatingEngineProvider: Provider<ApptentiveEventLogger> = apptentiveLoggerProvider


    /** The signed-in user's client configuration (AppSettings). */
    @JvmField
    val userServiceProvider: Provider<AppSettings> = appSettingsProvider

    /** The parental-control categories, from the back end and kept in the preferences. */
    @JvmField
    val categoryDaoProvider: Provider<com.dallenia.safepath.family.core.data.repository.ParentalControlCategoryRepository> = single {
        com.dallenia.safepath.family.core.data.repository.ParentalControlCategoryRepository(
            gsonProvider.get(), apiUrlsProvider.get().create(api.service.ParentalControlApi::class.java), sharedPreferencesProvider.get()
        )
    }

    /** The device provision groups and the service over them. */
    @JvmField
    val deviceProvisionGroupRepositoryProvider: Provider<com.dallenia.safepath.family.core.data.repository.DeviceProvisionGroupRepository> = single {
        com.dallenia.safepath.family.core.data.repository.DeviceProvisionGroupRepository(
            apiUrlsProvider.get().create(api.service.DeviceProvisionApi::class.java), sharedPreferencesProvider.get(), gsonProvider.get()
        )
    }

    @JvmField
    val provisionServiceProvider: Provider<com.dallenia.safepath.family.core.data.service.DeviceProvisionService> = single {
        com.dallenia.safepath.family.core.data.service.DeviceProvisionServiceImpl(deviceProvisionGroupRepositoryProvider.get())
    }

    /** Sign-in, sign-up and password calls, through the authentication APIs. */
    @JvmField
    val authServiceProvider: Provider<com.dallenia.safepath.family.core.data.service.AuthService> = single {
        com.dallenia.safepath.family.core.data.service.AuthRepositoryImpl(
            apiUrlsProvider.get().create(api.service.AuthenticationApi::class.java),
            apiUrlsProvider.get().create(api.service.AuthApi::class.java),
        )
    }

    /**
     * The screens' view models, by class, each with the provider that builds it. The factory
     * builds a registered class (or a registered subclass of the class asked for) and refuses any
     * other; a view model is registered here when its screen's dependencies are bound.
     */
    @JvmField
    val viewModelCreators: MutableMap<Class<out androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>> =
        LinkedHashMap<Class<out androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>>().apply {
            // The drive ranking and score screens' shared view model.
            put(app.drive.ui.DriveViewModel::class.java, Provider { app.drive.ui.DriveViewModel(driveServiceProvider.get()) })
            // A watch's alarms list.
            put(app.alarmedit.AlarmsViewModel::class.java, Provider { app.alarmedit.AlarmsViewModel(deviceServiceProvider.get()) })
            // A profile's drive score and trips report.
            put(app.drive.ui.TripStatsViewModel::class.java, Provider {
                app.drive.ui.TripStatsViewModel(driveServiceProvider.get(), profileServiceProvider.get(), familyEventServiceProvider.get(),
                    schedulerProviderProvider.get(), geofenceServiceProvider.get(), geocoderProvider.get())
            })
        }

    @JvmField
    val viewModelFactoryProvider: Provider<androidx.lifecycle.ViewModelProvider.Factory> =
        single { app.viewmodel.ViewModelFactory(viewModelCreators) }

    /** The main screen's, the family hub's and the profile and device screens' view models. */
    init {
        viewModelCreators[com.dallenia.safepath.family.core.activity.main.MainViewModel::class.java] = Provider {
            com.dallenia.safepath.family.core.activity.main.MainViewModel(accountServiceProvider.get(), devicePlanLimitsProvider.get(),
                createAccountRepository(), homeBaseSettingsProvider.get(), profileServiceProvider.get(), driveServiceProvider.get(),
                sharedPreferencesProvider.get(), vpnManagerProvider.get() as VpnManager)
        }
        viewModelCreators[app.ui.screens.HomeBaseViewModel::class.java] = Provider {
            app.ui.screens.HomeBaseViewModel(deviceServiceProvider.get(), createAccountRepository(), accountServiceProvider.get(),
                devicePlanLimitsProvider.get(), profileServiceProvider.get(), schedulerProviderProvider.get(),
                deviceLocationRulesProvider.get(), appSettingsProvider.get() as com.dallenia.safepath.family.core.data.service.AppConfig,
                com.dallenia.safepath.family.core.data.service.RouterServiceImpl(apiUrlsProvider.get().create(api.service.RouterApi::class.java)),
                sharedPreferencesProvider.get(), dateStringConverterProvider.get(), homeBaseSettingsProvider.get(),
                ComponentProviders.tamperedPermissionsHelper(this),
                ringSyncRepositoryProvider.get(),
                app.common2.DeviceSelector(deviceLocationRulesProvider.get(), profileServiceProvider.get(), devicePlanLimitsProvider.get()))
        }
        viewModelCreators[app.detail.actions.DeviceViewModel::class.java] = Provider {
            app.detail.actions.DeviceViewModel(profileServiceProvider.get(), deviceServiceProvider.get(), schedulerProviderProvider.get())
        }
        viewModelCreators[app.detail.actions.DeviceViewModel2::class.java] = Provider {
            app.detail.actions.DeviceViewModel2(profileServiceProvider.get(), createAccountRepository(), deviceServiceProvider.get(),
                devicePlanLimitsProvider.get(), familyServiceProvider.get(), ringSyncRepositoryProvider.get(), app.device.Placeholder())
        }
        viewModelCreators[jalnorio.RingViewModel::class.java] = Provider {
            jalnorio.RingViewModel(deviceServiceProvider.get(), appSettingsProvider.get(), profileServiceProvider.get(), schedulerProviderProvider.get())
        }
        viewModelCreators[app.profile.ProfileViewModel2::class.java] = Provider {
            app.profile.ProfileViewModel2(profileServiceProvider.get(), deviceServiceProvider.get() as com.dallenia.safepath.family.core.data.service.AlertSyncService)
        }
        viewModelCreators[app.profile.ProfileViewModel::class.java] = Provider {
            app.profile.ProfileViewModel(profileServiceProvider.get(), schedulerProviderProvider.get(), deviceServiceProvider.get(),
                devicePlanLimitsProvider.get(), ComponentProviders.realTimeTrackingHelper(this), appSettingsProvider.get(),
                deviceLocationRulesProvider.get())
        }
        viewModelCreators[app.contactedit.ProfileViewModel::class.java] = Provider {
            app.contactedit.ProfileViewModel(profileServiceProvider.get(), carrierContactsServiceProvider.get(), deviceServiceProvider.get())
        }
        viewModelCreators[app.profile.devices.ProfileDevicesViewModel::class.java] = Provider {
            app.profile.devices.ProfileDevicesViewModel(createAccountRepository(), profileServiceProvider.get(), deviceServiceProvider.get(),
                ringSyncRepositoryProvider.get(), homeBaseSettingsProvider.get())
        }
    }

    /** The collision screen's and the contact rankings' view models. */
    init {
        viewModelCreators[app.collision.CollisionViewModel::class.java] = typed {
            app.collision.CollisionViewModel(profileServiceProvider.get(), appSettingsProvider.get(), deviceServiceProvider.get(),
                familyEventServiceProvider.get() as com.dallenia.safepath.family.core.data.service.FamilyEventRepository,
                schedulerProviderProvider.get(), geocoderProvider.get())
        }
        // The top contacts (rankings) of a profile's phone.
        viewModelCreators[app.contacts.ContactRankingsViewModel::class.java] = typed {
            app.contacts.ContactRankingsViewModel(profileServiceProvider.get(), carrierContactsServiceProvider.get(),
                deviceServiceProvider.get(), app.device.DeviceSelector())
        }
    }

    /** The child's dashboard on the main screen (a Child, Unmanaged or Home phone's first page), built by app.dashboard2.ServiceFactory. */
    init {
        viewModelCreators[app.dashboard2.DashboardViewModel::class.java] = Provider {
            app.dashboard2.ServiceFactory(profileServiceProvider,
                Provider { com.dallenia.safepath.family.core.data.service.ParentalControlCategoryServiceImpl(categoryDaoProvider.get()) },
                Provider { com.dallenia.safepath.family.core.data.service.RenleTraServiceImpl(profileApiProvider.get(), sharedPreferencesProvider.get(),
                    gsonProvider.get(), eventBusProvider.get(), dateStringConverterProvider.get()) },
                Provider { createAccountRepository() }, devicePlanLimitsProvider, accountServiceProvider, appSettingsProvider, driveServiceProvider,
                appPermissionsProvider, familyServiceProvider, deviceServiceProvider, homeBaseSettingsProvider,
                Provider { com.dallenia.safepath.family.core.data.service.CarrierUsageServiceImpl(
                    apiUrlsProvider.get().create(api.service.CarrierActivityService::class.java), deviceServiceProvider.get(), gsonProvider.get()) },
                Provider { ComponentProviders.tamperedPermissionsHelper(this) }, familyEventServiceProvider, ringSyncRepositoryProvider,
                Provider { app.common2.DeviceSelector(deviceLocationRulesProvider.get(), profileServiceProvider.get(), devicePlanLimitsProvider.get()) },
                deviceLocationRulesProvider).get() as androidx.lifecycle.ViewModel
        }
    }

    /** Contacts, account settings and location history view models. */
    init {
        viewModelCreators[com.dallenia.safepath.family.core.fragment.syvitix.contact.edit.EditContactViewModel::class.java] = typed {
            com.dallenia.safepath.family.core.fragment.syvitix.contact.edit.EditContactViewModel(
                carrierContactsServiceProvider.get(), deviceServiceProvider.get())
        }
        viewModelCreators[app.contactedit.ProfileViewModel::class.java] = typed {
            app.contactedit.ProfileViewModel(profileServiceProvider.get(), carrierContactsServiceProvider.get(), deviceServiceProvider.get())
        }
        viewModelCreators[app.contacts.ProfileViewModel::class.java] = typed {
            app.contacts.ProfileViewModel(profileServiceProvider.get())
        }
        viewModelCreators[app.contacts.ContactsViewModel::class.java] = typed {
            app.contacts.ContactsViewModel(profileServiceProvider.get(), deviceServiceProvider.get(), carrierContactsServiceProvider.get(),
                app.device.DeviceSelector())
        }
        viewModelCreators[app.changepassword.ChangePasswordViewModel::class.java] = typed {
            app.changepassword.ChangePasswordViewModel(accountServiceProvider.get(), authServiceProvider.get(), appSettingsProvider.get(), schedulerProviderProvider.get())
        }
        viewModelCreators[accountsettings.PasswordValidationViewModel::class.java] = typed {
            accountsettings.PasswordValidationViewModel(accountServiceProvider.get(), authServiceProvider.get(), appSettingsProvider.get(), schedulerProviderProvider.get())
        }
        viewModelCreators[accountsettings.NotificationSettingsViewModel::class.java] = typed {
            accountsettings.NotificationSettingsViewModel(accountServiceProvider.get())
        }
        // The check-in screen's view model, as app.checkin.ServiceFactory kind 0 builds it.
        viewModelCreators[com.dallenia.safepath.family.core.activity.checkin.LocationViewModel::class.java] = typed {
            app.checkin.ServiceFactory(deviceServiceProvider, appSettingsProvider, appPermissionsProvider, locationRepositoryProvider,
                geocoderProvider, schedulerProviderProvider, profileServiceProvider, ownUdidProvider, 0).get() as androidx.lifecycle.ViewModel
        }
        viewModelCreators[locationhistory.LocationHistoryViewModel::class.java] = typed {
            locationhistory.LocationHistoryViewModel(profileServiceProvider.get(), deviceServiceProvider.get(), geofenceServiceProvider.get(),
                familyEventServiceProvider.get(), provideContactService(this))
        }
    }

    /** The time-limit screens' view model (parental-control categories, profiles, client configuration). */
    init {
        viewModelCreators[timelimit.TimeLimitViewModel::class.java] = Provider {
            timelimit.TimeLimitViewModel(
                schedulerProviderProvider.get(),
                com.dallenia.safepath.family.core.data.service.ParentalControlCategoryServiceImpl(categoryDaoProvider.get()),
                profileServiceProvider.get(), appSettingsProvider.get(), sharedPreferencesProvider.get()
            )
        }
    }

    /** The app and website usage service (RenleTraServiceImpl) the child dashboards read. */
    val usageRenleTraServiceProvider: Provider<com.dallenia.safepath.family.core.data.service.RenleTraService> = single {
        com.dallenia.safepath.family.core.data.service.RenleTraServiceImpl(profileApiProvider.get(), sharedPreferencesProvider.get(),
            gsonProvider.get(), eventBusProvider.get(), dateStringConverterProvider.get())
    }

    /** The child's own time limits and rewards, the monitoring-hours editor, the off-time and network-limit screens and the internet history / usage screens' view models. */
    init {
        viewModelCreators[app.dashboard2.ChildDashboardViewModel::class.java] = Provider {
            app.dashboard2.ChildDashboardViewModel(profileServiceProvider.get(), usageRenleTraServiceProvider.get(),
                com.dallenia.safepath.family.core.data.service.ParentalControlCategoryServiceImpl(categoryDaoProvider.get()))
        }
        viewModelCreators[app.weldenor.WeldeNorViewModel::class.java] = Provider {
            app.weldenor.WeldeNorViewModel(profileServiceProvider.get(), configServiceProvider.get())
        }
        viewModelCreators[app.settings.SettingsViewModel::class.java] = Provider {
            app.settings.SettingsViewModel(app.common2.ProfileOffTimeChecker(profileServiceProvider.get()), profileServiceProvider.get(),
                devicePlanLimitsProvider.get())
        }
        viewModelCreators[offtime.OffTimesViewModel::class.java] = Provider {
            offtime.OffTimesViewModel(profileServiceProvider.get(), app.common2.ProfileOffTimeChecker(profileServiceProvider.get()))
        }
        viewModelCreators[ralvarel.RalvaRelViewModel::class.java] = Provider {
            ralvarel.RalvaRelViewModel(com.dallenia.safepath.family.core.data.service.CarrierUsageServiceImpl(
                apiUrlsProvider.get().create(api.service.CarrierActivityService::class.java), deviceServiceProvider.get(), gsonProvider.get()),
                deviceServiceProvider.get(), profileServiceProvider.get())
        }
        viewModelCreators[com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel.RalvaRelEditViewModel::class.java] = Provider {
            com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel.RalvaRelEditViewModel(profileServiceProvider.get(), deviceServiceProvider.get())
        }
        viewModelCreators[app.offtime.OffTimesViewModel::class.java] = Provider {
            app.offtime.OffTimesViewModel(profileServiceProvider.get(), app.common2.ProfileOffTimeChecker(profileServiceProvider.get()))
        }
        viewModelCreators[nornezo.ui.NorneZoViewModel::class.java] = Provider {
            nornezo.ui.NorneZoViewModel(usageRenleTraServiceProvider.get(), appSettingsProvider.get(), schedulerProviderProvider.get(),
                profileServiceProvider.get())
        }
        viewModelCreators[com.dallenia.safepath.family.core.activity.renletra.RenleTraViewModel::class.java] = Provider {
            com.dallenia.safepath.family.core.activity.renletra.RenleTraViewModel(profileServiceProvider.get(), usageRenleTraServiceProvider.get(),
                devicePlanLimitsProvider.get(), com.dallenia.safepath.family.core.data.service.ParentalControlCategoryServiceImpl(categoryDaoProvider.get()),
                configServiceProvider.get(), schedulerProviderProvider.get())
        }
    }

    /** The pin lock store, under the names the screens fill BaseActivity's fields by. */
    fun baseService(): app.bootstrap.PinLockStore = pinLockStoreProvider.get()

    fun baseDependency(): app.bootstrap.PinLockStore = pinLockStoreProvider.get()

    /** The home base's local API: found on the LAN by UDP broadcast, then called over HTTP. */
    @JvmField
    val homeBaseServiceProvider: Provider<app.network.api.NetworkService> = single {
        app.network.api.HomeBaseClient(
            app.discovery.PongDiscoverer(discovery.DatagramSocketProvider()),
            apiUrlsProvider.get().create(api.homebase.HomeBaseApi::class.java)
        )
    }

    @JvmField
    val homeBaseSettingsProvider: Provider<app.common2.HomeBaseSettings> = single {
        app.common2.HomeBaseSettings(
            application, devicePlanLimitsProvider.get(), deviceServiceProvider.get(), sharedPreferencesProvider.get()
        )
    }

    @JvmField
    val firmwareUpgradeManagerProvider: Provider<app.firmware.FirmwareUpgradeManager> = single {
        app.firmware.FirmwareUpgradeManager(
            application, sharedPreferencesProvider.get(), gsonProvider.get(), homeBaseServiceProvider.get(),
            eventBusProvider.get(), app.firmware.FirmwareFileStore(application), homeBaseSettingsProvider.get()
        )
    }

    /** The parental control and VPN data service (CoreDataService). */
    @JvmField
    val familyServiceProvider: Provider<com.dallenia.safepath.family.core.data.service.FamilyService> = single {
        com.dallenia.safepath.family.core.data.service.CoreDataService(
            deviceServiceProvider.get(),
            DoubleCheck.lazy(typed { apiUrlsProvider.get().create(api.service.CircleCategoryApi::class.java) }),
            DoubleCheck.lazy(typed { apiUrlsProvider.get().create(api.service.DeviceMonitorApi::class.java) }),
            apiUrlsProvider.get().create(api.service.ParentalControlApi::class.java),
            DoubleCheck.lazy(typed { apiUrlsProvider.get().create(api.service.AppConfigService::class.java) }),
            DoubleCheck.lazy(typed { apiUrlsProvider.get().create(api.service.FirmwareApi::class.java) }),
            dynamicUpdateManagerProvider.get(),
            sharedPreferencesProvider.get(),
            firmwareUpgradeManagerProvider.get(),
            gsonProvider.get(),
            utcClockProvider.get(),
            tokenStoreProvider.get()
        )
    }

    @JvmField
    val parentalControlsServiceProvider: Provider<com.dallenia.safepath.family.core.data.service.FamilyService> =
        familyServiceProvider

    /**
     * The Ring account sync: token refresh, device sync and the upgrade flags. A smartphone whose
     * product version is older than this app's counts as outdated.
     */
    @JvmField
    val ringSyncRepositoryProvider: Provider<app.ring.sync.RingSyncApi> = single {
        app.ring.sync.RingSyncRepository(
            apiUrlsProvider.get().create(api.auth.RefreshTokenApi::class.java),
            authServiceProvider.get(),
            accountServiceProvider.get(),
            deviceServiceProvider.get(),
            accountApiProvider.get(),
            smartPhoneDataFactoryProvider.get(),
            appSettingsProvider.get(),
            sessionManager(),
            ownUdidProvider.get(),
            sharedPreferencesProvider.get(),
            postLoginSyncProvider.get(),
            com.dallenia.safepath.family.core.data.model.BuildVersion.parse(app.device.AppUtils.getVersionProduct(application))
                ?: com.dallenia.safepath.family.core.data.model.BuildVersion.from(0, 0, 0),
        )
    }

    fun upgradeService(): app.ring.sync.RingSyncApi = ringSyncRepositoryProvider.get()

    fun provideRingSyncApi(): app.ring.sync.RingSyncApi = ringSyncRepositoryProvider.get()

    /** The post-login steps and Ring sync state (PostLoginSync), under the screens' name. */
    @JvmField
    val ringSyncHelperProvider: Provider<app.common2.PostLoginSync> = postLoginSyncProvider

    @JvmField
    val eventLoggerProvider: Provider<ApptentiveEventLogger> = apptentiveLoggerProvider

    fun provideFilterHelper(): UploadListenerHub = uploadListenerHubProvider.get()

    fun analyticsLogger(): UploadListenerHub = uploadListenerHubProvider.get()

    fun provideAnalyticsEventLogger(): UploadListenerHub = uploadListenerHubProvider.get()

    /** The pin lock store, under the other names screens fill BaseActivity.notificationHelper by. */
    fun provideNotificationHelper(): app.bootstrap.PinLockStore = pinLockStoreProvider.get()

    fun createLocalStorage(): app.bootstrap.PinLockStore = pinLockStoreProvider.get()

    fun getLocalStorage(): app.bootstrap.PinLockStore = pinLockStoreProvider.get()

    fun smartPhoneDataFactory(): app.common2.SmartPhoneDataFactory = smartPhoneDataFactoryProvider.get()

    @JvmField
    val ownDeviceUdidProvider: Provider<String> = ownUdidProvider

    @JvmField
    val deviceHelperProvider: Provider<app.common2.DeviceLocationRules> = deviceLocationRulesProvider

    fun deviceViewHelper(): app.common2.DeviceStateManager = deviceStateManagerProvider.get()

    fun viewModelFactory(): androidx.lifecycle.ViewModelProvider.Factory = viewModelFactoryProvider.get()

    @JvmField
    val viewModelFactorySource: Provider<androidx.lifecycle.ViewModelProvider.Factory> = viewModelFactoryProvider

    @JvmField
    val schedulersSource: Provider<SchedulerProvider> = schedulerProviderProvider

    /** The carrier contacts and the usage-control (blocked/allowed) contacts of the family's phones. */
    @JvmField
    val carrierContactsServiceProvider: Provider<com.dallenia.safepath.family.core.data.service.UsageControlsContactService> = single {
        com.dallenia.safepath.family.core.data.service.ContactServiceImpl(
            com.dallenia.safepath.family.core.data.repository.ContactRepository(
                apiUrlsProvider.get().create(api.service.ContactService::class.java), databaseProvider.get().contactDao(), gsonProvider.get()
            ),
            com.dallenia.safepath.family.core.data.repository.UsageControlsContactRepository(
                apiUrlsProvider.get().create(api.service.UsageControlsService::class.java),
                databaseProvider.get().usageControlsContactDao(),
                apiUrlsProvider.get().retrofit(api.client.ApiUrls.getApiRootUrl()),
            ),
            deviceRepositoryProvider.get(),
        )
    }

    /** The phones' call and text activity (events and aggregates) over CarrierActivityService, cached per key. */
    @JvmField
    val carrierActivityServiceProvider: Provider<com.dallenia.safepath.family.core.data.service.PhoneActivityService> = single {
        com.dallenia.safepath.family.core.data.service.PhoneActivityService2(
            com.dallenia.safepath.family.core.data.repository.CarrierActivityRepository(
                apiUrlsProvider.get().create(api.service.CarrierActivityService::class.java), gsonProvider.get()
            )
        )
    }

    fun carrierActivityService(): com.dallenia.safepath.family.core.data.service.PhoneActivityService =
        carrierActivityServiceProvider.get()

    fun carrierContactsService(): com.dallenia.safepath.family.core.data.service.UsageControlsContactService =
        carrierContactsServiceProvider.get()

    fun homeBaseHelper(): app.common2.HomeBaseSettings = homeBaseSettingsProvider.get()

    fun deviceStateManager(): app.common2.DeviceStateManager = deviceStateManagerProvider.get()

    /** Glide's requests for avatars, bound to the application (not to a screen). */
    fun getAvatarImageLoader(): com.bumptech.glide.RequestManager = com.bumptech.glide.Glide.with(application)

    /** Device invitations (the invitation API behind InviteRepository). */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val invitationServiceProvider: Provider<com.dallenia.safepath.family.core.data.service.InvitationService> = single {
        com.dallenia.safepath.family.core.data.service.InvitationServiceImpl(
            com.dallenia.safepath.family.core.data.repository.InviteRepository(apiUrlsProvider.get().create(api.service.InvitationApi::class.java))
                as com.dallenia.safepath.family.core.data.repository.Repository<Any, com.dallenia.safepath.family.core.data.model.Invite>
        )
    }

    /** The crash-detection SDK's user manager (UserManager.get, one per process). */
    fun userManager(): com.talvario.sdk.UserManager = com.talvario.sdk.UserManager.get(application)

    /** The same drive SDK user manager, as a provider (the profile devices screen). */
    @JvmField
    val userManagerProvider: Provider<com.talvario.sdk.UserManager> = typed { com.talvario.sdk.UserManager.get(application) }

    /** The image upload (api/file/image, FileUploadApi): the upload URL of an avatar or contact picture. */
    @JvmField
    val fileUploaderProvider: Provider<com.dallenia.safepath.family.core.data.service.FileUploader> = single {
        com.dallenia.safepath.family.core.data.service.ImageUploadService(
            apiUrlsProvider.get().create(api.service.FileUploadApi::class.java)
        )
    }

    /** Which profiles the family screens show (ProfileVisibilityHelper over the app context, ModuleProvider kind 0). */
    @JvmField
    val profileHelperProvider: Provider<app.common2.ProfileVisibilityHelper> =
        scoped(app.common2.ModuleProvider(contextProvider, 0))

    /** The collision alerts' service: collision events are family events (the event API). */
    fun collisionService(): com.dallenia.safepath.family.core.data.service.FamilyEventRepository2 =
        familyEventServiceProvider.get()

    /** The address cache (the geocoder's); cleared when the locale changes, so addresses are looked up again. */
    @JvmField
    val cacheManagerProvider: Provider<geocoding.Geocoder2> = typed { geocoderProvider.get() }

    /** The app's resources, as the screens that read limits and strings from them take them. */
    fun resourceProvider(): provider.ResourceProvider = strings.ResourceStringProvider(application.resources, 0)

    /** The API level the app targets (the manifest's targetSdkVersion), which decides the platform behaviour it gets. */
    fun targetApiFeatureAccessor(): Int = application.applicationInfo.targetSdkVersion

    /** The VPN's local user-info web server (profile and settings pages), one per app. */
    @JvmField
    val userInfoServerProvider: Provider<app.redirect.UserInfoServer> = scoped(
        app.detail.actions.ServiceFactory(contextProvider, profileServiceProvider, settingsStoreProvider, 10)
    )

    /** The VPN's local redirect servers on the loopback: HTTP (port 45080) and HTTPS (port 45443). */
    @JvmField
    val redirectServerProvider: Provider<app.redirect.RedirectServer> =
        scoped(app.homebase.ProviderFactory(appSettingsProvider, 11))

    @JvmField
    val secondRedirectServerProvider: Provider<app.redirect.RedirectServer> =
        scoped(app.drive.ui.ServiceFactory(appSettingsProvider, 13))

    /** Every binding is built on its first get(), so there is nothing left to set up here. */
    fun initialize() {}

    /** The signed-in session (the SessionManager). */
    fun appSession(): SessionManager = sessionManager()

    /** The account's data sources (profiles, account, devices); its refresh() reloads them all. */
    fun getDataSourceFactory(): com.dallenia.safepath.family.core.data.service.AccountService2 = accountServiceProvider.get()

    /**
     * The map provider BaseApplication created at start from the manifest's
     * map_provider_implementation_class_* entry (MapProviderRegistry.providers); read on each get.
     */
    @JvmField
    val mapProviderProvider: Provider<app.map2.MapProvider2> = typed {
        checkNotNull(app.map2.MapProvider2.MapProviderRegistry.providers) { "MapProvider is not created yet." }.second
    }

    /** The map provider, as the notifications build static map URLs with it. */
    fun mapUrlFactory(): app.map2.MapProvider2 = mapProviderProvider.get()

    /** The map provider, as the Glide module reads its marker settings. */
    fun clientConfiguration(): app.map2.MapProvider2 = mapProviderProvider.get()

    /** The client configuration (AppSettings), under the name the map screens read it by. */
    fun configurationService(): AppSettings = appSettingsProvider.get()

    /**
     * The feature switches: a feature is on when the client configuration's extras carry `true`
     * under its name (read on each call, so a refreshed configuration applies at once).
     */
    val featureTogglesServiceProvider: Provider<features.FeatureTogglesService> = single {
        object : features.FeatureTogglesService {
            override fun isEnabled(feature: String): Boolean {
                val value = (appSettingsProvider.get() as com.dallenia.safepath.family.core.data.service.AppConfigService)
                    .clientConfiguration.extras?.get(feature) ?: return false
                return value.isJsonPrimitive && value.asJsonPrimitive.isBoolean && value.asBoolean
            }
        }
    }

    /** The per-profile device limits helper (a new app.device.Placeholder each time, as LazyObjectFactory makes it). */
    @Suppress("UNCHECKED_CAST")
    val maxDevicesPerProfileConfigurationsUtilsProvider: Provider<app.device.Placeholder> =
        app.device.LazyObjectFactory.Holder.INSTANCE as Provider<app.device.Placeholder>

    /** The app's activity tracker (whether a screen is in front), as the main screens keep it. */
    fun activityHelper(): app.bootstrap.ActivityTracker = app.bootstrap.ActivityTracker.INSTANCE

    /** The phone activity (carrier calls and texts) service, as the main screen keeps it. */
    @JvmField
    val activityRepositoryProvider: Provider<com.dallenia.safepath.family.core.data.service.PhoneActivityService> =
        typed { carrierActivityServiceProvider.get() }

    /** The account store, as the diagnostics report reads the current account from it. */
    fun accountRepository(): Provider<com.dallenia.safepath.family.core.data.repository.AccountRepository> = accountRepositoryProvider

    /** This component, as the VPN service reads it from the application. */
    @JvmField
    val self: AppComponent = this

    /** The map provider, under the names the map screens read it by. */
    @JvmField
    val mapProviderSource: Provider<app.map2.MapProvider2> = mapProviderProvider
    @JvmField
    val mapHelperProvider: Provider<app.map2.MapProvider2> = mapProviderProvider
    @JvmField
    val mapProvider: Provider<app.map2.MapProvider2> = mapProviderProvider

    /** The geocoder the safe zone editor resolves searched places with. */
    @JvmField
    val locationSourceProvider: Provider<geocoding.Geocoder2> = geocoderProvider

    /** The linked-account API (provisioning through a partner account). */
    @JvmField
    val linkedAccountApiProvider: Provider<api.service.LinkedAccountApi> =
        single { apiUrlsProvider.get().create(api.service.LinkedAccountApi::class.java) }

    /** Glide requests bound to the application (services that load images without a screen). */
    @JvmField
    val glideRequestsProvider: Provider<com.bumptech.glide.RequestManager> =
        typed { com.bumptech.glide.Glide.with(application) }

    /** The family events (alerts, check-ins, trips...) by account, profile or device, through the event API. */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val familyEventServiceProvider: Provider<com.dallenia.safepath.family.core.data.service.FamilyEventRepository2> = single {
        com.dallenia.safepath.family.core.data.service.FamilyEventServiceImpl(
            familyEventRepositoryProvider.get() as com.dallenia.safepath.family.core.data.repository.Repository<androidx.core.util.Pair<com.dallenia.safepath.family.core.data.model.FamilyEventKey, com.dallenia.safepath.family.core.data.model.FamilyEventSource>, List<com.dallenia.safepath.family.core.data.model.FamilyEvent<*>>>,
            apiUrlsProvider.get().create(api.service.FamilyEventApi::class.java),
            apiUrlsProvider.get().retrofit(api.client.ApiUrls.getApiRootUrl()),
            gsonProvider.get()
        )
    }

    /** The location store (last known location: fused or saved), as the geofence check reads it. */
    @JvmField
    val provideFusedLocationProvider: Provider<app.location.LocationRepository> = typed { locationRepositoryProvider.get() }

    /** Glide itself (the registration job warms it up). */
    @JvmField
    val glideProvider: Provider<com.bumptech.glide.Glide> = typed { com.bumptech.glide.Glide.get(application) }

    /**
     * The id RegisterJobIntentService registers under: observeDeviceChanges takes a device udid,
     * so this is this phone's own udid (not the session token).
     */
    @JvmField
    val accessTokenProvider: Provider<String?> = typed { ownUdidProvider.get() }

    /** The event bus, under the name the family history screen reads it by. */
    @JvmField
    val locationProvider: Provider<EventBus> = eventBusProvider

    /** The map fragment's analytics hub (provideFilterHelper). */
    fun getFilterHelper(): UploadListenerHub = provideFilterHelper()

    /** A player for the voice messages of the chat list. */
    @JvmField
    val voicePlayerProvider: Provider<app.chat.voice.VoicePlayer> = typed { app.chat.voice.VoicePlayer() }

    /** The invite screen's services: authentication (the one-time invite credential), devices, ring sync, home base. */
    @JvmField
    val inviteApiProvider: Provider<com.dallenia.safepath.family.core.data.service.AuthService> = authServiceProvider

    /** The device service as an AlertSyncService (that interface adds nothing to DeviceService). */
    fun createAccountRepository(): com.dallenia.safepath.family.core.data.service.AlertSyncService {
        val devices: DeviceService = deviceServiceProvider.get()
        return object : com.dallenia.safepath.family.core.data.service.AlertSyncService, DeviceService by devices {}
    }

    fun createDeviceRepository(): app.ring.sync.RingSyncApi = upgradeService()

    fun createSettingsRepository(): app.common2.HomeBaseSettings = homeBaseHelper()

    /** The marker icons the history list and map draw events with. */
    fun provideProfileDeviceCache(): app.common2.MarkerIconLoader =
        app.common2.MarkerIconLoader(appSettingsProvider.get(), schedulerProviderProvider.get(), mapProviderProvider.get())

    /** The client configuration under its AppConfig names (the same AppConfigService). */
    val configServiceProvider: Provider<com.dallenia.safepath.family.core.data.service.AppConfig> =
        typed { appSettingsProvider.get() as com.dallenia.safepath.family.core.data.service.AppConfig }

    /** The same, under the name the invite screen reads it by. */
    @JvmField
    val appConfigProvider: Provider<com.dallenia.safepath.family.core.data.service.AppConfig> = configServiceProvider

    /** The same client configuration as a property (FcmListenerService reads `applicationComponent.configurationService`). */
    val configurationService: AppSettings get() = appSettingsProvider.get()

    /** The avatar groups: the avatar API's list, cached in the app's preferences. */
    val avatarRepositoryProvider: Provider<com.dallenia.safepath.family.core.data.repository.AvatarRepository> = single {
        com.dallenia.safepath.family.core.data.repository.AvatarRepository(
            gsonProvider.get(), appSettingsProvider.get(),
            apiUrlsProvider.get().create(api.service.AvatarApi::class.java), sharedPreferencesProvider.get()
        )
    }

    @Suppress("UNCHECKED_CAST")
    val avatarService: Provider<com.dallenia.safepath.family.core.data.service.AvatarService> = single {
        com.dallenia.safepath.family.core.data.service.AvatarServiceImpl(
            avatarRepositoryProvider.get() as com.dallenia.safepath.family.core.data.repository.Repository<Any, com.dallenia.safepath.family.core.data.model.Avatars>,
            eventBusProvider.get()
        )
    }

    /** The Apptentive logger, under the name the contact screen fills its contactRepository by. */
    val contactRepositoryProvider: Provider<ApptentiveEventLogger> = apptentiveLoggerProvider

    /** The stored Ring token (RingTokenStore), under the name the FCM listener reads it by. */
    val sharedPreferencesRingManager: app.bootstrap.RingTokenStore
        get() = ringTokenStoreProvider.get()

    /** The conversation id of the message screen in front (none when no such screen shows). */
    val messageNotificationManagerProvider: Provider<app.bootstrap.StringValueHolder> = single { app.bootstrap.StringValueHolder(application) }

    @JvmField
    val eventBusSource: Provider<EventBus> = eventBusProvider

    @JvmField
    val apptentiveLoggerSource: Provider<ApptentiveEventLogger> = apptentiveLoggerProvider

    /** The voice messages' audio files in the app's storage. */
    @JvmField
    val voiceMessageStorageProvider: Provider<voicemessage.VoiceMessageStorage> = single { voicemessage.VoiceMessageStorage(application) }

    /** The localization service (a ServiceMarker, as some screens hold it). */
    fun provideLocalizationService(): com.dallenia.safepath.family.core.data.service.LocalizationService = localizationServiceProvider.get()

    /** The back end's texts for the user's language, kept in the preferences. */
    @JvmField
    val localizationServiceProvider: Provider<com.dallenia.safepath.family.core.data.service.LocalizationService> = single {
        com.dallenia.safepath.family.core.data.service.LocalizationServiceImpl(eventBusProvider.get(), sharedPreferencesProvider.get())
    }

    /** The session's tokens (TokenStore), under the name the session screens read it by. */
    @JvmField
    val sessionStorageProvider: Provider<TokenStore> = tokenStoreProvider

    // ---- the same bindings, under the names other callers read them by ------------------------

    /** The session manager, as the notification handlers ask for it. */
    fun getAuthManager(): SessionManager = sessionManager()

    @JvmField
    val messagesServiceProvider: Provider<com.dallenia.safepath.family.core.data.service.MessageService> =
        typed { messageServiceProvider.get() }

    val messagesService: com.dallenia.safepath.family.core.data.service.MessageService2
        get() = messageServiceProvider.get()

    @JvmField
    val pricePlanServiceProvider: Provider<DevicePlanLimits> = devicePlanLimitsProvider

    @JvmField
    val apptentiveEventLogger: Provider<ApptentiveEventLogger> = apptentiveEventLoggerProvider

    @JvmField
    val familyService: Provider<com.dallenia.safepath.family.core.data.service.FamilyService> = familyServiceProvider

    @JvmField
    val permissions: Provider<AppPermissions> = appPermissionsProvider

    @JvmField
    val geofenceService: Provider<com.dallenia.safepath.family.core.data.service.GeofenceService> = geofenceServiceProvider

    @JvmField
    val appSettings: Provider<AppSettings> = appSettingsProvider

    @JvmField
    val vpnManager: Provider<VpnManager> = typed { vpnManagerProvider.get() as VpnManager }

    /** DeviceDetailsActivity's parentalControlsNavigationHelper: the parental-controls-disabled screen (FinderPatternScanner.a's intent). */
    @JvmField
    val parentalControlsNavigationHelperProvider: Provider<app.common2.IntentFactory> = typed { object : app.common2.IntentFactory {
        override fun createIntent(context: Context) = android.content.Intent(context, com.dallenia.safepath.family.core.activity.profile.ParentalControlsDisabledActivity::class.java) } }

    /** Fills the @Inject fields of a class that has no component of its own (a receiver, a service). */
    fun inject(target: Any) {
        injectMembers(target)
    }

    /** The bindings by the type they provide: every Provider<T> field of this component, by T. */
    private val bindings: Map<Class<*>, Provider<*>> by lazy {
        val found = LinkedHashMap<Class<*>, Provider<*>>()
        for (field in AppComponent::class.java.declaredFields) {
            if (field.type != Provider::class.java) continue
            val type = field.genericType as? java.lang.reflect.ParameterizedType ?: continue
            val provided = rawClass(type.actualTypeArguments[0]) ?: continue
            field.isAccessible = true
            val provider = field.get(this) as? Provider<*> ?: continue
            found.putIfAbsent(provided, provider)
        }
        found
    }

    /**
     * Members injection, as Dagger's generated injectors do it: each @Inject field of the target
     * (its class and superclasses) takes the binding of its type: one of the extras (the screen
     * itself, its activity) when the type fits, else the Provider of that type here (the provider
     * itself for a Provider<T> field, a DoubleCheck.lazy for a dagger.Lazy<T> field). A field with
     * no binding is left as it is.
     */
    fun injectMembers(target: Any, vararg extras: Any) {
        var type: Class<*>? = target.javaClass
        while (type != null && type != Any::class.java) {
            for (field in type.declaredFields) {
                if (!field.isAnnotationPresent(javax.inject.Inject::class.java)) continue
                val value = valueFor(field.type, field.genericType, extras) ?: continue
                field.isAccessible = true
                field.set(target, value)
            }
            type = type.superclass
        }
    }

    private fun valueFor(fieldType: Class<*>, genericType: java.lang.reflect.Type, extras: Array<out Any>): Any? {
        if (fieldType == Provider::class.java || fieldType == dagger.Lazy::class.java) {
            val argument = (genericType as? java.lang.reflect.ParameterizedType)?.actualTypeArguments?.get(0)
            val provided = argument?.let { rawClass(it) } ?: return null
            val provider = providerFor(provided, extras) ?: return null
            return if (fieldType == Provider::class.java) provider else DoubleCheck.lazy(provider)
        }
        return providerFor(fieldType, extras)?.get()
    }

    private fun providerFor(type: Class<*>, extras: Array<out Any>): Provider<*>? {
        extras.firstOrNull { type.isInstance(it) }?.let { return instance(it) }
        bindings[type]?.let { return it }
        return bindings.entries.firstOrNull { type.isAssignableFrom(it.key) }?.value
    }

    /** The invite screens' view model (AddMemberProfileActivity's @Inject InviteViewModel). */
    @JvmField
    val inviteViewModelProvider: Provider<app.invite.InviteViewModel> = Provider { provideInviteDevicePresenter(this) }

    /** The invite-code check of the join screen (JoinInviteActivity's @Inject Validator). */
    @JvmField
    val inviteCodeValidatorProvider: Provider<manager.Validator> = Provider { manager.Validator(application.resources) }

    init {
        // The view models the invite and permission screens ask the factory for.
        viewModelCreators[app.profile.ProfileViewModel::class.java] = Provider {
            app.profile.ProfileViewModel(
                profileServiceProvider.get(), schedulerProviderProvider.get(),
                fileUploaderProvider.get() as com.dallenia.safepath.family.core.data.service.FileUrlUploader,
                glideRequestsProvider.get(), devicePlanLimitsProvider.get(), legalDocumentServiceProvider.get()
            ).apply {
                // The device location screen asks for the same class: its device members too.
                deviceService = deviceServiceProvider.get()
                realTimeTrackingHelper = ComponentProviders.realTimeTrackingHelper(this@AppComponent)
                settings = appSettingsProvider.get()
                locationHelper = deviceLocationRulesProvider.get()
            }
        }
        viewModelCreators[app.profile.ProfileViewModel3::class.java] = Provider {
            app.profile.ProfileViewModel3(
                profileServiceProvider.get(), schedulerProviderProvider.get(),
                fileUploaderProvider.get() as com.dallenia.safepath.family.core.data.service.FileUrlUploader,
                glideRequestsProvider.get(), devicePlanLimitsProvider.get(), legalDocumentServiceProvider.get()
            )
        }
        viewModelCreators[app.invite.ParentalConsentViewModel::class.java] = Provider {
            app.invite.ParentalConsentViewModel(deviceServiceProvider.get(), schedulerProviderProvider.get())
        }
        viewModelCreators[app.invite.InviteViewModel::class.java] = Provider { provideInviteDevicePresenter(this) }
        viewModelCreators[app.invite.DeviceInviteViewModel::class.java] = Provider {
            app.invite.DeviceInviteViewModel(deviceServiceProvider.get(), appSettingsProvider.get())
        }
        viewModelCreators[app.homebase.DeviceViewModel::class.java] = Provider { app.homebase.DeviceViewModel(deviceServiceProvider.get()) }
        viewModelCreators[app.tamper.ProfileLoaderViewModel::class.java] = Provider {
            app.tamper.ProfileLoaderViewModel(
                profileServiceProvider.get(), deviceServiceProvider.get(), schedulerProviderProvider.get(), ownUdidProvider.get()
            )
        }
        viewModelCreators[PermissionsViewModel::class.java] = Provider {
            PermissionsViewModel(
                ComponentProviders.tamperedPermissionsHelper(this), uploadListenerHubProvider.get(), ownUdidProvider.get()
            )
        }
    }

    init {
        // The what's-new carousel (WhatIsNewActivity, app/di2/WhatsNewActivity) asks the factory for its view model.
        viewModelCreators[app.di2.WhatsNewViewModel::class.java] = Provider {
            app.di2.WhatsNewViewModel(profileServiceProvider.get(), deviceServiceProvider.get())
        }
        // The Home Base screens' router view model (HomeBaseCheckOnlineStatusActivity).
        viewModelCreators[app.homebase.RouterHelperViewModel::class.java] = Provider {
            app.homebase.RouterHelperViewModel(
                com.dallenia.safepath.family.core.data.service.RouterServiceImpl(apiUrlsProvider.get().create(api.service.RouterApi::class.java)),
                homeBaseSettingsProvider.get())
        }
        // The Home Base search's view model (HomeBaseFindActivity).
        viewModelCreators[app.homebase.HomeBaseViewModel::class.java] = Provider {
            app.homebase.HomeBaseViewModel(homeBaseServiceProvider.get(), appSettingsProvider.get(), profileServiceProvider.get(),
                deviceServiceProvider.get(),
                com.dallenia.safepath.family.core.data.service.RouterServiceImpl(apiUrlsProvider.get().create(api.service.RouterApi::class.java)),
                legalDocumentServiceProvider.get(), firmwareUpgradeManagerProvider.get(), homeBaseSettingsProvider.get())
        }
        // The Home Base setup's device list (HomeBaseDeviceListActivity).
        viewModelCreators[app.homebase.HomeBaseSetupViewModel::class.java] = Provider {
            app.homebase.HomeBaseSetupViewModel(
                com.dallenia.safepath.family.core.data.service.RouterServiceImpl(apiUrlsProvider.get().create(api.service.RouterApi::class.java)),
                profileServiceProvider.get(), schedulerProviderProvider.get())
        }
        // The Home Base's Wi-Fi password step (HomeBaseEnterWiFiPasswordActivity).
        viewModelCreators[com.dallenia.safepath.family.core.activity.homebase.HomeBaseEnterWiFiPasswordViewModel::class.java] = Provider {
            com.dallenia.safepath.family.core.activity.homebase.HomeBaseEnterWiFiPasswordViewModel(homeBaseServiceProvider.get(),
                deviceServiceProvider.get(), homeBaseSettingsProvider.get())
        }
        // The Home Base's auto-assign step (HomeBaseAutoAssignDevicesActivity).
        viewModelCreators[app.homebase.ProfileViewModel::class.java] = Provider { app.homebase.ProfileViewModel(profileServiceProvider.get()) }
    }

    /** Scheduled alerts (location alerts hub, list, editor): ScheduledAlertService over the back end's scheduled-alert API. */
    val scheduledAlertRepositoryProvider: Provider<com.dallenia.safepath.family.core.data.service.ScheduledAlertRepository> = single {
        com.dallenia.safepath.family.core.data.service.ScheduledAlertService(
            com.dallenia.safepath.family.core.data.repository.ScheduledAlertStore(
                apiUrlsProvider.get().create(api.service.ScheduledAlertService::class.java), retrofitProvider.get()
            )
        )
    }

    init {
        // The location-alert screens' view models.
        viewModelCreators[app.minovik.MinoVikViewModel::class.java] = Provider {
            app.minovik.MinoVikViewModel(geofenceServiceProvider.get(), scheduledAlertRepositoryProvider.get(),
                devicePlanLimitsProvider.get(), profileServiceProvider.get())
        }
        viewModelCreators[alerts.ZensaLorViewModel::class.java] = Provider {
            alerts.ZensaLorViewModel(profileServiceProvider.get(), scheduledAlertRepositoryProvider.get(), profileHelperProvider.get())
        }
        // The family alert (SOS) screen's view model.
        viewModelCreators[app.device2.SosViewModel::class.java] = Provider {
            app.device2.SosViewModel(profileServiceProvider.get(), deviceServiceProvider.get(), smartPhoneDataFactoryProvider.get(),
                schedulerProviderProvider.get(), geocoderProvider.get(), ownUdidProvider.get())
        }
        viewModelCreators[alerts.ScheduledAlertViewModel::class.java] = Provider {
            alerts.ScheduledAlertViewModel(profileServiceProvider.get(), deviceServiceProvider.get(),
                scheduledAlertRepositoryProvider.get(), profileHelperProvider.get())
        }
    }

    companion object {
        /** The app's localization service, for callers that hold the component. */
        @JvmStatic
        fun provideLocalizationService(appComponent: AppComponent): com.dallenia.safepath.family.core.data.service.LocalizationService =
            appComponent.provideLocalizationService()

        /** The same localization service, under the names the about and invite screens call. */
        @JvmStatic
        fun localizationService(appComponent: AppComponent): com.dallenia.safepath.family.core.data.service.LocalizationService =
            appComponent.provideLocalizationService()

        @JvmStatic
        fun createLocalizationService(appComponent: AppComponent): com.dallenia.safepath.family.core.data.service.LocalizationService =
            appComponent.provideLocalizationService()

        /** The device invitation screen's view model. */
        @JvmStatic
        fun provideInviteDevicePresenter(appComponent: AppComponent): app.invite.InviteViewModel =
            app.invite.InviteViewModel(
                appComponent.provisionServiceProvider.get(),
                appComponent.profileServiceProvider.get(),
                appComponent.schedulerProviderProvider.get(),
                appComponent.devicePlanLimitsProvider.get(),
                appComponent.appSettingsProvider.get()
            )

        /** The family events service (familyEventServiceProvider). */
        @JvmStatic
        fun provideFamilyEventService(appComponent: AppComponent): com.dallenia.safepath.family.core.data.service.FamilyEventRepository2 =
            appComponent.familyEventServiceProvider.get()

        /** The history feed: each entry's device and profile, looked up in the stored lists. */
        @JvmStatic
        fun provideContactService(appComponent: AppComponent): app.common2.HistoryFeed =
            app.common2.HistoryFeed(
                appComponent.application,
                appComponent.deviceServiceProvider.get(),
                appComponent.profileServiceProvider.get()
            )

        /** The chat (text and voice messages) service: messageServiceProvider. */
        @JvmStatic
        fun provideChatService(appComponent: AppComponent): com.dallenia.safepath.family.core.data.service.MessageService2 =
            appComponent.messageServiceProvider.get()

        /** The VPN's host whitelist store (dynamicUpdateManagerProvider). */
        @JvmStatic
        fun provideIpWhitelistManager(appComponent: AppComponent): DynamicUpdateManager =
            appComponent.dynamicUpdateManagerProvider.get()

        private fun <T> instance(value: T): Provider<T> = Provider { value }

        private fun <T> typed(get: () -> T): Provider<T> = Provider { get() }

        private fun <T> single(create: () -> T): Provider<T> = DoubleCheck.provider(Provider { create() })

        @Suppress("UNCHECKED_CAST")
        private fun <T> scoped(factory: Provider<*>): Provider<T> = DoubleCheck.provider(factory as Provider<T>)

        private fun rawClass(type: java.lang.reflect.Type): Class<*>? = when (type) {
            is Class<*> -> type
            is java.lang.reflect.ParameterizedType -> type.rawType as? Class<*>
            is java.lang.reflect.WildcardType -> type.upperBounds.firstOrNull()?.let { rawClass(it) }
            else -> null
        }
    }
}
