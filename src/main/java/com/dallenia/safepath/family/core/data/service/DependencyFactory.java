/*
 * A Dagger factory that builds one of two objects from thirteen positional providers, chosen by
 * `kind`. Kind 0 builds a `DeviceServiceImpl2`, and any other kind builds an
 * `app.map.DeviceMarkerManager` bound to a fragment's activity. The type each provider must supply
 * depends on `kind`, so the same slot holds different dependencies in the two modes.
 */
package com.dallenia.safepath.family.core.data.service;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.dallenia.safepath.family.core.data.repository.Repository;

public final class DependencyFactory implements dagger.internal.Factory {

    /**
     * Slots are positional and untyped: for kind 0 slot 1 is cast to `Repository`, otherwise to
     * `Fragment`, so a provider of the wrong type fails with a `ClassCastException` only when
     * `get()` runs.
     */
    public final javax.inject.Provider dependency1;
    public final javax.inject.Provider dependency2;
    public final javax.inject.Provider dependency3;
    public final javax.inject.Provider dependency4;
    public final javax.inject.Provider dependency5;
    public final javax.inject.Provider dependency6;
    public final javax.inject.Provider dependency7;
    public final javax.inject.Provider dependency8;
    public final javax.inject.Provider dependency9;
    public final javax.inject.Provider dependency10;
    public final javax.inject.Provider dependency11;
    public final javax.inject.Provider dependency12;
    public final javax.inject.Provider dependency13;
    /**
     * Only 0 selects the `DeviceServiceImpl2` branch; every other value, negatives included, falls
     * through to the marker-manager branch.
     */
    public final int kind;

    /**
     * The constructor only stores the providers; none is called until `get()`, so each `get()`
     * asks every provider again.
     */
    public DependencyFactory(javax.inject.Provider dependency1, javax.inject.Provider dependency2, javax.inject.Provider dependency3, javax.inject.Provider dependency4, javax.inject.Provider dependency5, javax.inject.Provider dependency6, javax.inject.Provider dependency7, javax.inject.Provider dependency8, javax.inject.Provider dependency9, javax.inject.Provider dependency10, javax.inject.Provider dependency11, javax.inject.Provider dependency12, javax.inject.Provider dependency13, int kind) {
        this.kind = kind;
        this.dependency1 = dependency1;
        this.dependency2 = dependency2;
        this.dependency3 = dependency3;
        this.dependency4 = dependency4;
        this.dependency5 = dependency5;
        this.dependency6 = dependency6;
        this.dependency7 = dependency7;
        this.dependency8 = dependency8;
        this.dependency9 = dependency9;
        this.dependency10 = dependency10;
        this.dependency11 = dependency11;
        this.dependency12 = dependency12;
        this.dependency13 = dependency13;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // Slots 7 and 12 are wrapped with `DoubleCheck.lazy`, so those dependencies are
                // resolved only when the `Lazy` is first read and are then cached in that `Lazy`;
                // the other eleven providers are called right away, in slot order.
                return new DeviceServiceImpl2((Repository)dependency1.get(), (Repository)dependency2.get(), (api.service.DeviceService)dependency3.get(), (org.greenrobot.eventbus.EventBus)dependency4.get(), (String)dependency5.get(), (retrofit2.Retrofit)dependency6.get(), dagger.internal.DoubleCheck.lazy(dependency7), (app.common2.SmartPhoneDataFactory)dependency8.get(), (Gson)dependency9.get(), (session.SessionManager)dependency10.get(), (app.common2.HomeBaseSettings)dependency11.get(), dagger.internal.DoubleCheck.lazy(dependency12), (app.device.DeviceLogger)dependency13.get());
            default: {
                // This branch reads all thirteen providers into locals in slot order before
                // constructing anything, so any provider failure happens before the constructor
                // runs.
                Fragment fragment = (Fragment)dependency1.get();
                com.bumptech.glide.RequestManager glideRequests = (com.bumptech.glide.RequestManager)dependency2.get();
                app.device.SchedulerProvider schedulerProvider = (app.device.SchedulerProvider)dependency3.get();
                app.map2.MapProvider2 mapProvider = (app.map2.MapProvider2)dependency4.get();
                AppSettings appSettings = (AppSettings)dependency5.get();
                app.location.LocationRepository locationRepository = (app.location.LocationRepository)dependency6.get();
                DeviceService deviceService = (DeviceService)dependency7.get();
                DevicePlanLimits devicePlanLimits = (DevicePlanLimits)dependency8.get();
                ProfileService profileService = (ProfileService)dependency9.get();
                app.common2.DeviceLocationRules deviceLocationRules = (app.common2.DeviceLocationRules)dependency10.get();
                app.analytics.user.UploadListenerHub uploadListenerHub = (app.analytics.user.UploadListenerHub)dependency11.get();
                app.common2.LiveTrackingManager liveTrackingManager = (app.common2.LiveTrackingManager)dependency12.get();
                app.common2.DevicePermissionHelper devicePermissionHelper = (app.common2.DevicePermissionHelper)dependency13.get();
                // The activity is taken from the fragment at construction time and is null if the
                // fragment is not attached. The constructor receives `uploadListenerHub` (slot 11)
                // before `deviceLocationRules` (slot 10), so its argument order differs from the
                // slot order.
                return new app.map.DeviceMarkerManager(fragment.getActivity(), glideRequests, schedulerProvider, mapProvider, appSettings, locationRepository, deviceService, devicePlanLimits, profileService, uploadListenerHub, deviceLocationRules, liveTrackingManager, devicePermissionHelper);
            }
        }
    }
}
