/*
 * Builds a new object on each get() call, with the branch picked by providerId and the inputs
 * drawn from two injected sources, factory and dependency. Ids 1 to 17 call get() on both and pass
 * the results to a constructor. Ids 18 and 19 wrap the dependency, and for 18 also the factory, in
 * DoubleCheck.lazy so the target receives deferred access. Id 20 and every other unmatched value
 * build a Retrofit HomeBaseApi from a ServiceClient. Nothing is cached in this class.
 */
package app.di2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dallenia.safepath.family.core.data.repository.ProfileRepository;
import com.dallenia.safepath.family.core.data.service.AlertSyncService;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.core.data.service.DriveServiceImpl;
import com.dallenia.safepath.family.core.data.service.FamilyEventRepository2;
import com.dallenia.safepath.family.core.data.service.ProfileService;
import com.dallenia.safepath.family.core.data.service.RouterService;
import com.dallenia.safepath.family.core.fragment.syvitix.contact.edit.EditContactViewModel;

import app.detail.actions.DeviceServices;

import dialogs.DialogCoordinator;

import app.bootstrap.AlertSoundPlayer;
import app.bootstrap.AppPermissions;

import java.util.Objects;

import app.homebase.RouterHelperViewModel;

import app.invite.DeviceInviteViewModel;

import accountsettings.SettingsStore;

import app.common2.HomeBaseSettings;
import app.common2.ProfileOffTimeChecker;

import offtime.OffTimesViewModel;

import app.timelimits.adapter.TimeLimitRewardsAdapter;
import app.nornezo.NorneZoAdapter;
import app.ixvino.UtcClock;
import app.datetime.DateStringConverter;
import app.location.ConfigStore;
import app.retry.RetryCallAdapterFactory;
import app.talvario.DriveServiceConfiguration;
import app.network2.ServiceClient;
import app.delta.UtilHelpers;
import api.service.AuthApi;
import api.service.AuthenticationApi;
import api.service.CarrierActivityService;
import api.service.DriveService;
import callhistory.CallHistoryViewModel;
import javax.inject.Provider;
import modules.HomeBaseModule;
import api.homebase.HomeBaseApi;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import dagger.internal.DoubleCheck;
import contacts.ContactsSyncer;

/**
 * Provider that builds one of several dependencies, chosen by an integer id.
 */
public final class SwitchProvider implements Provider {

  /**
   * Selects the branch in get(). Ids 1 to 19 have their own case, and every other value falls into
   * default.
   */
  public final int providerId;

  /**
   * Supplies the first constructor argument in each case; in default it must yield a
   * ServiceClient.
   */
  public final Provider factory;

  /**
   * Holds a Provider for ids 1 to 19 and a HomeBaseModule for id 20; its real type is only checked
   * by the casts in get().
   */
  public final Object dependency;

  /**
   * With this constructor, dependency must be a Provider. Otherwise cases 1 to 19 throw
   * ClassCastException in get().
   */
  public SwitchProvider(Provider factory, Provider dependency, int providerId) {
    this.providerId = providerId;
    this.factory = factory;
    this.dependency = dependency;
  }

  /**
   * Fixes providerId at 20. That id has no case, so it always reaches default, the only branch
   * that reads dependency as a HomeBaseModule.
   */
  public SwitchProvider(HomeBaseModule dependency, Provider factory) {
    this.providerId = 20;
    this.dependency = dependency;
    this.factory = factory;
  }

