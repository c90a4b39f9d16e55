package com.dallenia.safepath.family.core.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallenia.safepath.family.core.data.database.SafePathAndroidDatabaseManager;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.helpers.parentalcontrol.VpnManager;

import app.analytics.user.UploadListenerHub;
import app.bootstrap.ServiceStatusMonitor;
import session.SessionManager;
import session.TokenStore;
import app.talvario.DriveManager;

/**
 * Fields are declared in a different order from the constructor parameters; the assignments pair
 * them by name.
 */
public final class SessionManagerProvider implements vp.d_2 {
    public final es.a_2<AppSettings> clientConfigurationProvider;
    public final es.a_2<Context> contextProvider;
    public final es.a_2<SafePathAndroidDatabaseManager> databaseManagerProvider;
    public final es.a_2<DriveManager> driveManagerProvider;
    public final es.a_2<gu.c_2> eventBusProvider;
    public final es.a_2<UploadListenerHub> analyticsProvider;
    public final es.a_2<SharedPreferences> preferencesProvider;
    public final es.a_2<ServiceStatusMonitor> receiversManagerProvider;
    public final es.a_2<TokenStore> sessionStorageProvider;
    public final es.a_2<VpnManager> vpnManagerProvider;

    /**
     * Context comes first and the event bus tenth. This order matches the SessionManager call in
     * get(), not the field order.
     */
    public SessionManagerProvider(es.a_2<Context> dependencyProvider, es.a_2<AppSettings> dependencyProvider2, es.a_2<DriveManager> dependencyProvider3, es.a_2<UploadListenerHub> dependencyProvider4, es.a_2<SharedPreferences> dependencyProvider5, es.a_2<SafePathAndroidDatabaseManager> dependencyProvider6, es.a_2<VpnManager> dependencyProvider7, es.a_2<ServiceStatusMonitor> dependencyProvider8, es.a_2<TokenStore> dependencyProvider9, es.a_2<gu.c_2> dependencyProvider10) {
        this.contextProvider = dependencyProvider;
        this.clientConfigurationProvider = dependencyProvider2;
        this.driveManagerProvider = dependencyProvider3;
        this.analyticsProvider = dependencyProvider4;
        this.preferencesProvider = dependencyProvider5;
        this.databaseManagerProvider = dependencyProvider6;
        this.vpnManagerProvider = dependencyProvider7;
        this.receiversManagerProvider = dependencyProvider8;
        this.sessionStorageProvider = dependencyProvider9;
        this.eventBusProvider = dependencyProvider10;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        // Four dependencies go through vp.c_2.a and are passed on as up.a_2; the other six are
        // fetched with get() right away.
        up.a_2 clientConfigurationService = vp.c_2.a(this.clientConfigurationProvider);
        up.a_2 driveManager = vp.c_2.a(this.driveManagerProvider);
        up.a_2 analytics = vp.c_2.a(this.analyticsProvider);
        SharedPreferences sharedPreferences = this.preferencesProvider.get();
        SafePathAndroidDatabaseManager databaseManager = this.databaseManagerProvider.get();
        up.a_2 vpnManager = vp.c_2.a(this.vpnManagerProvider);
        ServiceStatusMonitor receiversManager = this.receiversManagerProvider.get();
        TokenStore sessionStorage = this.sessionStorageProvider.get();
        gu.c_2 eventBus = this.eventBusProvider.get();
        // All ten values are obtained before the first n0.b_2.o call. Some labels differ from the
        // local names: databaseManager is labelled safePathAndroidDatabaseManager.
        n0.b_2.o(context, "context");
        n0.b_2.o(clientConfigurationService, "clientConfigurationService");
        n0.b_2.o(driveManager, "driveManager");
        n0.b_2.o(analytics, "analytics");
        n0.b_2.o(sharedPreferences, "sharedPreferences");
        n0.b_2.o(databaseManager, "safePathAndroidDatabaseManager");
        n0.b_2.o(vpnManager, "vpnManager");
        n0.b_2.o(receiversManager, "receiversManager");
        n0.b_2.o(sessionStorage, "sessionStorage");
        n0.b_2.o(eventBus, "eventBus");
        // The argument order must match SessionManager's constructor; it follows this provider's
        // parameter order.
        return new SessionManager(context, clientConfigurationService, driveManager, analytics, sharedPreferences, databaseManager, vpnManager, receiversManager, sessionStorage, eventBus);
    }
}
