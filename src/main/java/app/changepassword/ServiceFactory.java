/*
 * Builds one of twelve kinds of object on demand, picked by an integer code, from four injected
 * providers whose meaning depends on that code. get() switches on the code, reads each provider,
 * casts its value to the type that branch expects and passes it to a constructor. Callers must
 * therefore pair a code with providers in exactly the order its branch reads them, or a
 * ClassCastException surfaces at get() time. Most branches produce view models, services, stores
 * or a repository, while one assembles the app's Gson instance with its type adapters. Several
 * branches wrap a provider in DoubleCheck.lazy so that dependency is obtained on first use rather
 * than during construction.
 */
package app.changepassword;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.i18n.phonenumbers.Phonenumber;
import com.dallenia.safepath.family.core.data.model.Avatars;
import com.dallenia.safepath.family.core.data.model.DeviceConfiguration;
import com.dallenia.safepath.family.core.data.model.SubDevice;
import com.dallenia.safepath.family.core.data.model.authentication.Credential;
import com.dallenia.safepath.family.core.data.model.drive.TripEvent;
import com.dallenia.safepath.family.core.data.repository.ProfileRepository;
import com.dallenia.safepath.family.core.data.repository.Repository;
import com.dallenia.safepath.family.core.data.service.AccountService2;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.data.service.AuthService;
import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.core.data.service.DevicePlanChecker;
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits;
import com.dallenia.safepath.family.core.data.service.FamilyEventServiceImpl;
import com.dallenia.safepath.family.core.data.service.GeofenceService;
import com.dallenia.safepath.family.core.data.service.RenleTraService;
import com.dallenia.safepath.family.core.data.service.ParentalControlCategoryService;
import com.dallenia.safepath.family.core.data.service.ProfileService;
import com.dallenia.safepath.family.core.data.service.ScheduledAlertRepository;
import com.dallenia.safepath.family.core.data.service.UsageControlsContactService;
import com.dallenia.safepath.family.core.di.module.AnnotationExclusionStrategy;
import com.dallenia.safepath.family.core.gson.AvatarsTypeAdapter;
import com.dallenia.safepath.family.core.gson.CredentialTypeAdapter;
import com.dallenia.safepath.family.core.gson.CustomAdapterFactory;
import com.dallenia.safepath.family.core.gson.DateTimeTypeAdapter;
import com.dallenia.safepath.family.core.gson.DateTypeAdapter;
import com.dallenia.safepath.family.core.gson.DeviceConfigurationTypeAdapter;
import com.dallenia.safepath.family.core.gson.DurationTypeAdapter;
import com.dallenia.safepath.family.core.gson.FamilyEventDeserializer;
import com.dallenia.safepath.family.core.gson.InstantTypeAdapter;
import com.dallenia.safepath.family.core.gson.LocalDateTypeAdapter;
import com.dallenia.safepath.family.core.gson.LocalTimeTypeAdapter;
import com.dallenia.safepath.family.core.gson.LocaleTypeAdapter;
import com.dallenia.safepath.family.core.gson.LocationTypeAdapter;
import com.dallenia.safepath.family.core.gson.NotificationDeserializer;
import com.dallenia.safepath.family.core.gson.PhoneNumberAdapter;
import com.dallenia.safepath.family.core.gson.SubDeviceTypeAdapter;
import com.dallenia.safepath.family.core.gson.TripEventTypeAdapter;
import com.dallenia.safepath.family.core.gson.factory.FilterNonNullListTypeAdapterFactory;
import com.dallenia.safepath.family.core.gson.factory.UnknownEnumTypeAdapterFactory;

