package com.dallenia.safepath.family.core.di.module;

import com.bumptech.glide.q_2;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits;
import com.dallenia.safepath.family.core.data.service.GeofenceService;
import com.dallenia.safepath.family.core.data.service.ProfileService;

import app.analytics.user.UploadListenerHub;
import common.CurfewManager;
import app.common2.DeviceLocationRules;
import app.common2.DevicePermissionHelper;
import app.common2.DeviceStateManager;
import app.common2.LiveTrackingManager;
import device.SchedulerProvider;
import geocoding.Geocoder2;
import app.location.LocationRepository;
import app.map.MapDeviceMarkerProvider;
import app.map2.MapProvider2;

/**
 * Each get() builds a new MapDeviceMarkerProvider; this class keeps no instance between calls.
 */
public final class MainComponentProvider implements vp.d_2 {
    public final es.a_2<androidx.appcompat.app.e_2> activityProvider;
    public final es.a_2<q_2> glideProvider;
    public final es.a_2<SchedulerProvider> schedulerProvider;
    public final es.a_2<LocationRepository> locationRepositoryProvider;
    public final es.a_2<AppSettings> appSettingsProvider;
    public final es.a_2<Geocoder2> geocoderProvider;
    public final es.a_2<MapProvider2> mapProvider;
    public final es.a_2<GeofenceService> geofenceServiceProvider;
    public final es.a_2<DevicePlanLimits> devicePlanLimitsProvider;
    public final es.a_2<UploadListenerHub> analyticsProvider;
    public final es.a_2<DeviceLocationRules> deviceLocationRulesProvider;
    public final es.a_2<LiveTrackingManager> liveTrackingManagerProvider;
    public final es.a_2<DevicePermissionHelper> devicePermissionHelperProvider;
    public final es.a_2<ProfileService> profileServiceProvider;
    public final es.a_2<DeviceStateManager> deviceStateManagerProvider;
    public final es.a_2<CurfewManager> curfewManagerProvider;

    /**
     * Each parameter's generic type is distinct, so a swapped argument here fails to compile. Keep
     * the parameter order in step with the call in get() anyway, so the two lists stay easy to
     * check against each other.
     */
    public MainComponentProvider(es.a_2<androidx.appcompat.app.e_2> activityProvider, es.a_2<q_2> glideProvider, es.a_2<SchedulerProvider> schedulerProvider, es.a_2<LocationRepository> locationRepositoryProvider, es.a_2<AppSettings> appSettingsProvider, es.a_2<Geocoder2> geocoderProvider, es.a_2<MapProvider2> mapProvider, es.a_2<GeofenceService> geofenceServiceProvider, es.a_2<DevicePlanLimits> devicePlanLimitsProvider, es.a_2<UploadListenerHub> analyticsProvider, es.a_2<DeviceLocationRules> deviceLocationRulesProvider, es.a_2<LiveTrackingManager> liveTrackingManagerProvider, es.a_2<DevicePermissionHelper> devicePermissionHelperProvider, es.a_2<ProfileService> profileServiceProvider, es.a_2<DeviceStateManager> deviceStateManagerProvider, es.a_2<CurfewManager> curfewManagerProvider) {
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

    @Override
    public Object get() {
        // Every provider's get() is called here in argument order. So the sixteen dependencies are
        // resolved when a marker provider is requested, not when this factory is built. The
        // argument order must match MapDeviceMarkerProvider's own constructor.
        return new MapDeviceMarkerProvider(this.activityProvider.get(), this.glideProvider.get(), this.schedulerProvider.get(), this.locationRepositoryProvider.get(), this.appSettingsProvider.get(), this.geocoderProvider.get(), this.mapProvider.get(), this.geofenceServiceProvider.get(), this.devicePlanLimitsProvider.get(), this.analyticsProvider.get(), this.deviceLocationRulesProvider.get(), this.liveTrackingManagerProvider.get(), this.devicePermissionHelperProvider.get(), this.profileServiceProvider.get(), this.deviceStateManagerProvider.get(), this.curfewManagerProvider.get());
    }
}