  /**
   * Each call resolves the sources again. For ids 1 to 17 both providers are queried at that
   * moment, so their own scoping decides whether the built objects share instances.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public Object get() {
    switch (providerId) {
      case 1: return new DeviceServices((AlertSyncService) this.factory.get(), (ProfileService) ((Provider) dependency).get());
      case 2: return new RouterHelperViewModel((RouterService) this.factory.get(), (HomeBaseSettings) ((Provider) dependency).get());
      case 3: return new DeviceInviteViewModel((DeviceService) this.factory.get(), (AppSettings) ((Provider) dependency).get());
      case 4: return new OffTimesViewModel((ProfileService) this.factory.get(), (ProfileOffTimeChecker) ((Provider) dependency).get());
      case 5: return new SettingsStore((SharedPreferences) this.factory.get(), (AppSettings) ((Provider) dependency).get());
      case 6: return new NorneZoAdapter((androidx.appcompat.app.AppCompatActivity) this.factory.get(), (com.bumptech.glide.RequestManager) ((Provider) dependency).get());
      case 7: return new TimeLimitRewardsAdapter((androidx.appcompat.app.AppCompatActivity) this.factory.get(), (com.bumptech.glide.RequestManager) ((Provider) dependency).get());
      case 8: return new com.dallenia.safepath.family.core.data.repository.CarrierActivityRepository((CarrierActivityService) this.factory.get(), (Gson) ((Provider) dependency).get());
      case 9: return new com.dallenia.safepath.family.core.data.service.AuthRepositoryImpl((AuthenticationApi) this.factory.get(), (AuthApi) ((Provider) dependency).get());
      case 10: return new DriveServiceImpl((DriveService) this.factory.get(), (ProfileRepository) ((Provider) dependency).get());
      case 11: return new AlertSoundPlayer((Application) this.factory.get(), (AppSettings) ((Provider) dependency).get());
      case 12: return new DialogCoordinator((androidx.appcompat.app.AppCompatActivity) this.factory.get(), (AppPermissions) ((Provider) dependency).get());
      case 13: return new DriveServiceConfiguration((Context) this.factory.get(), (AppSettings) ((Provider) dependency).get());
      case 14: return new EditContactViewModel((com.dallenia.safepath.family.core.data.service.UsageControlsContactService) this.factory.get(), (DeviceService) ((Provider) dependency).get());
      case 15: return new CallHistoryViewModel((DeviceService) this.factory.get(), (FamilyEventRepository2) ((Provider) dependency).get());
      case 16: return new UtcClock((SharedPreferences) this.factory.get(), (DateStringConverter) ((Provider) dependency).get());
      case 17: return new AppPermissions((Context) this.factory.get(), (ConfigStore) ((Provider) dependency).get());
      // DoubleCheck.lazy defers each get() until the Lazy is first used and then keeps that value,
      // so building ContactsSyncer resolves neither source.
      case 18: return new ContactsSyncer(DoubleCheck.lazy(this.factory), DoubleCheck.lazy((Provider) this.dependency));
      // The call adapter factory is fetched now, while the dependency is wrapped lazily and
      // resolved on first use.
      case 19: return new RetryCallAdapterFactory((RxJava3CallAdapterFactory) this.factory.get(), DoubleCheck.lazy((Provider) this.dependency));
      default: {
        HomeBaseModule module = (HomeBaseModule) this.dependency;
        ServiceClient serviceClient = (ServiceClient) this.factory.get();
        // The module is checked but not otherwise used to build the API.
        Objects.requireNonNull(module);
        UtilHelpers.checkParameterNotNull(serviceClient, "homeBaseRetrofitManager");
        // The builder comes from the client's retrofit holder and is configured in place before
        // build().
        Retrofit.Builder retrofitBuilder = (Retrofit.Builder) serviceClient.retrofit.getValue();
        UtilHelpers.checkExpressionNotNull(retrofitBuilder, "<get-retrofitBuilder>(...)");
        // Retrofit refuses to build without a base URL, so a fixed one is set; the HTTP client set
        // next also comes from the ServiceClient.
        retrofitBuilder.baseUrl("http://localhost/");
        retrofitBuilder.client(serviceClient.client);
        HomeBaseApi homeBaseApi = retrofitBuilder.build().create(HomeBaseApi.class);
        // Enforces the Dagger rule that a non-nullable provided value is never null.
        Objects.requireNonNull(homeBaseApi, "Cannot return null from a non-@Nullable @Provides method");
        return homeBaseApi;
      }
    }
  }
}
