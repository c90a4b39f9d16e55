/*
 * Supplies DashboardViewModel instances to Dagger. The constructor receives eighteen javax.inject
 * providers and keeps each in a field. get asks every provider for its value, in declaration
 * order, and passes the eighteen results straight to the DashboardViewModel constructor. Nothing
 * is cached, so each get builds a new view model; whether the dependencies themselves are new or
 * shared depends on how each provider is scoped.
 */
package app.dashboard2;

import com.dallenia.safepath.family.core.data.service.AccountService2;
import com.dallenia.safepath.family.core.data.service.AlertSyncService;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.data.service.CarrierUsageService;
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits;
import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.core.data.service.DriveService;
import com.dallenia.safepath.family.core.data.service.FamilyEventRepository2;
import com.dallenia.safepath.family.core.data.service.FamilyService;
import com.dallenia.safepath.family.core.data.service.RenleTraService;
import com.dallenia.safepath.family.core.data.service.ParentalControlCategoryService;
import com.dallenia.safepath.family.core.data.service.ProfileService;

import app.bootstrap.AppPermissions;
import app.common2.DeviceLocationRules;
import app.common2.DevicePermissionHelper;
import app.common2.DeviceSelector;
import app.common2.HomeBaseSettings;
import app.ring.sync.RingSyncApi;

/**
 * The factory's element type is Object, so callers receive the view model without its static type
 * and must cast it.
 */
public final class ServiceFactory implements dagger.internal.Factory<Object> {
    /**
     * Field names do not follow the provided types: for example, pricePlanService holds the
     * DriveService provider and usageService the DevicePermissionHelper one. Go by the generic
     * type when wiring or reading these fields.
     */
    public final javax.inject.Provider<ProfileService> userService;
    public final javax.inject.Provider<ParentalControlCategoryService> deviceService;
    public final javax.inject.Provider<RenleTraService> sessionService;
    public final javax.inject.Provider<AlertSyncService> locationService;
    public final javax.inject.Provider<DevicePlanLimits> settingsService;
    public final javax.inject.Provider<AccountService2> accountService;
    public final javax.inject.Provider<AppSettings> subDeviceService;
    public final javax.inject.Provider<DriveService> pricePlanService;
    public final javax.inject.Provider<AppPermissions> analyticsService;
    public final javax.inject.Provider<FamilyService> historyService;
    public final javax.inject.Provider<DeviceService> notificationService;
    public final javax.inject.Provider<HomeBaseSettings> dashboardService;
    public final javax.inject.Provider<CarrierUsageService> profileService;
    public final javax.inject.Provider<DevicePermissionHelper> usageService;
    public final javax.inject.Provider<FamilyEventRepository2> rewardService;
    public final javax.inject.Provider<RingSyncApi> billingService;
    public final javax.inject.Provider<DeviceSelector> subscriptionService;
    public final javax.inject.Provider<DeviceLocationRules> checkInService;

    /**
     * Argument number n is stored in the nth field of the declaration order, and that same order
     * is the DashboardViewModel constructor's parameter order. Reordering one without the others
     * passes a provider's value into the wrong parameter, and the compiler catches this only where
     * the types differ.
     */
    public ServiceFactory(javax.inject.Provider<ProfileService> dependencyProvider, javax.inject.Provider<ParentalControlCategoryService> dependencyProvider2, javax.inject.Provider<RenleTraService> dependencyProvider3, javax.inject.Provider<AlertSyncService> dependencyProvider4, javax.inject.Provider<DevicePlanLimits> dependencyProvider5, javax.inject.Provider<AccountService2> dependencyProvider6, javax.inject.Provider<AppSettings> dependencyProvider7, javax.inject.Provider<DriveService> dependencyProvider8, javax.inject.Provider<AppPermissions> dependencyProvider9, javax.inject.Provider<FamilyService> dependencyProvider10, javax.inject.Provider<DeviceService> dependencyProvider11, javax.inject.Provider<HomeBaseSettings> dependencyProvider12, javax.inject.Provider<CarrierUsageService> dependencyProvider13, javax.inject.Provider<DevicePermissionHelper> dependencyProvider14, javax.inject.Provider<FamilyEventRepository2> dependencyProvider15, javax.inject.Provider<RingSyncApi> dependencyProvider16, javax.inject.Provider<DeviceSelector> dependencyProvider17, javax.inject.Provider<DeviceLocationRules> dependencyProvider18) {
        this.userService = dependencyProvider;
        this.deviceService = dependencyProvider2;
        this.sessionService = dependencyProvider3;
        this.locationService = dependencyProvider4;
        this.settingsService = dependencyProvider5;
        this.accountService = dependencyProvider6;
        this.subDeviceService = dependencyProvider7;
        this.pricePlanService = dependencyProvider8;
        this.analyticsService = dependencyProvider9;
        this.historyService = dependencyProvider10;
        this.notificationService = dependencyProvider11;
        this.dashboardService = dependencyProvider12;
        this.profileService = dependencyProvider13;
        this.usageService = dependencyProvider14;
        this.rewardService = dependencyProvider15;
        this.billingService = dependencyProvider16;
        this.subscriptionService = dependencyProvider17;
        this.checkInService = dependencyProvider18;
    }

    @Override
    public final Object get() {
        // Each call invokes all eighteen providers. If a provider throws, the exception propagates
        // from here and no view model is returned.
        return new DashboardViewModel(this.userService.get(), this.deviceService.get(), this.sessionService.get(), this.locationService.get(), this.settingsService.get(), this.accountService.get(), this.subDeviceService.get(), this.pricePlanService.get(), this.analyticsService.get(), this.historyService.get(), this.notificationService.get(), this.dashboardService.get(), this.profileService.get(), this.usageService.get(), this.rewardService.get(), this.billingService.get(), this.subscriptionService.get(), this.checkInService.get());
    }
}
