/*
 * Dagger factory for VpnManager: the constructor stores fourteen providers, and each get()
 * resolves them and builds a new VpnManager. Thirteen dependencies are taken at once. The profile
 * service is wrapped in dagger.Lazy, so no ProfileService is requested while the VPN manager is
 * built. Every value is then checked with Intrinsics.checkNotNullParameter under its listed name,
 * and the manager is constructed only if all checks pass.
 */
package com.dallenia.safepath.family.core.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits;
import com.dallenia.safepath.family.core.data.service.ProfileService;
import com.dallenia.safepath.family.core.helpers.parentalcontrol.VpnManager;
import com.dallenia.safepath.family.core.helpers.parentalcontrol.VpnStatusStore;

import app.bootstrap.ServiceStatusMonitor;
import okhttp3.OkHttpClient;
import app.ixvino.UtcClock;
import app.ixvino.DynamicUpdateManager;

public final class VpnManagerProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<Context> contextProvider;
    /**
     * Three providers share the type javax.inject.Provider<OkHttpClient>, so the compiler cannot catch a swap among them.
     * Default, circle and simple must keep the same positions in the constructor and in the
     * VpnManager call.
     */
    public final javax.inject.Provider<OkHttpClient> defaultClientProvider;
    public final javax.inject.Provider<Gson> gsonProvider;
    /**
     * timeControlProvider yields a UtcClock and vpnHelperProvider a DynamicUpdateManager; the
     * field names do not match these types, so go by the declared type when wiring.
     */
    public final javax.inject.Provider<UtcClock> timeControlProvider;
    public final javax.inject.Provider<DynamicUpdateManager> vpnHelperProvider;
    public final javax.inject.Provider<OkHttpClient> circleClientProvider;
    public final javax.inject.Provider<OkHttpClient> simpleClientProvider;
    public final javax.inject.Provider<org.greenrobot.eventbus.EventBus> eventBusProvider;
    /**
     * profileProvider is the only provider that get() passes through DoubleCheck.lazy.
     * pricePlanProvider supplies DevicePlanLimits, and clientConfigurationProvider supplies
     * AppSettings.
     */
    public final javax.inject.Provider<ProfileService> profileProvider;
    public final javax.inject.Provider<DevicePlanLimits> pricePlanProvider;
    public final javax.inject.Provider<AppSettings> clientConfigurationProvider;
    public final javax.inject.Provider<ServiceStatusMonitor> receiversManagerProvider;
    public final javax.inject.Provider<SharedPreferences> preferencesProvider;
    public final javax.inject.Provider<VpnStatusStore> vpnStatusProvider;

    /**
     * The constructor parameters follow VpnManager's own argument order, not the field declaration
     * order. That order is context, update manager, status store, preferences, settings, plan
     * limits, Gson, profile service, status monitor, then the default, circle and simple clients,
     * the clock and the event bus.
     */
    public VpnManagerProvider(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<DynamicUpdateManager> vpnHelperProvider, javax.inject.Provider<VpnStatusStore> vpnStatusProvider, javax.inject.Provider<SharedPreferences> preferencesProvider, javax.inject.Provider<AppSettings> clientConfigurationProvider, javax.inject.Provider<DevicePlanLimits> pricePlanProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<ProfileService> profileProvider, javax.inject.Provider<ServiceStatusMonitor> receiversManagerProvider, javax.inject.Provider<OkHttpClient> defaultClientProvider, javax.inject.Provider<OkHttpClient> circleClientProvider, javax.inject.Provider<OkHttpClient> simpleClientProvider, javax.inject.Provider<UtcClock> timeControlProvider, javax.inject.Provider<org.greenrobot.eventbus.EventBus> eventBusProvider) {
        this.contextProvider = contextProvider;
        this.vpnHelperProvider = vpnHelperProvider;
        this.vpnStatusProvider = vpnStatusProvider;
        this.preferencesProvider = preferencesProvider;
        this.clientConfigurationProvider = clientConfigurationProvider;
        this.pricePlanProvider = pricePlanProvider;
        this.gsonProvider = gsonProvider;
        this.profileProvider = profileProvider;
        this.receiversManagerProvider = receiversManagerProvider;
        this.defaultClientProvider = defaultClientProvider;
        this.circleClientProvider = circleClientProvider;
        this.simpleClientProvider = simpleClientProvider;
        this.timeControlProvider = timeControlProvider;
        this.eventBusProvider = eventBusProvider;
    }

    /**
     * Each call resolves the providers again and returns a separate VpnManager, since this factory
     * keeps no reference to what it built.
     */
    @Override
    public Object get() {
        // Values are fetched in VpnManager's argument order, so the providers run in that
        // sequence, and one that throws stops the chain before later providers are called.
        Context context = this.contextProvider.get();
        DynamicUpdateManager vpnHelper = this.vpnHelperProvider.get();
        VpnStatusStore vpnStatusHolder = this.vpnStatusProvider.get();
        SharedPreferences sharedPreferences = this.preferencesProvider.get();
        AppSettings clientConfigurationService = this.clientConfigurationProvider.get();
        DevicePlanLimits pricePlanService = this.pricePlanProvider.get();
        Gson gson = this.gsonProvider.get();
        // Only the profile service goes through DoubleCheck.lazy and reaches VpnManager as dagger.Lazy; the
        // other thirteen are fetched with get().
        dagger.Lazy profileService = dagger.internal.DoubleCheck.lazy(this.profileProvider);
        ServiceStatusMonitor receiversManager = this.receiversManagerProvider.get();
        // The three clients come from separate providers, so they can be distinct OkHttpClient
        // instances; which one is which rests only on the provider it was read from.
        OkHttpClient defaultOkHttpClient = this.defaultClientProvider.get();
        OkHttpClient circleOkHttpClient = this.circleClientProvider.get();
        OkHttpClient simpleOkHttpClient = this.simpleClientProvider.get();
        UtcClock timeControlHelper = this.timeControlProvider.get();
        org.greenrobot.eventbus.EventBus eventBus = this.eventBusProvider.get();
        // All fourteen values are fetched before any Intrinsics.checkNotNullParameter call, and each label matches its
        // local name.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // A null from any eagerly fetched provider makes checkNotNullParameter throw with that
        // name before VpnManager is constructed; for example, a null Gson fails as "gson".
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vpnHelper, "vpnHelper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vpnStatusHolder, "vpnStatusHolder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clientConfigurationService, "clientConfigurationService");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pricePlanService, "pricePlanService");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gson, "gson");
        // This check tests the Lazy wrapper, not a ProfileService. The profile provider is not
        // called until VpnManager first reads the Lazy, so a null profile service is not caught
        // here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileService, "profileService");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiversManager, "receiversManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defaultOkHttpClient, "defaultOkHttpClient");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(circleOkHttpClient, "circleOkHttpClient");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(simpleOkHttpClient, "simpleOkHttpClient");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeControlHelper, "timeControlHelper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        // The three OkHttpClient clients are passed in default, circle, simple order.
        return new VpnManager(context, vpnHelper, vpnStatusHolder, sharedPreferences, clientConfigurationService, pricePlanService, gson, profileService, receiversManager, defaultOkHttpClient, circleOkHttpClient, simpleOkHttpClient, timeControlHelper, eventBus);
    }
}
