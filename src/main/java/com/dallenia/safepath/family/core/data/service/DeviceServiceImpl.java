/*
 * Manages this phone's device and its linked devices by combining a local Repository of Device
 * records keyed by udid with the remote device API, returning RxJava sources plus a few blocking
 * getters. Changes to a device go to the server as a patch body built from the Pair that
 * PatchUtils.createPatch returns, with first saying whether there are differences and second
 * holding the patch text; with no differences, no request is sent. Server results and side effects
 * go through helper objects that receive this service and an integer case selector, such as
 * DeviceResponseMapper, DeviceUpdateMapper and DeviceServiceTask. Errors are replaced by resumers
 * from DeviceMappers, ResultMapper and ErrorMappers. Several fields are aliases for the same
 * injected objects.
 */
package com.dallenia.safepath.family.core.data.service;

import timber.log.Timber;

import app.dispatch.DispatchingCallback;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.SmartPhoneData;
import com.dallenia.safepath.family.core.data.model.command.DeviceCommand;
import com.dallenia.safepath.family.core.data.repository.Repository;
import app.talvario.DriveManager;
import analytics.Analytics;
import handlers.DeviceRenameHandler;
import mappers.DeviceMappers;
import app.device.DeviceLogger;
import app.device.PatchUtils;
import results.ResultMapper;
import session.SessionManager;
import app.common2.SmartPhoneDataFactory;
import app.callback.UiResultConsumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

public class DeviceServiceImpl implements AlertSyncService {

    public final org.greenrobot.eventbus.EventBus eventBus;
    public final String currentUdid;
    public final Repository<String, Device> deviceRepository;
    public final api.service.DeviceService deviceApi;
    public final retrofit2.Retrofit apiGson;
    public final SmartPhoneDataFactory smartPhoneDataFactory;
    public final dagger.Lazy<MessageService> messageServiceProvider;
    public final Gson gson;
    public final DeviceLogger patchFactory;
    public final SessionManager sessionManager;
    /** The same session, under the name the AUTH_ERROR handler clears it by. */
    public final SessionManager sessionStore;
    public final dagger.Lazy<DriveManager> driveManagerProvider;
    /** This phone's own device id (= currentUdid). */
    public final String deviceId;
    /** The API's Retrofit (= apiGson), which parses error bodies. */
    public final retrofit2.Retrofit retrofit;
    /**
     * The same Retrofit instance as apiGson and retrofit.
     */
    public final retrofit2.Retrofit errorGson;
    /**
     * Each get returns this instance's deviceRepository, since the lambda reads the field through
     * the captured this.
     */
    public final javax.inject.Provider<Repository> repositoryProvider;
    /** The current device's pending refresh; a loaded current device (ResultConsumer kind 7) cancels it while active. */
    public final kotlinx.coroutines.Job refreshTask = kotlinx.coroutines.JobKt.Job(null);

    public DeviceServiceImpl(Repository<String, Device> repository,
                      api.service.DeviceService deviceApi,
                      org.greenrobot.eventbus.EventBus eventBus,
                      String currentUdid,
                      retrofit2.Retrofit apiGson,
                      SmartPhoneDataFactory smartPhoneDataFactory,
                      dagger.Lazy<MessageService> messageServiceProvider,
                      Gson gson,
                      SessionManager sessionManager,
                      dagger.Lazy<DriveManager> driveManagerProvider,
                      DeviceLogger patchFactory) {
        this.deviceRepository = repository;
        this.deviceApi = deviceApi;
        this.eventBus = eventBus;
        this.currentUdid = currentUdid;
        this.apiGson = apiGson;
        this.smartPhoneDataFactory = smartPhoneDataFactory;
        this.messageServiceProvider = messageServiceProvider;
        this.gson = gson;
        this.sessionManager = sessionManager;
        this.sessionStore = sessionManager;
        this.driveManagerProvider = driveManagerProvider;
        this.patchFactory = patchFactory;
        this.deviceId = currentUdid;
        this.retrofit = apiGson;
        this.errorGson = apiGson;
        // The lambda captures this, so repositoryProvider works only through this service.
        this.repositoryProvider = () -> this.deviceRepository;
    }

