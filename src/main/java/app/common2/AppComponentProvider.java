/*
 * Dagger factory that holds ten providers and, on each get(), builds a new SmartPhoneDataFactory
 * from them. Nine of the dependencies are resolved at the moment that object is created. The
 * DriveManager provider is handed over wrapped, so it is first resolved only when the created
 * object asks for it, and is then reused.
 */
package app.common2;

import android.content.Context;

import app.bootstrap.AppContextHolder;
import app.bootstrap.AppPermissions;
import app.bootstrap.PreferencesHolder;
import app.bootstrap.SharedPreferencesHolder;
import app.talvario.DriveManager;
import app.location.LocationRepository;

import com.dallenia.safepath.family.core.data.service.DevicePlanLimits;
import com.dallenia.safepath.family.core.helpers.parentalcontrol.VpnManager;

public final class AppComponentProvider implements dagger.internal.Factory {

    /**
     * Field names do not follow the types they hold (dataService supplies DevicePlanLimits,
     * session supplies a LocationRepository), so go by the generic type when wiring.
     */
    public final javax.inject.Provider<Context> context;
    public final javax.inject.Provider<DevicePlanLimits> dataService;
    public final javax.inject.Provider<LocationRepository> session;
    public final javax.inject.Provider<AppPermissions> store;
    public final javax.inject.Provider<DeviceLocationRules> configRepo;
    public final javax.inject.Provider<VpnManager> vpnManager;
    public final javax.inject.Provider<DriveManager> analyticsProvider;
    public final javax.inject.Provider<PreferencesHolder> deviceStore;
    public final javax.inject.Provider<SharedPreferencesHolder> eventStore;
    public final javax.inject.Provider<AppContextHolder> policyStore;

    /**
     * Stores the providers without resolving them, so no dependency is created until get() runs.
     */
    public AppComponentProvider(
            javax.inject.Provider<Context> context,
            javax.inject.Provider<DevicePlanLimits> dataService,
            javax.inject.Provider<LocationRepository> session,
            javax.inject.Provider<AppPermissions> store,
            javax.inject.Provider<DeviceLocationRules> configRepo,
            javax.inject.Provider<VpnManager> vpnManager,
            javax.inject.Provider<DriveManager> analyticsProvider,
            javax.inject.Provider<PreferencesHolder> deviceStore,
            javax.inject.Provider<SharedPreferencesHolder> eventStore,
            javax.inject.Provider<AppContextHolder> policyStore){
        this.context = context;
        this.dataService = dataService;
        this.session = session;
        this.store = store;
        this.configRepo = configRepo;
        this.vpnManager = vpnManager;
        this.analyticsProvider = analyticsProvider;
        this.deviceStore = deviceStore;
        this.eventStore = eventStore;
        this.policyStore = policyStore;
    }

    /**
     * Returns a fresh instance on every call and caches nothing here, so any scoping has to come
     * from the providers passed in.
     */
    @Override
    public final Object get() {
        // analyticsProvider is the only dependency not resolved here; it is passed on through
        // DoubleCheck.lazy instead. The argument order must match the SmartPhoneDataFactory constructor.
        return new SmartPhoneDataFactory(context.get(), dataService.get(),
                 session.get(), store.get(), configRepo.get(),
                 vpnManager.get(),
                dagger.internal.DoubleCheck.lazy(analyticsProvider),
                deviceStore.get(), eventStore.get(), policyStore.get());
    }
}
