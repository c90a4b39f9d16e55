/*
 * Builds one of nineteen object kinds from three injected providers, choosing by an integer id set
 * at construction. Most ids call get on the three providers in order, cast the results and
 * construct a new view model, repository, service or helper. Ids 9 to 15 instead read the slots as
 * an ApiUrls, an AppSettings and a ServiceFactory, and create an API interface whose base URL
 * comes from AppSettings, turning a null result into a NullPointerException. Id 13 goes through
 * the static createRefreshTokenApi, and ids above 17 or below 0 build a HistoryFeed.
 */
package app.homebase;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.URLUtil;

import com.google.gson.Gson;
import com.dallenia.safepath.family.core.data.database.dao.UsageControlsContactDao;
import com.dallenia.safepath.family.core.data.repository.ClientConfigurationRepository;
import com.dallenia.safepath.family.core.data.repository.DeviceProvisionGroupRepository;
import com.dallenia.safepath.family.core.data.repository.LegalDocumentRepository;
import com.dallenia.safepath.family.core.data.repository.UsageControlsContactRepository;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.core.data.service.ProfileService;
import com.dallenia.safepath.family.core.data.service.RouterService;
import com.dallenia.safepath.family.core.data.service.ScheduledAlertRepository;
import com.dallenia.safepath.family.core.data.service.UsageControlsContactService;
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits;
import com.dallenia.safepath.family.core.data.service.CarrierUsageServiceImpl;

import java.util.Objects;

import http.ServiceFactory;

import app.common2.ProfileOffTimeChecker;
import app.common2.ProfileVisibilityHelper;
import app.common2.HistoryFeed;
import app.device.SchedulerProvider;
import app.settings.SettingsViewModel;
import app.analytics.user.EventsLoggingPrefs;
import app.analytics.user.UploadListenerHub;
import app.apptentive.ApptentiveEventLogger;
import app.bootstrap.BatteryOptimizationHelper;
import app.contactedit.ProfileViewModel;
import alerts.ZensaLorViewModel;
import dialogs.BatteryOptimizationPrompt;
import androidx.appcompat.app.AppCompatActivity;
import api.service.CarrierActivityService;
import api.service.CircleCategoryApi;
import api.service.ClientConfigApi;
import api.service.DeviceProvisionApi;
import api.service.AppConfigService;
import api.service.AvatarApi;
import api.service.DeviceMonitorApi;
import api.service.FirmwareApi;
import api.service.LegalDocumentApi;
import api.service.ReservedApi;
import api.service.UsageControlsService;
import api.auth.RefreshTokenApi;
import retrofit2.Retrofit;
import api.client.ApiUrls;
import javax.inject.Provider;

/**
 * Implements javax.inject.Provider directly, so an instance can be passed to anything that takes a
 * Provider, and its dependencies are resolved on each get call, not at construction.
 */
public final class SwitchingProvider implements Provider {
    /**
     * What this slot must yield depends on providerId, for example a RouterService for id 0, an
     * ApiUrls for ids 9 to 15 and an AppCompatActivity for id 16.
     */
    public final Provider firstProvider;

    public final Provider secondProvider;

    public final Provider thirdProvider;

    /**
     * An id outside 0 to 17 does not fail here. It falls to the default branch, and the casts
     * there decide whether get succeeds.
     */
    public final int providerId;

    /**
     * Only stores the references, so constructing an instance resolves no dependency.
     */
    public SwitchingProvider(Provider first, Provider second,
                      Provider third, int id) {
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        this.providerId = id;
    }

