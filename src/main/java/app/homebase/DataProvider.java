/*
 * Builds one of eleven object types on demand from four injected providers, choosing the type by
 * an integer id set at construction. The get method switches on that id, calls get on the first to
 * fourth providers in that order, casts each result to the matching constructor parameter type,
 * and returns a newly constructed object. Ids 0 to 9 each select their own type, and every other
 * id, negatives included, falls to the default branch and builds a HomeBaseSettings. Some products
 * are inputs for others: id 8 builds the GeofenceRepository type that id 5 takes, and the default
 * builds the HomeBaseSettings that id 0 takes.
 */
package app.homebase;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dallenia.safepath.family.core.data.repository.AccountRepository;
import com.dallenia.safepath.family.core.data.repository.AvatarRepository;
import com.dallenia.safepath.family.core.data.repository.FamilyEventRepository;
import com.dallenia.safepath.family.core.data.repository.GeofenceRepository;
import com.dallenia.safepath.family.core.data.service.AccountService;
import com.dallenia.safepath.family.core.data.service.AccountService2;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.data.service.AuthService;
import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits;
import com.dallenia.safepath.family.core.data.service.FileUploader;
import com.dallenia.safepath.family.core.data.service.ProfileService;
import com.dallenia.safepath.family.core.data.service.ScheduledAlertRepository;
import com.dallenia.safepath.family.core.data.service.UsageControlsContactService;

import app.common2.HomeBaseSettings;
import app.common2.ProfileVisibilityHelper;
import app.datetime.DateStringConverter;
import app.device.SchedulerProvider;
import app.device.DeviceSelector;
import app.functions.ProvisionDependencies;
import app.network.api.NetworkService;
import accountsettings.PasswordValidationViewModel;
import alerts.ScheduledAlertViewModel;
import app.tamper.ProfileLoaderViewModel;
import app.contacts.ContactsViewModel;
import geocoding.Geocoder2;
import api.service.AccountApi;
import api.service.AvatarApi;
import api.service.FamilyEventApi;
import api.service.GeofenceApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * As a Dagger Factory, one class serves many bindings, but an instance only works for the id it
 * was created with, because each id expects different types from the same provider slots.
 */
public final class DataProvider implements Factory {
    /**
     * What this slot must yield depends on providerId, for example a NetworkService for id 0, a
     * FamilyEventApi for id 7 and a Context for the default branch.
     */
    public final Provider firstProvider;

    public final Provider secondProvider;

    public final Provider thirdProvider;

    public final Provider fourthProvider;

    /**
     * Never changes after construction, so every get call on one instance builds the same type.
     */
    public final int providerId;

    /**
     * Only stores references, so no dependency is resolved until get runs.
     */
    public DataProvider(Provider first, Provider second,
                 Provider third, Provider fourth, int id) {
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        this.fourthProvider = fourth;
        this.providerId = id;
    }

