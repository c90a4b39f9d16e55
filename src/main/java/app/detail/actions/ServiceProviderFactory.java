/*
 * A Dagger factory that builds one of nine objects per get call, chosen by variant, passing the
 * values of five providers into the constructor in order. What each provider must supply differs
 * per variant, since the same field is cast to a different type in each branch; a provider of the
 * wrong type fails with ClassCastException only when get runs. Variants 0 to 7 each name one type,
 * and every other value builds the location disclosure dialog. Each call constructs a new object.
 */
package app.detail.actions;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dallenia.safepath.family.core.data.service.AlertSyncService;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits;
import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.core.data.service.FamilyEventRepository2;
import com.dallenia.safepath.family.core.data.service.GeofenceService;
import com.dallenia.safepath.family.core.data.service.RenleTraServiceImpl;
import com.dallenia.safepath.family.core.data.service.ParentalControlCategoryService;
import com.dallenia.safepath.family.core.data.service.PhoneActivityService;
import com.dallenia.safepath.family.core.data.service.ProfileService;
import com.dallenia.safepath.family.core.data.service.UsageControlsContactService;
import com.tbruyelle.rxpermissions3.RxPermissions;

import api.service.ProfileApi;
import syvitix.SyviTixViewModel;
import app.datetime.DateStringConverter;
import app.common2.HomeBaseSettings;
import org.greenrobot.eventbus.EventBus;
import app.contact.detail.FamilyViewModel;
import app.location.LocationRepository;
import app.bootstrap.AppPermissions;
import app.bootstrap.LocationDisclosureDialog;
import app.profile.devices.ProfileDevicesViewModel;
import family.reward.listeners.TimeRewardManager;
import app.ring.sync.RingSyncApi;
import timelimit.TimeLimitViewModel;
import app.analytics.user.UploadListenerHub;
import app.device.DeviceSelector;
import app.device.LocationSharingChecker;
import app.device.SchedulerProvider;

public final class ServiceProviderFactory implements dagger.internal.Factory {
  // Selects which dependency is built
  public final int variant;
  /**
   * The five providers are shared by every branch; their positions, not their names, decide which
   * constructor argument each fills.
   */
  public final javax.inject.Provider create;
  public final javax.inject.Provider create2;
  public final javax.inject.Provider create3;
  public final javax.inject.Provider create4;
  public final javax.inject.Provider create5;

  public ServiceProviderFactory(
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
   * Each branch calls every provider exactly once, left to right in argument order, since Java
   * evaluates arguments in that order.
   */
  @Override
  public final Object get() {
    switch (this.variant) {
      case 0:
        // Builds a TripProfileResolver, the type whose resolveProfileId TripDetailsClickListener
        // calls for the occupant screen.
        return new TripProfileResolver(
            (SchedulerProvider) this.create.get(),
            (GeofenceService) this.create2.get(),
            (FamilyEventRepository2) this.create3.get(),
            (ProfileService) this.create4.get(),
            (DeviceService) this.create5.get());
      case 1:
        return new TimeLimitViewModel(
            (SchedulerProvider) this.create.get(),
            (ParentalControlCategoryService) this.create2.get(),
            (ProfileService) this.create3.get(),
            (AppSettings) this.create4.get(),
            (SharedPreferences) this.create5.get());
      case 2:
        return new ProfileDevicesViewModel(
            (AlertSyncService) this.create.get(),
            (ProfileService) this.create2.get(),
            (DeviceService) this.create3.get(),
            (RingSyncApi) this.create4.get(),
            (HomeBaseSettings) this.create5.get());
      case 3:
        // TimeRewardManager takes only four constructor arguments; the fifth provider is assigned
        // to its analytics field afterwards, before the instance is returned, so callers never
        // receive it without that field set.
        TimeRewardManager timeRewardManager =
            new TimeRewardManager(
                (SchedulerProvider) this.create.get(),
                (ParentalControlCategoryService) this.create2.get(),
                (AppSettings) this.create3.get(),
                (ProfileService) this.create4.get());
        timeRewardManager.analytics = (UploadListenerHub) this.create5.get();
        return timeRewardManager;
      case 4:
        return new RenleTraServiceImpl(
            (ProfileApi) this.create.get(),
            (SharedPreferences) this.create2.get(),
            (Gson) this.create3.get(),
            (EventBus) this.create4.get(),
            (DateStringConverter) this.create5.get());
      case 5:
        return new SyviTixViewModel(
            (PhoneActivityService) this.create.get(),
            (UsageControlsContactService) this.create2.get(),
            (ProfileService) this.create3.get(),
            (DeviceService) this.create4.get(),
            (DeviceSelector) this.create5.get());
      // Variants 5 and 6 take the same five kinds of dependency but in a different order; the
      // first and third providers swap roles between them.
      case 6:
        return new FamilyViewModel(
            (ProfileService) this.create.get(),
            (UsageControlsContactService) this.create2.get(),
            (PhoneActivityService) this.create3.get(),
            (DeviceService) this.create4.get(),
            (DeviceSelector) this.create5.get());
      case 7:
        // Builds LocationRepository, which DependencyFactory variants 0 and 2 take as a
        // constructor argument through their own providers.
        return new LocationRepository(
            (Context) this.create.get(),
            (SharedPreferences) this.create2.get(),
            (Gson) this.create3.get(),
            (AppPermissions) this.create4.get(),
            (LocationSharingChecker) this.create5.get());
      // Variant 8 and any value outside 0 to 7 land here.
      default:
        return new LocationDisclosureDialog(
            (androidx.appcompat.app.AppCompatActivity) this.create.get(),
            (AppSettings) this.create2.get(),
            (AppPermissions) this.create3.get(),
            (RxPermissions) this.create4.get(),
            (DevicePlanLimits) this.create5.get());
    }
  }
}
