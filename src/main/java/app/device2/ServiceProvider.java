package app.device2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.analytics.user.UploadListenerHub;
import app.bootstrap.AppInitializer;
import app.bootstrap.AppPermissions;
import app.bootstrap.ServiceStatusMonitor;
import app.common2.HistoryFeed;
import app.common2.HomeBaseSettings;
import app.common2.SmartPhoneDataFactory;
import dashboard.MapController;
import app.device.DeviceSelector;
import app.device.SchedulerProvider;
import app.history.ui.HistoryViewModel;
import app.location.LocationRepository;
import app.map.DeviceMarkerManager;
import app.map.LineAnnotationManager;
import app.map.LocationMarker;
import app.map.SafeZoneLayer;
import app.map2.MapProvider2;
import app.profile.ProfileViewModel3;
import api.service.ParentalControlApi;
import dialogs.DeviceRemover;
import geocoding.Geocoder2;
import runnables.ContactsDeviceResolver;
import session.SessionManager;

import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.dallenia.safepath.family.core.activity.renletra.RenleTraViewModel;
import com.dallenia.safepath.family.core.data.repository.CircleDevicesRepository;
import com.dallenia.safepath.family.core.data.repository.DeviceRepository;
import com.dallenia.safepath.family.core.data.repository.ProfileRepository;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits;
import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.core.data.service.FamilyEventRepository2;
import com.dallenia.safepath.family.core.data.service.FileUrlUploader;
import com.dallenia.safepath.family.core.data.service.GeofenceService;
import com.dallenia.safepath.family.core.data.service.RenleTraService;
import com.dallenia.safepath.family.core.data.service.InvitationService;
import com.dallenia.safepath.family.core.data.service.LegalDocumentService;
import com.dallenia.safepath.family.core.data.service.ParentalControlCategoryService;
import com.dallenia.safepath.family.core.data.service.ProfileService;
import com.dallenia.safepath.family.core.data.service.UsageControlsContactService;
import com.dallenia.safepath.family.core.helpers.parentalcontrol.VpnManager;

import javax.inject.Provider;

/**
 * Factory selected by kind. Each get() constructs a new object, resolving the six providers with
 * get() at that moment. Every provider must supply the type its slot is cast to for that kind, or
 * get() throws ClassCastException.
 */
public final class ServiceProvider implements dagger.internal.Factory {
    public final int kind;
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final Provider fifth;
    public final Provider sixth;

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new SosViewModel((ProfileService) first.get(), (DeviceService) second.get(), (SmartPhoneDataFactory) third.get(), (SchedulerProvider) fourth.get(), (Geocoder2) fifth.get(), (String) sixth.get());
            case 1:
                return new HistoryViewModel((ProfileService) first.get(), (DeviceService) second.get(), (GeofenceService) third.get(), (FamilyEventRepository2) fourth.get(), (HistoryFeed) fifth.get(), (Geocoder2) sixth.get());
            case 2:
                return new RenleTraViewModel((ProfileService) first.get(), (RenleTraService) second.get(), (DevicePlanLimits) third.get(), (ParentalControlCategoryService) fourth.get(), (AppSettings) fifth.get(), (SchedulerProvider) sixth.get());
            case 3:
                return new ProfileViewModel3((ProfileService) first.get(), (SchedulerProvider) second.get(), (FileUrlUploader) third.get(), (RequestManager) fourth.get(), (DevicePlanLimits) fifth.get(), (LegalDocumentService) sixth.get());
            case 4:
                return new CircleDevicesRepository((Gson) first.get(), (SharedPreferences) second.get(), (ParentalControlApi) third.get(), (DeviceRepository) fourth.get(), (ProfileRepository) fifth.get(), (HomeBaseSettings) sixth.get());
            // Kinds 5 and 7 both yield a LocationMarker, and 6 and 8 a SafeZoneLayer. The helpers
            // differ only in how first is read.
            case 5:
                return createPrimaryService();
            case 6:
                return createSecondaryService();
            case 7:
                return createPrimaryService();
            case 8:
                return createSecondaryService();
            case 9:
                return new DeviceRemover((Context) first.get(), (UploadListenerHub) second.get(), (InvitationService) third.get(), (DeviceService) fourth.get(), (ProfileService) fifth.get(), (SchedulerProvider) sixth.get());
            case 10:
                // For this kind, fourth is passed through vp.c_2.a instead of being resolved with
                // get().
                return new ContactsDeviceResolver((UsageControlsContactService) first.get(), (AppPermissions) second.get(), (DeviceService) third.get(), dagger.internal.DoubleCheck.lazy(fourth), (AppSettings) fifth.get(), (DeviceSelector) sixth.get());
            case 11:
                return new MapController((SafeZoneLayer) first.get(), (DeviceMarkerManager) second.get(), (LocationMarker) third.get(), (MapProvider2) fourth.get(), (AppSettings) fifth.get(), (LocationRepository) sixth.get());
            case 12:
                return new AppInitializer((Application) first.get(), (AppSettings) second.get(), (VpnManager) third.get(), (ServiceStatusMonitor) fourth.get(), (ProfileService) fifth.get(), (SessionManager) sixth.get());
            // Any kind above 12, and any negative kind, builds a LineAnnotationManager.
            default:
                return new LineAnnotationManager((Context) first.get(), (RequestManager) second.get(), (SchedulerProvider) third.get(), (MapProvider2) fourth.get(), (AppSettings) fifth.get(), (LocationRepository) sixth.get());
        }
    }

    /**
     * Kind 5 expects first to supply an AppCompatActivity directly. Any other kind (7 from get()) expects a
     * Fragment and passes its getActivity(), which is null while the fragment is not attached.
     */
    public final LocationMarker createPrimaryService() {
        switch (kind) {
            case 5:
                return new LocationMarker((AppCompatActivity) first.get(), (RequestManager) second.get(), (SchedulerProvider) third.get(), (MapProvider2) fourth.get(), (AppSettings) fifth.get(), (LocationRepository) sixth.get());
            default:
                return new LocationMarker(((Fragment) first.get()).getActivity(), (RequestManager) second.get(), (SchedulerProvider) third.get(), (MapProvider2) fourth.get(), (AppSettings) fifth.get(), (LocationRepository) sixth.get());
        }
    }

    /**
     * Same split as createPrimaryService: kind 6 takes an AppCompatActivity from first, and other kinds (8 from
     * get()) a Fragment's activity.
     */
    public final SafeZoneLayer createSecondaryService() {
        switch (kind) {
            case 6:
                return new SafeZoneLayer((AppCompatActivity) first.get(), (RequestManager) second.get(), (SchedulerProvider) third.get(), (MapProvider2) fourth.get(), (AppSettings) fifth.get(), (LocationRepository) sixth.get());
            default:
                return new SafeZoneLayer(((Fragment) first.get()).getActivity(), (RequestManager) second.get(), (SchedulerProvider) third.get(), (MapProvider2) fourth.get(), (AppSettings) fifth.get(), (LocationRepository) sixth.get());
        }
    }

    /**
     * Providers map to first through sixth in argument order. The kind comes last and is fixed for
     * the object's lifetime.
     */
    public ServiceProvider(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3, Provider dependencyProvider4, Provider dependencyProvider5, Provider dependencyProvider6, int i) {
        kind = i;
        first = dependencyProvider;
        second = dependencyProvider2;
        third = dependencyProvider3;
        fourth = dependencyProvider4;
        fifth = dependencyProvider5;
        sixth = dependencyProvider6;
    }
}