    @Override
    public final Object get() {
        // Each call runs a constructor, so two get calls on the same instance return two distinct
        // objects, even when the providers hand back shared dependencies.
        switch (this.providerId) {
            case 0:

                // If a provider yields an object of another type, the cast throws
                // ClassCastException before the constructor runs, but providers earlier in the
                // branch have already been called by then.
                NetworkService networkService = (NetworkService) this.firstProvider.get();

                AppSettings appSettings = (AppSettings) this.secondProvider.get();

                SchedulerProvider schedulerProvider = (SchedulerProvider) this.thirdProvider.get();

                HomeBaseSettings homeBaseSettings = (HomeBaseSettings) this.fourthProvider.get();

                return new HomeBaseViewModel2(networkService, appSettings, schedulerProvider, homeBaseSettings);

            case 1:

                ProfileService profileService = (ProfileService) this.firstProvider.get();

                DeviceService deviceService = (DeviceService) this.secondProvider.get();

                ScheduledAlertRepository scheduledAlertRepository = (ScheduledAlertRepository) this.thirdProvider.get();

                ProfileVisibilityHelper profileVisibilityHelper = (ProfileVisibilityHelper) this.fourthProvider.get();

                return new ScheduledAlertViewModel(profileService, deviceService, scheduledAlertRepository, profileVisibilityHelper);

            case 2:

                ProfileService profileService1 = (ProfileService) this.firstProvider.get();

                DeviceService deviceService1 = (DeviceService) this.secondProvider.get();

                SchedulerProvider schedulerProvider1 = (SchedulerProvider) this.thirdProvider.get();

                // Unlike the other ids, id 2 takes a plain String from the fourth provider and
                // passes it on to ProfileLoaderViewModel.
                String str = (String) this.fourthProvider.get();

                return new ProfileLoaderViewModel(profileService1, deviceService1, schedulerProvider1, str);

            case 3:

                AccountService accountService = (AccountService) this.firstProvider.get();

                DeviceService deviceService2 = (DeviceService) this.secondProvider.get();

                SchedulerProvider schedulerProvider2 = (SchedulerProvider) this.thirdProvider.get();

                FileUploader fileUploader = (FileUploader) this.fourthProvider.get();

                return new ProvisionDependencies(accountService, deviceService2, schedulerProvider2, fileUploader);

            case 4:

                AccountService2 accountService2 = (AccountService2) this.firstProvider.get();

                AuthService authService = (AuthService) this.secondProvider.get();

                AppSettings appSettings1 = (AppSettings) this.thirdProvider.get();

                SchedulerProvider schedulerProvider3 = (SchedulerProvider) this.fourthProvider.get();

                return new PasswordValidationViewModel(accountService2, authService, appSettings1, schedulerProvider3);

            case 5:

                Gson gson = (Gson) this.firstProvider.get();

                AccountApi accountApi = (AccountApi) this.secondProvider.get();

                SharedPreferences sharedPreferences = (SharedPreferences) this.thirdProvider.get();

                // This parameter is the same type that id 8 of this class constructs from Gson,
                // GeofenceApi, SharedPreferences and a SchedulerProvider.
                GeofenceRepository geofenceRepository = (GeofenceRepository) this.fourthProvider.get();

                return new AccountRepository(gson, accountApi, sharedPreferences, geofenceRepository);

            case 6:

                Gson gson1 = (Gson) this.firstProvider.get();

                AppSettings appSettings2 = (AppSettings) this.secondProvider.get();

                AvatarApi avatarApi = (AvatarApi) this.thirdProvider.get();

                SharedPreferences sharedPreferences1 = (SharedPreferences) this.fourthProvider.get();

                return new AvatarRepository(gson1, appSettings2, avatarApi, sharedPreferences1);

            case 7:

                FamilyEventApi familyEventApi = (FamilyEventApi) this.firstProvider.get();

                Gson gson2 = (Gson) this.secondProvider.get();

                Geocoder2 geocoder2 = (Geocoder2) this.thirdProvider.get();

                DateStringConverter dateStringConverter = (DateStringConverter) this.fourthProvider.get();

                return new FamilyEventRepository(familyEventApi, gson2, geocoder2, dateStringConverter);

            case 8:

                // Slot order is not uniform across ids: Gson comes first here and for ids 5 and 6,
                // but second for id 7, so each provider slot must match the branch it serves.
                Gson gson3 = (Gson) this.firstProvider.get();

                GeofenceApi geofenceApi = (GeofenceApi) this.secondProvider.get();

                SharedPreferences sharedPreferences2 = (SharedPreferences) this.thirdProvider.get();

                SchedulerProvider schedulerProvider4 = (SchedulerProvider) this.fourthProvider.get();

                return new GeofenceRepository(gson3, geofenceApi, sharedPreferences2, schedulerProvider4);

            case 9:

                ProfileService profileService2 = (ProfileService) this.firstProvider.get();

                DeviceService deviceService3 = (DeviceService) this.secondProvider.get();

                UsageControlsContactService usageControlsContactService = (UsageControlsContactService) this.thirdProvider.get();

                DeviceSelector deviceSelector = (DeviceSelector) this.fourthProvider.get();

                return new ContactsViewModel(profileService2, deviceService3, usageControlsContactService, deviceSelector);

            default:

                // Reached for any id outside 0 to 9, and it is the only branch whose first
                // provider must yield a Context.
                Context context = (Context) this.firstProvider.get();

                DevicePlanLimits devicePlanLimits = (DevicePlanLimits) this.secondProvider.get();

                DeviceService deviceService4 = (DeviceService) this.thirdProvider.get();

                SharedPreferences sharedPreferences3 = (SharedPreferences) this.fourthProvider.get();

                return new HomeBaseSettings(context, devicePlanLimits, deviceService4, sharedPreferences3);
        }
    }
}
