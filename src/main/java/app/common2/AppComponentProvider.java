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

/**
 * Each get() call builds a new SmartPhoneDataFactory and resolves every dependency at that moment.
 */
public final class AppComponentProvider implements vp.d_2 {

    public final es.a_2<Context> context;
    public final es.a_2<DevicePlanLimits> dataService;
    public final es.a_2<LocationRepository> session;
    public final es.a_2<AppPermissions> store;
    public final es.a_2<DeviceLocationRules> configRepo;
    public final es.a_2<VpnManager> vpnManager;
    public final es.a_2<DriveManager> analyticsProvider;
    public final es.a_2<PreferencesHolder> deviceStore;
    public final es.a_2<SharedPreferencesHolder> eventStore;
    public final es.a_2<AppContextHolder> policyStore;

    public AppComponentProvider(
            es.a_2<Context> context,
            es.a_2<DevicePlanLimits> dataService,
            es.a_2<LocationRepository> session,
            es.a_2<AppPermissions> store,
            es.a_2<DeviceLocationRules> configRepo,
            es.a_2<VpnManager> vpnManager,
            es.a_2<DriveManager> analyticsProvider,
            es.a_2<PreferencesHolder> deviceStore,
            es.a_2<SharedPreferencesHolder> eventStore,
            es.a_2<AppContextHolder> policyStore){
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

    @Override
    public final Object get() {
        // analyticsProvider is the only dependency not resolved here; it is passed on through
        // vp.c_2.a instead. The argument order must match the SmartPhoneDataFactory constructor.
        return new SmartPhoneDataFactory(context.get(), dataService.get(),
                 session.get(), store.get(), configRepo.get(),
                 vpnManager.get(),
                vp.c_2.a(analyticsProvider),
                deviceStore.get(), eventStore.get(), policyStore.get());
    }
}
