/*
 * Builds one of eighteen kinds of objects, chosen by an integer given at construction, from three
 * injected providers that are read by position. Each get() call resolves only the providers its
 * branch needs and constructs a new object, so nothing is cached by this class. Kinds 0 through 16
 * are listed explicitly, and any other value builds a NetworkRepository. Most branches are plain
 * constructor calls. The OkHttp client and the profile tracker need setup steps after
 * construction.
 */
package app.detail.actions;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseEnterWiFiPasswordViewModel;
import com.dallenia.safepath.family.core.data.database.dao.ContactDao;
import com.dallenia.safepath.family.core.data.repository.ContactRepository;
import com.dallenia.safepath.family.core.data.repository.DeviceRepository;
import com.dallenia.safepath.family.core.data.repository.ParentalControlCategoryRepository;
import com.dallenia.safepath.family.core.data.repository.UsageControlsContactRepository;
import com.dallenia.safepath.family.core.data.service.CarrierUsageService;
import com.dallenia.safepath.family.core.data.service.ContactServiceImpl;
import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits;
import com.dallenia.safepath.family.core.data.service.RenleTraService;
import com.dallenia.safepath.family.core.data.service.ParentalControlCategoryService;
import com.dallenia.safepath.family.core.data.service.ProfileService;
import com.dallenia.safepath.family.core.data.service.SettingsStore;
import com.dallenia.safepath.family.core.data.service.SettingsStoreImpl;
import com.dallenia.safepath.family.core.data.service.AppSettings;

import java.util.concurrent.TimeUnit;

import app.analytics.user.EventsLoggingPrefs;
import app.analytics.user.UploadListenerHub;
import app.analytics2.FirebaseAnalyticsTracker;
import app.common2.DevicePermissionHelper;
import app.common2.HomeBaseSettings;
import app.common2.DeviceSelector;
import app.common2.DeviceLocationRules;
import app.device.SchedulerProvider;
import app.network.api.NetworkService;
import app.redirect.UserInfoServer;
import app.resources4.IntegerResources;
import app.ixvino.DynamicUpdateManager;
import app.network.NetworkRepository;
import session.SessionManager;
import session.TokenStore;
import contacts.ContactsSyncer;
import api.service.ContactService;
import api.service.ParentalControlApi;
import dialogs.ProfileAnalyticsTracker;
import app.dashboard2.ChildDashboardViewModel;
import ralvarel.RalvaRelViewModel;
import permissions.PermissionsViewModel;

/**
 * Factory for creating view models, repositories and services, selected by kind.
 */
public final class ServiceFactory implements dagger.internal.Factory {
    /**
     * Selects the branch in get(). Every value outside 0 to 16 takes the default branch.
     */
    public final int kind;
    /**
     * The providers fill the first, second and third dependency in that order. Each branch casts
     * their values to the types it expects, so a provider of the wrong type fails with
     * ClassCastException only when get() runs.
     */
    public final javax.inject.Provider first;
    public final javax.inject.Provider second;
    public final javax.inject.Provider third;


