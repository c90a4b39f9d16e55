/*
 * A Dagger factory that multiplexes thirty bindings, cases 0 to 28 plus default, over a single
 * provider whose value type changes per case. Many cases pass the provided value straight to a
 * constructor. Others derive something from it: a DAO from the Room database, an API interface
 * from ApiUrls.create, the context's Resources, an HTTP logging interceptor, or an RxJava call
 * adapter. The derived values are checked with Objects.requireNonNull, and most checks share one
 * message. Case 15 builds the SafePathAndroidDatabase, the type that cases 11, 12, 16 and 17 read
 * their DAOs from.
 */
package app.drive.ui;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.deeplink.FirebaseDynamicLinksService;
import app.deeplink.FirebaseIntentActionResolver;
import app.device.SchedulerProvider;
import app.homebase.DeviceViewModel;

import com.dallenia.safepath.family.core.data.database.SafePathAndroidDatabase;
import com.dallenia.safepath.family.core.data.database.dao.MessageDao;
import com.dallenia.safepath.family.core.data.repository.CarrierActivityRepository;
import com.dallenia.safepath.family.core.data.repository.MessageRepository;
import com.dallenia.safepath.family.core.data.repository.Repository;
import com.dallenia.safepath.family.core.data.repository.ScheduledAlertStore;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.core.data.service.DriveService;
import com.dallenia.safepath.family.core.data.service.InvitationServiceImpl;
import com.dallenia.safepath.family.core.data.service.PhoneActivityService2;
import com.dallenia.safepath.family.core.data.service.ProfileService;
import com.dallenia.safepath.family.core.data.service.RouterServiceImpl;
import com.dallenia.safepath.family.core.data.service.ScheduledAlertService;
import com.dallenia.safepath.family.core.di.module.HttpLogger;

import app.contacts.ProfileViewModel;

import app.resources4.StringIds;

import accountsettings.NotificationSettingsViewModel;

import app.redirect.RedirectServer;

import app.bootstrap.StringValueHolder;

import com.dallenia.safepath.family.core.data.service.AccountService2;

import dialogs.WebsiteActionDialog;

import voicemessage.VoiceMessageStorage;

import api.service.AuthApi;
import api.service.ClientConfigApi;
import api.service.ContactService;
import api.service.FamilyEventApi;
import api.service.LegalDocumentApi;
import api.service.ProfileApi;
import api.service.RouterApi;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Objects;

import api.client.ApiUrls;

public final class ServiceFactory implements dagger.internal.Factory<Object> {

    /**
     * Used as the NullPointerException message whenever a derived value comes back null.
     */
    private static final String NULL_FROM_PROVIDES = "Cannot return null from a non-@Nullable @Provides method";

    public final int caseId;
    /**
     * Cast to a different type in each case. A provider of the wrong type throws
     * ClassCastException only when get() runs.
     */
    public final javax.inject.Provider<?> dependency;

