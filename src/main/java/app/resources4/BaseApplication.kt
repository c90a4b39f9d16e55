/*
 * Sets up the process when Android starts the app: onCreate builds the AppComponent and copies the
 * long-lived services out of it into fields. It then configures logging, RxJava errors,
 * crash-report collection, a global navigator and the map provider, and finally registers system
 * receivers. The steps run in a fixed order because later ones read fields filled earlier:
 * sharedPreferences for the map provider, serviceStatusMonitor for receivers, and sessionManager
 * for the logged-in start. Process-wide state lives in statics: the companion's instance,
 * InterceptorHolder, SharedStatics.navigator and MapProvider2.MapProviderRegistry. WorkManager
 * takes its logging level from the same console-logging flag.
 */
package app.resources4

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Looper
import android.util.Log

import androidx.annotation.CallSuper
import androidx.compose.ui.platform.RxHelpers
import androidx.compose.ui.platform.SystemServices
import androidx.work.Configuration

import app.navigation3.ActivityDestinationHandler
import app.apptentive.ApptentiveEventLogger
import app.bootstrap.ActivityTracker
import app.bootstrap.AppInitializer
import app.bootstrap.AppPermissions
import app.bootstrap.ServiceStatusMonitor
import components.ComponentHost
import config.TabConfigStrategy
import crash.CrashReporter
import app.navigation2.DestinationRouter
import app.device.AppUtils
import app.device.PowerSaveHelper
import app.di.AppComponent
import device.DeviceDiagnostics
import holders.InterceptorHolder
import interceptors.RequestInterceptor
import links.LinkNavigationHandler
import listeners.ListenerManager
import timber.log.Timber
import logging.FileLogTree
import main.MainNavigationHandler
import app.map2.MapProvider2
import app.map2.StringComparator
import messaging.InAppMessages
import app.migration.MigrationRunner
import modules.HomeBaseModule
import navigation.NavigationHandler
import navigation.Navigator
import app.navigation4.AuthNavigator
import app.navigation4.PrivacyNavigator
import app.navigation4.ProfileNavigator
import app.navigation4.SettingsNavigator
import permission.nav.ActivityRecognitionNavigator
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import jonathanfinerty.once.Once
import navigation.destinations.ProfileNavigationHandler
import app.safezone.destinations.DestinationRouter as DestinationResolver
import app.routes.ActivityRouteHandler
import app.navigation.destinations.ActivityRouter
import session.SessionManager
import tasks.TaskSource
import app.talvario.DriveManager

import com.dallenia.safepath.family.core.data.model.BuildVersion
import com.dallenia.safepath.family.core.helpers.parentalcontrol.VpnManager
import com.dallenia.safepath.family.core.workers.ClientConfigurationWorker

import java.util.ArrayList
import java.util.Objects

/**
 * Abstract, so only a subclass is instantiated; Configuration.Provider lets WorkManager ask this
 * class for its configuration on demand.
 */
abstract class BaseApplication : Application(), Configuration.Provider {

    companion object {
        /**
         * Assigned first thing in onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var instance: BaseApplication

        /**
         * Holds the handler that was the default before onCreate replaced it, and is set only when
         * file logging is enabled.
         */
        var defaultExceptionHandler: Thread.UncaughtExceptionHandler? = null
        /**
         * Logs the throwable through Timber, so it reaches the planted trees, then passes it on to
         * the previous handler so that handler's behavior still follows.
         */
        val uncaughtExceptionHandler = object : Thread.UncaughtExceptionHandler {
            override fun uncaughtException(thread: Thread, throwable: Throwable) {
                Timber.e(throwable)
                defaultExceptionHandler!!.uncaughtException(thread, throwable)
            }
        }
    }

    /**
     * Built once in onCreate; every lateinit service field below is taken from its providers.
     */
    lateinit var component: AppComponent

