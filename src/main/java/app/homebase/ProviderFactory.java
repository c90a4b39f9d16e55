/*
 * Serves as one Dagger factory for many bindings: kind, fixed at construction, selects which
 * object get() builds from the single upstream Provider. Most branches cast provider.get() to the
 * type that binding needs, then either pass it to a constructor or call a creation method on it.
 * The supplied Provider must therefore match the kind, or the cast throws ClassCastException.
 * Kinds 7, 10 and 15 go through provideGlideRequestManager and kinds 8 and 16 through
 * provideRxPermissions, where kind is read again to pick the host type. The factory keeps no state
 * beyond its two final fields.
 */
package app.homebase;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.dallenia.safepath.family.core.data.database.SafePathAndroidDatabase;
import com.dallenia.safepath.family.core.data.database.dao.MessageDao;
import com.dallenia.safepath.family.core.data.repository.DeviceProvisionGroupRepository;
import com.dallenia.safepath.family.core.data.repository.InviteRepository;
import com.dallenia.safepath.family.core.data.repository.ParentalControlCategoryRepository;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.data.service.DeviceProvisionServiceImpl;
import com.dallenia.safepath.family.core.data.service.ImageUploadService;
import com.dallenia.safepath.family.core.data.service.ParentalControlCategoryServiceImpl;
import com.dallenia.safepath.family.core.data.service.ProfileService;
import com.dallenia.safepath.family.core.di.module.NetworkModule;
import com.tbruyelle.rxpermissions3.RxPermissions;

import app.device.AppUtils;
import app.redirect.RedirectServer;

import api.client.ApiUrls;
import api.service.AccountApi;
import api.service.AuthenticationApi;
import api.service.CarrierActivityService;
import api.service.DeviceProvisionApi;
import api.service.DriveService;
import api.service.FileUploadApi;
import api.service.InvitationApi;
import api.service.LinkedAccountApi;
import api.service.ParentalControlApi;
import api.service.PricePlanService;
import api.service.RouterApi;

import retrofit2.Retrofit;
import app.analytics.user.EventsLoggingPrefs;
import javax.inject.Provider;
import app.bootstrap.RingTokenStore;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Objects;

public final class ProviderFactory implements dagger.internal.Factory {
    /**
     * Selects the binding: values 0 to 28 have their own branch in get(), and any other value
     * falls through to the RouterApi branch.
     */
    public final int kind;
    /**
     * Upstream dependency, fetched again on every call and cast according to kind; the factory
     * never stores what it returns.
     */
    public final Provider provider;

    /**
     * Builds a Glide RequestManager bound to an application context. Kind 7 expects an
     * AppCompatActivity, kind 10 an Application, and any other kind (15 when reached from get()) a
     * Fragment. Because each branch uses the application context rather than the host itself, the
     * manager is not tied to the activity or fragment lifecycle.
     */
    public final com.bumptech.glide.RequestManager provideGlideRequestManager() {
        switch (kind) {
            case 7:
                {
                    com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(((AppCompatActivity) provider.get())
                            .getApplicationContext());
                    // Mirrors Dagger's rule that a non-nullable provider method never returns
                    // null; a null value throws NullPointerException with this message at the
                    // point of creation instead of later at a consumer.
                    Objects.requireNonNull(requestManager, "Cannot return null from a non-@Nullable @Provides method");
                    return requestManager;
                }
            case 10:
                {
                    Application application = (Application) provider.get();
                    com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(application);
                    Objects.requireNonNull(requestManager, "Cannot return null from a non-@Nullable @Provides method");
                    return requestManager;
                }
            default:
                {
                    // Fragment.getActivity() returns null while the fragment is not attached, so
                    // this branch throws NullPointerException if the provider hands over a
                    // detached Fragment.
                    com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(((Fragment) provider.get()).getActivity()
                            .getApplicationContext());
                    Objects.requireNonNull(requestManager, "Cannot return null from a non-@Nullable @Provides method");
                    return requestManager;
                }
        }
    }

    /**
     * Kind 8 builds RxPermissions on an AppCompatActivity; every other kind, which get() reaches
     * only with 16, expects a Fragment. If the provider delivers the other host type, the cast
     * throws.
     */
    public final RxPermissions provideRxPermissions() {
        switch (kind) {
            case 8:
                {
                    AppCompatActivity activity = (AppCompatActivity) provider.get();
                    return new RxPermissions(activity);
                }
            default:
                {
                    Fragment fragment = (Fragment) provider.get();
                    return new RxPermissions(fragment);
                }
        }
    }

