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

/**
 * Builds a new MainViewModel on every get(). No provider is resolved at construction; each one is
 * resolved only when get() runs.
 */
public final class MainViewModelFactory
implements vp.d_2
{
    public final es.a_2<ProfileService> locationServiceProvider;
    public final es.a_2<VpnManager> vpnManagerProvider;
    public final es.a_2<AccountService2> sessionServiceProvider;
    public final es.a_2<SharedPreferences> preferencesProvider;
    public final es.a_2<DriveService> permissionServiceProvider;
    public final es.a_2<DevicePlanLimits> profileServiceProvider;
    public final es.a_2<HomeBaseSettings> schedulerProvider;
    public final es.a_2<AlertSyncService> deviceServiceProvider;

    /**
     * Parameters are stored by position. get() passes them on in this same order, which must match
     * the MainViewModel constructor. Wire by type and position, not by field name.
     */
    public MainViewModelFactory(es.a_2<AccountService2> dependencyProvider, es.a_2<DevicePlanLimits> dependencyProvider2, es.a_2<AlertSyncService> dependencyProvider3, es.a_2<HomeBaseSettings> dependencyProvider4, es.a_2<ProfileService> dependencyProvider5, es.a_2<DriveService> dependencyProvider6, es.a_2<SharedPreferences> dependencyProvider7, es.a_2<VpnManager> dependencyProvider8) {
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
        // All eight providers are resolved again on each call, so whether instances are shared is
        // up to the providers.
        return new MainViewModel(this.sessionServiceProvider.get(), this.profileServiceProvider.get(), this.deviceServiceProvider.get(), this.schedulerProvider.get(), this.locationServiceProvider.get(), this.permissionServiceProvider.get(), this.preferencesProvider.get(), this.vpnManagerProvider.get());
    }
}
