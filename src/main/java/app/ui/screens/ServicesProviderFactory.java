/*
 * Dagger factory that builds a new HomeBaseViewModel on each get(), pulling each of its fifteen
 * dependencies from a Provider at that moment. The fields are named independently of their types,
 * so the injected type, not the name, tells what each provider supplies. The constructor parameter
 * order and the argument order in get() must both match HomeBaseViewModel's constructor.
 */
package app.ui.screens;

import android.content.SharedPreferences;

import app.common2.DeviceLocationRules;
import app.common2.DevicePermissionHelper;
import app.common2.DeviceSelector;
import app.common2.HomeBaseSettings;
import app.datetime.DateStringConverter;
import app.device.SchedulerProvider;
import app.ring.sync.RingSyncApi;
import com.dallenia.safepath.family.core.data.service.AccountService2;
import com.dallenia.safepath.family.core.data.service.AlertSyncService;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits;
import com.dallenia.safepath.family.core.data.service.ProfileService;
import com.dallenia.safepath.family.core.data.service.RouterService;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServicesProviderFactory implements Factory {
    public final Provider<AccountService2> accountServiceProvider;
    public final Provider<DeviceSelector> analyticsProvider;
    public final Provider<DevicePermissionHelper> configProvider;
    public final Provider<DeviceService> dataServiceProvider;
    public final Provider<ProfileService> deviceServiceProvider;
    public final Provider<DevicePlanLimits> locationServiceProvider;
    public final Provider<HomeBaseSettings> networkProvider;
    public final Provider<AppSettings> notificationProvider;
    public final Provider<DeviceLocationRules> preferencesProvider;
    public final Provider<AlertSyncService> profileServiceProvider;
    public final Provider<RouterService> sessionServiceProvider;
    public final Provider<DateStringConverter> settingsProvider;
    public final Provider<SharedPreferences> storageProvider;
    public final Provider<RingSyncApi> syncServiceProvider;
    public final Provider<SchedulerProvider> tripServiceProvider;

    /**
     * Each provider is stored under the field matching its parameter name; analytics is assigned
     * out of parameter order, but the mapping is still one-to-one by name.
     */
    public ServicesProviderFactory(Provider<DeviceService> dataService, Provider<AlertSyncService> profileService, Provider<AccountService2> accountService, Provider<DevicePlanLimits> locationService, Provider<ProfileService> deviceService, Provider<SchedulerProvider> tripService, Provider<DeviceLocationRules> preferences, Provider<AppSettings> notification, Provider<RouterService> sessionService, Provider<SharedPreferences> storage, Provider<DateStringConverter> settings, Provider<HomeBaseSettings> network, Provider<DevicePermissionHelper> config, Provider<RingSyncApi> syncService, Provider<DeviceSelector> analytics) {
        this.dataServiceProvider = dataService;
        this.profileServiceProvider = profileService;
        this.accountServiceProvider = accountService;
        this.locationServiceProvider = locationService;
        this.deviceServiceProvider = deviceService;
        this.tripServiceProvider = tripService;
        this.preferencesProvider = preferences;
        this.notificationProvider = notification;
        this.sessionServiceProvider = sessionService;
        this.storageProvider = storage;
        this.settingsProvider = settings;
        this.analyticsProvider = analytics;
        this.networkProvider = network;
        this.configProvider = config;
        this.syncServiceProvider = syncService;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        return new HomeBaseViewModel(this.dataServiceProvider.get(), this.profileServiceProvider.get(), this.accountServiceProvider.get(), this.locationServiceProvider.get(), this.deviceServiceProvider.get(), this.tripServiceProvider.get(), this.preferencesProvider.get(), (com.dallenia.safepath.family.core.data.service.AppConfig) this.notificationProvider.get(), this.sessionServiceProvider.get(), this.storageProvider.get(), this.settingsProvider.get(), this.networkProvider.get(), this.configProvider.get(), this.syncServiceProvider.get(), this.analyticsProvider.get());
    }
}