    @Override
    public final Object get() {
        // For ids 0 to 8, 16, 17 and the default branch, each call runs a constructor, so every
        // get returns a new object.
        switch (this.providerId) {
            case 0:

                RouterService routerService = (RouterService) this.firstProvider.get();

                ProfileService profileService = (ProfileService) this.secondProvider.get();

                SchedulerProvider schedulerProvider = (SchedulerProvider) this.thirdProvider.get();

                return new HomeBaseSetupViewModel(routerService, profileService, schedulerProvider);

            case 1:

                ProfileService profileService1 = (ProfileService) this.firstProvider.get();

                ScheduledAlertRepository scheduledAlertRepository = (ScheduledAlertRepository) this.secondProvider.get();

                ProfileVisibilityHelper profileVisibilityHelper = (ProfileVisibilityHelper) this.thirdProvider.get();

                return new ZensaLorViewModel(profileService1, scheduledAlertRepository, profileVisibilityHelper);

            case 2:

                ProfileOffTimeChecker profileOffTimeChecker = (ProfileOffTimeChecker) this.firstProvider.get();

                ProfileService profileService2 = (ProfileService) this.secondProvider.get();

                DevicePlanLimits devicePlanLimits = (DevicePlanLimits) this.thirdProvider.get();

                return new SettingsViewModel(profileOffTimeChecker, profileService2, devicePlanLimits);

            case 3:

                AppSettings appSettings = (AppSettings) this.firstProvider.get();

                EventsLoggingPrefs eventsLoggingPrefs = (EventsLoggingPrefs) this.secondProvider.get();

                SharedPreferences sharedPreferences = (SharedPreferences) this.thirdProvider.get();

                return new ApptentiveEventLogger(appSettings, eventsLoggingPrefs, sharedPreferences);

            case 4:

                // Ids 4, 5 and 6 each take an API, a SharedPreferences and a Gson, in different
                // slot orders: Gson is first for id 4 and third for ids 5 and 6.
                Gson gson = (Gson) this.firstProvider.get();

                ClientConfigApi clientConfigApi = (ClientConfigApi) this.secondProvider.get();

                SharedPreferences sharedPreferences1 = (SharedPreferences) this.thirdProvider.get();

                return new ClientConfigurationRepository(gson, clientConfigApi, sharedPreferences1);

            case 5:

                DeviceProvisionApi deviceProvisionApi = (DeviceProvisionApi) this.firstProvider.get();

                SharedPreferences sharedPreferences2 = (SharedPreferences) this.secondProvider.get();

                Gson gson1 = (Gson) this.thirdProvider.get();

                return new DeviceProvisionGroupRepository(deviceProvisionApi, sharedPreferences2, gson1);

            case 6:

                LegalDocumentApi legalDocumentApi = (LegalDocumentApi) this.firstProvider.get();

                SharedPreferences sharedPreferences3 = (SharedPreferences) this.secondProvider.get();

                Gson gson2 = (Gson) this.thirdProvider.get();

                return new LegalDocumentRepository(legalDocumentApi, sharedPreferences3, gson2);

            case 7:

                UsageControlsService usageControlsService = (UsageControlsService) this.firstProvider.get();

                UsageControlsContactDao usageControlsContactDao = (UsageControlsContactDao) this.secondProvider.get();

                // The local is named apiGson but is cast to Retrofit, so the third provider for id
                // 7 must yield a Retrofit, not a Gson, or the cast throws ClassCastException.
                Retrofit apiGson = (Retrofit) this.thirdProvider.get();

                return new UsageControlsContactRepository(usageControlsService, usageControlsContactDao, apiGson);

            case 8:

                CarrierActivityService carrierActivityService = (CarrierActivityService) this.firstProvider.get();

                DeviceService deviceService = (DeviceService) this.secondProvider.get();

                Gson gson3 = (Gson) this.thirdProvider.get();

                return new CarrierUsageServiceImpl(carrierActivityService, deviceService, gson3);

            case 9:
                {
                    ApiUrls apiUrls = (ApiUrls) this.firstProvider.get();
                    AppSettings settings = (AppSettings) this.secondProvider.get();
                    // All three casts happen before any URL is read, so a wrongly wired slot fails
                    // with ClassCastException before a service is created.
                    ServiceFactory serviceFactory = (ServiceFactory) this.thirdProvider.get();
                    // Only id 9 uses the general API base URL. Ids 10 to 15 read their base URLs
                    // from getParentalControlConfiguration().
                    AvatarApi avatarApi = apiUrls.createService(AvatarApi.class, settings.getApiBaseUrl(), serviceFactory);
                    // Turns a null from createService into a NullPointerException carrying this
                    // message, so get never returns null for this id.
                    Objects.requireNonNull(avatarApi, "Cannot return null from a non-@Nullable @Provides method");
                    return avatarApi;
                }

            case 10:
                {
                    ApiUrls apiUrls = (ApiUrls) this.firstProvider.get();
                    AppSettings settings = (AppSettings) this.secondProvider.get();
                    ServiceFactory serviceFactory = (ServiceFactory) this.thirdProvider.get();
                    // getParentalControlConfiguration is called again on every get, and if it
                    // returns null, the chained getter throws NullPointerException before
                    // createService runs.
                    FirmwareApi firmwareApi = apiUrls.createService(FirmwareApi.class, settings.getParentalControlConfiguration().getDownloadBaseUrl(), serviceFactory);
                    Objects.requireNonNull(firmwareApi, "Cannot return null from a non-@Nullable @Provides method");
                    return firmwareApi;
                }

            case 11:
                {
                    ApiUrls apiUrls = (ApiUrls) this.firstProvider.get();
                    AppSettings settings = (AppSettings) this.secondProvider.get();
                    ServiceFactory serviceFactory = (ServiceFactory) this.thirdProvider.get();
                    // Uses createSimpleService, as ids 12 and 15 do, while ids 9, 10 and 14 use
                    // createService, and id 13 chooses between createService and
                    // createDefaultService.
                    DeviceMonitorApi deviceMonitorApi = apiUrls.createSimpleService(DeviceMonitorApi.class, settings.getParentalControlConfiguration().getGomiBaseUrl(), serviceFactory);
                    Objects.requireNonNull(deviceMonitorApi, "Cannot return null from a non-@Nullable @Provides method");
                    return deviceMonitorApi;
                }

            case 12:
                {
                    ApiUrls apiUrls = (ApiUrls) this.firstProvider.get();
                    AppSettings settings = (AppSettings) this.secondProvider.get();
                    ServiceFactory serviceFactory = (ServiceFactory) this.thirdProvider.get();
                    // Uses the same download base URL as id 10, so FirmwareApi and
                    // AppConfigService are built against the same base.
                    AppConfigService appConfigService = apiUrls.createSimpleService(AppConfigService.class, settings.getParentalControlConfiguration().getDownloadBaseUrl(), serviceFactory);
                    Objects.requireNonNull(appConfigService, "Cannot return null from a non-@Nullable @Provides method");
                    return appConfigService;
                }

            case 13:

                // Delegates to the public static helper, so the URL check and fallback can also be
                // called without a SwitchingProvider instance, and the three slots are still read
                // first, second, third.
                return createRefreshTokenApi(((ApiUrls) this.firstProvider.get()), ((AppSettings) this.secondProvider.get()), (ServiceFactory) this.thirdProvider.get());

            case 14:
                {
                    ApiUrls apiUrls = (ApiUrls) this.firstProvider.get();
                    AppSettings settings = (AppSettings) this.secondProvider.get();
                    ServiceFactory serviceFactory = (ServiceFactory) this.thirdProvider.get();
                    // The base URL comes from getUrldbBaseUrl, which no other id here reads.
                    CircleCategoryApi circleCategoryApi = apiUrls.createService(CircleCategoryApi.class, settings.getParentalControlConfiguration().getUrldbBaseUrl(), serviceFactory);
                    Objects.requireNonNull(circleCategoryApi, "Cannot return null from a non-@Nullable @Provides method");
                    return circleCategoryApi;
                }

            case 15:
                {
                    ApiUrls apiUrls = (ApiUrls) this.firstProvider.get();
                    AppSettings settings = (AppSettings) this.secondProvider.get();
                    ServiceFactory serviceFactory = (ServiceFactory) this.thirdProvider.get();
                    // The base URL comes from getVcBaseUrl, which is also read by this id alone.
                    ReservedApi reservedApi = apiUrls.createSimpleService(ReservedApi.class, settings.getParentalControlConfiguration().getVcBaseUrl(), serviceFactory);
                    Objects.requireNonNull(reservedApi, "Cannot return null from a non-@Nullable @Provides method");
                    return reservedApi;
                }

            case 16:

                // For id 16 the first provider must yield an AppCompatActivity, or the cast fails.
                AppCompatActivity appCompatActivityRef = (AppCompatActivity) this.firstProvider.get();

                // The activity fetched just above is passed on to BatteryOptimizationPrompt
                // together with this hub and the helper, which ties the product of id 16 to
                // whatever activity the first slot returns.
                UploadListenerHub uploadListenerHub = (UploadListenerHub) this.secondProvider.get();

                BatteryOptimizationHelper batteryOptimizationHelper = (BatteryOptimizationHelper) this.thirdProvider.get();

                return new BatteryOptimizationPrompt(appCompatActivityRef, uploadListenerHub, batteryOptimizationHelper);

            case 17:

                ProfileService profileService4 = (ProfileService) this.firstProvider.get();

                UsageControlsContactService usageControlsContactService = (UsageControlsContactService) this.secondProvider.get();

                DeviceService deviceService1 = (DeviceService) this.thirdProvider.get();

                return new ProfileViewModel(profileService4, usageControlsContactService, deviceService1);

            default:

                // Reached for ids outside 0 to 17, and it needs a Context, a DeviceService and a
                // ProfileService in that slot order.
                Context context = (Context) this.firstProvider.get();

                DeviceService deviceService2 = (DeviceService) this.secondProvider.get();

                ProfileService profileService3 = (ProfileService) this.thirdProvider.get();

                return new HistoryFeed(context, deviceService2, profileService3);
        }
    }

    /**
     * URLUtil.isValidUrl returns false for a null or empty string and for text without a
     * recognized scheme prefix such as http or https. In that case the default service is built
     * and serviceFactory is not used.
     */
    public static RefreshTokenApi createRefreshTokenApi(ApiUrls instance, AppSettings appSettings, ServiceFactory serviceFactory) {
        RefreshTokenApi api;

        // Fall back to the default endpoint when no valid URL is configured
        if (URLUtil.isValidUrl(appSettings.getAuthBaseUrl()) == false) {
            api = instance.createDefaultService(RefreshTokenApi.class);
        } else {
            api = instance.createService(RefreshTokenApi.class, appSettings.getAuthBaseUrl(), serviceFactory);
        }
        // Both branches end here, so a null from either createDefaultService or createService
        // becomes a NullPointerException with this message.
        return Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    }
}
