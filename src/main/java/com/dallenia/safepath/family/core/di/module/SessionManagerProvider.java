/*
 * Dagger factory for SessionManager: the constructor stores ten providers, and each get() resolves
 * them into a new SessionManager. Six dependencies are fetched eagerly. Four are wrapped as
 * dagger.Lazy, so the app settings, drive manager, analytics hub and VPN manager are not obtained
 * while this factory runs. Each Lazy wrapper hands back the same value on later reads. The factory
 * keeps no reference to what it built, so every get() produces a separate SessionManager.
 */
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

public final class SessionManagerProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<AppSettings> clientConfigurationProvider;
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<SafePathAndroidDatabaseManager> databaseManagerProvider;
    public final javax.inject.Provider<DriveManager> driveManagerProvider;
    public final javax.inject.Provider<org.greenrobot.eventbus.EventBus> eventBusProvider;
    public final javax.inject.Provider<UploadListenerHub> analyticsProvider;
    public final javax.inject.Provider<SharedPreferences> preferencesProvider;
    public final javax.inject.Provider<ServiceStatusMonitor> receiversManagerProvider;
    public final javax.inject.Provider<TokenStore> sessionStorageProvider;
    public final javax.inject.Provider<VpnManager> vpnManagerProvider;

    /**
     * The constructor order is context, app settings, drive manager, analytics, preferences,
     * database manager, VPN manager, status monitor, token store, event bus. The fields are
     * declared in a different order, so match them by name when editing.
     */
    public SessionManagerProvider(javax.inject.Provider<Context> dependencyProvider, javax.inject.Provider<AppSettings> dependencyProvider2, javax.inject.Provider<DriveManager> dependencyProvider3, javax.inject.Provider<UploadListenerHub> dependencyProvider4, javax.inject.Provider<SharedPreferences> dependencyProvider5, javax.inject.Provider<SafePathAndroidDatabaseManager> dependencyProvider6, javax.inject.Provider<VpnManager> dependencyProvider7, javax.inject.Provider<ServiceStatusMonitor> dependencyProvider8, javax.inject.Provider<TokenStore> dependencyProvider9, javax.inject.Provider<org.greenrobot.eventbus.EventBus> dependencyProvider10) {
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
        // Four dependencies go through DoubleCheck.lazy and are passed on as dagger.Lazy; the other six are
        // fetched with get() right away.
        dagger.Lazy clientConfigurationService = dagger.internal.DoubleCheck.lazy(this.clientConfigurationProvider);
        // DoubleCheck.lazy calls the provider only on the first Lazy.get(), using double-checked
        // locking, and returns that same value on every later read.
        dagger.Lazy driveManager = dagger.internal.DoubleCheck.lazy(this.driveManagerProvider);
        dagger.Lazy analytics = dagger.internal.DoubleCheck.lazy(this.analyticsProvider);
        SharedPreferences sharedPreferences = this.preferencesProvider.get();
        SafePathAndroidDatabaseManager databaseManager = this.databaseManagerProvider.get();
        // The VPN manager is passed as Lazy, so building a SessionManager does not build a
        // VpnManager, or any of its dependencies, until SessionManager first reads it.
        dagger.Lazy vpnManager = dagger.internal.DoubleCheck.lazy(this.vpnManagerProvider);
        ServiceStatusMonitor receiversManager = this.receiversManagerProvider.get();
        TokenStore sessionStorage = this.sessionStorageProvider.get();
        org.greenrobot.eventbus.EventBus eventBus = this.eventBusProvider.get();
        // All ten values are obtained before the first Intrinsics.checkNotNullParameter call. Some labels differ from the
        // local names: databaseManager is labelled safePathAndroidDatabaseManager.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // For the four Lazy values, the check tests only the wrapper from DoubleCheck.lazy, not
        // the object it will later produce, so a null from those providers is not caught here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clientConfigurationService, "clientConfigurationService");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(driveManager, "driveManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analytics, "analytics");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(databaseManager, "safePathAndroidDatabaseManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vpnManager, "vpnManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiversManager, "receiversManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionStorage, "sessionStorage");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        // Arguments reach SessionManager in its constructor-parameter order, with the four wrapped
        // ones as Lazy. Each call to this factory's get() constructs a separate SessionManager
        // with eager dependencies as the providers return them at that moment.
        return new SessionManager(context, clientConfigurationService, driveManager, analytics, sharedPreferences, databaseManager, vpnManager, receiversManager, sessionStorage, eventBus);
    }
}