    /**
     * Sends a precomputed patch and emits what DeviceResponseMapper case 1 makes of the response.
     * Pair(true, text) sends text; Pair(false, text), Pair(null, text) or Pair(true, null) return
     * an empty Maybe and make no request.
     */
    public final io.reactivex.rxjava3.core.Maybe<Device> updateDevice(String deviceId, androidx.core.util.Pair<Boolean, String> patchResult) {
        io.reactivex.rxjava3.core.Maybe<Device> request;
        if (patchResult.first == null || !patchResult.first || patchResult.second == null) {
            Timber.d("udid:%s|patch doesn't have any differences.", new Object[]{deviceId});
            // The shared empty Maybe completes with no value; the raw cast only adapts its generic
            // type.
            request = (io.reactivex.rxjava3.core.Maybe<Device>) (io.reactivex.rxjava3.core.Maybe) io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty.INSTANCE;
        } else {
            // The json-patch media type is used here, whereas renameDevice sends plain
            // application/json.
            okhttp3.RequestBody body = okhttp3.RequestBody.create(
                    patchResult.second,
                    okhttp3.MediaType.parse("application/json-patch+json")
            );
            io.reactivex.rxjava3.core.Single response = deviceApi.updateDevice(deviceId, body);
            request = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe<>(response, new DeviceResponseMapper(this, 1));
        }
        return request;
    }

    @Override
    public final io.reactivex.rxjava3.core.Single<Device> setDevice(Device updatedDevice) {
        // If replace completes without a value, toSingle turns that into a NoSuchElementException.
        // That error, like any other, reaches ErrorMessageD below.
        io.reactivex.rxjava3.core.Single updated = new io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapSingle<>(deviceRepository.replace(updatedDevice), new DeviceUpdateMapper(this, 3))
                .toSingle();
        return new io.reactivex.rxjava3.internal.operators.single.SingleResumeNext<>(updated, DeviceMappers.ErrorMessageD);
    }

    @Override
    public final io.reactivex.rxjava3.core.Single<Device> renameDevice(String udid, String displayName) {
        // The patch diffs a Device holding only the new name against a blank Device, so no other
        // field of the stored device takes part.
        Device patchDevice = new Device();
        patchDevice.setName(displayName);
        androidx.core.util.Pair patchResult = PatchUtils.createPatch(patchDevice, new Device(), true);
        io.reactivex.rxjava3.core.Single<Device> request;
        if (Objects.equals(patchResult.first, Boolean.TRUE) && patchResult.second != null) {
            okhttp3.RequestBody body = okhttp3.RequestBody.create(
                    (String) patchResult.second,
                    okhttp3.MediaType.parse("application/json")
            );
            // The rename goes through confirmDevice, and DeviceRenameHandler case 6 maps the
            // response together with udid.
            io.reactivex.rxjava3.core.Single response = deviceApi.confirmDevice(udid, body);
            io.reactivex.rxjava3.internal.operators.single.SingleMap handled = new io.reactivex.rxjava3.internal.operators.single.SingleMap<>(response, new DeviceRenameHandler(this, udid, 6));
            request = new io.reactivex.rxjava3.internal.operators.single.SingleResumeNext<>(handled, DeviceMappers.RepositoryErrorC);
        } else {
            Timber.d("udid:%s|patch doesn't have any differences.", new Object[]{udid});
            // Emits the local patch Device, which holds only the name, not the stored device, and
            // makes no request.
            request = io.reactivex.rxjava3.core.Single.just(patchDevice);
        }

        return request;
    }

    @Override
    public final io.reactivex.rxjava3.core.Single<Device> fetchDevices() {
        // Fetches this phone's own device from the server; request errors are first turned by
        // fallbackErrorToFailure into a failure.
        return deviceApi.get(currentUdid)
                .onErrorResumeNext((io.reactivex.rxjava3.functions.Function) ResultMapper.fallbackErrorToFailure)
                .flatMap(DeviceMappers.DeviceResultB)
                .doOnError(new DispatchingCallback(this, 6));
    }

    @Override
    public final io.reactivex.rxjava3.core.Single<Device> loadCurrentDevice() {
        // Reads the repository, not the server; the UiResultConsumer case 7 step runs only on
        // success.
        return fetchDeviceById(currentUdid).doOnSuccess(new UiResultConsumer(this, 7));
    }

