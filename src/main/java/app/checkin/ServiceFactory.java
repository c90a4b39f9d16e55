/*
 * One Dagger factory class builds any of seven object types from eight providers, with `kind`
 * choosing which. Providers are matched to constructor arguments by position, so the same slot
 * holds different types depending on the kind. Each `get` call resolves the providers it needs and
 * constructs a new instance. A provider whose value does not fit its slot fails with
 * `ClassCastException` only when `get` runs, not when the factory is built.
 */
package app.checkin;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dallenia.safepath.family.core.activity.checkin.LocationViewModel;
import com.dallenia.safepath.family.core.data.database.dao.GeofenceEventDao;
import com.dallenia.safepath.family.core.data.repository.DataRepository;
import com.dallenia.safepath.family.core.data.repository.DeviceRepository;
import com.dallenia.safepath.family.core.data.repository.GeofenceRepository;
import com.dallenia.safepath.family.core.data.service.AccountServiceImpl2;
import com.dallenia.safepath.family.core.data.service.AppConfig;
import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.core.data.service.GeofenceServiceImpl;
import com.dallenia.safepath.family.core.data.service.LegalDocumentService;
import com.dallenia.safepath.family.core.data.service.ProfileService;
import com.dallenia.safepath.family.core.data.service.RouterService;
import com.dallenia.safepath.family.core.geofence.GeofenceRequester;
import com.dallenia.safepath.family.core.gson.CustomAdapterFactory;
import com.dallenia.safepath.family.core.helpers.parentalcontrol.VpnManager;


import app.location.LocationRepository;

import app.bootstrap.AppPermissions;

import app.device.SchedulerProvider;

import app.analytics.user.AccountSourceFactory;

import app.firmware.FirmwareUpgradeManager;

import app.map.LocationMarker;
import app.map.SafeZoneLayer;
import app.map.TripAnnotationManager;

import java.util.concurrent.TimeUnit;

import geocoding.Geocoder2;

import app.history.ui.HistoryAnnotationManager;

import app.homebase.HomeBaseViewModel;

import app.map2.MapProvider2;

import app.resources4.IntegerResources;

import app.network.api.NetworkService;

import app.migration.DevicesPrefsMigration;
import app.migration.MigrationRunner;
import app.migration.OldUdidMigration;
import app.migration.ProfilesGeofencesMigration;

import app.common2.DeviceStateManager;
import app.common2.HistoryFeed;
import app.common2.HomeBaseSettings;

import api.service.AccountApi;
import api.service.GeofenceApi;



public final class ServiceFactory implements dagger.internal.Factory {
    /**
     * Values 0 to 5 select the classes below. Every other value, negative ones included, builds an
     * HTTP client.
     */
    public final int kind;
    /**
     * The type held depends on `kind`. For example, the first slot is a `DeviceService` for kind 0
     * but a `Context` for kind 5.
     */
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;
    public final javax.inject.Provider fifthProvider;
    public final javax.inject.Provider sixthProvider;
    public final javax.inject.Provider seventhProvider;
    public final javax.inject.Provider eighthProvider;

    /**
     * `kind` is the last parameter but is stored first. The eight providers map to the fields in
     * order.
     */
    public ServiceFactory(javax.inject.Provider dependencyProvider, javax.inject.Provider dependencyProvider2, javax.inject.Provider dependencyProvider3, javax.inject.Provider dependencyProvider4, javax.inject.Provider dependencyProvider5, javax.inject.Provider dependencyProvider6, javax.inject.Provider dependencyProvider7, javax.inject.Provider dependencyProvider8, int i) {
        this.kind = i;
        this.firstProvider = dependencyProvider;
        this.secondProvider = dependencyProvider2;
        this.thirdProvider = dependencyProvider3;
        this.fourthProvider = dependencyProvider4;
        this.fifthProvider = dependencyProvider5;
        this.sixthProvider = dependencyProvider6;
        this.seventhProvider = dependencyProvider7;
        this.eighthProvider = dependencyProvider8;
    }