    /** The same component, under the name Java callers read as a field. */
    lateinit var appComponent: AppComponent
    lateinit var migrationRunner: MigrationRunner
    lateinit var appPermissions: AppPermissions
    lateinit var serviceStatusMonitor: ServiceStatusMonitor
    lateinit var apptentiveLogger: ApptentiveEventLogger
    lateinit var sharedPreferences: SharedPreferences
    lateinit var appInitializer: AppInitializer
    lateinit var vpnManager: VpnManager
    lateinit var sessionManager: SessionManager
    lateinit var driveManager: DriveManager
    /** The stored devices (DeviceRepository), as screens look a device up by udid. */
    lateinit var repository: com.dallenia.safepath.family.core.data.repository.DeviceRepository
    /**
     * This is the simple name of the runtime subclass, not of BaseApplication, and it serves as
     * the Timber tag for the lifecycle logs.
     */
    val tag: String = this.javaClass.simpleName

    /**
     * For example, with logging_to_console_enabled true WorkManager logs DEBUG and above; with it
     * false, only INFO and above.
     */
    final override fun getWorkManagerConfiguration(): Configuration {
        val logLevel = if (resources.getBoolean(R.bool.logging_to_console_enabled)) {
            Log.DEBUG
        } else {
            Log.INFO
        }
        return Configuration.Builder().setMinimumLoggingLevel(logLevel).build()
    }