    @Override
    public final io.reactivex.rxjava3.core.Single<Device> fetchDeviceById(String udid) {
        // Takes the first item of the repository stream; if it completes with none, the Single
        // fails with NoSuchElementException.
        return deviceRepository.get(udid)
                .firstOrError();
    }

    @Override
    public io.reactivex.rxjava3.core.Flowable<List<Device>> observeDevices() {
        // After an error, the EmptyListError result is emitted and the stream ends.
        return deviceRepository.getAll()
                .onErrorReturn(DeviceMappers.EmptyListError);
    }

    @Override
    public final Device get() {
        // Blocking lookup; null means the read failed or found nothing.
        Device device = get(currentUdid);
        if (device != null) {
            return device;
        } else {
            Timber.e("get() returned no device", new Object[0]);
            if (sessionManager.isLoggedIn()) {
                // A missing current device forces a logout, but only when a session is active.
                sessionManager.forceLogout();
            }
        }
        // Callers never get null: the fallback is a blank Device with empty SmartPhoneData.
        Device defaultDevice = new Device();
        defaultDevice.setData(new SmartPhoneData());
        return defaultDevice;
    }

    @Override
    public final Device get(String deviceUdid) {
        try {
            // Blocks the calling thread until the first item. An empty stream's
            // NoSuchElementException and any other exception are logged as warnings and yield
            // null.
            return (Device) deviceRepository.get(deviceUdid).blockingFirst();
        } catch (Exception e) {
            Timber.w(e);
        }
        return null;
    }

    @Override
    public final List<Device> getAll() {
        try {
            // Stream errors go to completableErrorToEmpty; anything still thrown yields an
            // immutable empty list.
            return (List<Device>) deviceRepository.getAll().onErrorReturn(ResultMapper.completableErrorToEmpty).blockingFirst();
        } catch (Exception e) {
            Timber.w(e);
        }
        return Collections.emptyList();
    }

    @Override
    public final io.reactivex.rxjava3.core.Completable deleteDevice(String udid) {
        // Calls sendCode for the udid; the local repository is not touched.
        io.reactivex.rxjava3.core.Single response = deviceApi.sendCode(udid);
        io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable mapped = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable<>(response, DeviceMappers.DefaultResult);
        // Any error is replaced by the Completable that errorMapperPrimary returns.
        return new io.reactivex.rxjava3.internal.operators.completable.CompletableResumeNext(mapped, ErrorMappers.errorMapperPrimary);
    }

    @Override
    public final io.reactivex.rxjava3.core.Completable unlinkAllDevices() {
        // Fails when no current device is stored, because loadCurrentDevice uses firstOrError.
        return loadCurrentDevice()
                .flatMap(new data.mapping.ResultMapper(smartPhoneDataFactory, 12))
                .flatMapCompletable(new DeviceUpdateMapper(this, 2));
    }

    @Override
    public io.reactivex.rxjava3.core.Completable clearDevices() {
        // Steps run in order, and an error skips the rest: repository refresh, DeviceServiceTask
        // case 8, DeviceUpdateMapper case 1 for each list getAll emits, then DriveManager setup.
        // driveManagerProvider.get() runs when clearDevices is called, not at subscription.
        return deviceRepository.refresh()
                .doOnComplete(new DeviceServiceTask(this, 8))
                .andThen(deviceRepository.getAll().flatMapCompletable(new DeviceUpdateMapper(this, 1)))
                .andThen(driveManagerProvider.get().setup().onErrorComplete());
    }

    @Override
    public io.reactivex.rxjava3.core.Completable registerDevice(Device device) {
        // Removes the device locally, runs DeviceServiceTask case 0, then clears the messages
        // stored for its udid. The message service is fetched when this method is called.
        return deviceRepository.delete(device)
                .doOnComplete(new DeviceServiceTask(this, 0))
                .andThen(messageServiceProvider.get().clearMessages(device.getUdid()));
    }

