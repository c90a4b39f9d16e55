/*
 * Implements FamilyService by wrapping several API interfaces in RxJava chains: each remote reply
 * passes through a shared mapper or handler, and failures go to an error function, most often a
 * RepositoryErrorFunction given this service and a case number. SharedPreferences holds the last
 * time zone, settings download, logs upload and successful ping times; this class reads all four
 * but writes only the time zone. pingIfDue gates ping() on the stored ping time, and ping() runs
 * the device ping before an optional time-zone notice. Every device monitor call takes the account
 * and upper-cased device IDs from the decoded session token.
 */
package com.dallenia.safepath.family.core.data.service;

import timber.log.Timber;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dallenia.safepath.family.core.data.model.InternetMode;
import com.dallenia.safepath.family.core.data.model.VersionData;
import com.dallenia.safepath.family.core.data.model.VersionsResponse;
import com.dallenia.safepath.family.core.data.model.circle.CircleAccount;
import com.dallenia.safepath.family.core.data.model.circle.CircleCategory;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlTimeZoneInfo;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.vpn.VpnStatus;
import com.dallenia.safepath.family.core.exception.RepositoryException;

import java.io.File;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import api.service.AppConfigService;
import api.service.CircleCategoryApi;
import api.service.DeviceMonitorApi;
import api.service.FirmwareApi;
import api.service.ParentalControlApi;
import app.ixvino.DynamicUpdateManager;
import app.ixvino.UtcClock;
import api.error.ErrorMapper;
import app.firmware.FirmwareUpgradeManager;
import parentalcontrol.SwitchFunction;
import session.JwtDecoder;
import session.TokenStore;
import app.functions.MultiCaseMapper;

public final class CoreDataService implements FamilyService {

    public static final int FLAG_NONE = 0;
    /**
     * Fifteen minutes, 900000 ms; pingIfDue pings only once this much time has passed since the
     * stored successful-ping time.
     */
    public static final long PING_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(15);

    public final ParentalControlApi circleApi;
    public final DynamicUpdateManager authStore;
    public final SharedPreferences prefs;
    public final FirmwareUpgradeManager appInfo;
    /**
     * The dagger.Lazy fields are resolved with get() inside each call, not at construction.
     */
    public final dagger.Lazy<AppConfigService> settingsApi;
    public final dagger.Lazy<FirmwareApi> versionApi;
    public final dagger.Lazy<DeviceMonitorApi> logApi;
    public final dagger.Lazy<CircleCategoryApi> categoryApi;
    public final DeviceService deviceApi;
    public final TokenStore credentialsProvider;
    /**
     * Only pingIfDue reads the clock.
     */
    public final UtcClock clock;
    public final Gson gson;

    /**
     * Stores each dependency without calling it; the parameter order differs from the field order,
     * and ServiceProvider passes its provider slots in this parameter order.
     */
    public CoreDataService(
            DeviceService deviceService,
            dagger.Lazy<CircleCategoryApi> circleCategoryApi,
            dagger.Lazy<DeviceMonitorApi> deviceMonitorApi,
            ParentalControlApi parentalControlApi,
            dagger.Lazy<AppConfigService> appConfigApi,
            dagger.Lazy<FirmwareApi> firmwareApi,
            DynamicUpdateManager authStore,
            SharedPreferences prefs,
            FirmwareUpgradeManager appInfo,
            Gson gson,
            UtcClock clock,
            TokenStore credentialsProvider) {
        this.deviceApi = deviceService;
        this.categoryApi = circleCategoryApi;
        this.logApi = deviceMonitorApi;
        this.circleApi = parentalControlApi;
        this.versionApi = firmwareApi;
        this.settingsApi = appConfigApi;
        this.authStore = authStore;
        this.prefs = prefs;
        this.appInfo = appInfo;
        this.gson = gson;
        this.clock = clock;
        this.credentialsProvider = credentialsProvider;
    }