    @Override
    public final Object get() {
        switch (caseId) {
            case 0:
                return new DriveViewModel((DriveService) dependency.get());
            case 1:
                return new DeviceViewModel((DeviceService) dependency.get());
            case 2:
                return new NotificationSettingsViewModel((AccountService2) dependency.get());
            case 3:
                return new VoiceMessageStorage((Context) dependency.get());
            case 4:
                return new MessageRepository((MessageDao) dependency.get());
            case 5:
                return new PhoneActivityService2((CarrierActivityRepository) dependency.get());
            case 6:
                return new InvitationServiceImpl((Repository) dependency.get());
            case 7:
                return new RouterServiceImpl((RouterApi) dependency.get());
            case 8:
                return new ScheduledAlertService((ScheduledAlertStore) dependency.get());
            case 9:
                return new FirebaseIntentActionResolver(
                        (FirebaseDynamicLinksService) dependency.get());
            case 10:
                // Fails fast with NULL_FROM_PROVIDES instead of returning a null Resources.
                return Objects.requireNonNull(((Context) dependency.get()).getResources(), NULL_FROM_PROVIDES);
            case 11:
                return Objects.requireNonNull(((SafePathAndroidDatabase) dependency.get()).contactDao(), NULL_FROM_PROVIDES);
            case 12:
                return Objects.requireNonNull(((SafePathAndroidDatabase) dependency.get()).geofenceEventsDao(), NULL_FROM_PROVIDES);
            case 13:
                // Both hosts are address literals, so getByName parses them without a name lookup.
                // If either call throws, inets stays null.
                AppSettings appSettings = (AppSettings) dependency.get();
                InetAddress[] inets = null;
                try {
                    inets = new InetAddress[] {
                            InetAddress.getByName("::1"),
                            InetAddress.getByName("127.0.0.1")
                    };
                } catch (UnknownHostException e) {
                    // takes null value from default
                }
                // Both branches use the same port. Only the two-argument constructor is used when
                // the loopback addresses could not be built.
                return (inets != null)
                        ? new RedirectServer(appSettings, inets, 45443)
                        : new RedirectServer(appSettings, 45443);
            case 14:
                return new StringValueHolder((Context) dependency.get());
            case 15:
                // Each get() call builds a new database object named "sp-android-db". The
                // migrations form one chain from 1 to 2 through 9 to 10, so a stored database at
                // any version from 1 to 9 upgrades step by step. A missing step would leave Room
                // with no upgrade path.
                androidx.room.RoomDatabase.Builder<SafePathAndroidDatabase> builder = androidx.room.Room.databaseBuilder((Application) dependency.get(),
                        SafePathAndroidDatabase.class,
                        "sp-android-db");
                // add migration script
                builder.addMigrations(new androidx.room.migration.Migration[] {
                        SafePathAndroidDatabase.Companion.getMigration_1_2(),
                        SafePathAndroidDatabase.Companion.getMigration_2_3(),
                        SafePathAndroidDatabase.Companion.getMigration_3_4(),
                        SafePathAndroidDatabase.Companion.getMigration_4_5(),
                        SafePathAndroidDatabase.Companion.getMigration_5_6(),
                        SafePathAndroidDatabase.Companion.getMigration_6_7(),
                        SafePathAndroidDatabase.Companion.getMigration_7_8(),
                        SafePathAndroidDatabase.Companion.getMigration_8_9(),
                        SafePathAndroidDatabase.Companion.getMigration_9_10()
                });
                return (SafePathAndroidDatabase) builder.build();
            case 16:
                return Objects.requireNonNull(((SafePathAndroidDatabase) dependency.get()).usageControlsContactDao(), NULL_FROM_PROVIDES);
            case 17:
                return Objects.requireNonNull(((SafePathAndroidDatabase) dependency.get()).voiceMessageDao(), NULL_FROM_PROVIDES);
            case 18:
                // These cases hand an interface to ApiUrls.create and reject a null result. Only
                // the interface class differs from case to case.
                return Objects.requireNonNull(((ApiUrls) dependency.get()).create(AuthApi.class), NULL_FROM_PROVIDES);
            case 19:
                return Objects.requireNonNull(((ApiUrls) dependency.get()).create(ContactService.class), NULL_FROM_PROVIDES);
            case 20:
                return Objects.requireNonNull(((ApiUrls) dependency.get()).create(ClientConfigApi.class), NULL_FROM_PROVIDES);
            case 21:
                return Objects.requireNonNull(((ApiUrls) dependency.get()).create(api.service.DeviceService.class), NULL_FROM_PROVIDES);
            case 22:
                return Objects.requireNonNull(((ApiUrls) dependency.get()).create(FamilyEventApi.class), NULL_FROM_PROVIDES);
            case 23:
                return Objects.requireNonNull(((ApiUrls) dependency.get()).create(LegalDocumentApi.class), NULL_FROM_PROVIDES);
            case 24:
                // NONE is used only when the resource string is empty.
                okhttp3.logging.HttpLoggingInterceptor.Level defaultLevel = okhttp3.logging.HttpLoggingInterceptor.Level.NONE;
                final String levelString = ((Context) dependency.get()).getString(StringIds.retrofit_logging_level_default);
                // valueOf needs the exact enum constant name. For example, "BODY" gives
                // Level.BODY, while "body" throws IllegalArgumentException.
                final okhttp3.logging.HttpLoggingInterceptor.Level loggingLevel = !TextUtils.isEmpty(levelString) ?
                        okhttp3.logging.HttpLoggingInterceptor.Level.valueOf(levelString) : defaultLevel;

                // The interceptor writes through HttpLogger.CLIENT at the level chosen from the
                // string resource above.
                okhttp3.logging.HttpLoggingInterceptor httpLoggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor(HttpLogger.CLIENT);
                httpLoggingInterceptor.setLevel(loggingLevel);
                return httpLoggingInterceptor;
            case 25:
                return Objects.requireNonNull(((ApiUrls) dependency.get()).create(ProfileApi.class), NULL_FROM_PROVIDES);
            case 26:
                // The adapter factory subscribes calls on this IO scheduler. A null scheduler is
                // rejected first with the message "scheduler == null".
                io.reactivex.rxjava3.core.Scheduler scheduler = ((SchedulerProvider) dependency.get()).ioScheduler();
                Objects.requireNonNull(scheduler, "scheduler == null");
                return retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.createWithScheduler(scheduler);
            case 27:
                return Objects.requireNonNull(((ApiUrls) dependency.get()).create(api.service.ScheduledAlertService.class), NULL_FROM_PROVIDES);
            case 28:
                return new WebsiteActionDialog((androidx.appcompat.app.AppCompatActivity) dependency.get());
            // Reached for any caseId outside 0 to 28.
            default:
                return new ProfileViewModel((ProfileService) dependency.get());
        }
    }

    /**
     * caseId is fixed for the life of the factory, and every get() goes through the same provider.
     */
    public ServiceFactory(javax.inject.Provider<?> param0, int caseId) {
        this.caseId = caseId;
        this.dependency = param0;
    }
}