    @Override
    public final io.reactivex.rxjava3.core.Completable removeDevice(Device device) {
        String udid = device.getUdid();
        // Builds the path from the udid: udid "abc" gives "api/device/abc".
        return deviceApi.deleteDevice("api/device/" + udid)
                .flatMapCompletable(DeviceMappers.DeleteResultMapper)
                .onErrorResumeNext(ResultMapper.deleteErrorMapper)
                .andThen(registerDevice(device));
    }

    @Override
    public final io.reactivex.rxjava3.core.Completable refresh() {
        // Reloads this phone's own device from the server.
        return unlinkDevice(currentUdid);
    }

    @Override
    public final io.reactivex.rxjava3.core.Completable syncDevices() {
        // Maps the login response through statusResultToResult; errors go to ErrorMessageC.
        return deviceApi.login().flatMapCompletable(ResultMapper.statusResultToResult).onErrorResumeNext(DeviceMappers.ErrorMessageC);
    }

    @Override
    public final io.reactivex.rxjava3.core.Completable setDeviceSetting(String deviceId, String content) {
        JsonObject message = new JsonObject();
        // Sends the body {"code": content}; a null content is stored as a JSON null.
        message.addProperty("code", content);

        io.reactivex.rxjava3.core.Single response = deviceApi.confirmCode(deviceId, message);
        // The response is turned into a Completable, and errors go to errorMapperSecondary.
        io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable mapped = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable<>(response, Ok.instance);
        return new io.reactivex.rxjava3.internal.operators.completable.CompletableResumeNext(mapped, ErrorMappers.errorMapperSecondary);
    }

    @Override
    public final io.reactivex.rxjava3.core.Completable unlinkDevice(String udid) {
        // Fetches the device from the server, maps errors via ProfileError, and applies
        // DeviceResponseMapper case 0. It then runs DeviceServiceTask case 1, and last the
        // Completable that DataRepository case 0 supplies.
        return deviceApi.get(udid)
                .flatMap((io.reactivex.rxjava3.functions.Function) ResultMapper.deviceResultToSingle)
                .onErrorResumeNext(DeviceMappers.ProfileError)
                .flatMapCompletable(new DeviceResponseMapper(this, 0))
                .doOnComplete(new DeviceServiceTask(this, 1))
                .andThen(io.reactivex.rxjava3.core.Completable.defer(new DataRepository(this, udid, 0)));
    }

    @Override
    public final io.reactivex.rxjava3.core.Completable removeDeviceRecord(Device device) {
        // Saves the device locally, drops the saved value, then runs DeviceServiceTask case 2;
        // persistDevice does the same save without the task.
        return new io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable<>(deviceRepository.save(device))
                .doOnComplete(new DeviceServiceTask(this, 2));
    }

    @Override
    public final io.reactivex.rxjava3.core.Completable sendDeviceCommand(String udid, DeviceCommand command) {
        // The command response goes to DeviceUpdateMapper case 0; errors go to ErrorMessageB.
        return deviceApi.sendCommand(udid, command)
                .flatMapCompletable(new DeviceUpdateMapper(this, 0))
                .onErrorResumeNext(DeviceMappers.ErrorMessageB);
    }

    @Override
    public final io.reactivex.rxjava3.core.Maybe<Device> observeDeviceChanges(String deviceUdid, Consumer<Device> onUpdate) {
        // Same as observeDeviceUpdates except that stickyEvents is true.
        return observeDeviceInternal(deviceUdid, true, onUpdate);
    }

    @Override
    public final io.reactivex.rxjava3.core.Maybe<Device> observeDeviceUpdates(String deviceUdid, Consumer<Device> onUpdate) {
        return observeDeviceInternal(deviceUdid, false, onUpdate);
    }

    public final io.reactivex.rxjava3.core.Maybe<Device> observeDeviceInternal(String deviceId, boolean stickyEvents, Consumer<Device> onUpdate) {
        // Subscribes to the stored device twice: one copy passes through DispatchingCallback with
        // onUpdate, the other stays as read. If either read fails, zip fails. PairCombiner joins
        // the two, and ProfilePatchMapper decides, with deviceId and stickyEvents, what the Maybe
        // emits.
        return io.reactivex.rxjava3.core.Single.zip(fetchDeviceById(deviceId).map(new DispatchingCallback(onUpdate, 10)),
                        fetchDeviceById(deviceId),
                        PairCombiner.instance)
                .flatMapMaybe(new ProfilePatchMapper(this, deviceId, stickyEvents));
    }

