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
 * Builds a DashboardViewModel from eighteen held dependencies, calling get on each of them.
 */
public final class ServiceFactory implements vp.d_2 {
    /**
     * Field names do not match the held types; for example, userService holds ProfileService. Go
     * by the declared type.
     */
    public final es.a_2<ProfileService> userService;
    public final es.a_2<ParentalControlCategoryService> deviceService;
    public final es.a_2<RenleTraService> sessionService;
    public final es.a_2<AlertSyncService> locationService;
    public final es.a_2<DevicePlanLimits> settingsService;
    public final es.a_2<AccountService2> accountService;
    public final es.a_2<AppSettings> subDeviceService;
    public final es.a_2<DriveService> pricePlanService;
    public final es.a_2<AppPermissions> analyticsService;
    public final es.a_2<FamilyService> historyService;
    public final es.a_2<DeviceService> notificationService;
    public final es.a_2<HomeBaseSettings> dashboardService;
    public final es.a_2<CarrierUsageService> profileService;
    public final es.a_2<DevicePermissionHelper> usageService;
    public final es.a_2<FamilyEventRepository2> rewardService;
    public final es.a_2<RingSyncApi> billingService;
    public final es.a_2<DeviceSelector> subscriptionService;
    public final es.a_2<DeviceLocationRules> checkInService;

    /**
     * Order matters: each parameter is stored in its own field, and the fields are passed to
     * DashboardViewModel in the same order.
     */
    public ServiceFactory(es.a_2<ProfileService> dependencyProvider, es.a_2<ParentalControlCategoryService> dependencyProvider2, es.a_2<RenleTraService> dependencyProvider3, es.a_2<AlertSyncService> dependencyProvider4, es.a_2<DevicePlanLimits> dependencyProvider5, es.a_2<AccountService2> dependencyProvider6, es.a_2<AppSettings> dependencyProvider7, es.a_2<DriveService> dependencyProvider8, es.a_2<AppPermissions> dependencyProvider9, es.a_2<FamilyService> dependencyProvider10, es.a_2<DeviceService> dependencyProvider11, es.a_2<HomeBaseSettings> dependencyProvider12, es.a_2<CarrierUsageService> dependencyProvider13, es.a_2<DevicePermissionHelper> dependencyProvider14, es.a_2<FamilyEventRepository2> dependencyProvider15, es.a_2<RingSyncApi> dependencyProvider16, es.a_2<DeviceSelector> dependencyProvider17, es.a_2<DeviceLocationRules> dependencyProvider18) {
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

    @Override // vp.d_2
    public final Object get() {
        // Each call builds a new view model, and nothing is cached here. Every dependency is
        // fetched at this moment.
        return new DashboardViewModel(this.userService.get(), this.deviceService.get(), this.sessionService.get(), this.locationService.get(), this.settingsService.get(), this.accountService.get(), this.subDeviceService.get(), this.pricePlanService.get(), this.analyticsService.get(), this.historyService.get(), this.notificationService.get(), this.dashboardService.get(), this.profileService.get(), this.usageService.get(), this.rewardService.get(), this.billingService.get(), this.subscriptionService.get(), this.checkInService.get());
    }
}