import api.service.FamilyEventApi;
import api.service.PricePlanService;
import api.service.ProfileApi;
import app.common2.DeviceStateManager;
import app.contacts.ContactRankingsViewModel;
import app.datetime.DateStringConverter;
import app.device.DeviceSelector;
import app.device.SchedulerProvider;
import app.minovik.MinoVikViewModel;
import bedtime.BedTimeOffTimeStore;
import dagger.Lazy;
import javax.inject.Provider;
import geocoding.Geocoder2;
import nornezo.ui.NorneZoViewModel;
import retrofit2.Retrofit;
import parentalcontrol.ParentalControlHelper;
import dagger.internal.DoubleCheck;
import jalnorio.RingViewModel;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public final class ServiceFactory implements Provider {
    // Selects which object this factory builds.
    public final int id;
    /**
     * These four are positional: each branch below decides what dependency each slot must supply,
     * and each branch reads all four.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    /**
     * Nothing checks that id fits the providers given, so a wrong combination only shows up when
     * get() runs.
     */
    public ServiceFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, int i) {
        this.id = i;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        // Each call reads the providers again and constructs a new object; this method keeps
        // nothing between calls, so any sharing depends on the providers and on how the caller
        // holds this factory.
        switch (this.id) {
            case 0:
                AccountService2 accountService1 = (AccountService2) this.firstProvider.get();
                AuthService authService = (AuthService) this.secondProvider.get();
                AppSettings appSettings2 = (AppSettings) this.thirdProvider.get();
                SchedulerProvider schedulerProvider = (SchedulerProvider) this.fourthProvider.get();
                // Slot order here is account service, auth service, settings, scheduler, matching
                // the ChangePasswordViewModel constructor's parameter order.
                return new ChangePasswordViewModel(accountService1, authService, appSettings2, schedulerProvider);
            case 1:
                RenleTraService renleTraService = (RenleTraService) this.firstProvider.get();
                AppSettings historyAppSettings = (AppSettings) this.secondProvider.get();
                SchedulerProvider historySchedulerProvider = (SchedulerProvider) this.thirdProvider.get();
                ProfileService historyProfileService = (ProfileService) this.fourthProvider.get();
                // Case 1 uses the same four-slot shape but with its own service first and the
                // profile service last.
                return new NorneZoViewModel(renleTraService, historyAppSettings, historySchedulerProvider, historyProfileService);
            case 2:
                // Slot order is geofences, scheduled alerts, plan limits, profiles, read inline in
                // that order.
                return new MinoVikViewModel((GeofenceService) this.firstProvider.get(), (ScheduledAlertRepository) this.secondProvider.get(), (DevicePlanLimits) this.thirdProvider.get(), (ProfileService) this.fourthProvider.get());
            case 3:
                ProfileService bedTimeProfileService = (ProfileService) this.firstProvider.get();
                DevicePlanLimits devicePlanLimits = (DevicePlanLimits) this.secondProvider.get();
                Gson gson = (Gson) this.thirdProvider.get();
                SharedPreferences sharedPreferences = (SharedPreferences) this.fourthProvider.get();
                // Gson sits in the third slot here, while case 5 wants it first and case 6 fourth,
                // so one provider set cannot be reused across these branches unchanged.
                return new BedTimeOffTimeStore(bedTimeProfileService, devicePlanLimits, gson, sharedPreferences);
            case 4:
                SchedulerProvider parentalSchedulerProvider = (SchedulerProvider) this.firstProvider.get();
                ParentalControlCategoryService parentalControlCategoryService = (ParentalControlCategoryService) this.secondProvider.get();
                ProfileService parentalProfileService = (ProfileService) this.thirdProvider.get();
                AppSettings parentalAppSettings = (AppSettings) this.fourthProvider.get();
                // Scheduler comes first in this branch, unlike cases 0 and 10, where it is the
                // last slot.
                return new ParentalControlHelper(parentalSchedulerProvider, parentalControlCategoryService, parentalProfileService, parentalAppSettings);
            case 5:
                Gson profileGson = (Gson) this.firstProvider.get();
                return new ProfileRepository(profileGson, (ProfileApi) this.secondProvider.get(), (SharedPreferences) this.thirdProvider.get(), (SchedulerProvider) this.fourthProvider.get());
            case 6:
                return new FamilyEventServiceImpl((Repository) this.firstProvider.get(), (FamilyEventApi) this.secondProvider.get(), (Retrofit) this.thirdProvider.get(), (Gson) this.fourthProvider.get());
            case 7:
                // The fourth provider becomes a Dagger Lazy that calls get() at most once, on
                // first access, and then returns the cached value, so the checker does not build
                // that dependency now. Both Repository slots are read separately and fill
                // different constructor parameters.
                return new DevicePlanChecker((Repository) this.firstProvider.get(), (Repository) this.secondProvider.get(), (PricePlanService) this.thirdProvider.get(), DoubleCheck.lazy(this.fourthProvider));
            case 8:
                CustomAdapterFactory customAdapterFactory = (CustomAdapterFactory) this.firstProvider.get();
                // The phone-number adapter receives a Lazy, so its dependency is resolved on the
                // Lazy's first get rather than while Gson is being built.
                Lazy phoneNumberDependency = DoubleCheck.lazy(this.secondProvider);
                DateStringConverter dateStringConverter = (DateStringConverter) this.thirdProvider.get();
                Context context = (Context) this.fourthProvider.get();
                // Adds exact-type adapters for time, date, location, locale, phone and model
                // classes, then factories for enums, lists and custom types, plus an
                // annotation-based exclusion strategy. GsonBuilder consults everything registered
                // in reverse order, so the custom factory added last is asked first for every type
                // and can take over from the adapters registered before it. The date adapter
                // formats through the injected converter, and the phone adapter uses the context
                // and the Lazy above.
                Gson builtGson = new GsonBuilder().registerTypeAdapter(Instant.class, new InstantTypeAdapter()).registerTypeAdapter(NotificationDeserializer.NOTIFICATION_TYPE, new NotificationDeserializer()).registerTypeAdapter(FamilyEventDeserializer.familyEventType, new FamilyEventDeserializer()).registerTypeAdapter(Location.class, new LocationTypeAdapter()).registerTypeAdapter(Date.class, new DateTypeAdapter(dateStringConverter)).registerTypeAdapter(LocalDateTime.class, new DateTimeTypeAdapter()).registerTypeAdapter(Avatars.class, new AvatarsTypeAdapter()).registerTypeAdapter(SubDevice.class, new SubDeviceTypeAdapter()).registerTypeAdapter(Phonenumber.PhoneNumber.class, new PhoneNumberAdapter(phoneNumberDependency, context)).registerTypeAdapter(Locale.class, new LocaleTypeAdapter()).registerTypeAdapter(LocalTime.class, new LocalTimeTypeAdapter()).registerTypeAdapter(DeviceConfiguration.class, new DeviceConfigurationTypeAdapter()).registerTypeAdapter(LocalDate.class, new LocalDateTypeAdapter()).registerTypeAdapter(TripEvent.class, new TripEventTypeAdapter()).registerTypeAdapter(Credential.class, new CredentialTypeAdapter()).registerTypeAdapter(Duration.class, new DurationTypeAdapter()).registerTypeAdapterFactory(new UnknownEnumTypeAdapterFactory()).registerTypeAdapterFactory(new FilterNonNullListTypeAdapterFactory()).registerTypeAdapterFactory(customAdapterFactory).setExclusionStrategies(new AnnotationExclusionStrategy()).create();
                // Enforces the non-null contract that the message names; a violation throws
                // NullPointerException carrying that text.
                Objects.requireNonNull(builtGson, "Cannot return null from a non-@Nullable @Provides method");
                return builtGson;
            case 9:
                // Slot order is profiles, contact service, device service, device selector.
                return new ContactRankingsViewModel((ProfileService) this.firstProvider.get(), (UsageControlsContactService) this.secondProvider.get(), (DeviceService) this.thirdProvider.get(), (DeviceSelector) this.fourthProvider.get());
            case 10:
                // Slot order is devices, settings, profiles, scheduler.
                return new RingViewModel((DeviceService) this.firstProvider.get(), (AppSettings) this.secondProvider.get(), (ProfileService) this.thirdProvider.get(), (SchedulerProvider) this.fourthProvider.get());
            // Every id above 10, and any negative id, builds the DeviceStateManager here.
            default:
                Geocoder2 geocoder2 = (Geocoder2) this.firstProvider.get();
                AppSettings stateAppSettings = (AppSettings) this.secondProvider.get();
                Lazy firstLazyDependency = DoubleCheck.lazy(this.thirdProvider);
                Lazy secondLazyDependency = DoubleCheck.lazy(this.fourthProvider);
                // The third and fourth providers are passed as Provider objects, not their values,
                // so the manager gets each dependency only when it calls get() on them.
                return new DeviceStateManager(geocoder2, stateAppSettings, this.thirdProvider, this.fourthProvider);
        }
    }
}