    public final void publishDevicesRefreshed() {
        // Posts the "DEVICES_REFRESHED" event on eventBus through Analytics.postEvent.
        Analytics.postEvent("DEVICES_REFRESHED", eventBus);
    }

    @Override
    public List<Device> getDevicesByProfile(Long profileId) {
        // Blocking, built on getAll; if getAll fails, the result is an empty list.
        List<Device> result = new ArrayList<>();
        for (Device d : getAll()) {
            // Objects.equals makes a null profileId match devices whose profile is null.
            if (Objects.equals(d.getProfile(), profileId)) {
                result.add(d);
            }
        }
        return result;
    }

    @Override
    public io.reactivex.rxjava3.core.Flowable<List<Device>> observeDevicesByProfile(Long profileId) {
        // Each emitted list is mapped by DispatchingCallback with profileId, case 9.
        return observeDevices()
                .map(new DispatchingCallback(profileId, 9));
    }

    @Override
    public final io.reactivex.rxjava3.core.Maybe<Device> observeDeviceByProfile(Long profileId) {
        // Turns each emitted list into single devices, keeps those that pass PlanPredicate and
        // emits the first. The Maybe is empty if the stream ends before a match; errors go to
        // DeviceLookupError.
        io.reactivex.rxjava3.core.Flowable devices = observeDevicesByProfile(profileId).flatMapIterable(DeviceMappers.ListToMaybe);
        io.reactivex.rxjava3.internal.operators.flowable.FlowableFilter filtered = new io.reactivex.rxjava3.internal.operators.flowable.FlowableFilter<>(devices, PlanPredicate.instance);
        io.reactivex.rxjava3.internal.operators.flowable.FlowableElementAtMaybe first = new io.reactivex.rxjava3.internal.operators.flowable.FlowableElementAtMaybe<>(filtered, 0L);
        return new io.reactivex.rxjava3.internal.operators.maybe.MaybeOnErrorNext<>(first, DeviceMappers.DeviceLookupError);
    }


    /** DeviceService.saveDevice: stores the device and patches it to the server (setDevice). */
    @Override
    public io.reactivex.rxjava3.core.Single<Device> saveDevice(Device device) {
        return setDevice(device);
    }

    /** DeviceService.updateDevice(Device): deletes the device on the server and here (removeDevice). */
    @Override
    public io.reactivex.rxjava3.core.Completable updateDevice(Device device) {
        return removeDevice(device);
    }

    /**
     * Applies {@code edit} to a copy of the stored device, patches the differences to the server
     * and emits the device the server returns (empty when the edit changed nothing).
     */
    @Override
    public io.reactivex.rxjava3.core.Maybe<Device> updateDevice(String udid, Consumer<Device> edit) {
        return fetchDeviceById(udid).flatMapMaybe(original -> {
            // The Gson round trip makes a separate copy, so edit cannot change original; without
            // it the diff would always be empty.
            Device edited = gson.fromJson(gson.toJson(original), Device.class);
            edit.accept(edited);
            return updateDevice(udid, PatchUtils.createPatch(edited, original, true));
        });
    }

    /** Stores the device in the local repository. */
    public io.reactivex.rxjava3.core.Completable persistDevice(Device device) {
        // Unlike removeDeviceRecord, no DeviceServiceTask runs after the save.
        return new io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable<>(deviceRepository.save(device));
    }

    /** Patches a device (the profile-change observer's name for {@link #updateDevice(String, androidx.core.util.Pair)}). */
    public io.reactivex.rxjava3.core.Maybe<Device> patchProfile(String udid, androidx.core.util.Pair<Boolean, String> patch) {
        return updateDevice(udid, patch);
    }

    public io.reactivex.rxjava3.core.Maybe<Device> patchDevice(String udid, androidx.core.util.Pair<Boolean, String> patch) {
        // Same as patchProfile: sends the precomputed patch through updateDevice.
        return updateDevice(udid, patch);
    }

    /** Tells the app's screens that the devices were refreshed. */
    public void onDevicesChanged() {
        publishDevicesRefreshed();
    }


}