    @Override
    public final Object get() {
        // Providers are resolved at call time, once per get(), so each call may see different
        // dependency instances.
        switch (this.kind) {
            case 0:
                // This DeviceViewModel is the same-package class, which is distinct from
                // app.invite.DeviceViewModel built by kind 2.
                return new DeviceViewModel((ProfileService) this.first.get(), (DeviceService) this.second.get(), (SchedulerProvider) this.third.get());
            case 1:
                return new HomeBaseEnterWiFiPasswordViewModel((NetworkService) this.first.get(), (DeviceService) this.second.get(), (HomeBaseSettings) this.third.get());
            case 2:
                return new app.invite.DeviceViewModel((DeviceService) this.first.get(), (SchedulerProvider) this.second.get(), (Gson) this.third.get());
            case 3:
                return new RalvaRelViewModel((CarrierUsageService) this.first.get(), (DeviceService) this.second.get(), (ProfileService) this.third.get());
            case 4:
                return new PermissionsViewModel((DevicePermissionHelper) this.first.get(), (UploadListenerHub) this.second.get(), (String) this.third.get());
            case 5:
                return new FirebaseAnalyticsTracker((Context) this.first.get(), (AppSettings) this.second.get(), (EventsLoggingPrefs) this.third.get());
            case 6:
                return new ContactRepository((ContactService) this.first.get(), (ContactDao) this.second.get(), (Gson) this.third.get());
            case 7:
                return new ParentalControlCategoryRepository((Gson) this.first.get(), (ParentalControlApi) this.second.get(), (SharedPreferences) this.third.get());
            case 8:
                return new ContactServiceImpl((ContactRepository) this.first.get(), (UsageControlsContactRepository) this.second.get(), (DeviceRepository) this.third.get());
            case 9:
                // The first provider is passed through DoubleCheck.lazy instead of being resolved with
                // get().
                return new SettingsStoreImpl(dagger.internal.DoubleCheck.lazy(this.first), (SharedPreferences) this.second.get(), (org.greenrobot.eventbus.EventBus) this.third.get());
            case 10:
                return new UserInfoServer((Context) this.first.get(), (ProfileService) this.second.get(), (SettingsStore) this.third.get());
            case 11:
                Context context = (Context) this.first.get();
                okhttp3.logging.HttpLoggingInterceptor interceptor = (okhttp3.logging.HttpLoggingInterceptor) this.second.get();
                okhttp3.Interceptor contactSyncWorker = (okhttp3.Interceptor) this.third.get();
                // Starts from a new okhttp3.OkHttpClient builder and registers the second and third values on
                // it.
                okhttp3.OkHttpClient.Builder authenticator = new okhttp3.OkHttpClient().newBuilder();
                // The second value is registered as an application interceptor and the third as a
                // network interceptor, so the third runs for each network request, including
                // redirects and retries.
                authenticator.addInterceptor(interceptor);
                authenticator.addNetworkInterceptor(contactSyncWorker);

                // One integer resource sets the connect, read and write timeouts, all in seconds;
                // a resource value of 30 gives 30 seconds for each.
                long seconds = context.getResources().getInteger(IntegerResources.http_timeout_in_seconds);
                TimeUnit unit = TimeUnit.SECONDS;
                authenticator.connectTimeout(seconds, unit);
                authenticator.readTimeout(seconds, unit);
                authenticator.writeTimeout(seconds, unit);
                return authenticator.build();
            case 12:
                ProfileService deviceService = (ProfileService) this.first.get();
                androidx.appcompat.app.AppCompatActivity activityRef = (androidx.appcompat.app.AppCompatActivity) this.second.get();
                final ProfileAnalyticsTracker profileAnalyticsTracker = new ProfileAnalyticsTracker(deviceService, activityRef);
                // The third value goes into the public analytics field after construction rather
                // than through the constructor, and it is set before the tracker is returned.
                profileAnalyticsTracker.analytics = (UploadListenerHub) this.third.get();
                return profileAnalyticsTracker;
            case 13:
                ProfileService deviceService2 = (ProfileService) this.first.get();
                RenleTraService renleTraService = (RenleTraService) this.second.get();
                ParentalControlCategoryService parentalControlCategoryService = (ParentalControlCategoryService) this.third.get();
                return new ChildDashboardViewModel(deviceService2, renleTraService, parentalControlCategoryService);
            case 14:
                return new DeviceSelector((DeviceLocationRules) this.first.get(), (ProfileService) this.second.get(), (DevicePlanLimits) this.third.get());
            case 15:
                return new DevicePermissionHelper((DevicePlanLimits) this.first.get(), (AppSettings) this.second.get(), (ProfileService) this.third.get());
            case 16:
                return new DynamicUpdateManager((Context) this.first.get(), (SettingsStore) this.second.get(), (TokenStore) this.third.get());
            default:
                // Reached for kind 17 and for any other value outside 0 to 16, negatives included.
                return new NetworkRepository((Context) this.first.get(), (String) this.second.get(), (SessionManager) this.third.get());
        }
    }

    /**
     * The int comes last in the parameter list and becomes kind.
     */
    public ServiceFactory(javax.inject.Provider first, javax.inject.Provider second, javax.inject.Provider third, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