    /**
     * Each call invokes provider.get() exactly once, directly or inside a helper, and wraps,
     * converts or queries that single value.
     */
    @Override
    public final Object get() {
        switch (kind) {
            // Kinds 0 to 6 wrap the upstream value in a new instance on every call; for example,
            // kind 3 turns an InvitationApi into a fresh InviteRepository.
            case 0:
                {
                    ProfileService profileService = (ProfileService) provider.get();
                    return new ProfileViewModel(profileService);
                }
            // Takes the same ProfileService input as kind 0 but builds the ProfileViewModel class
            // from app.timelimit.weekend rather than the one in this package.
            case 1:
                {
                    ProfileService profileService = (ProfileService) provider.get();
                    return new app.timelimit.weekend.ProfileViewModel(profileService);
                }
            case 2:
                {
                    SharedPreferences preferences = (SharedPreferences) provider.get();
                    return new EventsLoggingPrefs(preferences);
                }
            case 3:
                {
                    InvitationApi invitationApi = (InvitationApi) provider.get();
                    return new InviteRepository(invitationApi);
                }
            case 4:
                {
                    DeviceProvisionGroupRepository repository = (DeviceProvisionGroupRepository) provider.get();
                    return new DeviceProvisionServiceImpl(repository);
                }
            case 5:
                {
                    FileUploadApi fileUploadApi = (FileUploadApi) provider.get();
                    return new ImageUploadService(fileUploadApi);
                }
            case 6:
                {
                    ParentalControlCategoryRepository repository = (ParentalControlCategoryRepository) provider.get();
                    return new ParentalControlCategoryServiceImpl(repository);
                }
            // Kinds 7, 10 and 15 share this entry point, and provideGlideRequestManager reads kind
            // again to choose which host cast to apply.
            case 7:
                return provideGlideRequestManager();
            // Kinds 8 and 16 share this entry point as well: 8 means an activity host and 16 a
            // fragment host.
            case 8:
                return provideRxPermissions();
            case 9:
                {
                    // Opens the private preferences file named shared_configuration from whichever
                    // Context is supplied, so every caller using the same name reads and writes
                    // the same file.
                    SharedPreferences sharedPreferences = ((Context) provider.get())
                            .getSharedPreferences("shared_configuration", Context.MODE_PRIVATE);
                    Objects.requireNonNull(sharedPreferences,
                            "Cannot return null from a non-@Nullable @Provides method");
                    return sharedPreferences;
                }
            case 10:
                return provideGlideRequestManager();
            case 11:
                {
                    AppSettings appSettings = (AppSettings) provider.get();
                    // Bind to the loopback addresses when they resolve, otherwise use the default binding
                    InetAddress[] addresses;
                    // Literal addresses are parsed from the text rather than resolved through DNS,
                    // so the catch branch runs only if the platform rejects a literal. In that
                    // case addresses becomes null and the two-argument constructor is used.
                    try {
                        // The IPv6 loopback goes into slot 0 and the IPv4 loopback into slot 1,
                        // and RedirectServer receives them in that order.
                        addresses = new InetAddress[2];
                        InetAddress ipv6Address = InetAddress.getByName("::1");
                        // These checks throw NullPointerException carrying the quoted label if a
                        // lookup yields null, before the value is stored in the array.
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ipv6Address, "getByName(IPV6_HOST)");
                        addresses[0] = ipv6Address;
                        InetAddress ipv4Address = InetAddress.getByName("127.0.0.1");
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ipv4Address, "getByName(IPV4_HOST)");
                        addresses[1] = ipv4Address;
                    } catch (UnknownHostException e) {
                        addresses = null;
                    }
                    // Both constructors receive the same port, 45080, so the two outcomes differ
                    // only in which addresses are passed.
                    return addresses != null ? new RedirectServer(appSettings, addresses, 45080) : new RedirectServer(appSettings, 45080);
                }
            case 12:
                {
                    // Asks the database object supplied upstream for its message DAO; the database
                    // is expected to be fully built by the time this runs.
                    MessageDao dao = ((SafePathAndroidDatabase) provider.get()).messagesDao();
                    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                    return dao;
                }
            case 13:
                {
                    // AppUtils derives the device ID from the Application, and a null ID fails
                    // here rather than reaching the classes that inject it.
                    String deviceId = AppUtils.getDeviceId((Application) provider.get());
                    Objects.requireNonNull(deviceId, "Cannot return null from a non-@Nullable @Provides method");
                    return deviceId;
                }
            case 14:
                {
                    Context context = (Context) provider.get();
                    return new RingTokenStore(context);
                }
            case 15:
                return provideGlideRequestManager();
            case 16:
                return provideRxPermissions();
            case 17:
                {
                    // Kinds 17, 19 to 22, 24 to 27 and the default branch each build a service
                    // interface with ApiUrls.create. Only kind 18 uses createDefaultService, so
                    // AuthenticationApi is built through a separate path on the same ApiUrls.
                    AccountApi accountApi = ((ApiUrls) provider.get()).create(AccountApi.class);
                    Objects.requireNonNull(accountApi, "Cannot return null from a non-@Nullable @Provides method");
                    return accountApi;
                }
            case 18:
                {
                    AuthenticationApi authenticationApi = ((ApiUrls) provider.get()).createDefaultService(AuthenticationApi.class);
                    Objects.requireNonNull(authenticationApi, "Cannot return null from a non-@Nullable @Provides method");
                    return authenticationApi;
                }
            case 19:
                {
                    CarrierActivityService carrierActivityService = ((ApiUrls) provider.get()).create(CarrierActivityService.class);
                    Objects.requireNonNull(carrierActivityService, "Cannot return null from a non-@Nullable @Provides method");
                    return carrierActivityService;
                }
            case 20:
                {
                    DeviceProvisionApi deviceProvisionApi = ((ApiUrls) provider.get()).create(DeviceProvisionApi.class);
                    Objects.requireNonNull(deviceProvisionApi, "Cannot return null from a non-@Nullable @Provides method");
                    return deviceProvisionApi;
                }
            case 21:
                {
                    DriveService driveService = ((ApiUrls) provider.get()).create(DriveService.class);
                    Objects.requireNonNull(driveService, "Cannot return null from a non-@Nullable @Provides method");
                    return driveService;
                }
            case 22:
                {
                    FileUploadApi fileUploadApi = ((ApiUrls) provider.get()).create(FileUploadApi.class);
                    Objects.requireNonNull(fileUploadApi, "Cannot return null from a non-@Nullable @Provides method");
                    return fileUploadApi;
                }
            case 23:
                // Kind 23 is the only branch that takes a Gson; NetworkModule turns it into the
                // converter factory, and no null check is applied to the result here.
                return NetworkModule.provideConverterFactory((Gson) provider.get());
            case 24:
                {
                    InvitationApi invitationApi = ((ApiUrls) provider.get()).create(InvitationApi.class);
                    Objects.requireNonNull(invitationApi, "Cannot return null from a non-@Nullable @Provides method");
                    return invitationApi;
                }
            case 25:
                {
                    LinkedAccountApi linkedAccountApi = ((ApiUrls) provider.get()).create(LinkedAccountApi.class);
                    Objects.requireNonNull(linkedAccountApi, "Cannot return null from a non-@Nullable @Provides method");
                    return linkedAccountApi;
                }
            case 26:
                {
                    ParentalControlApi parentalControlApi = ((ApiUrls) provider.get()).create(ParentalControlApi.class);
                    Objects.requireNonNull(parentalControlApi, "Cannot return null from a non-@Nullable @Provides method");
                    return parentalControlApi;
                }
            case 27:
                {
                    PricePlanService pricePlanService = ((ApiUrls) provider.get()).create(PricePlanService.class);
                    Objects.requireNonNull(pricePlanService, "Cannot return null from a non-@Nullable @Provides method");
                    return pricePlanService;
                }
            case 28:
                {
                    // Kind 28 builds a Retrofit instance from the builder held inside ApiUrls,
                    // after pointing that builder at the API root URL.
                    ApiUrls apiUrls = (ApiUrls) provider.get();
                    Retrofit apiGson;
                    // Holding the lock on apiUrls keeps setting the base URL and building as one
                    // step, so no other thread that also synchronizes on this object can change
                    // the shared builder between the two calls. Code that touches the builder
                    // without locking apiUrls is not excluded.
                    synchronized (apiUrls) {
                        Retrofit.Builder builder = apiUrls.builder;
                        builder.baseUrl(ApiUrls.getApiRootUrl());
                        apiGson = builder.build();
                    }
                    return apiGson;
                }
            default:
                {
                    // Kind 29, and any kind not listed above, lands here.
                    RouterApi routerApi = ((ApiUrls) provider.get()).create(RouterApi.class);
                    Objects.requireNonNull(routerApi, "Cannot return null from a non-@Nullable @Provides method");
                    return routerApi;
                }
        }
    }

    /**
     * Arguments are stored as given, with kind second; nothing is validated until get() runs.
     */
    public ProviderFactory(Provider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }
}