    /**
     * Runs before onCreate has planted any trees of its own; Timber's tag applies only to the next
     * log call, so it is set right before d.
     */
    public final override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
        val logger = Timber.Forest
        logger.tag(tag)
        logger.d("attachBaseContext")
    }

    @CallSuper
    override fun onCreate() {
        super.onCreate()
        // Set before anything else so that code reached later in onCreate can use
        // BaseApplication.instance.
        instance = this
        // Built before every other step, since all the fields below come from its providers.
        component = AppComponent(HomeBaseModule(), this)
        appComponent = component
        migrationRunner = appComponent.migrationRunnerProvider.get()
        appPermissions = appComponent.appPermissionsProvider.get()
        serviceStatusMonitor = appComponent.serviceStatusMonitorProvider.get()
        apptentiveLogger = appComponent.apptentiveLoggerProvider.get()
        sharedPreferences = appComponent.sharedPreferencesProvider.get()
        appInitializer = appComponent.appInitializer()
        // The provider results are cast to the concrete types, so a provider yielding another type
        // throws ClassCastException here.
        vpnManager = appComponent.vpnManagerProvider.get() as VpnManager
        sessionManager = appComponent.sessionManagerProvider.get() as SessionManager
        driveManager = appComponent.driveManagerProvider.get() as DriveManager
        repository = appComponent.deviceRepositoryProvider.get()
        // The console tree is planted only when this flag is on; the same flag sets WorkManager's
        // level.
        if (resources.getBoolean(R.bool.logging_to_console_enabled)) {
            Timber.plant(Timber.DebugTree())
        }
        if (resources.getBoolean(R.bool.logging_to_file_enabled)) {
            Timber.plant(FileLogTree(this))
            // The current default handler is saved before the logging one replaces it, so it can
            // still be called after a crash has been logged to file.
            defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler)
        }
        val logger = Timber.Forest
        logger.tag(tag)
        logger.d("onCreate")
        // Errors that RxJava cannot deliver to a subscriber go to this handler.
        RxJavaPlugins.setErrorHandler(RxErrorHandler.HANDLER_0)
        // Registers a click listener with the in-app messages component; if any step throws
        // IllegalArgumentException, the error is logged and startup continues without the
        // listener.
        try {
            val messages = ComponentHost.getInstance().get(InAppMessages::class.java)
            val listener = TabConfigStrategy(this, 22)
            messages.listenerManager.clickListeners.put(listener, ListenerManager.ClickListenerEntry(listener))
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
        }
        // Applies the crash_reports_enabled resource flag to crash-report data collection.
        val crashlyticsEnabled = resources.getBoolean(R.bool.crash_reports_enabled)
        val crashlytics = ComponentHost.getInstance().get(CrashReporter::class.java)
        Objects.requireNonNull(crashlytics, "FirebaseCrashlytics component is not present.")
        // crashlyticsEnabled is a non-null Boolean, so collectionEnabled is never null here;
        // below, the manifest branch is not taken and the flag is always written to preferences.
        val collectionEnabled: Boolean? = crashlyticsEnabled
        val dataCollection = crashlytics.core.dataCollection
        // Holding the lock on dataCollection keeps the override, its stored preference and the
        // task state consistent for other code that locks the same object.
        synchronized(dataCollection) {
            if (collectionEnabled != null) {
                dataCollection.fromManifest = false
            }
            val resolvedEnabled: Boolean? = if (collectionEnabled != null) {
                collectionEnabled
            } else {
                val host = dataCollection.host
                host.ensureActive()
                dataCollection.readManifestSetting(host.applicationContext)
            }
            // Takes the explicit flag; a null value here would stand for the manifest value read
            // above.
            dataCollection.enabledOverride = resolvedEnabled
            val editor = dataCollection.preferences.edit()
            if (collectionEnabled != null) {
                editor.putBoolean("firebase_crashlytics_collection_enabled", collectionEnabled)
            } else {
                editor.remove("firebase_crashlytics_collection_enabled")
            }
            editor.apply()
            // Keeps dataCollectionTask in step with isEnabled. When enabled, the pending task is
            // completed once and marked settled. When disabled after it was settled, a fresh
            // unsettled TaskSource replaces it so a later enable can complete it again.
            synchronized(dataCollection.taskLock) {
                if (dataCollection.isEnabled()) {
                    if (!dataCollection.taskSettled) {
                        dataCollection.dataCollectionTask.trySetResult(null)
                        dataCollection.taskSettled = true
                    }
                } else if (dataCollection.taskSettled) {
                    dataCollection.dataCollectionTask = TaskSource()
                    dataCollection.taskSettled = false
                }
            }
        }
        val requestInterceptor = RequestInterceptor(this)
        // Double-checked: the outer check skips the lock once the holder exists, and the inner one
        // under InterceptorHolder.lock lets only the first caller install its interceptor; the
        // RequestInterceptor built above is otherwise unused.
        if (InterceptorHolder.instance == null) {
            synchronized(InterceptorHolder.lock) {
                if (InterceptorHolder.instance == null) {
                    InterceptorHolder.instance = InterceptorHolder(requestInterceptor)
                }
            }
        }
        // Installs one process-wide Navigator over these handlers, passed in exactly this list
        // order.
        com.bumptech.glide.SharedStatics.navigator = Navigator(
            listOf<NavigationHandler>(
                MainNavigationHandler(),
                DestinationRouter(),
                ActivityRouteHandler(),
                LinkNavigationHandler(),
                DestinationResolver(),
                ProfileNavigationHandler(),
                ActivityDestinationHandler(),
                ActivityRecognitionNavigator(),
                AuthNavigator(),
                PrivacyNavigator(),
                SettingsNavigator(),
                ActivityRouter(),
                ProfileNavigator(),
                bedtime.BedTimeNavigator()
            )
        )
        // The map provider is built at most once per process, under the registry lock and only
        // while providers is still null.
        synchronized(MapProvider2.MapProviderRegistry) {
            if (MapProvider2.MapProviderRegistry.providers == null) {
                // If this is not the main thread, check throws IllegalStateException with this
                // message.
                check(Looper.myLooper() == Looper.getMainLooper()) {
                    "MapProvider can only be created on the main thread."
                }
                try {
                    var mapProviderClassName: String = ""
                    var mapProviderPrefix: String = ""
                    var mapProviderName: String = ""
                    // Null when no provider name has been stored.
                    val currentProviderName = sharedPreferences.getString("map_provider", null)
                    val metaData = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
                    // The stored provider wins; otherwise the first one in sort order is used.
                    metaData.keySet().orEmpty()
                        .filter { it.startsWith("map_provider_implementation_class_") }
                        .sortedWith(StringComparator())
                        .forEach { key ->
                            val keyValue: String? = metaData.getString(key)
                            // Entries with null or empty values are skipped; the rest lose the
                            // common package prefix and the .MapProvider suffix, so providerList
                            // holds short names.
                            if (!keyValue.isNullOrEmpty()) {
                                var providerName = keyValue.removePrefix("com.dallenia.maps.")
                                providerName = providerName.removeSuffix(".MapProvider")
                                MapProvider2.MapProviderRegistry.providerList.add(providerName)
                                // The first non-empty entry in sort order is taken, and any later
                                // entry whose short name equals the stored name overwrites it. For
                                // example, with sorted names A and B and stored name B, A is
                                // picked and then replaced by B; with no stored name, A stays.
                                if (mapProviderClassName.isEmpty() ||
                                    (!currentProviderName.isNullOrEmpty() && currentProviderName == providerName)
                                ) {
                                    mapProviderClassName = keyValue
                                    // The part of the key after map_provider_implementation_class_
                                    // chooses which key resources are read below.
                                    mapProviderPrefix = key.removePrefix("map_provider_implementation_class_")
                                    mapProviderName = providerName
                                }
                            }
                        }
                    // Looks up a string resource by name; an unknown name yields id 0, getString
                    // then throws, and the lambda returns null.
                    val fetchString = { name: String ->
                        try {
                            val resId = resources.getIdentifier(name, "string", packageName)
                            getString(resId)
                        } catch (e: Exception) {
                            null
                        }
                    }
                    // Keys are read in order; the first missing one is logged and the rest stay empty.
                    var key: String = ""
                    var secretKey: String = ""
                    var apiKey: String = ""
                    // Each key is read only if the one before it was found, so apiKey is set only
                    // when both key and secretKey exist.
                    fetchString("map_provider_key_" + mapProviderPrefix)?.let {
                        key = it
                        fetchString("map_provider_secret_key_" + mapProviderPrefix)?.let {
                            secretKey = it
                            fetchString("map_provider_api_key_" + mapProviderPrefix)?.let {
                                apiKey = it
                            } ?: logger.w("Not able to get the keys.")
                        } ?: logger.w("Not able to get the keys.")
                    } ?: logger.w("Not able to get the keys.")
                    // Loads the chosen class by name and calls its constructor taking (Context,
                    // SharedPreferences, key, secretKey, apiKey). If no entry matched, the class
                    // name is still empty, Class.forName fails, and the catch below rethrows.
                    MapProvider2.MapProviderRegistry.providers = Pair(
                        mapProviderName, Class.forName(mapProviderClassName)
                            .getDeclaredConstructor(
                                Context::class.java,
                                SharedPreferences::class.java,
                                String::class.java,
                                String::class.java,
                                String::class.java
                            )
                            .newInstance(
                                this@BaseApplication,
                                sharedPreferences,
                                key,
                                secretKey,
                                apiKey
                            ) as MapProvider2
                    )
                    MapProvider2.MapProviderRegistry.clearSavedProvider(sharedPreferences, currentProviderName)
                } catch (e: PackageManager.NameNotFoundException) {
                    logger.e(e)
                    throw IllegalStateException(e)
                } catch (e: ReflectiveOperationException) {
                    logger.e(e)
                    throw IllegalStateException(e)
                }
            }
        }
        // The done-once marks (ONCE_* tags) are read from their preferences, with the app's last
        // update time.
        Once.initialise(this)
        // Registered here so ActivityTracker sees lifecycle events from the first activity onward.
        registerActivityLifecycleCallbacks(ActivityTracker.INSTANCE)
        // Migrations run against the parsed current version before the startup work that depends
        // on stored state.
        migrationRunner.migrate(BuildVersion.parse(AppUtils.getVersionProduct(this)))
        logger.i("onApplicationStarted")
        // If a client configuration is already present, startup continues with it now; otherwise
        // ClientConfigurationWorker is scheduled instead.
        if (appInitializer.configService.hasClientConfiguration()) {
            appInitializer.onClientConfigurationAvailable()
        } else {
            ClientConfigurationWorker.scheduleWork(appInitializer.application)
        }
        val monitor = serviceStatusMonitor
        logger.i("register general broadcast receivers")
        // This package filter is built but not registered.
        val packageFilter = IntentFilter()
        packageFilter.addDataScheme("package")
        packageFilter.addAction("android.intent.action.PACKAGE_ADDED")
        packageFilter.addAction("android.intent.action.PACKAGE_CHANGED")
        packageFilter.addAction("android.intent.action.PACKAGE_REMOVED")
        val deviceIdleFilter = IntentFilter()
        deviceIdleFilter.addAction("android.os.action.DEVICE_IDLE_MODE_CHANGED")
        // Every receiver here is registered on monitor.context, not on this Application.
        monitor.context.registerReceiver(monitor.deviceIdleReceiver, deviceIdleFilter)
        val userFilter = IntentFilter()
        userFilter.addAction("android.intent.action.USER_BACKGROUND")
        userFilter.addAction("android.intent.action.USER_FOREGROUND")
        // IntentFilter(userFilter) registers a copy of the filter built above.
        monitor.context.registerReceiver(monitor.userSwitchReceiver, IntentFilter(userFilter))
        val usbFilter = IntentFilter()
        usbFilter.addAction("android.hardware.usb.action.USB_STATE")
        monitor.context.registerReceiver(monitor.usbStateReceiver, usbFilter)
        // The callback receives the monitor's context before it is registered below.
        monitor.networkCallback.context = monitor.context
        // A null manager is only logged, and a SecurityException from registration is logged too;
        // in both cases startup continues.
        val connectivityManager: ConnectivityManager? = SystemServices.connectivityManager(monitor.context)
        if (connectivityManager == null) {
            logger.v("registerReportVirtualDeviceCallback: connectivityManager null")
        } else {
            try {
                connectivityManager.registerNetworkCallback(
                    NetworkRequest.Builder().addTransportType(1).build(),
                    monitor.networkCallback
                )
                logger.v("registerReportVirtualDeviceCallback: success")
            } catch (e: SecurityException) {
                Timber.e(e, "registerReportVirtualDeviceCallback: error")
            }
        }
        val actionFilter = IntentFilter()
        // A single filter carries every action that PowerSaveHelper returns.
        PowerSaveHelper.getPowerSaveIntentActions().forEach { actionFilter.addAction(it) }
        monitor.context.registerReceiver(monitor.actionReceiver, actionFilter)
        // Location receivers require foreground location permission; without it, only the
        // availability receiver is registered.
        if (appPermissions.getLocationPermission().isForegroundLocationGranted) {
            serviceStatusMonitor.registerLocationReceivers()
        } else {
            serviceStatusMonitor.registerLocationAvailabilityReceiver()
        }
        // Only a logged-in session starts the app services, the SDK and the VPN disconnect
        // handling; a logged-out start skips all three.
        if (sessionManager.isLoggedIn()) {
            appInitializer.onApplicationStarted()
            initSdk()
            vpnManager.handleVpnDisconnected()
        }
        DeviceDiagnostics.logPowerState(tag)
    }

    /**
     * Called only from onCreate, and only for a logged-in session.
     */
    private fun initSdk() {
        RxHelpers.g(driveManager.initSdk())
    }

    /**
     * Final, so subclasses cannot override it; it logs and then defers to the platform.
     */
    final override fun onLowMemory() {
        val logger = Timber.Forest
        logger.tag(tag)
        logger.d("onLowMemory")
        super.onLowMemory()
    }

    /**
     * Android does not call onTerminate on production devices, so this log appears only in
     * emulated processes.
     */
    final override fun onTerminate() {
        val logger = Timber.Forest
        logger.tag(tag)
        logger.d("onTerminate")
        super.onTerminate()
    }

}
