/*
 * A Dagger factory that serves four bindings from one class, chosen by a caseId fixed at
 * construction. Each get() call builds a new object from eleven providers. The provider fields are
 * positional slots: every case casts the same slot to a different type, so a field name says
 * nothing about what it supplies. Cases 1 and default pass some slots as lazy handles instead of
 * resolving them. Any caseId other than 0, 1 or 2 builds a LocationTracker.
 */
package app.analytics.user;

import android.content.Context;
import android.content.SharedPreferences;

import app.apptentive.ApptentiveEventLogger;
import app.bootstrap.AppPermissions;
import app.talvario.DriveManager;
import app.talvario.DriveServiceConfiguration;
import app.common2.DeviceLocationRules;
import app.common2.DeviceSelector;
import app.common2.LiveTrackingManager;
import app.common2.SmartPhoneDataFactory;
import app.common2.TimeLabels;
import app.device.DeviceLogger;
import app.device.LocationSharingChecker;
import app.device.SchedulerProvider;
import app.location.LocationRepository;
import app.map3.LocationTracker;


import com.google.gson.Gson;
import com.dallenia.safepath.family.core.data.repository.Repository;
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits;
import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.core.data.service.DeviceServiceImpl;
import com.dallenia.safepath.family.core.data.service.DriveService;
import com.dallenia.safepath.family.core.data.service.GeofenceService;
import com.dallenia.safepath.family.core.data.service.ProfileService;
import com.dallenia.safepath.family.core.data.service.AccountService2;

import session.SessionManager;

public final class UploadModule implements dagger.internal.Factory {

    /**
     * Read only by get(). Values 0 to 2 pick the explicit cases, and every other value falls to
     * default.
     */
    public final int caseId;
    /**
     * Slot order must match the constructor parameter order of the chosen target. In case 2, for
     * example, this slot supplies a Context, not a Repository.
     */
    public final javax.inject.Provider repositoryProvider;
    public final javax.inject.Provider settingsProvider;
    public final javax.inject.Provider sessionProvider;
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider gsonProvider;
    public final javax.inject.Provider clientProvider;
    public final javax.inject.Provider tokenProvider;
    public final javax.inject.Provider preferencesProvider;
    public final javax.inject.Provider schedulerProvider;
    public final javax.inject.Provider retryProvider;
    public final javax.inject.Provider loggerProvider;

    @Override
    public final Object get() {
        // Nothing is cached here: each call resolves the providers again and constructs a new
        // instance.
        switch (caseId) {
            case 0:
                // Provider values are cast only when get() runs, so a provider of the wrong type
                // fails with ClassCastException here, not when the factory is built.
                return new UserPropertiesRefresher((Repository) repositoryProvider.get(),
                        (String) settingsProvider.get(),
                        (UploadListenerHub) sessionProvider.get(),
                        (TimeLabels) contextProvider.get(),
                        (AppPermissions) gsonProvider.get(),
                        (ApptentiveEventLogger) clientProvider.get(),
                        (ProfileService) tokenProvider.get(),
                        (DevicePlanLimits) preferencesProvider.get(),
                        (DeviceService) schedulerProvider.get(),
                        (GeofenceService) retryProvider.get(),
                        (Context) loggerProvider.get());
            // settingsProvider is cast to the fully qualified api.service.DeviceService, not the
            // imported DeviceService type used by the other cases.
            case 1:
                // tokenProvider and retryProvider are passed wrapped by DoubleCheck.lazy rather than
                // having get() called, so they are not resolved while this object is built.
                return new DeviceServiceImpl((Repository) repositoryProvider.get(),
                        (api.service.DeviceService) settingsProvider.get(),
                        (org.greenrobot.eventbus.EventBus) sessionProvider.get(),
                        (String) contextProvider.get(),
                        (retrofit2.Retrofit) gsonProvider.get(),
                        (SmartPhoneDataFactory) clientProvider.get(),
                        dagger.internal.DoubleCheck.lazy(tokenProvider),
                        (Gson) preferencesProvider.get(),
                        (SessionManager) schedulerProvider.get(),
                        dagger.internal.DoubleCheck.lazy(retryProvider),
                        (DeviceLogger) loggerProvider.get());
            case 2:
                // All eleven slots are resolved eagerly in this case; none is wrapped lazily.
                return new DriveManager((Context) repositoryProvider.get(),
                        (SharedPreferences) settingsProvider.get(),
                        (DevicePlanLimits) sessionProvider.get(),
                        (AccountService2) contextProvider.get(),
                        (ProfileService) gsonProvider.get(),
                        (DeviceService) clientProvider.get(),
                        (DriveService) tokenProvider.get(),
                        (DriveServiceConfiguration) preferencesProvider.get(),
                        (SchedulerProvider) schedulerProvider.get(),
                        (SessionManager) retryProvider.get(),
                        (LocationSharingChecker) loggerProvider.get());
            // Reached for caseId 3 and for any other value outside 0 to 2. Only clientProvider is
            // wrapped lazily here, so it resolves on first use.
            default:
                return new LocationTracker((DeviceService) repositoryProvider.get(),
                        (GeofenceService) settingsProvider.get(),
                        (DevicePlanLimits) sessionProvider.get(),
                        (ProfileService) contextProvider.get(),
                        (AppPermissions) gsonProvider.get(),
                        dagger.internal.DoubleCheck.lazy(clientProvider),
                        (LocationRepository) tokenProvider.get(),
                        (LiveTrackingManager) preferencesProvider.get(),
                        (DeviceLocationRules) schedulerProvider.get(),
                        (DeviceSelector) retryProvider.get(),
                        (LocationSharingChecker) loggerProvider.get());
        }
    }

    /**
     * Arguments fill the slots in order, param0 to repositoryProvider through param10 to
     * loggerProvider, and caseId comes last.
     */
    public UploadModule(javax.inject.Provider param0, javax.inject.Provider param1, javax.inject.Provider param2,
                 javax.inject.Provider param3, javax.inject.Provider param4, javax.inject.Provider param5,
                 javax.inject.Provider param6, javax.inject.Provider param7, javax.inject.Provider param8,
                 javax.inject.Provider param9, javax.inject.Provider param10, int caseId) {
        this.caseId = caseId;
        repositoryProvider = param0;
        settingsProvider = param1;
        sessionProvider = param2;
        contextProvider = param3;
        gsonProvider = param4;
        clientProvider = param5;
        tokenProvider = param6;
        preferencesProvider = param7;
        schedulerProvider = param8;
        retryProvider = param9;
        loggerProvider = param10;
    }
}
