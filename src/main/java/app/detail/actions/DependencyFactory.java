/*
 * Builds one dependency per get call for Dagger, choosing what to build by variant and feeding
 * each constructor from up to five providers whose types depend on the variant. Variants 0 to 3
 * and 5 construct map controllers, a view model, a repository or permission helpers, while variant
 * 4 and every other value delegate to createHttpClient. There, variant 4 produces an authenticated
 * API client, and any other value produces a home-base client with its own socket factory and TLS
 * setup. Providers are read in argument order each time, and every call returns a new object.
 */
package app.detail.actions;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dallenia.safepath.family.core.activity.detail.TripEventMapController;
import com.dallenia.safepath.family.core.activity.profile.ProfileMapController;
import com.dallenia.safepath.family.core.data.repository.DeviceRepository;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits;
import com.dallenia.safepath.family.core.data.service.DeviceProvisionService;
import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.core.data.service.ProfileService;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.time.Duration;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import api.DeviceApi;
import app.invite.InviteViewModel;
import app.network.HeaderInterceptor;
import auth.TokenAuthenticator;
import app.common2.DeviceStateManager;
import app.common2.PermissionDependencies;
import di.HomeBaseModule;
import app.location.ConfigStore;
import app.location.LocationRepository;
import app.map2.MapProvider2;
import app.map.LineAnnotationManager;
import app.map.MapDeviceMarkerProvider;
import app.map.SafeZoneLayer;
import app.map.TripEventAnnotations;
import app.bootstrap.AppPermissions;
import sync.ContactsSyncer;
import app.network2.CustomHostnameVerifier;
import tls.HomeBaseTrustManager;
import app.network2.NetworkBoundSocketFactory;
import app.device.SchedulerProvider;

public final class DependencyFactory implements dagger.internal.Factory {
  // Selects which dependency is built
  public final int variant;
  public final javax.inject.Provider create;
  public final javax.inject.Provider create2;
  public final javax.inject.Provider create3;
  public final javax.inject.Provider create4;
  /**
   * Typed as Object because the second constructor stores a HomeBaseModule here; every branch that
   * reads it casts it to Provider first.
   */
  public final Object create5;

  public DependencyFactory(
      javax.inject.Provider create,
      javax.inject.Provider create2,
      javax.inject.Provider create3,
      javax.inject.Provider create4,
      javax.inject.Provider create5,
      int variant) {
    this.variant = variant;
    this.create = create;
    this.create2 = create2;
    this.create3 = create3;
    this.create4 = create4;
    this.create5 = create5;
  }

