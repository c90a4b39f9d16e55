/*
 * Dagger factory that assembles a MapDeviceMarkerProvider from sixteen injected providers. The
 * constructor only stores them, and each get() pulls one value from every provider and passes them
 * all to a new marker provider. Nothing is cached in this class, so two get() calls yield two
 * separate marker providers, each built from whatever the providers return at that moment. Whether
 * those dependencies are shared between the two depends on the providers themselves, not on this
 * factory.
 */
package com.dallenia.safepath.family.core.di.module;

import com.bumptech.glide.RequestManager;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits;
import com.dallenia.safepath.family.core.data.service.GeofenceService;
import com.dallenia.safepath.family.core.data.service.ProfileService;

import app.analytics.user.UploadListenerHub;
import app.common2.DeviceSelector;
import app.common2.DeviceLocationRules;
import app.common2.DevicePermissionHelper;
import app.common2.DeviceStateManager;
import app.common2.LiveTrackingManager;
import app.device.SchedulerProvider;
import geocoding.Geocoder2;
import app.location.LocationRepository;
import app.map.MapDeviceMarkerProvider;
import app.map2.MapProvider2;

public final class MainComponentProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<androidx.appcompat.app.AppCompatActivity> activityProvider;
    public final javax.inject.Provider<RequestManager> glideProvider;
    public final javax.inject.Provider<SchedulerProvider> schedulerProvider;
    public final javax.inject.Provider<LocationRepository> locationRepositoryProvider;
    public final javax.inject.Provider<AppSettings> appSettingsProvider;
    public final javax.inject.Provider<Geocoder2> geocoderProvider;
    public final javax.inject.Provider<MapProvider2> mapProvider;
    public final javax.inject.Provider<GeofenceService> geofenceServiceProvider;
    public final javax.inject.Provider<DevicePlanLimits> devicePlanLimitsProvider;
    public final javax.inject.Provider<UploadListenerHub> analyticsProvider;
    public final javax.inject.Provider<DeviceLocationRules> deviceLocationRulesProvider;
    public final javax.inject.Provider<LiveTrackingManager> liveTrackingManagerProvider;
    public final javax.inject.Provider<DevicePermissionHelper> devicePermissionHelperProvider;
    public final javax.inject.Provider<ProfileService> profileServiceProvider;
    public final javax.inject.Provider<DeviceStateManager> deviceStateManagerProvider;
    /**
     * This field is typed as app.common2.DeviceSelector, not the app.device.DeviceSelector that
     * DeviceSelectorProvider builds, so the two imports must not be swapped when editing.
     */
    public final javax.inject.Provider<DeviceSelector> curfewManagerProvider;

    /**
     * The constructor's parameter order matches the field declarations but not the order get()
     * passes values on. For example, mapProvider is the seventh constructor argument but the
     * fourth value in get(), and locationRepositoryProvider moves from fourth to sixth. Likewise
     * deviceStateManagerProvider moves from fifteenth to thirteenth, and
     * devicePermissionHelperProvider from thirteenth to fifteenth. In get(), each argument is
     * chosen by field name, so a reorder here does not change what the marker provider receives.
     */
    public MainComponentProvider(javax.inject.Provider<androidx.appcompat.app.AppCompatActivity> activityProvider, javax.inject.Provider<RequestManager> glideProvider, javax.inject.Provider<SchedulerProvider> schedulerProvider, javax.inject.Provider<LocationRepository> locationRepositoryProvider, javax.inject.Provider<AppSettings> appSettingsProvider, javax.inject.Provider<Geocoder2> geocoderProvider, javax.inject.Provider<MapProvider2> mapProvider, javax.inject.Provider<GeofenceService> geofenceServiceProvider, javax.inject.Provider<DevicePlanLimits> devicePlanLimitsProvider, javax.inject.Provider<UploadListenerHub> analyticsProvider, javax.inject.Provider<DeviceLocationRules> deviceLocationRulesProvider, javax.inject.Provider<LiveTrackingManager> liveTrackingManagerProvider, javax.inject.Provider<DevicePermissionHelper> devicePermissionHelperProvider, javax.inject.Provider<ProfileService> profileServiceProvider, javax.inject.Provider<DeviceStateManager> deviceStateManagerProvider, javax.inject.Provider<DeviceSelector> curfewManagerProvider) {
        this.activityProvider = activityProvider;
        this.glideProvider = glideProvider;
        this.schedulerProvider = schedulerProvider;
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.geocoderProvider = geocoderProvider;
        this.mapProvider = mapProvider;
        this.geofenceServiceProvider = geofenceServiceProvider;
        this.devicePlanLimitsProvider = devicePlanLimitsProvider;
        this.analyticsProvider = analyticsProvider;
        this.deviceLocationRulesProvider = deviceLocationRulesProvider;
        this.liveTrackingManagerProvider = liveTrackingManagerProvider;
        this.devicePermissionHelperProvider = devicePermissionHelperProvider;
        this.profileServiceProvider = profileServiceProvider;
        this.deviceStateManagerProvider = deviceStateManagerProvider;
        this.curfewManagerProvider = curfewManagerProvider;
    }

    /**
     * No null checks run here, so any null a provider returns is passed straight into the
     * MapDeviceMarkerProvider constructor.
     */
    @Override
    public Object get() {
        // Every provider's get() is called here in argument order. So the sixteen dependencies are
        // resolved when a marker provider is requested, not when this factory is built. The
        // argument order follows MapDeviceMarkerProvider's own constructor.
        return new MapDeviceMarkerProvider(this.activityProvider.get(), this.glideProvider.get(), this.schedulerProvider.get(), this.mapProvider.get(), this.appSettingsProvider.get(), this.locationRepositoryProvider.get(), this.geocoderProvider.get(), this.geofenceServiceProvider.get(), this.devicePlanLimitsProvider.get(), this.analyticsProvider.get(), this.deviceLocationRulesProvider.get(), this.liveTrackingManagerProvider.get(), this.deviceStateManagerProvider.get(), this.profileServiceProvider.get(), this.devicePermissionHelperProvider.get(), this.curfewManagerProvider.get());
    }
}