    @Override
    public io.reactivex.rxjava3.core.Single<CircleAccount> getCircleAccount() {
        // Failures of the request or of its mapper resume through
        // ServiceFunctions.GENERIC_ERROR_MAPPER, not RepositoryErrorFunction.
        return circleApi.getParentalControlAccount()
                .flatMap(CircleFunctions.CIRCLE_ACCOUNT_MAPPER)
                .onErrorResumeNext(ServiceFunctions.GENERIC_ERROR_MAPPER);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<ParentalControlTimeZoneInfo> getTimeZoneInfo() {
        // Records the device's zone ID only when none is stored yet, so a later ping() still
        // detects a changed zone and sends the time-zone update.
        return io.reactivex.rxjava3.core.Single.fromCallable(() -> {
            // Because these reads and the write sit inside fromCallable, they run on each
            // subscription, unlike ping(), which does them when called.
            String lastTimeZone = prefs.getString("PREFS_LAST_TIME_ZONE", "");
            String deviceTimeZone =  Calendar.getInstance().getTimeZone().getID();
            // If no time zone is stored yet, store the device's current time zone
            if (lastTimeZone.isEmpty()) {
                prefs.edit().putString("PREFS_LAST_TIME_ZONE", deviceTimeZone).apply();
            }
            // In any case report the device's current time zone (the only field the dashboards
            // read; the rest stay empty, as ResultMapper2's default info)
            return new ParentalControlTimeZoneInfo(
                    null, "", "", "", "", "", "", "",
                    deviceTimeZone, "");
        });
    }

    @Override
    public io.reactivex.rxjava3.core.Completable setInternetMode(String circleId, InternetMode accessMode) {
        // The reply must pass EMPTY_RESPONSE_MAPPER to complete; any failure along the way goes to
        // error case 8.
        return circleApi
                .setDeviceInternetMode(circleId, accessMode)
                .flatMapCompletable(ServiceFunctions.EMPTY_RESPONSE_MAPPER)
                .onErrorResumeNext(new RepositoryErrorFunction(this, 8));
    }

    @Override
    public io.reactivex.rxjava3.core.Single<VersionsResponse> getVersions() {
        // versionApi.get() resolves the lazy FirmwareApi when getVersions() is called, not at
        // subscription.
        return versionApi.get()
                .getServiceVersion()
                .flatMap(ServiceFunctions.VERSION_RESPONSE_MAPPER)
                .onErrorResumeNext(new RepositoryErrorFunction(this, 5));
    }

    @Override
    public io.reactivex.rxjava3.core.Completable downloadSettings(VersionData versionData) {
        // The firmware reply goes to MultiCaseMapper with the requested VersionData and case 7,
        // which decides how the Completable ends; failures use error case 4.
        return versionApi.get()
                .getFirmware()
                .flatMapCompletable(new MultiCaseMapper(this, versionData, 7))
                .onErrorResumeNext(new RepositoryErrorFunction(this, 4));
    }

    @Override
    public long getLastSettingsDownloadTime() {
        // Returns 0 when no download time is stored; this class does not write the key.
        return prefs.getLong("PREFS_LAST_SETTINGS_DOWNLOAD", 0);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<CircleCategory> getCircleCategory(String circleId) {
        // Errors here go to CircleFunctions.CIRCLE_CATEGORY_MAPPER instead of
        // RepositoryErrorFunction.
        return categoryApi.get().getCircleCategories(circleId)
                .flatMap(ServiceFunctions.CIRCLE_URL_MAPPER)
                .onErrorResumeNext(CircleFunctions.CIRCLE_CATEGORY_MAPPER);
    }

    @Override
    public io.reactivex.rxjava3.core.Completable ping(String circleUid, String circId, VpnStatus vpnStatus) {
        // Everything up to the return runs when ping() is called, not at subscription: the device
        // Single is built, the stored zone is read and, on first use, written.
        io.reactivex.rxjava3.core.Single currentDevice = deviceApi.loadCurrentDevice();
        // Pings with the current device once it is loaded
        PingFunction pingFunction = new PingFunction(this, circleUid, circId, vpnStatus, 1);
        io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable pingRequest = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable<>(currentDevice, pingFunction);
        // Built from RxJava's operator classes, this is pingRequest with onErrorResumeNext using
        // error case 0.
        io.reactivex.rxjava3.core.Completable pingCompletable = new io.reactivex.rxjava3.internal.operators.completable.CompletableResumeNext(pingRequest, new RepositoryErrorFunction(this, 0));
        String lastTimeZone = prefs.getString("PREFS_LAST_TIME_ZONE", "");
        String deviceTimeZone =  Calendar.getInstance().getTimeZone().getID();
        io.reactivex.rxjava3.core.Completable setCurrentTimeZoneCompletable;
        // Three cases: nothing stored stores the current zone and skips the notice; an equal zone
        // skips it; a different zone sends it. Example: stored Europe/Paris and device
        // Europe/Berlin takes the third branch.
        if (lastTimeZone.isEmpty()) {
            prefs.edit().putString("PREFS_LAST_TIME_ZONE", deviceTimeZone).apply();
            setCurrentTimeZoneCompletable = io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE;
        } else if (lastTimeZone.equals(deviceTimeZone)) {
            setCurrentTimeZoneCompletable = io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE;
        } else {
            // The token is decoded now, so anything JwtDecoder throws reaches the caller of ping()
            // directly.
            JwtDecoder decoder = decodeToken();
            io.reactivex.rxjava3.core.Single timeZoneConfig = logApi.get()
                    .notifyTimeZoneChange(decoder.getAccountId(), decoder.getDeviceId().toUpperCase());
            // SwitchFunction receives the new zone ID and case 4; this method itself writes the
            // stored zone only when it was empty.
            io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable timeZoneUpdate = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable<>(timeZoneConfig, new SwitchFunction(this, deviceTimeZone, 4));
            // Errors of the notice go to ServiceFunctions.UNKNOWN_ERROR_IGNORER, not to
            // RepositoryErrorFunction.
            setCurrentTimeZoneCompletable = new io.reactivex.rxjava3.internal.operators.completable.CompletableResumeNext(timeZoneUpdate, ServiceFunctions.UNKNOWN_ERROR_IGNORER);
        }

        // andThen subscribes to the time-zone step only after the ping completes, so if the ping
        // still errors after error case 0, no notice is sent.
        return pingCompletable.andThen(setCurrentTimeZoneCompletable);
    }

    @Override
    public io.reactivex.rxjava3.core.Completable pingIfDue(String circleUid, String circId, VpnStatus vpnStatus) {
        long timeLastSuccessfulPing = prefs.getLong("PREFS_LAST_SUCCESSFUL_PING_TIMESTAMP", 0);
        // Example: a stored 0 (never pinged) gives the whole clock value, far above 900000, so
        // ping runs; a ping ten minutes ago gives 600000, which is below the interval, so this
        // logs 10 and does nothing. A stored time ahead of the clock gives a negative difference,
        // which also skips.
        long timeSinceLastSuccessfulPing = clock.currentTimeMillis() - timeLastSuccessfulPing;
        // At most one ping per PING_INTERVAL_MILLIS
        if (timeSinceLastSuccessfulPing >= PING_INTERVAL_MILLIS) {
            return ping(circleUid, circId, vpnStatus);
        } else {
            long minutesSinceLastPing = TimeUnit.MILLISECONDS.toMinutes(timeSinceLastSuccessfulPing);
            Timber.i("Not time to execute ping %s", minutesSinceLastPing);
            return io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE;
        }
    }

    @Override
    public io.reactivex.rxjava3.core.Completable syncDeviceMonitor() {
        // The token is decoded at call time; the device ID is upper-cased, so ab12 becomes AB12.
        JwtDecoder decoder = decodeToken();
        io.reactivex.rxjava3.core.Single deviceMonitor = logApi.get()
                .getDeviceSettings(decoder.getAccountId(), decoder.getDeviceId().toUpperCase());
        // ResponseHandler case 3 decides completion from the settings reply; failures use error
        // case 6.
        return new io.reactivex.rxjava3.internal.operators.completable.CompletableResumeNext(
                new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable<>(deviceMonitor, new ResponseHandler(this, 3)),
                new RepositoryErrorFunction(this, 6));
    }

    @Override
    public io.reactivex.rxjava3.core.Completable uploadLogs(File file) {
        // The file becomes one form part named log, carrying the file's own name; OkHttp reads the
        // file when the request body is written, not here.
        okhttp3.MediaType mediaType = okhttp3.MediaType.parse("multipart/form-data");
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(mediaType, file);
        String fileName = file.getName();
        okhttp3.MultipartBody.Part parsedPart = okhttp3.MultipartBody.Part.createFormData("log", fileName, requestBody);
        JwtDecoder decoder = decodeToken();
        io.reactivex.rxjava3.core.Single upload = logApi.get()
                .uploadLogs(decoder.getAccountId(), decoder.getDeviceId().toUpperCase(), parsedPart);
        // ResponseHandler case 0 handles the upload reply; failures use error case 1.
        return new io.reactivex.rxjava3.internal.operators.completable.CompletableResumeNext(
                new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable<>(upload, new ResponseHandler(this, 0)),
                new RepositoryErrorFunction(this, 1));
    }

    @Override
    public long getLastLogsUploadTime() {
        return prefs.getLong("PREFS_LAST_LOGS_UPLOAD", 0);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> checkPlatformsUpdate(String circId, String settingName) {
        io.reactivex.rxjava3.core.Single response = settingsApi.get()
                .getPlatforms(circId, settingName);
        // The same flatMap-then-resume chain as above, built from RxJava's operator classes:
        // ResponseHandler case 1 turns the reply into the Boolean, and errors use case 2.
        return new io.reactivex.rxjava3.internal.operators.single.SingleResumeNext<>(
                new io.reactivex.rxjava3.internal.operators.single.SingleFlatMap<>(response, new ResponseHandler(this, 1)),
                new RepositoryErrorFunction(this, 2));
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> checkWhitelistUpdate(String circId, String settingName) {
        io.reactivex.rxjava3.core.Single response = settingsApi.get()
                .getWhitelist(circId, settingName);
        // As in checkPlatformsUpdate, with ResponseHandler case 4 and error case 7.
        return new io.reactivex.rxjava3.internal.operators.single.SingleResumeNext<>(
                new io.reactivex.rxjava3.internal.operators.single.SingleFlatMap<>(response, new ResponseHandler(this, 4)),
                new RepositoryErrorFunction(this, 7));
    }

    @Override
    public io.reactivex.rxjava3.core.Completable refreshParentalControlStatus() {
        // ResponseHandler case 2 consumes the overall reply; errors use case 3.
        return circleApi.getOverallParentalControl()
                .flatMapCompletable(new ResponseHandler(this, 2))
                .onErrorResumeNext(new RepositoryErrorFunction(this, 3));
    }

    /**
     * Each call builds a new decoder; every method here calls it once per request and reads both
     * IDs from that instance.
     */
    public JwtDecoder decodeToken() {
        return new JwtDecoder(credentialsProvider.getToken());
    }

    /**
     * Logs the original error, wraps its ErrorMapper type in a RepositoryException, logs that, and
     * returns it as a failed Completable, so subscribers see the RepositoryException, not the
     * original.
     */
    public static io.reactivex.rxjava3.core.Completable completableError(CoreDataService coreDataService, Throwable throwable) {
        Timber.e(throwable);
        RepositoryException exception = new RepositoryException(ErrorMapper.errorTypeOf(throwable));
        Timber.w(exception);
        return io.reactivex.rxjava3.core.Completable.error(exception);
    }

    /**
     * Same steps as completableError, returned as a failed Single for Single chains.
     */
    public static io.reactivex.rxjava3.core.Single singleError(CoreDataService coreDataService, Throwable throwable) {
        Timber.e(throwable);
        RepositoryException exception = new RepositoryException(ErrorMapper.errorTypeOf(throwable));
        Timber.w(exception);
        return io.reactivex.rxjava3.core.Single.error(exception);
    }
}
