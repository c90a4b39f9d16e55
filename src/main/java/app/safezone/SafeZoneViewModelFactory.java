/*
 * Dagger factory that builds one of two objects from nine providers, chosen by the variant set at
 * construction. Variant 0 creates a SafeZoneLocator and any other value creates a
 * SafePathSyncInterceptor. The same provider fields feed different parameters in each branch, so
 * the field names match only the variant 0 wiring. Each get call constructs a new object and reads
 * fresh values from the providers it resolves right away.
 */
package app.safezone;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import app.bootstrap.AppPermissions;

import app.device.SchedulerProvider;

import app.location.LocationRepository;

import app.network.SafePathSyncInterceptor;

import com.dallenia.safepath.family.core.activity.safezone.SafeZoneLocator;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.data.service.GeofenceService;
import com.dallenia.safepath.family.core.data.service.ProfileService;

import javax.inject.Provider;

import geocoding.Geocoder2;

import dagger.internal.Factory;
import dagger.internal.DoubleCheck;

import dagger.Lazy;

public final class SafeZoneViewModelFactory implements Factory {
  public final int variant;
  public final Provider settingsProvider;
  public final Provider geofenceProvider;
  public final Provider locationProvider;
  public final Provider permissionsProvider;
  public final Provider dependencyProvider;
  public final Provider geocoderProvider;
  public final Provider schedulerProvider;
  public final Provider activityRefProvider;
  public final Provider profileProvider;

  /**
   * Providers must be passed in the parameter order of whichever class the final variant argument
   * selects, because the casts in get rely on that order.
   */
  public SafeZoneViewModelFactory(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3, Provider dependencyProvider4, Provider dependencyProvider5, Provider dependencyProvider6, Provider dependencyProvider7, Provider dependencyProvider8, Provider dependencyProvider9, int i) {
    this.variant = i;
    this.settingsProvider = dependencyProvider;
    this.geofenceProvider = dependencyProvider2;
    this.locationProvider = dependencyProvider3;
    this.permissionsProvider = dependencyProvider4;
    this.dependencyProvider = dependencyProvider5;
    this.geocoderProvider = dependencyProvider6;
    this.schedulerProvider = dependencyProvider7;
    this.activityRefProvider = dependencyProvider8;
    this.profileProvider = dependencyProvider9;
  }

  @Override
  public final Object get() {
    switch (this.variant) {
      case 0: {
        AppSettings appSettings = (AppSettings) this.settingsProvider.get();
        GeofenceService geofenceService = (GeofenceService) this.geofenceProvider.get();
        LocationRepository locationRepository = (LocationRepository) this.locationProvider.get();
        AppPermissions permissions = (AppPermissions) this.permissionsProvider.get();
        // DoubleCheck.lazy wraps this provider, so its dependency is created on first use and then
        // reused by that Lazy. The other eight providers are resolved immediately.
        Lazy provider = DoubleCheck.lazy(this.dependencyProvider);
        Geocoder2 geocoder = (Geocoder2) this.geocoderProvider.get();
        SchedulerProvider scheduler = (SchedulerProvider) this.schedulerProvider.get();
        AppCompatActivity activityRef = (AppCompatActivity) this.activityRefProvider.get();
        ProfileService profileService = (ProfileService) this.profileProvider.get();
        // The locator takes, in order: settings, geofence service, location repository,
        // permissions, the lazy dependency, geocoder, scheduler provider, activity and profile
        // service.
        return new SafeZoneLocator(appSettings, geofenceService, locationRepository, permissions, provider, geocoder, scheduler, activityRef, profileService);
      }
      default: {
        // In this branch the first provider must yield a Context and the eighth a
        // SharedPreferences. The other seven are wrapped as lazies and resolved only when the
        // interceptor calls get on them.
        Context context = (Context) this.settingsProvider.get();
        Lazy provider1 = DoubleCheck.lazy(this.geofenceProvider);
        Lazy provider2 = DoubleCheck.lazy(this.locationProvider);
        Lazy provider3 = DoubleCheck.lazy(this.permissionsProvider);
        Lazy provider4 = DoubleCheck.lazy(this.dependencyProvider);
        Lazy provider5 = DoubleCheck.lazy(this.geocoderProvider);
        Lazy provider6 = DoubleCheck.lazy(this.schedulerProvider);
        SharedPreferences preferences = (SharedPreferences) this.activityRefProvider.get();
        Lazy provider7 = DoubleCheck.lazy(this.profileProvider);
        return new SafePathSyncInterceptor(context, provider1, provider2, provider3, provider4, provider5, provider6, preferences, provider7);
      }
    }
  }
}
