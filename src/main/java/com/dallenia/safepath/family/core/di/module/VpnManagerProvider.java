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
import mt.y_2;
import vpn.TimeControlHelper;
import vpn.VpnHelper;

/**
 * Each get() builds a new VpnManager from fourteen providers.
 */
public final class VpnManagerProvider implements vp.d_2 {
    public final es.a_2<Context> contextProvider;
    /**
     * Three providers share the type es.a_2<y_2>, so the compiler cannot catch a swap among them.
     * Default, circle and simple must keep the same positions in the constructor and in the
     * VpnManager call.
     */
    public final es.a_2<y_2> defaultClientProvider;
    public final es.a_2<Gson> gsonProvider;
    public final es.a_2<TimeControlHelper> timeControlProvider;
    public final es.a_2<VpnHelper> vpnHelperProvider;
    public final es.a_2<y_2> circleClientProvider;
    public final es.a_2<y_2> simpleClientProvider;
    public final es.a_2<gu.c_2> eventBusProvider;
    public final es.a_2<ProfileService> profileProvider;
    public final es.a_2<DevicePlanLimits> pricePlanProvider;
    public final es.a_2<AppSettings> clientConfigurationProvider;
    public final es.a_2<ServiceStatusMonitor> receiversManagerProvider;
    public final es.a_2<SharedPreferences> preferencesProvider;
    public final es.a_2<VpnStatusStore> vpnStatusProvider;

    /**
     * The parameter order matches the VpnManager argument order in get(), not the order the fields
     * are declared in.
     */
    public VpnManagerProvider(es.a_2<Context> contextProvider, es.a_2<VpnHelper> vpnHelperProvider, es.a_2<VpnStatusStore> vpnStatusProvider, es.a_2<SharedPreferences> preferencesProvider, es.a_2<AppSettings> clientConfigurationProvider, es.a_2<DevicePlanLimits> pricePlanProvider, es.a_2<Gson> gsonProvider, es.a_2<ProfileService> profileProvider, es.a_2<ServiceStatusMonitor> receiversManagerProvider, es.a_2<y_2> defaultClientProvider, es.a_2<y_2> circleClientProvider, es.a_2<y_2> simpleClientProvider, es.a_2<TimeControlHelper> timeControlProvider, es.a_2<gu.c_2> eventBusProvider) {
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

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        VpnHelper vpnHelper = this.vpnHelperProvider.get();
        VpnStatusStore vpnStatusHolder = this.vpnStatusProvider.get();
        SharedPreferences sharedPreferences = this.preferencesProvider.get();
        AppSettings clientConfigurationService = this.clientConfigurationProvider.get();
        DevicePlanLimits pricePlanService = this.pricePlanProvider.get();
        Gson gson = this.gsonProvider.get();
        // Only the profile service goes through vp.c_2.a and reaches VpnManager as up.a_2; the
        // other thirteen are fetched with get().
        up.a_2 profileService = vp.c_2.a(this.profileProvider);
        ServiceStatusMonitor receiversManager = this.receiversManagerProvider.get();
        y_2 defaultOkHttpClient = this.defaultClientProvider.get();
        y_2 circleOkHttpClient = this.circleClientProvider.get();
        y_2 simpleOkHttpClient = this.simpleClientProvider.get();
        TimeControlHelper timeControlHelper = this.timeControlProvider.get();
        gu.c_2 eventBus = this.eventBusProvider.get();
        // All fourteen values are fetched before any n0.b_2.o call, and each label matches its
        // local name.
        n0.b_2.o(context, "context");
        n0.b_2.o(vpnHelper, "vpnHelper");
        n0.b_2.o(vpnStatusHolder, "vpnStatusHolder");
        n0.b_2.o(sharedPreferences, "sharedPreferences");
        n0.b_2.o(clientConfigurationService, "clientConfigurationService");
        n0.b_2.o(pricePlanService, "pricePlanService");
        n0.b_2.o(gson, "gson");
        n0.b_2.o(profileService, "profileService");
        n0.b_2.o(receiversManager, "receiversManager");
        n0.b_2.o(defaultOkHttpClient, "defaultOkHttpClient");
        n0.b_2.o(circleOkHttpClient, "circleOkHttpClient");
        n0.b_2.o(simpleOkHttpClient, "simpleOkHttpClient");
        n0.b_2.o(timeControlHelper, "timeControlHelper");
        n0.b_2.o(eventBus, "eventBus");
        // The three y_2 clients are passed in default, circle, simple order.
        return new VpnManager(context, vpnHelper, vpnStatusHolder, sharedPreferences, clientConfigurationService, pricePlanService, gson, profileService, receiversManager, defaultOkHttpClient, circleOkHttpClient, simpleOkHttpClient, timeControlHelper, eventBus);
    }
}
