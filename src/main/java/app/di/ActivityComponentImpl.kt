package app.di

import common.SourceRepository
import common.SourceRepositoryImpl
import presentation.BaseActivity

/**
 * Per-screen component: the activity it belongs to and the app component every screen reads its
 * dependencies from. BaseActivity builds one for each activity.
 */
class ActivityComponentImpl(
    appComponent: AppComponent,
    @JvmField val activity: BaseActivity
) : ActivityComponent(appComponent) {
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
    override fun inject(target: Any) {
        appComponent.injectMembers(target, activity, *screenParts(target))
    }

    /**
     * The per-screen objects the target's @Inject fields ask for that the app component cannot
     * build (they need this screen): the single-location map marker and the device removal dialogs.
     */
    private fun screenParts(target: Any): Array<Any> {
        val parts = ArrayList<Any>()
        var type: Class<*>? = target.javaClass
        while (type != null && type != Any::class.java) {
            for (field in type.declaredFields) {
                if (!field.isAnnotationPresent(javax.inject.Inject::class.java)) continue
                when (field.type) {
                    app.map.LocationMarker::class.java -> parts.add(locationMarker())
                    com.dallenia.safepath.family.core.activity.pickmeup.PickMeUpAnnotationManager::class.java -> parts.add(pickMeUpAnnotationManager())
                    dialogs.DeviceRemover::class.java -> parts.add(deviceDialogHelperProvider.get())
                    app.nornezo.NorneZoAdapter::class.java -> parts.add(app.nornezo.NorneZoAdapter(activity, requestManager()))
                    dialogs.WebsiteActionDialog::class.java -> parts.add(dialogs.WebsiteActionDialog(activity))
                    app.dashboard.RewardsAdapterPrimary::class.java -> parts.add(app.dashboard.RewardsAdapterPrimary(requestManager()))
                    com.dallenia.safepath.family.core.activity.renletra.ParentalControlCategoryDialogHelper::class.java -> parts.add(
                        com.dallenia.safepath.family.core.activity.renletra.ParentalControlCategoryDialogHelper(activity, appComponent.profileServiceProvider.get()))
                    com.dallenia.safepath.family.core.activity.history.DaySelectorViewContainer::class.java -> parts.add(daySelectorViewContainer())
                    app.family.ui.TripEventAdapter::class.java -> parts.add(
                        app.family.ui.TripEventAdapter(appComponent.mapProviderProvider.get(), appComponent.geocoderProvider.get()))
                    com.dallenia.safepath.family.core.activity.detail.TripEventMapController::class.java -> parts.add(tripEventMapController())
                    app.detail.actions.TripProfileResolver::class.java -> parts.add(
                        app.detail.actions.TripProfileResolver(appComponent.schedulerProviderProvider.get(),
                            appComponent.geofenceServiceProvider.get(), appComponent.familyEventServiceProvider.get(),
                            appComponent.profileServiceProvider.get(), appComponent.deviceServiceProvider.get()))
                    locationhistory.LocationHistoryAnnotationManager::class.java -> parts.add(
                        locationhistory.LocationHistoryAnnotationManager(
                            appComponent.mapProviderProvider.get(), appComponent.appSettingsProvider.get(),
                            appComponent.locationRepositoryProvider.get(), activity,
                            AppComponent.provideContactService(appComponent)))
                }
            }
            type = type.superclass
        }
        return parts.toTypedArray()
    }

    /** The trip screen's map layers (the route line and the trip's event markers), for this screen. */
    fun tripEventMapController(): com.dallenia.safepath.family.core.activity.detail.TripEventMapController =
        com.dallenia.safepath.family.core.activity.detail.TripEventMapController(
            appComponent.mapProviderProvider.get(), appComponent.appSettingsProvider.get(), appComponent.locationRepositoryProvider.get(),
            app.map.LineAnnotationManager(activity, requestManager(), appComponent.schedulerProviderProvider.get(),
                appComponent.mapProviderProvider.get(), appComponent.appSettingsProvider.get(), appComponent.locationRepositoryProvider.get()),
            app.map.TripEventAnnotations(activity, requestManager(), appComponent.schedulerProviderProvider.get(),
                appComponent.mapProviderProvider.get(), appComponent.appSettingsProvider.get(), appComponent.locationRepositoryProvider.get(),
                appComponent.geocoderProvider.get()))

    /** The single-location marker layer over the app's map provider, for this screen. */
    fun locationMarker(): app.map.LocationMarker = app.map.LocationMarker(
        activity, requestManager(), appComponent.schedulerProviderProvider.get(),
        appComponent.mapProviderProvider.get(), appComponent.appSettingsProvider.get(),
        appComponent.locationRepositoryProvider.get()
    )

    /** Glide's requests, bound to this screen's lifecycle. */
    override fun provideGlideManager(): com.bumptech.glide.RequestManager = com.bumptech.glide.Glide.with(activity)

    /** The same Glide requests, under the name other screens ask for. */
    fun requestManager(): com.bumptech.glide.RequestManager = provideGlideManager()

    /** The screen as the context its views and dialogs are built with. */
    fun activityContext(): android.content.Context = activity

    /** One RxPermissions per screen, made on first use (it adds a headless fragment to the activity). */
    @JvmField
    val rxPermissionsProvider: javax.inject.Provider<com.tbruyelle.rxpermissions3.RxPermissions> =
        dagger.internal.DoubleCheck.provider(javax.inject.Provider { com.tbruyelle.rxpermissions3.RxPermissions(activity) })

    /** The screen's RxPermissions provider, under the name the personal-data download screen reads it by. */
    val activityModule: javax.inject.Provider<com.tbruyelle.rxpermissions3.RxPermissions> get() = rxPermissionsProvider

    /** One location disclosure dialog per screen, made on first use (it asks through rxPermissions). */
    @JvmField
    val locationDisclosureDialogProvider: javax.inject.Provider<app.bootstrap.LocationDisclosureDialog> =
        dagger.internal.DoubleCheck.provider(javax.inject.Provider {
            app.bootstrap.LocationDisclosureDialog(
                activity,
                appComponent.appSettingsProvider.get(),
                appComponent.appPermissionsProvider.get(),
                rxPermissionsProvider.get(),
                appComponent.devicePlanLimitsProvider.get()
            )
        })

    private val profileLocationViewModelInstance: app.profile.DeviceLocationManager by lazy {
        app.profile.DeviceLocationManager(
            appComponent.profileServiceProvider.get(),
            appComponent.deviceServiceProvider.get(),
            appComponent.geofenceServiceProvider.get(),
            appComponent.appSettingsProvider.get(),
            appComponent.devicePlanLimitsProvider.get(),
            appComponent.deviceLocationRulesProvider.get(),
            ComponentProviders.realTimeTrackingHelper(appComponent),
            appComponent.locationSharingCheckerProvider.get(),
            app.common2.DeviceSelector(
                appComponent.deviceLocationRulesProvider.get(),
                appComponent.profileServiceProvider.get(),
                appComponent.devicePlanLimitsProvider.get()
            )
        )
    }

    /** The profile's device location logic (plan checks, sharing, live tracking), one per screen. */
    fun profileLocationViewModel(): app.profile.DeviceLocationManager = profileLocationViewModelInstance

    private val sliderCardsViewModelInstance: com.dallenia.safepath.family.core.activity.profile.ProfileViewModel by lazy {
        com.dallenia.safepath.family.core.activity.profile.ProfileViewModel(
            appComponent.profileServiceProvider.get(),
            appComponent.deviceServiceProvider.get(),
            appComponent.devicePlanLimitsProvider.get(),
            appComponent.deviceLocationRulesProvider.get(),
            appComponent.carrierActivityService(),
            appComponent.schedulerProviderProvider.get(),
            ComponentProviders.tamperedPermissionsHelper(appComponent),
            dagger.internal.DoubleCheck.lazy(rxPermissionsProvider)
        )
    }

    /** The profile details cards' model, one per screen (the cards container and the screen share it). */
    fun sliderCardsViewModel(): com.dallenia.safepath.family.core.activity.profile.ProfileViewModel = sliderCardsViewModelInstance

    /** The home base setup screens' services, for this screen (its RxPermissions provider). */
    fun homeBaseSetupViewModel(): app.homebase.HomeBaseSetupViewModel2 = app.homebase.HomeBaseSetupViewModel2(
        appComponent.homeBaseServiceProvider.get(),
        appComponent.familyServiceProvider.get(),
        appComponent.appPermissionsProvider.get(),
        rxPermissionsProvider,
        appComponent.locationRepositoryProvider.get(),
        appComponent.firmwareUpgradeManagerProvider.get(),
        appComponent.homeBaseSettingsProvider.get()
    )

    /** The location disclosure dialog, under the name the location permission screen reads it by. */
    val locationPermissionsManagerProvider: javax.inject.Provider<app.bootstrap.LocationDisclosureDialog> get() = locationDisclosureDialogProvider

    /** The battery optimization helper, under the names the tampered-permissions list and profile details read it by. */
    val settingsProvider: javax.inject.Provider<app.bootstrap.BatteryOptimizationHelper> get() = batteryOptimizationHelperProvider

    val batteryPermissionManagerProvider: javax.inject.Provider<app.bootstrap.BatteryOptimizationHelper> get() = batteryOptimizationHelperProvider

    /** The battery optimization checks and prompt, for this screen. */
    @JvmField
    val batteryOptimizationHelperProvider: javax.inject.Provider<app.bootstrap.BatteryOptimizationHelper> =
        javax.inject.Provider {
            app.bootstrap.BatteryOptimizationHelper(
                activity,
                appComponent.sharedPreferencesProvider.get(),
                appComponent.provideAnalytics(),
                appComponent.deviceServiceProvider.get(),
                appComponent.deviceLocationRulesProvider.get(),
                appComponent.devicePlanLimitsProvider.get(),
                appComponent.appPermissionsProvider.get()
            )
        }

    /** A new repository for the signed-in account's data sync. */
    fun createSessionManager(): SourceRepository =
        SourceRepositoryImpl(appComponent.deviceServiceProvider.get(), appComponent.accountServiceProvider.get())

    /**
     * Which onboarding step comes next for this phone. The accessibility and child education steps
     * are for a child's own phone: the signed-in profile (stored locally) is not an adult's, read when a step is asked.
     */
    @JvmOverloads
    fun onboardingRouter(vpnSetup: Runnable? = null): app.common2.Marker2 {
        val profileService = appComponent.profileServiceProvider.get()
        val childApp = { profileService.get()?.type?.isAdult() == false }
        return common.DefaultOnboardingRouter(activity, appComponent.preferences(), childApp, vpnSetup)
    }

    /** Which permission or onboarding screen the main screen must open first (by the onboarding router). */
    fun rerouteService(): reroute.RerouteService = reroute.RerouteServiceImpl(
        onboardingRouter() as common.DefaultOnboardingRouter,
        appComponent.schedulerProviderProvider.get()
    )

    /** One location permission prompt per screen, made on first use. */
    @JvmField
    val locationPermissionPromptProvider: javax.inject.Provider<prompts.LocationPermissionPrompt> =
        dagger.internal.DoubleCheck.provider(javax.inject.Provider {
            prompts.LocationPermissionPrompt(
                activity,
                appComponent.appSettingsProvider.get(),
                appComponent.devicePlanLimitsProvider.get(),
                appComponent.appPermissionsProvider.get()
            )
        })

    /** The same router, under the name the overlay permission screen asks for. */
    fun provideOnboardingRouter(): app.common2.Marker2 = onboardingRouter()

    /** The permission screens' view of the signed-in profile (and the services around it). */
    fun onboardingViewModel(): app.privacy.ProfileLoader = app.privacy.ProfileLoader(
        appComponent.profileServiceProvider.get(),
        appComponent.familyServiceProvider.get(),
        appComponent.schedulerProviderProvider.get(),
        appComponent.legalDocumentServiceProvider.get(),
        appComponent.deviceServiceProvider.get(),
        appComponent.accountServiceProvider.get()
    )

    /** The onboarding state the overlay permission screen routes on. */
    fun provideOnboardingViewModel(): app.family.core.common.main.ui.onboarding.OnboardingViewModel =
        app.family.core.common.main.ui.onboarding.OnboardingViewModel(appComponent.profileServiceProvider.get())

    /** The main screen's prompt chain (location settings, mobile data, maker-specific), one per screen. */
    @JvmField
    val dialogCoordinatorProvider: javax.inject.Provider<dialogs.DialogCoordinator> =
        dagger.internal.DoubleCheck.provider(javax.inject.Provider {
            dialogs.DialogCoordinator(activity, appComponent.appPermissionsProvider.get())
        })

    /** The battery optimization prompt of this screen, one per screen. */
    @JvmField
    val batteryOptimizationPromptProvider: javax.inject.Provider<dialogs.BatteryOptimizationPrompt> =
        dagger.internal.DoubleCheck.provider(javax.inject.Provider {
            dialogs.BatteryOptimizationPrompt(activity, appComponent.analyticsTracker(), batteryOptimizationHelperProvider.get())
        })

    /** The rate-the-app dialog of this screen. */
    fun rateAppDialogPresenter(): dialogs.RateAppDialogPresenter =
        dialogs.RateAppDialogPresenter(
            activity, appComponent.appSettingsProvider.get(), appComponent.profileServiceProvider.get(),
            appComponent.analyticsTracker(), appComponent.sharedPreferencesProvider.get()
        )

    /**
     * Screens call this before reading providers; this component builds each dependency on first
     * get, so there is nothing to prepare.
     */
    fun ensureInitialized() {}

    /** The app component, under the name the trip history screen reads it by. */
    val parentComponent: AppComponent get() = appComponent

    /** A day selector for this screen (the trip history screen binds it to its own app bar). */
    fun daySelectorViewContainer(): com.dallenia.safepath.family.core.activity.history.DaySelectorViewContainer =
        com.dallenia.safepath.family.core.activity.history.DaySelectorViewContainer(activity, appComponent.provideFilterHelper())

    /** The trip history screen's trip source; one per screen, shared by the screen and its adapter. */
    private val tripsViewModelInstance: app.family.shared.core.lib.ui.trips.TripsViewModel by lazy {
        @Suppress("UNCHECKED_CAST")
        app.family.shared.core.lib.ui.trips.TripsViewModel(
            appComponent.deviceServiceProvider.get(),
            appComponent.schedulerProviderProvider.get(),
            appComponent.profileServiceProvider.get(),
            appComponent.familyEventRepositoryProvider.get() as com.dallenia.safepath.family.core.data.repository.Repository<androidx.core.util.Pair<com.dallenia.safepath.family.core.data.model.FamilyEventKey, com.dallenia.safepath.family.core.data.model.FamilyEventSource>, List<com.dallenia.safepath.family.core.data.model.FamilyEvent<*>>>,
            AppComponent.provideContactService(appComponent)
        )
    }

    fun tripsViewModel(): app.family.shared.core.lib.ui.trips.TripsViewModel = tripsViewModelInstance

    /** The device rename screen's services: the devices (as an AlertSyncService) and the profiles. */
    @JvmField
    val deviceRenameViewModelProvider: javax.inject.Provider<app.detail.actions.DeviceServices> = javax.inject.Provider {
        app.detail.actions.DeviceServices(appComponent.createAccountRepository(), appComponent.profileServiceProvider.get())
    }

    /** The onboarding router, under the names the education, login and sign-up screens read it by. */
    fun navigator(): app.common2.Marker2 = onboardingRouter()

    fun marker(): app.common2.Marker2 = onboardingRouter()

    fun marker2(): app.common2.Marker2 = onboardingRouter()

    /** This screen's Glide requests, under the names the price plan and contact screens read them by. */
    fun glideRequests(): com.bumptech.glide.RequestManager = requestManager()

    fun glideRequestManager(): com.bumptech.glide.RequestManager = requestManager()

    /** The app's view model factory (EditLocationUpdatesActivity asks for it before creating its view model). */
    fun viewModelFactory(): androidx.lifecycle.ViewModelProvider.Factory = appComponent.viewModelFactoryProvider.get()

    /** The contact list's model: the wearable's contacts on its device record, with the contact picture upload. */
    fun createViewModel(): app.callbacks.DeviceRepository2 = app.callbacks.DeviceRepository2(
        appComponent.deviceServiceProvider.get(),
        appComponent.fileUploaderProvider.get(),
        appComponent.schedulerProviderProvider.get(),
        appComponent.profileServiceProvider.get()
    )

    /** The same contact list model, under the name the contact details screen reads it by. */
    fun deviceRepository(): app.callbacks.DeviceRepository2 = createViewModel()

    /**
     * The provisioning screens' services: the linked-account calls (AccountServiceImpl over the
     * linked-account API and the stored account), the devices, the schedulers and the image upload.
     */
    @JvmField
    val provisionDependenciesProvider: javax.inject.Provider<app.functions.ProvisionDependencies> = javax.inject.Provider {
        app.functions.ProvisionDependencies(
            com.dallenia.safepath.family.core.data.service.AccountServiceImpl(
                com.dallenia.safepath.family.core.data.repository.LinkedAccountRepository(
                    appComponent.linkedAccountApiProvider.get(),
                    appComponent.retrofitProvider.get()
                ),
                appComponent.accountRepositoryProvider.get()
            ),
            appComponent.deviceServiceProvider.get(),
            appComponent.schedulerProviderProvider.get(),
            appComponent.fileUploaderProvider.get()
        )
    }

    /** The family history list's adapter, bound to this screen's Glide requests. */
    fun createLocationManager(): app.history.HistoryAdapter = app.history.HistoryAdapter(
        requestManager(),
        appComponent.mapProviderProvider.get(),
        appComponent.geocoderProvider.get(),
        AppComponent.provideContactService(appComponent),
        appComponent.deviceStateManagerProvider.get(),
        appComponent.geofenceServiceProvider.get(),
        appComponent.schedulerProviderProvider.get(),
        appComponent.appSettingsProvider.get(),
        appComponent.provideProfileDeviceCache()
    )

    private val deviceManagerInstance: app.family.wearable.DeviceManager by lazy {
        app.family.wearable.DeviceManager(
            appComponent.deviceServiceProvider.get(),
            appComponent.devicePlanLimitsProvider.get(),
            appComponent.schedulerProviderProvider.get(),
            appComponent.appSettingsProvider.get(),
            appComponent.fileUploaderProvider.get()
        )
    }

    /** The device edit screens' model (the device, its plan, avatar upload), one per screen, under the names they read it by. */
    fun getDeviceRepository(): app.family.wearable.DeviceManager = deviceManagerInstance

    fun getDeviceDispatcherPresenter(): app.family.wearable.DeviceManager = deviceManagerInstance

    fun provideDeviceManager(): app.family.wearable.DeviceManager = deviceManagerInstance

    /** The profile cards' device lookups (default device, carrier status of the default device). */
    fun cardHelper(): app.device.DeviceSelector = app.device.DeviceSelector()

    /** The safe zones screen's family members view model (createSyncWorker). */
    fun safeZonesViewModel(): app.safezone.SafeZonesFamilyMembersViewModel = createSyncWorker()

    /** The location disclosure dialog, under the name the safe zone editor reads it by. */
    @JvmField
    val dialogProvider: javax.inject.Provider<app.bootstrap.LocationDisclosureDialog> = locationDisclosureDialogProvider

    /** The time limit list's adapter, bound to this screen and its Glide requests. */
    @JvmField
    val timeLimitsAdapterProvider: javax.inject.Provider<app.timelimits.adapter.TimeLimitAdapter> =
        javax.inject.Provider { app.timelimits.adapter.TimeLimitAdapter(activity, requestManager()) }

    /** The filters screen's helper: categories, profiles and the configuration. */
    @JvmField
    val presenterProvider: javax.inject.Provider<parentalcontrol.ParentalControlHelper> = javax.inject.Provider {
        parentalcontrol.ParentalControlHelper(
            appComponent.schedulerProviderProvider.get(),
            com.dallenia.safepath.family.core.data.service.ParentalControlCategoryServiceImpl(appComponent.categoryDaoProvider.get()),
            appComponent.profileServiceProvider.get(),
            appComponent.appSettingsProvider.get()
        )
    }

    /** The main map's device location tracking (the map screen's polling model). */
    fun locationTracker(): app.map3.LocationTracker = app.map3.LocationTracker(
        appComponent.deviceServiceProvider.get(),
        appComponent.geofenceServiceProvider.get(),
        appComponent.devicePlanLimitsProvider.get(),
        appComponent.profileServiceProvider.get(),
        appComponent.appPermissionsProvider.get(),
        dagger.internal.DoubleCheck.lazy(rxPermissionsProvider),
        appComponent.locationRepositoryProvider.get(),
        ComponentProviders.realTimeTrackingHelper(appComponent),
        appComponent.deviceLocationRulesProvider.get(),
        app.common2.DeviceSelector(
            appComponent.deviceLocationRulesProvider.get(),
            appComponent.profileServiceProvider.get(),
            appComponent.devicePlanLimitsProvider.get()
        ),
        appComponent.locationSharingCheckerProvider.get()
    )

    /** The pick-me-up map's layers: the devices' markers and the pickup place's marker. */
    fun pickMeUpAnnotationManager(): com.dallenia.safepath.family.core.activity.pickmeup.PickMeUpAnnotationManager {
        val glide = requestManager()
        val schedulers = appComponent.schedulerProviderProvider.get()
        val mapProvider = appComponent.mapProviderProvider.get()
        val settings = appComponent.appSettingsProvider.get()
        val locations = appComponent.locationRepositoryProvider.get()
        return com.dallenia.safepath.family.core.activity.pickmeup.PickMeUpAnnotationManager(
            mapProvider,
            app.map.DeviceMarkerManager(
                activity, glide, schedulers, mapProvider, settings, locations,
                appComponent.deviceServiceProvider.get(),
                appComponent.devicePlanLimitsProvider.get(),
                appComponent.profileServiceProvider.get(),
                appComponent.uploadListenerHubProvider.get(),
                appComponent.deviceLocationRulesProvider.get(),
                ComponentProviders.realTimeTrackingHelper(appComponent),
                ComponentProviders.tamperedPermissionsHelper(appComponent)
            ),
            app.map.LocationMarker(activity, glide, schedulers, mapProvider, settings, locations)
        )
    }

    /** The main map's layers: device markers, safe zone circles and the single-location marker. */
    fun mapOverlays(): app.map3.MapOverlays {
        val glide = requestManager()
        val schedulers = appComponent.schedulerProviderProvider.get()
        val mapProvider = appComponent.mapProviderProvider.get()
        val settings = appComponent.appSettingsProvider.get()
        val locations = appComponent.locationRepositoryProvider.get()
        return app.map3.MapOverlays(
            mapProvider, settings, locations,
            app.map.DeviceMarkerManager(
                activity, glide, schedulers, mapProvider, settings, locations,
                appComponent.deviceServiceProvider.get(),
                appComponent.devicePlanLimitsProvider.get(),
                appComponent.profileServiceProvider.get(),
                appComponent.uploadListenerHubProvider.get(),
                appComponent.deviceLocationRulesProvider.get(),
                ComponentProviders.realTimeTrackingHelper(appComponent),
                ComponentProviders.tamperedPermissionsHelper(appComponent)
            ),
            app.map.SafeZoneLayer(activity, glide, schedulers, mapProvider, settings, locations),
            app.map.LocationMarker(activity, glide, schedulers, mapProvider, settings, locations)
        )
    }

    /** The child dashboard map's layers: the main map's safe zone circles, device markers and own-location marker. */
    fun dashboardMapLayers(): dashboard.MapController = mapOverlays().let {
        dashboard.MapController(
            it.geofencesLayer, it.devicesLayer, it.locationsLayer, appComponent.mapProviderProvider.get(),
            appComponent.appSettingsProvider.get(), appComponent.locationRepositoryProvider.get()
        )
    }

    /** The device removal dialogs of this screen. */
    @JvmField
    val deviceDialogHelperProvider: javax.inject.Provider<dialogs.DeviceRemover> = javax.inject.Provider {
        dialogs.DeviceRemover(
            activity, appComponent.analyticsTracker(), appComponent.invitationServiceProvider.get(),
            appComponent.deviceServiceProvider.get() as com.dallenia.safepath.family.core.data.service.DeviceService,
            appComponent.profileServiceProvider.get(), appComponent.schedulerProviderProvider.get()
        )
    }

    /** The same device removal dialogs, under the name the profile assignment screen reads them by. */
    val notificationProvider: javax.inject.Provider<dialogs.DeviceRemover> get() = deviceDialogHelperProvider

    /**
     * The profile screens' map controller: safe zone circles (SafeZoneLayer) and device markers
     * (MapDeviceMarkerProvider) over the app's map provider; a new one for each get.
     */
    @JvmField
    val profileDetailsMapManagerProvider: javax.inject.Provider<com.dallenia.safepath.family.core.activity.profile.ProfileMapController> =
        javax.inject.Provider {
            val glide = requestManager()
            val schedulers = appComponent.schedulerProviderProvider.get()
            val mapProvider = appComponent.mapProviderProvider.get()
            val settings = appComponent.appSettingsProvider.get()
            val locations = appComponent.locationRepositoryProvider.get()
            com.dallenia.safepath.family.core.activity.profile.ProfileMapController(
                app.map.SafeZoneLayer(activity, glide, schedulers, mapProvider, settings, locations),
                app.map.MapDeviceMarkerProvider(
                    activity, glide, schedulers, mapProvider, settings, locations,
                    appComponent.geocoderProvider.get(),
                    appComponent.geofenceServiceProvider.get(),
                    appComponent.devicePlanLimitsProvider.get(),
                    appComponent.uploadListenerHubProvider.get(),
                    appComponent.deviceLocationRulesProvider.get(),
                    ComponentProviders.realTimeTrackingHelper(appComponent),
                    appComponent.deviceStateManagerProvider.get(),
                    appComponent.profileServiceProvider.get(),
                    ComponentProviders.tamperedPermissionsHelper(appComponent),
                    app.common2.DeviceSelector(
                        appComponent.deviceLocationRulesProvider.get(),
                        appComponent.profileServiceProvider.get(),
                        appComponent.devicePlanLimitsProvider.get()
                    )
                ),
                mapProvider, settings, locations
            )
        }

    /** What the resumed screens compare the device's reported permission state with (a new set for each get). */
    @JvmField
    val permissionDependencies: javax.inject.Provider<app.common2.PermissionDependencies> = javax.inject.Provider {
        app.common2.PermissionDependencies(
            activity,
            appComponent.deviceServiceProvider.get(),
            rxPermissionsProvider.get(),
            appComponent.appPermissionsProvider.get(),
            appComponent.configStoreProvider.get()
        )
    }

    /** The permission state inputs (the same set as permissionDependencies), as the permission screens ask for them. */
    val permissionStateProvider: javax.inject.Provider<app.common2.PermissionDependencies>
        get() = permissionDependencies

    /** The safe zones screen's view model: account, devices, profiles and zones, over the app's Mapbox provider. */
    fun createSyncWorker(): app.safezone.SafeZonesFamilyMembersViewModel =
        app.safezone.SafeZonesFamilyMembersViewModel(
            appComponent.accountServiceProvider.get(),
            appComponent.deviceServiceProvider.get(),
            appComponent.profileServiceProvider.get(),
            appComponent.geofenceServiceProvider.get(),
            appComponent.deviceLocationRulesProvider.get(),
            appComponent.schedulerProviderProvider.get(),
            appComponent.mapProviderProvider.get() as com.dallenia.maps.mapbox.MapProvider,
            // What TaskCallable kind 3 checks a device against a safe zone with (SafeZoneProfileMapper).
            app.geofencing.GeofenceEvaluator(appComponent.deviceLocationRulesProvider.get(), appComponent.devicePlanLimitsProvider.get())
        )
}
