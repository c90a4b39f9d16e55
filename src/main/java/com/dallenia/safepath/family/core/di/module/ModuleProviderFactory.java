/*
 * Builds one of sixteen kinds of objects for Dagger from a single upstream provider, chosen by an
 * integer id fixed at construction. Each get() call reads the upstream provider once and casts its
 * value to the type the selected case needs, so the pair passed to the constructor must agree or
 * get() fails with ClassCastException. Ids 0 and 1 ask ApiUrls.create for a service interface and
 * refuse a null result. Ids 2 to 14 wrap the upstream value in a new object, and every other id
 * builds a NetworkBoundSocketFactory from a Context.
 */
package com.dallenia.safepath.family.core.di.module;

import app.alarmedit.AlarmsViewModel;

import android.content.Context;
import android.content.SharedPreferences;

import api.client.ApiUrls;
import api.service.GeofenceApi;
import api.service.UsageControlsService;

import app.bootstrap.AppContextHolder;
import app.bootstrap.PreferencesHolder;
import app.bootstrap.ServiceStatusMonitor;
import app.bootstrap.SharedPreferencesHolder;

import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits;
import com.dallenia.safepath.family.core.data.service.ProfileService;
import com.dallenia.safepath.family.core.gson.CustomAdapterFactory;

import app.common2.ProfileOffTimeChecker;

import app.device.LocationSharingChecker;

import discovery.DatagramSocketProvider;
import app.discovery.PongDiscoverer;

import interceptors.AuthInterceptor;

import java.util.Map;
import java.util.Objects;

import app.network2.NetworkBoundSocketFactory;

import app.reminders.ReminderStore;

import session.TokenStore;

import app.viewmodel.ViewModelFactory;

public final class ModuleProviderFactory implements dagger.internal.Factory {
    /**
     * Selects the case in get(); any value outside 0 to 14, including negatives, reaches the
     * default branch.
     */
    public final int providerId;
    /**
     * Upstream source whose value type depends on providerId, for example ApiUrls for ids 0 and 1
     * and TokenStore for id 12.
     */
    public final javax.inject.Provider provider;

    public ModuleProviderFactory(javax.inject.Provider provider, int providerId) {
        this.providerId = providerId;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // No result is stored, so ids 2 and up return a fresh object on every call; id 12, for
        // instance, gives each caller its own AuthInterceptor around the TokenStore the upstream
        // provider returns.
        switch (providerId) {
            case 0: {
                // Both service ids cast the upstream value to ApiUrls and differ only in the
                // interface class passed to create.
                GeofenceApi geofenceApi = ((ApiUrls) provider.get()).create(GeofenceApi.class);
                // A null from ApiUrls.create fails here with a NullPointerException instead of reaching
                // the consumer.
                Objects.requireNonNull(geofenceApi, "Cannot return null from a non-@Nullable @Provides method");
                return geofenceApi;
            }
            case 1: {
                UsageControlsService usageControlsService = ((ApiUrls) provider.get()).create(UsageControlsService.class);
                Objects.requireNonNull(usageControlsService, "Cannot return null from a non-@Nullable @Provides method");
                return usageControlsService;
            }
            case 2: {
                // The map is passed on as a raw Map, with no check of its key or value types.
                Map map = (Map) provider.get();
                return new ViewModelFactory(map);
            }
            case 3: {
                DeviceService deviceService = (DeviceService) provider.get();
                return new AlarmsViewModel(deviceService);
            }
            case 4: {
                DeviceService deviceService = (DeviceService) provider.get();
                return new ReminderStore(deviceService);
            }
            case 5: {
                Context context = (Context) provider.get();
                return new CustomAdapterFactory(context);
            }
            case 6: {
                ProfileService profileService = (ProfileService) provider.get();
                return new ProfileOffTimeChecker(profileService);
            }
            case 7: {
                Context context = (Context) provider.get();
                return new AppContextHolder(context);
            }
            case 8: {
                SharedPreferences preferences = (SharedPreferences) provider.get();
                return new SharedPreferencesHolder(preferences);
            }
            case 9: {
                SharedPreferences preferences = (SharedPreferences) provider.get();
                return new PreferencesHolder(preferences);
            }
            case 10: {
                Context context = (Context) provider.get();
                return new ServiceStatusMonitor(context);
            }
            case 11: {
                SharedPreferences preferences = (SharedPreferences) provider.get();
                return new TokenStore(preferences);
            }
            case 12: {
                TokenStore tokenStore = (TokenStore) provider.get();
                return new AuthInterceptor(tokenStore);
            }
            case 13: {
                DevicePlanLimits devicePlanLimits = (DevicePlanLimits) provider.get();
                return new LocationSharingChecker(devicePlanLimits);
            }
            case 14: {
                DatagramSocketProvider socketProvider = (DatagramSocketProvider) provider.get();
                return new PongDiscoverer(socketProvider);
            }
            // Catches every id not listed, such as 15 or -1, and expects the upstream value to be
            // a Context.
            default: {
                Context context = (Context) provider.get();
                return new NetworkBoundSocketFactory(context);
            }
        }
    }
}
