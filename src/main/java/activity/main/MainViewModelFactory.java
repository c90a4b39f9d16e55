/*
 * Dagger factory for MainViewModel. It stores one javax.inject Provider per constructor
 * dependency. On each get() it pulls a value from every provider and passes them to a new
 * MainViewModel. Each provider is tied to its slot by its declared type and constructor position,
 * not by its field name.
 */
package activity.main;

import android.content.SharedPreferences;

import com.dallenia.safepath.family.core.activity.main.MainViewModel;
import com.dallenia.safepath.family.core.data.service.AccountService2;
import com.dallenia.safepath.family.core.data.service.AlertSyncService;
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits;
import com.dallenia.safepath.family.core.data.service.DriveService;
import com.dallenia.safepath.family.core.data.service.ProfileService;
import com.dallenia.safepath.family.core.helpers.parentalcontrol.VpnManager;

import app.common2.HomeBaseSettings;

public final class MainViewModelFactory
implements dagger.internal.Factory<Object>
{
    public final javax.inject.Provider<ProfileService> locationServiceProvider;
    public final javax.inject.Provider<VpnManager> vpnManagerProvider;
    public final javax.inject.Provider<AccountService2> sessionServiceProvider;
    public final javax.inject.Provider<SharedPreferences> preferencesProvider;
    public final javax.inject.Provider<DriveService> permissionServiceProvider;
    public final javax.inject.Provider<DevicePlanLimits> profileServiceProvider;
    public final javax.inject.Provider<HomeBaseSettings> schedulerProvider;
    public final javax.inject.Provider<AlertSyncService> deviceServiceProvider;

    /**
     * get() passes the values to MainViewModel in this parameter order: AccountService2,
     * DevicePlanLimits, AlertSyncService, HomeBaseSettings, ProfileService, DriveService,
     * SharedPreferences, VpnManager.
     */
    public MainViewModelFactory(javax.inject.Provider<AccountService2> dependencyProvider, javax.inject.Provider<DevicePlanLimits> dependencyProvider2, javax.inject.Provider<AlertSyncService> dependencyProvider3, javax.inject.Provider<HomeBaseSettings> dependencyProvider4, javax.inject.Provider<ProfileService> dependencyProvider5, javax.inject.Provider<DriveService> dependencyProvider6, javax.inject.Provider<SharedPreferences> dependencyProvider7, javax.inject.Provider<VpnManager> dependencyProvider8) {
        this.sessionServiceProvider = dependencyProvider;
        this.profileServiceProvider = dependencyProvider2;
        this.deviceServiceProvider = dependencyProvider3;
        this.schedulerProvider = dependencyProvider4;
        this.locationServiceProvider = dependencyProvider5;
        this.permissionServiceProvider = dependencyProvider6;
        this.preferencesProvider = dependencyProvider7;
        this.vpnManagerProvider = dependencyProvider8;
    }

    @Override
    public Object get() {
        // Nothing is cached here. Every call builds a new MainViewModel and calls get() on all
        // eight providers, so whether the dependencies are shared depends on how each provider is
        // scoped.
        return new MainViewModel(this.sessionServiceProvider.get(), this.profileServiceProvider.get(), this.deviceServiceProvider.get(), this.schedulerProvider.get(), this.locationServiceProvider.get(), this.permissionServiceProvider.get(), this.preferencesProvider.get(), this.vpnManagerProvider.get());
    }
}