  /**
   * Only variant 4 takes the first branch; all other values, including 6 from the second
   * constructor, take the home-base branch.
   */
  public final okhttp3.OkHttpClient createHttpClient() {
    switch (this.variant) {
      case 4:
        {
          Context context = (Context) this.create.get();
          TokenAuthenticator authenticator = (TokenAuthenticator) this.create2.get();
          HeaderInterceptor headerInterceptor = (HeaderInterceptor) this.create3.get();
          okhttp3.logging.HttpLoggingInterceptor httpLoggingInterceptor = (okhttp3.logging.HttpLoggingInterceptor) this.create4.get();
          ContactsSyncer contactsSyncer = (ContactsSyncer) ((javax.inject.Provider) this.create5).get();
          okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient().newBuilder();
          // The header interceptor is added before the logging one, so logged requests already
          // carry the added headers; the authenticator is consulted when a response asks for
          // authentication.
          builder.authenticator(authenticator);
          builder.addInterceptor(headerInterceptor);
          builder.addInterceptor(httpLoggingInterceptor);
          // As a network interceptor it sees each request actually sent over the network,
          // including redirects and retries, unlike the application interceptors above.
          builder.addNetworkInterceptor(contactsSyncer);
          // The resource value is in seconds and applies to connect, read and write alike; a value
          // of 30 gives three 30-second timeouts.
          long timeout =
              context.getResources().getInteger(core.R.integer.http_timeout_in_seconds);
          TimeUnit unit = TimeUnit.SECONDS;
          builder.connectTimeout(timeout, unit);
          builder.readTimeout(timeout, unit);
          builder.writeTimeout(timeout, unit);
          return builder.build();
        }
      default:
        {
          Context context = (Context) this.create.get();
          okhttp3.logging.HttpLoggingInterceptor httpLoggingInterceptor = (okhttp3.logging.HttpLoggingInterceptor) this.create2.get();
          NetworkBoundSocketFactory homeBaseSocketFactoryProxy =
              (NetworkBoundSocketFactory) this.create3.get();
          CustomHostnameVerifier homeBaseHostnameVerifier =
              (CustomHostnameVerifier) this.create4.get();
          okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient().newBuilder();
          // This branch reads the home-base resource and converts it to milliseconds, so a value
          // of 30 becomes 30000 ms for each timeout.
          Duration timeout =
              Duration.ofSeconds(
                  context.getResources().getInteger(homebase.R.integer.http_timeout_in_seconds));
          TimeUnit unit = TimeUnit.MILLISECONDS;
          builder.connectTimeout(timeout.toMillis(), unit);
          builder.readTimeout(timeout.toMillis(), unit);
          builder.writeTimeout(timeout.toMillis(), unit);
          // Raw sockets come from this factory, and OkHttp layers the TLS socket factory set below
          // on top of them.
          builder.socketFactory(homeBaseSocketFactoryProxy);
          // No authenticator or header interceptor is installed on this client.
          builder.addInterceptor(httpLoggingInterceptor);
          // If any TLS setup step throws, the error is logged and the client is still built,
          // keeping OkHttp's default TLS factory and hostname verifier, because the verifier is
          // set last inside this block.
          try {
            HomeBaseTrustManager trustManager = new HomeBaseTrustManager();
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers and a null random source leave those to the platform defaults;
            // only the trust manager is replaced.
            sslContext.init(null, new TrustManager[] {trustManager}, null);
            SSLSocketFactory socketFactory = sslContext.getSocketFactory();
            // OkHttp needs the same trust manager passed alongside the factory built from it.
            builder.sslSocketFactory(socketFactory, trustManager);
            // A different hostname verifier invalidates the builder's cached route data
            builder.hostnameVerifier(homeBaseHostnameVerifier);
          } catch (Exception e) {
            timber.log.Timber.e(e);
          }
          return builder.build();
        }
    }
  }

  @Override
  public final Object get() {
    switch (this.variant) {
      case 0:
        return new TripEventMapController(
            (MapProvider2) this.create.get(),
            (AppSettings) this.create2.get(),
            (LocationRepository) this.create3.get(),
            (LineAnnotationManager) this.create4.get(),
            (TripEventAnnotations) ((javax.inject.Provider) this.create5).get());
      case 1:
        return new InviteViewModel(
            (DeviceProvisionService) this.create.get(),
            (ProfileService) this.create2.get(),
            (SchedulerProvider) this.create3.get(),
            (DevicePlanLimits) this.create4.get(),
            (AppSettings) ((javax.inject.Provider) this.create5).get());
      case 2:
        return new ProfileMapController(
            (SafeZoneLayer) this.create.get(),
            (MapDeviceMarkerProvider) this.create2.get(),
            (MapProvider2) this.create3.get(),
            (AppSettings) this.create4.get(),
            (LocationRepository) ((javax.inject.Provider) this.create5).get());
      case 3:
        return new DeviceRepository(
            (Gson) this.create.get(),
            (DeviceApi) this.create2.get(),
            (SharedPreferences) this.create3.get(),
            (DeviceStateManager) this.create4.get(),
            (SchedulerProvider) ((javax.inject.Provider) this.create5).get());
      case 4:
        return createHttpClient();
      case 5:
        return new PermissionDependencies(
            (androidx.appcompat.app.AppCompatActivity) this.create.get(),
            (DeviceService) this.create2.get(),
            (RxPermissions) this.create3.get(),
            (AppPermissions) this.create4.get(),
            (ConfigStore) ((javax.inject.Provider) this.create5).get());
      // Variant 6 and any unlisted value build the home-base client.
      default:
        return createHttpClient();
    }
  }

  /**
   * Fixes variant at 6, so get always builds the home-base client; the module is kept in create5,
   * which that branch never reads.
   */
  public DependencyFactory(
      HomeBaseModule homeBaseModule,
      javax.inject.Provider create,
      javax.inject.Provider create2,
      javax.inject.Provider create3,
      javax.inject.Provider create4) {
    this.variant = 6;
    this.create5 = homeBaseModule;
    this.create = create;
    this.create2 = create2;
    this.create3 = create3;
    this.create4 = create4;
  }
}