    @Override
    public final Object get() {
        // Providers are called again on every `get`. Whether the dependencies are shared between
        // calls depends on each provider, not on this factory.
        switch (this.kind) {
            case 0:
                return new LocationViewModel((DeviceService) this.firstProvider.get(), (AppConfig) this.secondProvider.get(), (AppPermissions) this.thirdProvider.get(), (LocationRepository) this.fourthProvider.get(), (Geocoder2) this.fifthProvider.get(), (SchedulerProvider) this.sixthProvider.get(), (ProfileService) this.seventhProvider.get(), (String) this.eighthProvider.get());
            case 1:
                return new HistoryAnnotationManager((MapProvider2) this.firstProvider.get(), (AppConfig) this.secondProvider.get(), (HistoryFeed) this.thirdProvider.get(), (LocationRepository) this.fourthProvider.get(), (Context) this.fifthProvider.get(), (SafeZoneLayer) this.sixthProvider.get(), (LocationMarker) this.seventhProvider.get(), (TripAnnotationManager) this.eighthProvider.get());
            case 2:
                return new HomeBaseViewModel((NetworkService) this.firstProvider.get(), (AppConfig) this.secondProvider.get(), (ProfileService) this.thirdProvider.get(), (DeviceService) this.fourthProvider.get(), (RouterService) this.fifthProvider.get(), (LegalDocumentService) this.sixthProvider.get(), (FirmwareUpgradeManager) this.seventhProvider.get(), (HomeBaseSettings) this.eighthProvider.get());
            case 3:
                return new MigrationRunner((CustomAdapterFactory) this.firstProvider.get(), (SharedPreferences) this.secondProvider.get(), (Gson) this.thirdProvider.get(), (DataRepository) this.fourthProvider.get(), (VpnManager) this.fifthProvider.get(), (OldUdidMigration) this.sixthProvider.get(), (DevicesPrefsMigration) this.seventhProvider.get(), (ProfilesGeofencesMigration) this.eighthProvider.get());
            case 4:
                // Unlike every other argument, the eighth provider is not resolved here. It is
                // passed through DoubleCheck.lazy.
                return new AccountServiceImpl2((DataRepository) this.firstProvider.get(), (DeviceService) this.secondProvider.get(), (org.greenrobot.eventbus.EventBus) this.thirdProvider.get(), (AccountSourceFactory) this.fourthProvider.get(), (ProfileService) this.fifthProvider.get(), (AccountApi) this.sixthProvider.get(), (GeofenceRequester) this.seventhProvider.get(), dagger.internal.DoubleCheck.lazy(this.eighthProvider));
            case 5:
                return new GeofenceServiceImpl((Context) this.firstProvider.get(), (DeviceRepository) this.secondProvider.get(), (GeofenceRepository) this.thirdProvider.get(), (GeofenceApi) this.fourthProvider.get(), (String) this.fifthProvider.get(), (org.greenrobot.eventbus.EventBus) this.sixthProvider.get(), (DeviceStateManager) this.seventhProvider.get(), (GeofenceEventDao) this.eighthProvider.get());
            default:
                // Any kind above 5 builds an okhttp3.OkHttpClient from the eight providers.
                Context context = (Context) this.firstProvider.get();
                okhttp3.Authenticator authenticator = (okhttp3.Authenticator) this.secondProvider.get();
                okhttp3.Interceptor safePathSyncInterceptor = (okhttp3.Interceptor) this.thirdProvider.get();
                okhttp3.Interceptor resourceIdInterceptor = (okhttp3.Interceptor) this.fourthProvider.get();
                okhttp3.Interceptor serverTimeInterceptor = (okhttp3.Interceptor) this.fifthProvider.get();
                okhttp3.Interceptor customInterceptor = (okhttp3.Interceptor) this.sixthProvider.get();
                okhttp3.Interceptor authHeaderInterceptor = (okhttp3.Interceptor) this.seventhProvider.get();
                okhttp3.Interceptor contactsSyncer = (okhttp3.Interceptor) this.eighthProvider.get();
                // The builder starts from a default client's settings, and the calls below layer
                // this app's settings on top.
                okhttp3.OkHttpClient.Builder b = new okhttp3.OkHttpClient().newBuilder();
                // A null authenticator throws `NullPointerException` here, before anything is
                // added to the builder.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authenticator, "authenticator");
                b.authenticator(authenticator);
                // OkHttp runs application interceptors in the order they are added. The order here
                // is sync, resource id, server time, auth header, then custom. The auth header
                // comes before the custom interceptor even though it came from the seventh
                // provider and the custom one from the sixth. Reordering these calls changes which
                // request each interceptor sees.
                b.addInterceptor(safePathSyncInterceptor);
                b.addInterceptor(resourceIdInterceptor);
                b.addInterceptor(serverTimeInterceptor);
                b.addInterceptor(authHeaderInterceptor);
                b.addInterceptor(customInterceptor);
                // The contacts syncer is a network interceptor, unlike the others.
                b.addNetworkInterceptor(contactsSyncer);
                // The integer resource is widened to `long`, and the same value is used for all
                // three timeouts. With a resource of 30, connect, read and write each time out
                // after 30 seconds.
                long integer = context.getResources().getInteger(IntegerResources.http_timeout_in_seconds);
                TimeUnit timeUnit = TimeUnit.SECONDS;
                b.connectTimeout(integer, timeUnit);
                b.readTimeout(integer, timeUnit);
                b.writeTimeout(integer, timeUnit);
                // Each call returns a separately built client.
                return b.build();
        }
    }
}
