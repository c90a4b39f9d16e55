/*
 * Bundles fifteen RxJava mapping functions behind one class. An instance holds an owner object, a
 * captured argument and a case index, and apply switches on the index to run one mapping against
 * the value emitted upstream. Each branch casts owner, argument and value to the types it expects,
 * so the index must agree with what the caller passes; a mismatch fails with a ClassCastException
 * when apply runs. The branches cover caching devices and profiles, turning Retrofit responses
 * into results or RepositoryException errors, price-plan checks, assembling child dashboard cards,
 * refreshing map markers, and checking geofences. Most branches return an Rx source for
 * flatMap-style chaining, while cases 8, 9 and 13 return plain values.
 */
package app.functions;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import androidx.activity.LibraryHelpers;
import androidx.compose.ui.platform.RxHelpers;

import callables.DashboardCallable;

import com.dallenia.safepath.family.core.data.model.Account;
import com.dallenia.safepath.family.core.data.model.BillingChangeType;
import com.dallenia.safepath.family.core.data.model.CarrierUsage;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.DeviceData;
import com.dallenia.safepath.family.core.data.model.DeviceType;
import com.dallenia.safepath.family.core.data.model.DriveStatistic;
import com.dallenia.safepath.family.core.data.model.FamilyEvent;
import com.dallenia.safepath.family.core.data.model.FileUrl;
import com.dallenia.safepath.family.core.data.model.PricePlan;
import com.dallenia.safepath.family.core.data.model.PricePlanDeviceType;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.ProfileOffTimeType;
import com.dallenia.safepath.family.core.data.model.ProfileType;
import com.dallenia.safepath.family.core.data.model.Score;
import com.dallenia.safepath.family.core.data.model.SmartPhoneData;
import com.dallenia.safepath.family.core.data.model.VersionData;
import com.dallenia.safepath.family.core.data.model.VoiceMessage;
import com.dallenia.safepath.family.core.data.model.authentication.Credential;
import com.dallenia.safepath.family.core.data.model.dashboard.ChildTimeLimit;
import com.dallenia.safepath.family.core.data.model.dashboard.DashboardStatus;
import com.dallenia.safepath.family.core.data.model.dashboard.DriveCollisionDashboardItem;
import com.dallenia.safepath.family.core.data.model.dashboard.DriveScoreDashboardItem;
import com.dallenia.safepath.family.core.data.model.dashboard.FamilyMapDashboardItem;
import com.dallenia.safepath.family.core.data.model.dashboard.HistoryDashboardItem;
import com.dallenia.safepath.family.core.data.model.dashboard.InfoCardDashboardItem;
import com.dallenia.safepath.family.core.data.model.dashboard.RenleTraDashboardItem;
import com.dallenia.safepath.family.core.data.model.dashboard.LowBatteryDashboardItem;
import com.dallenia.safepath.family.core.data.model.dashboard.RalvaRelDashboardItem;
import com.dallenia.safepath.family.core.data.model.dashboard.OffTimeDashboardItem;
import com.dallenia.safepath.family.core.data.model.dashboard.OffTimeStatus;
import com.dallenia.safepath.family.core.data.model.dashboard.RewardDashboardItem;
import com.dallenia.safepath.family.core.data.model.dashboard.TamperedNotificationsItem;
import com.dallenia.safepath.family.core.data.model.dashboard.TamperedPermissionsItem;
import com.dallenia.safepath.family.core.data.model.dashboard.TimeLimitDashboardItem;
import com.dallenia.safepath.family.core.data.model.dashboard.WhatsNewDashboardItem;
import com.dallenia.safepath.family.core.data.model.notification.NotificationType;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlTimeZoneInfo;
import com.dallenia.safepath.family.core.data.repository.DeviceRepository;
import com.dallenia.safepath.family.core.data.repository.ProfileRepository;
import com.dallenia.safepath.family.core.data.repository.VoiceMessageRepository;
import com.dallenia.safepath.family.core.data.service.AuthRepositoryImpl;
import com.dallenia.safepath.family.core.data.service.CoreDataService;
import com.dallenia.safepath.family.core.data.service.DevicePlanChecker;
import com.dallenia.safepath.family.core.data.service.DeviceServiceImpl;
import com.dallenia.safepath.family.core.data.service.FamilyEventRepository2;
import com.dallenia.safepath.family.core.data.service.ProfileServiceImpl;
import com.dallenia.safepath.family.core.data.service.ResultMapper2;
import com.dallenia.safepath.family.core.exception.RepositoryException;
import com.dallenia.safepath.family.core.geofence.GeofenceRefiner;
import com.dallenia.safepath.family.core.services.foreground.LocateForegroundService;
import com.dallenia.safepath.family.core.workers.UploadAndSendVoiceMessageWorker;

import app.dashboard2.ChildDashboardFragment;
import app.dashboard2.DashboardViewModel;
import app.dashboard2.PendingCollisionFilter;
import app.dashboard2.UsageByCategoryMapper;

import app.map3.MapFragment2;

import io.reactivex.rxjava3.core.Single;

import api.error.ErrorMapper;
import api.error.ErrorType;

import app.events.ProfileDeletedEvent;

import app.firmware.FirmwareUpgradeManager;

import io.reactivex.rxjava3.functions.Function;


import java.io.IOException;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;


import family.reward.listeners.ItemMapper;


import okhttp3.ResponseBody;

import io.reactivex.rxjava3.internal.operators.single.SingleMap;

import retrofit2.Response;

import voicemessage.VoiceMessageStorage;

import app.common2.DeviceLocationRules;
import app.common2.DevicePermissionHelper;
import app.common2.PermissionFlag;
import app.common2.TrackingStatus;

import app.datetime.DateTimeFormatter2;



/**
 * Implements the raw RxJava Function interface, so apply takes and returns Object and every branch
 * casts. Narrowing the declared exception to IOException is allowed by the interface's throws
 * Throwable.
 */
public final class MultiCaseMapper implements Function {

