/*
 * Provider that builds a new object on each get call, with the type chosen by variant, from seven
 * injected providers. Each branch calls get on all seven providers in order, first through
 * seventh, and casts each result to the constructor parameter type expected at that position. The
 * providers passed in must therefore supply the right types for the chosen variant. Nothing is
 * cached, so every get call produces a fresh instance with freshly fetched dependencies.
 */
package app.detail.actions;

import android.content.Context;
import android.content.SharedPreferences;

import app.analytics.user.UploadListenerHub;
import app.bootstrap.AppPermissions;
import app.bootstrap.BatteryOptimizationHelper;
import com.google.gson.Gson;
import com.dallenia.safepath.family.core.data.service.AlertSyncService;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits;
import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.core.data.service.FamilyService;
import com.dallenia.safepath.family.core.data.service.ProfileService;
import app.common2.DeviceLocationRules;
import app.common2.HistoryFeed;
import app.common2.HomeBaseSettings;
import app.common2.LiveTrackingManager;
import app.device.Placeholder;
import app.device.SchedulerProvider;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;
import app.firmware.FirmwareFileStore;
import app.firmware.FirmwareUpgradeManager;
import geocoding.Geocoder2;
import app.map.TripAnnotationManager;
import app.map.TripEventAnnotations;
import app.location.LocationRepository;
import app.map2.MapProvider2;
import app.network.api.NetworkService;
import app.profile.ProfileViewModel;
import javax.inject.Provider;
import app.ring.sync.RingSyncApi;

public final class ServiceFactory2 implements Provider {
    // Selects which object this factory builds.
    public final int variant;
    /**
     * first through seventh supply the constructor arguments in position order. What each one must
     * provide depends on variant, for example first is a ProfileService for variant 0 and a
     * Context for variants 3 and 4.
     */
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final Provider fifth;
    public final Provider sixth;
    public final Provider seventh;

    @Override
    public final Object get() {
        // Only 0 to 4 have their own branches. Any other value, including negative numbers, builds
        // a TripAnnotationManager.
        switch (this.variant) {
            case 0:
                // Example: variant 0 needs second to yield an AlertSyncService and seventh a
                // Placeholder. A provider that yields another type fails here with
                // ClassCastException, after the earlier providers have already been called.
                return new DeviceViewModel2((ProfileService) this.first.get(), (AlertSyncService) this.second.get(), (DeviceService) this.third.get(), (DevicePlanLimits) this.fourth.get(), (FamilyService) this.fifth.get(), (RingSyncApi) this.sixth.get(), (Placeholder) this.seventh.get());
            case 1:
                return new ProfileViewModel((ProfileService) this.first.get(), (SchedulerProvider) this.second.get(), (DeviceService) this.third.get(), (DevicePlanLimits) this.fourth.get(), (LiveTrackingManager) this.fifth.get(), (AppSettings) this.sixth.get(), (DeviceLocationRules) this.seventh.get());
            case 2:
                // Here first must yield an AppCompatActivity, while the default branch only needs
                // a Context. The two branches therefore cannot share a first provider unless it
                // returns an activity.
                return new TripEventAnnotations((androidx.appcompat.app.AppCompatActivity) this.first.get(), (com.bumptech.glide.RequestManager) this.second.get(), (SchedulerProvider) this.third.get(), (MapProvider2) this.fourth.get(), (AppSettings) this.fifth.get(), (LocationRepository) this.sixth.get(), (Geocoder2) this.seventh.get());
            case 3:
                // Variants 3 and 4 both take a Context and SharedPreferences as their first two
                // arguments, so the same first and second providers can serve both.
                return new BatteryOptimizationHelper((Context) this.first.get(), (SharedPreferences) this.second.get(), (UploadListenerHub) this.third.get(), (DeviceService) this.fourth.get(), (DeviceLocationRules) this.fifth.get(), (DevicePlanLimits) this.sixth.get(), (AppPermissions) this.seventh.get());
            case 4:
                return new FirmwareUpgradeManager((Context) this.first.get(), (SharedPreferences) this.second.get(), (Gson) this.third.get(), (NetworkService) this.fourth.get(), (EventBus) this.fifth.get(), (FirmwareFileStore) this.sixth.get(), (HomeBaseSettings) this.seventh.get());
            default:
                // Default branch: third, fourth and seventh supply the scheduler, map provider and
                // location repository, and fifth must yield a HistoryFeed.
                return new TripAnnotationManager((Context) this.first.get(), (com.bumptech.glide.RequestManager) this.second.get(), (SchedulerProvider) this.third.get(), (MapProvider2) this.fourth.get(), (HistoryFeed) this.fifth.get(), (AppSettings) this.sixth.get(), (LocationRepository) this.seventh.get());
        }
    }

    /**
     * variant comes last, after the seven providers. The providers are only stored here and are
     * first called inside get, so building the factory does not build any dependency.
     */
    public ServiceFactory2(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, Provider sixth, Provider seventh, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }
}