    /**
     * Fixed at construction, so one instance always runs the same branch; any value outside 0 to
     * 13 reaches the default branch.
     */
    public final int caseIndex;
    /**
     * The object whose services or fields the chosen branch uses, for example a DeviceRepository
     * in cases 1 and 2 or the dashboard fragment in case 12.
     */
    public final Object owner;
    /**
     * A value captured when the function was built, such as a device name, credential, UDID,
     * profile or price plan, and cast per case.
     */
    public final Object argument;

    /**
     * The parameters come in the order owner, argument, index, which differs from the order of the
     * assignments below. Nothing is checked here, so a wrong index or type only fails later, when
     * apply casts.
     */
    public MultiCaseMapper(Object owner, Object argument, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.argument = argument;
    }

    // Each case is a separate mapping function, selected by caseIndex.
    @Override
    public final Object apply(Object value) throws IOException {
        // The upstream value changes type by case: a FileUrl, a cached map, a Retrofit Response, a
        // device list, a price plan, an Integer or a Device.
        switch (caseIndex) {
            case 0: {
                // The provisioning services: once the image upload gives its URL, the named device is saved with it.
                ProvisionDependencies weldeNorViewModel = (ProvisionDependencies) owner;
                String deviceName = (String) argument;
                FileUrl fileUrl = (FileUrl) value;
                // The new Device carries only the name and the uploaded image URL; all other
                // fields keep the Device defaults.
                Device device = new Device();
                device.setName(deviceName);
                device.setImageUrl(fileUrl.getUrl());
                Single saveDevice = weldeNorViewModel.deviceService.saveDevice(device);
                // ignoreElement drops the saved device, so the caller only learns whether the save
                // completed or failed.
                return saveDevice.ignoreElement();
            }
            case 1: {
                // Inserts or replaces one device in the cached map keyed by UDID, then persists
                // the whole map and emits the device.
                DeviceRepository deviceRepository = (DeviceRepository) owner;
                Device device = (Device) argument;
                Map<String, Device> map = (Map<String, Device>) value;
                // put overwrites any entry with the same UDID, so saving a known device replaces
                // it instead of adding a second entry.
                map.put(device.getUdid(), device);
                // The executor receives every cached device, not only the changed one, and this
                // happens before the map is persisted.
                deviceRepository.executor.updateDeviceStates(new ArrayList<>(map.values()));
                // The save result is turned into a Throwable: a null result emits the device, and
                // any other result becomes a Maybe error carrying it.
                Throwable error = RxHelpers.g(deviceRepository.saveDevices(map));
                return error == null ? io.reactivex.rxjava3.core.Maybe.just(device) : io.reactivex.rxjava3.core.Maybe.error(error);
            }
            case 2: {
                // Batch form of case 1: every device in the list is merged into the cached map by
                // UDID, followed by a single save.
                DeviceRepository deviceRepository = (DeviceRepository) owner;
                List<Device> list = (List<Device>) argument;
                Map<String, Device> map = (Map<String, Device>) value;
                // When the list holds two devices with the same UDID, the later one wins, because
                // each put overwrites the earlier entry.
                for (Device device : list) {
                    map.put(device.getUdid(), device);
                }
                Throwable error = RxHelpers.g(deviceRepository.saveDevices(map));
                // On success the original list is emitted, not the merged map, so the caller gets
                // back exactly the devices it passed in.
                return error == null ? io.reactivex.rxjava3.core.Maybe.just(list) : io.reactivex.rxjava3.core.Maybe.error(error);
            }
            case 3: {
                // Removes one profile from the cached map and persists the remaining entries.
                ProfileRepository profileRepository = (ProfileRepository) owner;
                Profile profile = (Profile) argument;
                Map<Long, Profile> map = (Map<Long, Profile>) value;
                // Removing an id that is not cached changes nothing, and the map is still saved
                // below.
                map.remove(profile.getId());
                ProfileType profileType = profile.getType();
                // Deleting a home profile also clears the stored circle device list from
                // preferences. The null check skips profiles that have no type.
                if (profileType != null && profileType.isHome()) {
                    profileRepository.preferences.edit()
                        .remove("prefs_circle_devices").apply();
                }
                // The repository's save result is returned directly, so the caller chains on the
                // save itself.
                return profileRepository.saveProfiles(map);
            }
            case 4: {
                // Runs once the voice message has an id. The id is copied onto the message, and a
                // message without a URL gets an upload worker queued before the message is
                // emitted.
                VoiceMessage voiceMessage = (VoiceMessage) owner;
                VoiceMessageRepository voiceMessageRepository = (VoiceMessageRepository) argument;
                long messageId = (Long) value;
                // The id has to be set first, because the worker input below reads it back through
                // getId.
                voiceMessage.setId(messageId);
                // A non-empty URL means the audio already has a location, so the message is
                // emitted without scheduling any work.
                if (TextUtils.isEmpty(voiceMessage.getUrl())) {
                    timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                    logger.d("start voice upload");
                    VoiceMessageStorage voiceMessageStorage = voiceMessageRepository.voiceMessageFileManager;
                    long id = voiceMessage.getId();
                    String fileName = voiceMessage.getFileName();
                    Context context = voiceMessageStorage.getContext();
                    logger.d("schedule(context, " + id + ", " + fileName + ")");
                    HashMap hashMap = new HashMap();
                    // The worker gets the message id and file name through these input keys,
                    // together with the worker-type key added below.
                    hashMap.put("voice_message_id", id);
                    hashMap.put("voice_message_file_name", fileName);
                    androidx.work.ExistingWorkPolicy existingPolicy = androidx.work.ExistingWorkPolicy.KEEP;
                    androidx.work.NetworkType networkRequirement = androidx.work.NetworkType.NOT_REQUIRED;
                    LinkedHashSet linkedHashSet = new LinkedHashSet();
                    androidx.work.NetworkType networkRequirement2 = androidx.work.NetworkType.CONNECTED;
                    logger.i("worker " + fileName + " schedule");
                    androidx.work.WorkManager handle = androidx.work.WorkManager.getInstance(context);
                    // Retries back off exponentially from a base of 10000 ms, so under
                    // WorkManager's rule the waits grow roughly 10 s, 20 s, 40 s up to its cap.
                    androidx.work.OneTimeWorkRequest.Builder requestBuilder = new androidx.work.OneTimeWorkRequest.Builder(UploadAndSendVoiceMessageWorker.class)
                        .setBackoffCriteria(androidx.work.BackoffPolicy.EXPONENTIAL, 10000L, TimeUnit.MILLISECONDS);
                    hashMap.put("WORKER_TYPE_KEY", "WORKER_TYPE_UNIQUE");
                    androidx.work.Data inputData = new androidx.work.Data(hashMap);
                    androidx.work.Data.toByteArrayInternal(inputData);
                    requestBuilder.setInputData(inputData);
                    Set set = kotlin.collections.CollectionsKt.toSet(linkedHashSet);
                    // The request runs only while a network connection is available, because the
                    // required network type is CONNECTED.
                    androidx.work.Constraints constraintSet = new androidx.work.Constraints.Builder().setRequiredNetworkType(networkRequirement2).build();
                    requestBuilder.setConstraints(constraintSet);
                    // The work is unique per file name with policy KEEP. If unfinished work
                    // already exists for the same file, the existing request stays and the new one
                    // is discarded.
                    handle.enqueueUniqueWork(fileName, existingPolicy, requestBuilder.build());
                    logger.d("Work enqueued...");
                }
                // The message is emitted whether or not an upload was queued; any upload runs
                // later in WorkManager, outside this stream.
                return io.reactivex.rxjava3.core.Maybe.just(voiceMessage);
            }
            case 5: {
                // Maps the authentication HTTP response: a success goes to validation, and a
                // failure becomes a Single error carrying a RepositoryException.
                AuthRepositoryImpl authRepository = (AuthRepositoryImpl) owner;
                Credential credential = (Credential) argument;
                Response it = (Response) value;
                if (it.isSuccessful()) {
                    return authRepository.validateAuthentication(it);
                } else if ("OtpCredential".equals(credential.getType())) {
                    // Example: a 401 for an OtpCredential gives INVALID_OTP, while a 500 for the
                    // same credential gets its type from errorTypeFromResponse. The exception is
                    // logged before it is emitted.
                    ErrorType errorType = it.code() == 401 ? ErrorType.INVALID_OTP :
                        ErrorMapper.errorTypeFromResponse(it);
                    RepositoryException exception = new RepositoryException(errorType);
                    timber.log.Timber.e(exception);
                    return Single.error(exception);
                } else {
                    // Every other credential type leaves failure mapping to the repository, 401
                    // included.
                    return Single.error(authRepository.toRepositoryException(it));
                }
            }
            case 6: {
                // Handles a response whose body is a Device. On success it registers a device
                // carrying only the captured UDID, removes the record of the returned device, and
                // then emits the returned device.
                DeviceServiceImpl deviceService = (DeviceServiceImpl) owner;
                String udid = (String) argument;
                Response it = (Response) value;
                if (it.isSuccessful()) {
                    Device device = (Device) it.body();
                    if (device != null) {
                        Device udidOnlyDevice = new Device();
                        udidOnlyDevice.setUdid(udid);
                        // andThen runs the steps strictly in order. If registering or removing
                        // fails, that error goes downstream and the device is never emitted.
                        return deviceService.registerDevice(udidOnlyDevice)
                            .andThen(deviceService.removeDeviceRecord(device)).andThen(Single.just(device));
                    }
                    // A successful response with an empty body counts as an unknown error, and it
                    // is logged before it is emitted.
                    RepositoryException exception = new RepositoryException(ErrorType.UNKNOWN_ERROR);
                    timber.log.Timber.e(exception);
                    return Single.error(exception);
                }
                // A non-2xx response has its error type mapped from the response by ErrorMapper,
                // and it is logged before the Single error is emitted.
                RepositoryException exception = new RepositoryException(ErrorMapper.errorTypeFromResponse(it));
                timber.log.Timber.e(exception);
                return Single.error(exception);
            }
            case 7: {
                // Stores a downloaded firmware file and records its version data once the download
                // response arrives, completing when both are done.
                CoreDataService coreDataService = (CoreDataService) owner;
                VersionData versionData = (VersionData) argument;
                Response it = (Response) value;
                ResponseBody responseBody = (ResponseBody) it.body();
                // A failed response or a missing body is reported as a Completable error instead
                // of being thrown.
                if (!it.isSuccessful() || responseBody == null) {
                    RepositoryException exception = new RepositoryException(ErrorType.UNKNOWN_ERROR);
                    timber.log.Timber.e(exception);
                    return io.reactivex.rxjava3.core.Completable.error(exception);
                }
                FirmwareUpgradeManager firmwareUpgradeManager = coreDataService.appInfo;
                // OkHttp returns -1 when the length is unknown, so unknown or zero length throws
                // here. A throw from inside the function reaches the stream as an error.
                if (responseBody.contentLength() <= 0L) {
                    throw new IllegalArgumentException("Empty content");
                }
                try {
                    // Holding the manager's lock across the clear, the save and the version write
                    // keeps these three steps from interleaving with other code that takes the
                    // same lock. Because unlock is in finally, a failed save still releases the
                    // lock.
                    firmwareUpgradeManager.lock.lock();
                    // The old version key is removed before the file is written, so if saving the
                    // file throws, the preferences hold no version for a partly written file.
                    firmwareUpgradeManager.sharedPreferences.edit()
                        .remove("PREFS_CLOUD_FIRMWARE_VERSION").apply();
                    firmwareUpgradeManager.upgradeFileProcessor.saveDownloadedFile(responseBody);
                    // The version data is stored as Gson JSON only after the file has been saved
                    // successfully.
                    firmwareUpgradeManager.sharedPreferences.edit()
                        .putString("PREFS_CLOUD_FIRMWARE_VERSION",
                            firmwareUpgradeManager.gson.toJson(versionData)).apply();
                    return io.reactivex.rxjava3.core.Completable.complete();
                } finally {
                    firmwareUpgradeManager.lock.unlock();
                }
            }
            case 8: {
                // Decides whether one more device of the given type fits the current price plan.
                // It counts the linked devices of that type and compares the count with the plan's
                // maximum for the type.
                DevicePlanChecker devicePlanChecker = (DevicePlanChecker) owner;
                DeviceType deviceType = (DeviceType) argument;
                List<Device> linkedDevices = (List) value;
                int size = 0;
                for (Device device : linkedDevices) {
                    // Each linked device's own type is compared with the resolved form of the
                    // requested type.
                    if (device.getType() == devicePlanChecker.resolveDeviceType(deviceType)) {
                        size++;
                    }
                }
                // blockingGet waits on the calling thread for the current plan. The first plan
                // entry whose type matches decides the result. Example: 2 linked devices against a
                // maximum of 3 gives true, and against a maximum of 2 gives false.
                for (PricePlanDeviceType next : ((PricePlan) devicePlanChecker.getCurrentPricePlan().blockingGet()).getTypes()) {
                    if (next.getType() == devicePlanChecker.resolveDeviceType(deviceType)) {
                        return Boolean.valueOf(size < next.getMaximum());
                    }
                }
                // A plan with no entry for the type allows none, including when no devices are
                // linked.
                return Boolean.FALSE;
            }
            case 9: {
                // Returns true at the first listed device whose resolved type maps to TRUE in the
                // per-type map. Missing or FALSE entries count as not allowed.
                DevicePlanChecker devicePlanChecker = (DevicePlanChecker) owner;
                List<Device> list = (List) argument;
                HashMap map = (HashMap) value;
                for (Device device : list) {
                    Boolean allowed = (Boolean) map.get(devicePlanChecker.resolveDeviceType(device.getType()));
                    // Example: with the map {A=true}, devices of types B and then A give true on
                    // the second device. An empty list or an empty map gives false.
                    if (allowed != null && allowed) {
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            }
            case 10: {
                // Classifies a plan change as Immediate or Deferred. The argument plan is the one
                // the log message calls nextPricePlan, and the value plan is the one it is
                // compared with.
                DevicePlanChecker devicePlanChecker = (DevicePlanChecker) owner;
                PricePlan pricePlan = (PricePlan) argument;
                PricePlan pricePlan2 = (PricePlan) value;
                // A null argument plan is logged and becomes a Single error with UNKNOWN_ERROR.
                if (pricePlan == null) {
                    timber.log.Timber.i("nextPricePlan cannot be null.", new Object[0]);
                    return Single.error(new RepositoryException(ErrorType.UNKNOWN_ERROR));
                } else if (pricePlan2.getTier() == null || pricePlan.getTier() == null) {
                    return pricePlan.getCost() >= pricePlan2.getCost() ? Single.just(BillingChangeType.Immediate)
                        : Single.just(BillingChangeType.Deferred);
                } else {
                    // With both tiers present, the change is Immediate when tier, billing period
                    // unit and billing period all match, or when the argument tier is strictly
                    // higher, because && binds tighter than ||. Example: tier 3 against tier 2
                    // gives Immediate; tier 2 against tier 3 gives Deferred.
                    return (pricePlan.getTier().equals(pricePlan2.getTier())
                        && pricePlan2.getBillingPeriodUnit() == pricePlan.getBillingPeriodUnit()
                        && pricePlan2.getBillingPeriod() == pricePlan.getBillingPeriod() || pricePlan.getTier().intValue() > pricePlan2.getTier().intValue()) ?
                        Single.just(BillingChangeType.Immediate) : Single.just(BillingChangeType.Deferred);
                }
            }
            case 11: {
                // Maps the response of a profile fetch. A returned profile has its devices cached
                // first and is then emitted; failures become Maybe errors.
                ProfileServiceImpl profileServiceImpl = (ProfileServiceImpl) owner;
                Long profileId = (Long) argument;
                Response apiResponse = (Response) value;
                if (apiResponse.isSuccessful()) {
                    Profile profile = (Profile) apiResponse.body();
                    if (profile != null) {
                        io.reactivex.rxjava3.core.Completable cacheDevices = profileServiceImpl.cacheProfileDevices(profile);
                        // The profile is emitted only after caching completes, and a caching error
                        // takes its place.
                        return cacheDevices.andThen(io.reactivex.rxjava3.core.Maybe.just(profile));
                    }
                    // A successful response without a body is reported as an unknown error.
                    return io.reactivex.rxjava3.core.Maybe.error(new RepositoryException(ErrorType.UNKNOWN_ERROR));
                }
                int code = apiResponse.code();
                // A 400 response carries an error body, which is parsed with the service's Gson
                // into the error that is logged and emitted.
                if (code == 400) {
                    Throwable error = ErrorMapper.parseErrorBody(apiResponse, profileServiceImpl.gson);
                    timber.log.Timber.e(error);
                    return io.reactivex.rxjava3.core.Maybe.error(error);
                } else {
                    // A 404 also posts a ProfileDeletedEvent for the requested id before the
                    // generic error is returned. Example: a 404 posts the event and errors, while
                    // a 500 only errors.
                    if (code == 404) {
                        long longValue = profileId;
                        profileServiceImpl.apiErrorHandler.post(new ProfileDeletedEvent(longValue));
                    }
                    return ErrorMapper.responseToObservableError(apiResponse);
                }
            }
            case 12: {
                // Builds the dashboard cards for a child profile.
                ChildDashboardFragment childDashboardFragment = (ChildDashboardFragment) owner;
                Profile profile = (Profile) argument;
                // The emitted integer only reaches the info card. The low-battery filter below
                // reads its threshold from the client configuration instead.
                Integer batteryThreshold = (Integer) value;
                DashboardViewModel dashboardViewModel = childDashboardFragment.dashboardViewModel;
                long profileId = profile.getId();
                List profileDevices = dashboardViewModel.deviceService.getDevicesByProfile(profileId);
                // A null device list is treated as empty, which leaves the low-battery list empty.
                Iterable devices = profileDevices == null ? java.util.Collections.emptyList() : profileDevices;
                ArrayList lowBatteryDevices = new ArrayList();
                for (Object item : devices) {
                    DeviceData data = ((Device) item).getData();
                    // Only smartphone data has a battery level, and a level of 0 is excluded.
                    // Example: with a threshold of 20, levels 5 and 20 are kept while 0 and 21 are
                    // dropped.
                    if (data instanceof SmartPhoneData
                            && ((SmartPhoneData) data).getBatteryLevel() <= dashboardViewModel.clientConfigurationService.lowBatteryThreshold()
                            && ((SmartPhoneData) data).getBatteryLevel() > 0) {
                        lowBatteryDevices.add(item);
                    }
                }
                // Stored on the fragment, because the alert selection below reads it again.
                childDashboardFragment.batteryWarnings = lowBatteryDevices;
                Device device = childDashboardFragment.dashboardViewModel.getOwnDevice();
                LocalDateTime localDateTime = LocalDateTime.now();
                ProfileType profileType = profile.getType();
                Long id = profile.getId();
                ArrayList arrayList = new ArrayList();
                // The what's-new card can be added even without an own device; every card after it
                // needs one.
                if (childDashboardFragment.dashboardViewModel.upgradeService.hasWhatsNew()) {
                    arrayList.add(new WhatsNewDashboardItem(profile));
                }
                // Without an own device, the result holds at most the what's-new card and is not
                // sorted.
                if (device != null) {
                    DashboardViewModel dashboardViewModel2 = childDashboardFragment.dashboardViewModel;
                    Single timeZoneInfoSingle = dashboardViewModel2.parentalControlsService.getTimeZoneInfo();
                    // The time-zone fetch blocks and falls back to a default time-zone info on
                    // error. The result is kept on the fragment and reused for the rewards lookup
                    // below.
                    childDashboardFragment.timeZoneInfo = (ParentalControlTimeZoneInfo) ((io.reactivex.rxjava3.core.Single) timeZoneInfoSingle).onErrorReturn(ResultMapper2.DEFAULT_TIME_ZONE_INFO).blockingGet();
                    // The current local time in the parental-control zone. The off-time items get
                    // both this value and the device's own local time.
                    LocalDateTime zonedDateTime = ZonedDateTime.now(ZoneId.of(childDashboardFragment.timeZoneInfo.getTimezone())).toLocalDateTime();
                    DashboardViewModel dashboardViewModel3 = childDashboardFragment.dashboardViewModel;
                    ParentalControlTimeZoneInfo parentalControlTimeZoneInfo = childDashboardFragment.timeZoneInfo;
                    // Two off-time items are built: one for plain off time, and one that covers
                    // weekday and weekend bedtime together.
                    OffTimeDashboardItem buildOffTimeItem = dashboardViewModel3.buildOffTimeItem(profile, LibraryHelpers.listOf(ProfileOffTimeType.OffTime), localDateTime, zonedDateTime, parentalControlTimeZoneInfo);
                    DashboardViewModel dashboardViewModel4 = childDashboardFragment.dashboardViewModel;
                    ParentalControlTimeZoneInfo parentalControlTimeZoneInfo2 = childDashboardFragment.timeZoneInfo;
                    OffTimeDashboardItem offTimeDashboardItem = dashboardViewModel4.buildOffTimeItem(profile, LibraryHelpers.listOfElements(new ProfileOffTimeType[]{ProfileOffTimeType.BedTimeWeekday, ProfileOffTimeType.BedTimeWeekend}), localDateTime, zonedDateTime, parentalControlTimeZoneInfo2);
                    // The time limits are fetched for today's date in the parental-control zone,
                    // not the device's date.
                    List<ChildTimeLimit> list = (List) childDashboardFragment.sharedViewModel.getChildTimeLimits(id, zonedDateTime.toLocalDate()).blockingGet();
                    Map<PermissionFlag, Boolean> map = (Map) childDashboardFragment.dashboardViewModel.getDisabledPermissions().blockingGet();
                    DashboardViewModel dashboardViewModel5 = childDashboardFragment.dashboardViewModel;
                    String udid = device.getUdid();
                    FamilyEventRepository2 familyEventRepository2 = dashboardViewModel5.familyEventService;
                    List listEventTypes = LibraryHelpers.listOf(NotificationType.CollisionEvent);
                    Calendar calendar = Calendar.getInstance();
                    // Only collision events newer than the configured timeout count. Example: a
                    // 600-second timeout at 12:10:00 keeps events after 12:00:00.
                    calendar.add(Calendar.SECOND, -dashboardViewModel5.clientConfigurationService.getCollisionTimeoutSeconds());
                    Date time = calendar.getTime();
                    Single eventReport = familyEventRepository2.observeEventsByTypes(udid, listEventTypes, time).firstOrError();
                    PendingCollisionFilter pendingCollisionFilter = new PendingCollisionFilter(dashboardViewModel5);
                    SingleMap singleMap = new SingleMap<>(eventReport, pendingCollisionFilter);
                    ResultMapper2 resultMapper2 = ResultMapper2.EMPTY_EVENTS;
                    // Pending collisions are filtered, and on error they are replaced by an empty
                    // list, so a failed lookup just means no collision card.
                    List fetchCollisions = (List) singleMap.onErrorReturn(resultMapper2).blockingGet();
                    // At most one alert card is added, in this priority: collision, tampered
                    // notifications, tampered permissions, low battery.
                    if (!fetchCollisions.isEmpty()) {
                        arrayList.add(new DriveCollisionDashboardItem((FamilyEvent) fetchCollisions.get(0)));
                    } else {
                        boolean notificationsTampered = false;
                        // Notification tampering is only checked while location sharing is off. It
                        // needs the push-notification flag present and FALSE, and the helper must
                        // not report notifications tampered for this UDID.
                        if (!profile.getData().isShareLocationEnabled()) {
                            DashboardViewModel dashboardViewModel6 = childDashboardFragment.dashboardViewModel;
                            String notificationsUdid = device.getUdid();
                            notificationsTampered = map.containsKey(PermissionFlag.PUSH_NOTIFICATION)
                                && Objects.equals(map.get(PermissionFlag.PUSH_NOTIFICATION), Boolean.FALSE)
                                && !dashboardViewModel6.tamperedPermissionsHelper.isNotificationsTampered(notificationsUdid);
                        }
                        if (notificationsTampered) {
                            arrayList.add(new TamperedNotificationsItem());
                        } else if (profile.getData().isShareLocationEnabled() && map.size() > 0) {
                            DashboardViewModel dashboardViewModel6 = childDashboardFragment.dashboardViewModel;
                            Map map2 = dashboardViewModel6.tamperedPermissions;
                            PermissionFlag flag = PermissionFlag.ALARMS_AND_REMINDERS;
                            // An alarms-and-reminders flag that is FALSE is left out of a copied
                            // map when the helper reports isDismissTampered for this UDID.
                            // Otherwise the tampered map is passed on unchanged.
                            if (map2.containsKey(flag) && Objects.equals(dashboardViewModel6.tamperedPermissions.get(flag), Boolean.FALSE)) {
                                DevicePermissionHelper devicePermissionHelper = dashboardViewModel6.tamperedPermissionsHelper;
                                String udid2 = device.getUdid();
                                map2 = devicePermissionHelper.isDismissTampered(udid2) ? kotlin.collections.MapsKt.minus(kotlin.collections.MapsKt.toMutableMap(dashboardViewModel6.tamperedPermissions), flag) : dashboardViewModel6.tamperedPermissions;
                            } else {
                                map2 = dashboardViewModel6.tamperedPermissions;
                            }
                            arrayList.add(new TamperedPermissionsItem(map2, device));
                        } else if (!childDashboardFragment.batteryWarnings.isEmpty()) {
                            arrayList.add(new LowBatteryDashboardItem());
                        }
                    }
                    // The time limit counts as reached only when the first entry blocks "all" and
                    // its used time is at least its total. Example: 60 of 60 minutes is reached,
                    // 59 of 60 is not.
                    boolean timeLimitReached = (list.size() > 0 && Objects.equals(list.get(0).getBlockable(), "all")) && list.get(0).getUsed().toMillis() >= list.get(0).getTotal().toMillis();
                    Account account = (Account) childDashboardFragment.dashboardViewModel.accountService.get().blockingFirst();
                    // The internet counts as paused if the account, the profile or the device's
                    // smartphone data has it disabled. Missing account data does not pause it.
                    boolean isInternetPaused = (account.getData() != null && !account.getData().isInternetEnabled())
                        || !profile.getData().isInternetEnabled()
                        || !device.getData(SmartPhoneData.class).isInternetEnabled();
                    String name = device.getName();
                    int batteryThreshold2 = batteryThreshold.intValue();
                    // Status precedence is pause, then bedtime, then time limit, then off time,
                    // otherwise normal. Example: a paused profile during active bedtime shows
                    // PAUSE.
                    DashboardStatus status = isInternetPaused ? DashboardStatus.PAUSE :
                        offTimeDashboardItem.getOffTimeStatus() == OffTimeStatus.ACTIVE ? DashboardStatus.BEDTIME :
                            timeLimitReached ? DashboardStatus.TIMELIMIT :
                                buildOffTimeItem.getOffTimeStatus() == OffTimeStatus.ACTIVE ? DashboardStatus.OFFTIME :
                                    DashboardStatus.NORMAL;
                    DashboardViewModel dashboardViewModel7 = childDashboardFragment.dashboardViewModel;
                    boolean booleanValue = (Boolean) dashboardViewModel7.pricePlanService.allowsParentalControls(device.getType()).blockingGet();
                    DashboardViewModel dashboardViewModel8 = childDashboardFragment.dashboardViewModel;
                    boolean booleanValue2 = (Boolean) dashboardViewModel8.pricePlanService.allowsParentalControls(device.getType()).blockingGet();
                    DashboardViewModel dashboardViewModel9 = childDashboardFragment.dashboardViewModel;
                    boolean booleanValue3 = (Boolean) dashboardViewModel9.pricePlanService.hasTimerFeature(device.getType()).blockingGet();
                    DashboardViewModel dashboardViewModel10 = childDashboardFragment.dashboardViewModel;
                    // For home and unmanaged profiles the SOS flag is false without asking the
                    // plan service, because && short-circuits.
                    boolean booleanExtra = profile.getType() != ProfileType.Home && profile.getType() != ProfileType.Unmanaged
                        && (Boolean) dashboardViewModel10.pricePlanService.hasSosFeature(device.getType()).blockingGet();
                    DashboardViewModel dashboardViewModel11 = childDashboardFragment.dashboardViewModel;
                    Date lastCollisionAt = profile.getData().getLastCollisionAt();
                    // When no collision is recorded the value is 0 ms, so the recent-collision
                    // flag is false; a positive remainder means the collision is still inside its
                    // timeout.
                    long millisUntilTimeout = lastCollisionAt != null
                        ? DateTimeFormatter2.millisUntilTimeout(lastCollisionAt, dashboardViewModel11.clientConfigurationService.getCollisionTimeoutSeconds()) : 0L;
                    boolean hasRecentCollision = millisUntilTimeout > 0L;
                    DashboardViewModel dashboardViewModel12 = childDashboardFragment.dashboardViewModel;
                    long profileId2 = profile.getId();
                    DeviceLocationRules deviceLocationRules = dashboardViewModel12.getDeviceHelper();
                    Iterable homeBaseDevices = dashboardViewModel12.homeBaseDevicesService.getAllByProfile(profileId2);
                    long maxToRecoverFor = 0L;
                    // The longest remaining SOS time (ms until it is no longer recent) among the profile's devices wins.
                    // Example: 30000 and 120000 give 120000 ms.
                    for (Device homeBaseDevice : (Iterable<Device>) homeBaseDevices) {
                        long timeToRecover = deviceLocationRules.getMillisSinceLastSos(homeBaseDevice);
                        if (timeToRecover > maxToRecoverFor) {
                            maxToRecoverFor = timeToRecover;
                        }
                    }
                    boolean recovering = maxToRecoverFor > 0L;
                    // A positive remainder reschedules the fragment's pending runnable after
                    // exactly that delay. Removing it first keeps only one post queued.
                    if (recovering) {
                        childDashboardFragment.handler.removeCallbacks(childDashboardFragment.pendingRunnable);
                        childDashboardFragment.handler.postDelayed(childDashboardFragment.pendingRunnable, maxToRecoverFor);
                    }
                    DashboardViewModel dashboardViewModel13 = childDashboardFragment.dashboardViewModel;
                    long profileId3 = id;
                    io.reactivex.rxjava3.core.Maybe profileDevice = dashboardViewModel13.deviceService.observeDeviceByProfile(profileId3);
                    Device firstProfileDevice = (Device) profileDevice.blockingGet();
                    // The info card's last flag is true when the profile's observed device has a
                    // last emergency call date.
                    boolean hasRecovery = dashboardViewModel13.getDeviceHelper().getLastEmergencyCallDate(firstProfileDevice) != null;
                    // The info card takes the values gathered above in the order its constructor
                    // expects, which puts the emitted battery threshold third.
                    arrayList.add(new InfoCardDashboardItem(profile, name, batteryThreshold2, status, booleanValue, booleanValue2, booleanValue3, booleanExtra, hasRecentCollision, recovering, hasRecovery));
                    DashboardViewModel dashboardViewModel14 = childDashboardFragment.dashboardViewModel;
                    Device ownDevice = dashboardViewModel14.getOwnDevice();
                    boolean showFamilyMap = false;
                    if (ownDevice != null) {
                        Profile profileObj = dashboardViewModel14.profileService.getProfileByIdSync(ownDevice.getProfile());
                        List<Device> devices2 = dashboardViewModel14.deviceService.getDevicesByProfile(ownDevice.getProfile());
                        // The family map card needs the own device's profile to exist and not be
                        // unmanaged, the client to be logged in, and family map enabled. The plan
                        // must then allow parental controls for any of its devices, or allow
                        // unlinking them.
                        if (profileObj != null && profileObj.getType() != ProfileType.Unmanaged && dashboardViewModel14.clientConfigurationService.isLoggedIn()
                                && profileObj.getData().isFamilyMapEnabled()) {
                            showFamilyMap = (Boolean) dashboardViewModel14.pricePlanService.allowsParentalControlsForAny(devices2).blockingGet()
                                || (Boolean) dashboardViewModel14.pricePlanService.canUnlinkDevices(devices2).blockingGet();
                        }
                    }
                    if (showFamilyMap) {
                        arrayList.add(new FamilyMapDashboardItem());
                    }
                    DashboardViewModel dashboardViewModel15 = childDashboardFragment.dashboardViewModel;
                    Device ownDevice2 = dashboardViewModel15.getOwnDevice();
                    boolean parentalControlsAllowed = ownDevice2 != null && (Boolean) dashboardViewModel15.pricePlanService.allowsParentalControls(ownDevice2.getType()).blockingGet();
                    // The rewards, time-limit, both off-time, optional carrier-usage and usage
                    // cards are added only when the plan allows parental controls for the own
                    // device.
                    if (parentalControlsAllowed) {
                        DashboardViewModel dashboardViewModel16 = childDashboardFragment.dashboardViewModel;
                        LocalDate date = localDateTime.toLocalDate();
                        ParentalControlTimeZoneInfo parentalControlTimeZoneInfo3 = childDashboardFragment.timeZoneInfo;
                        List list2 = (List) dashboardViewModel16.getRewards(profile, date, parentalControlTimeZoneInfo3).blockingGet();
                        // Only the first three rewards are kept on the fragment, while the card
                        // receives the full count. Example: five rewards keep three and report 5.
                        childDashboardFragment.rewards = kotlin.collections.CollectionsKt.take((Iterable) list2, 3);
                        int size2 = ((List) childDashboardFragment.dashboardViewModel.getRewards(profile, localDateTime.toLocalDate(), childDashboardFragment.timeZoneInfo).blockingGet()).size();
                        boolean hasRewards = !childDashboardFragment.rewards.isEmpty();
                        arrayList.add(new RewardDashboardItem(hasRewards, size2, profileType));
                        arrayList.add(new TimeLimitDashboardItem(list, profileType));
                        arrayList.add(buildOffTimeItem);
                        arrayList.add(offTimeDashboardItem);
                        DashboardViewModel dashboardViewModel17 = childDashboardFragment.dashboardViewModel;
                        DashboardCallable ralvaRelCheck = new DashboardCallable(dashboardViewModel17, 14);
                        // The carrier-usage check runs as a blocking callable. When it returns
                        // true, the card gets the view model's current carrier usages.
                        if ((Boolean) io.reactivex.rxjava3.core.Single.fromCallable(ralvaRelCheck).blockingGet()) {
                            List<CarrierUsage> list3 = childDashboardFragment.dashboardViewModel.carrierUsages;
                            arrayList.add(new RalvaRelDashboardItem(list3));
                        }
                        DashboardViewModel dashboardViewModel18 = childDashboardFragment.dashboardViewModel;
                        Single categoryMap = dashboardViewModel18.getCategoryMap();
                        UsageByCategoryMapper usageByCategoryMapper = new UsageByCategoryMapper(dashboardViewModel18, profile);
                        List mobileData = (List) new SingleMap<>(categoryMap, usageByCategoryMapper).blockingGet();
                        // The first usage entry is skipped for the list items. That entry's second
                        // element, a Duration, becomes the card's duration, and an empty result
                        // gives Duration.ZERO.
                        childDashboardFragment.usageItems = (List) mobileData.stream().skip(1L).map(ItemMapper.USAGE_LIST_ITEM).collect(Collectors.toList());
                        Duration duration = !mobileData.isEmpty() ? (Duration) ((kotlin.Pair) mobileData.get(0)).getSecond() : Duration.ZERO;
                        ProfileType type = profile.getType();
                        arrayList.add(new RenleTraDashboardItem(duration, type));
                        // The hide-banner runnable is always cancelled here, and it is posted
                        // again only while either off-time item is not OFF.
                        childDashboardFragment.handler.removeCallbacks(childDashboardFragment.hideBannerRunnable);
                        if (buildOffTimeItem.getOffTimeStatus() != OffTimeStatus.OFF || offTimeDashboardItem.getOffTimeStatus() != OffTimeStatus.OFF) {
                            childDashboardFragment.handler.post(childDashboardFragment.hideBannerRunnable);
                        }
                    }
                    DashboardViewModel dashboardViewModel19 = childDashboardFragment.dashboardViewModel;
                    Device ownDevice3 = dashboardViewModel19.getOwnDevice();
                    boolean showHistory = false;
                    if (ownDevice3 != null) {
                        Profile profileObj2 = dashboardViewModel19.profileService.getProfileByIdSync(ownDevice3.getProfile());
                        List<Device> devices3 = dashboardViewModel19.deviceService.getDevicesByProfile(ownDevice3.getProfile());
                        // Gated like the family map card, except that it checks tracking enabled
                        // instead of login and additionally requires location sharing on the own
                        // device's profile.
                        if (profileObj2 != null && profileObj2.getType() != ProfileType.Unmanaged && dashboardViewModel19.clientConfigurationService.isTrackingEnabled()) {
                            showHistory = ((Boolean) dashboardViewModel19.pricePlanService.allowsParentalControlsForAny(devices3).blockingGet()
                                || (Boolean) dashboardViewModel19.pricePlanService.canUnlinkDevices(devices3).blockingGet())
                                && profileObj2.getData().isShareLocationEnabled();
                        }
                    }
                    if (showHistory) {
                        arrayList.add(new HistoryDashboardItem());
                    }
                    DashboardViewModel dashboardViewModel20 = childDashboardFragment.dashboardViewModel;
                    Device ownDevice4 = dashboardViewModel20.getOwnDevice();
                    boolean driveAllowed = ownDevice4 != null && (Boolean) dashboardViewModel20.pricePlanService.allowsDrive(ownDevice4.getType()).blockingGet();
                    if (driveAllowed) {
                        Score score;
                        // A null drive status throws here and falls back to a zero score; the
                        // check below handles a null score the same way.
                        try {
                            score = profile.getData().getDriveStatus().getScore();
                        } catch (NullPointerException e) {
                            score = new Score(0.0);
                        }
                        if (score == null) {
                            score = new Score(0.0);
                        }
                        DriveScoreDashboardItem driveScoreDashboardItem;
                        try {
                            DashboardViewModel dashboardViewModel21 = childDashboardFragment.dashboardViewModel;
                            long driveProfileId = id;
                            LocalDate driveDate = localDateTime.toLocalDate();
                            // The drive statistic for today is fetched blocking. A
                            // NoSuchElementException gives a card with 0 trips and 0 driver trips.
                            DriveStatistic driveStatistic = (DriveStatistic) dashboardViewModel21.driveService.getDriveStatistic(driveProfileId, driveDate).blockingGet();
                            driveScoreDashboardItem = new DriveScoreDashboardItem(score, driveStatistic.getTrips(), driveStatistic.getDriverTrips());
                        } catch (NoSuchElementException e2) {
                            driveScoreDashboardItem = new DriveScoreDashboardItem(score, 0L, 0L);
                        }
                        arrayList.add(driveScoreDashboardItem);
                    }
                    // The list is sorted with the fragment's comparator, so the order in which
                    // cards were added above does not decide how they are displayed.
                    arrayList.sort(ChildDashboardFragment.screen);
                }
                // The finished list is wrapped in a Single. The blocking calls above wait on
                // whichever thread runs this function.
                return Single.just(arrayList);
            }
            case 13: {
                // Refreshes map markers for trackable devices and returns two flags: whether any
                // device had a recent poll when opened from main, and whether any trackable device
                // was found.
                MapFragment2 mapFragment2 = (MapFragment2) owner;
                Boolean fromMain = (Boolean) argument;
                List<Device> devices = (List<Device>) value;

                boolean anyRecentLastSeenSet = false;
                boolean anyTrackableDeviceFound = false;

                for (Device device : devices) {
                    if (mapFragment2.model.isTrackable(device)) {
                        // When opened from main, a device polled within its type's timeout is left
                        // as it is. Any other device gets a marker refresh, realtime switched off,
                        // a new location request and a Connecting status.
                        if (fromMain) {
                            boolean isRecent = false;
                            Instant realtimeLocationEnabledAt =
                                mapFragment2.model.realtimeTracker.getLastPollingDate(device);

                            if (realtimeLocationEnabledAt != null) {
                                long msSinceRealtimeLocationEnabledAt =
                                    DateTimeFormatter2.millisSince(realtimeLocationEnabledAt);
                                DeviceType deviceType = device.getType();
                                // The timeout comes from configuration in seconds. Example: with a
                                // 120-second timeout, a poll 90000 ms ago is recent and one 150000
                                // ms ago is not.
                                isRecent = msSinceRealtimeLocationEnabledAt <= TimeUnit.SECONDS.toMillis(
                                    mapFragment2.model.realtimeTracker.getClientConfigurationService().getDeviceTimeout(deviceType));
                            }
                            if (isRecent) {
                                anyRecentLastSeenSet = true;
                            } else {
                                mapFragment2.refreshDeviceMarker(device);
                                mapFragment2.setRealtimeActive(device, false);
                                mapFragment2.requestRealtimeLocation(device);
                                mapFragment2.model.setTrackingStatus(
                                    mapFragment2.getContext(), TrackingStatus.Connecting,
                                    device);
                            }
                        } else {
                            // Outside the main screen, each trackable device only gets its marker
                            // refreshed.
                            mapFragment2.refreshDeviceMarker(device);
                        }
                        anyTrackableDeviceFound = true;
                    }
                }

                // Both flags stay false for an empty list. The first flag can only become true
                // when opened from main.
                return new androidx.core.util.Pair<>(anyRecentLastSeenSet, anyTrackableDeviceFound);
            }
            default: {
                // Reached for any index outside 0 to 13. The location is checked against the
                // geofences, then the device's timeout schedule is started and its result is
                // returned.
                LocateForegroundService locateForegroundService = (LocateForegroundService) owner;
                Location location = (Location) argument;
                Device device = (Device) value;
                GeofenceRefiner.checkGeofencesWithLocation(location);
                return locateForegroundService.timeoutSchedule.start(device);
            }
        }
    }
}
