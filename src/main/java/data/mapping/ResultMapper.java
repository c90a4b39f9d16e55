/*
 * One RxJava Function that performs sixteen numbered mappings plus a default, chosen by kind.
 * input holds the collaborator or value that branch needs, and apply's argument is the upstream
 * item. Several branches turn a Retrofit Response into a Maybe, Single or Completable. A
 * successful response with a usable X-Resource-Id header or body fills in the captured model and
 * emits it; anything else becomes a RepositoryException logged through Timber. Other branches
 * forward bytes to upload services, build chains over repositories, count CONFLICT retries and
 * route location permission results to AppPermissions callbacks.
 */
package data.mapping;

import timber.log.Timber;

import android.os.Build;
import android.text.TextUtils;

import api.error.ErrorMapper;
import api.error.ErrorType;

import app.background2.BackgroundTask;

import app.bootstrap.AppPermissions;

import app.common2.AutoResetController;
import app.common2.SmartPhoneDataFactory;

import app.functions.ProvisionDependencies;

import app.location.LocationStream;

import app.map2.LatLng;

import com.dallenia.safepath.family.core.data.repository.ProfileRepositoryFunction;

import app.system.ReadCallable;

import app.ui.callbacks.ServiceCallFunction;

import com.dallenia.safepath.family.core.data.model.Account;
import com.dallenia.safepath.family.core.data.model.ClientConfiguration;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.InvitationResponse;
import com.dallenia.safepath.family.core.data.model.Invite;
import com.dallenia.safepath.family.core.data.model.LegalDocument;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.repository.DeviceRepository;
import com.dallenia.safepath.family.core.data.repository.LegalDocumentRepository;
import com.dallenia.safepath.family.core.data.repository.ParentalControlCategoryRepository;
import com.dallenia.safepath.family.core.data.repository.ProfileRepository;
import com.dallenia.safepath.family.core.data.service.AppConfigService;
import com.dallenia.safepath.family.core.data.service.AvatarService;
import com.dallenia.safepath.family.core.data.service.ChainedSubscriptionMapper;
import com.dallenia.safepath.family.core.exception.RepositoryException;
import com.tbruyelle.rxpermissions3.Permission;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.functions.Function;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;

import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeToSingle;

import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;

import retrofit2.Response;

/**
 * Function whose behaviour is chosen by {@code kind}; {@code input} is the value captured for that kind.
 */
public final class ResultMapper implements Function {
    /**
     * Its runtime type depends on kind and is cast at the start of each branch, for example
     * DataServices for 0 and Account for 2. A mismatch throws ClassCastException from apply.
     */
    public final Object input;

    public ResultMapper(Object input, int kind) {
        this.kind = kind;
        this.input = input;
    }

    /**
     * Any value outside 0 to 15 reaches the default branch, which expects an AppPermissions input
     * and a permission result map.
     */
    public final int kind;

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 0: {
                // Kind 0 sends the bytes to the FileUploader held in the dataService field and
                // returns its upload-URL request unchanged.
                DataServices dataServices = (DataServices) input;
                byte[] bArr = (byte[]) o;
                return dataServices.dataService.requestUploadUrl(bArr);
            }
            case 1: {
                // Kind 1 sends the bytes to subscriptionService.upload on the captured
                // ProvisionDependencies.
                ProvisionDependencies dependencies = (ProvisionDependencies) input;
                byte[] bArr = (byte[]) o;
                return dependencies.subscriptionService.upload(bArr);
            }
            case 2: {
                Account account = (Account) input;
                Response apiResponse = (Response) o;
                // TextUtils.isEmpty treats null and "" alike, so a success without the header also
                // fails. Both failures take their error type from
                // ErrorMapper.errorTypeFromResponse.
                if (apiResponse.isSuccessful()) { // SUCCESS case
                    String headerResourceIdParsed = apiResponse.headers().get("X-Resource-Id");
                    if (!TextUtils.isEmpty(headerResourceIdParsed)) {
                        // Set UAID from response data.
                        account.setUaid(headerResourceIdParsed);
                        // The captured account is changed in place, so every holder of that
                        // Account sees the new UAID.
                        return io.reactivex.rxjava3.core.Maybe.just(account);
                    }
                    // Error case
                    RepositoryException debug = new RepositoryException(ErrorMapper.errorTypeFromResponse(apiResponse));
                    Timber.w(debug);
                    return io.reactivex.rxjava3.core.Maybe.error(debug);
                }
                // Error case
                RepositoryException debug = new RepositoryException(ErrorMapper.errorTypeFromResponse(apiResponse));
                Timber.w(debug);
                return io.reactivex.rxjava3.core.Maybe.error(debug);

            }
            case 3: {
                // The captured list is changed in place. Each call appends the item and emits the
                // same list instance, so after two calls it holds two configurations and both
                // emissions refer to it.
                List<ClientConfiguration> clientConfigurationList = (List<ClientConfiguration>) input;
                clientConfigurationList.add((ClientConfiguration) o);
                return Flowable.just(clientConfigurationList);
            }
            case 4: {
                Device device = (Device) input;
                Response response = (Response) o;
                Type type = DeviceRepository.deviceMapType;
                // A success without a header gives UNKNOWN_ERROR. A non-success is turned into an
                // error by ErrorMapper.responseToObservableError instead of a locally built
                // exception.
                if (response.isSuccessful()) { // SUCCESS case
                    String resourceIdHeader = response.headers().get("X-Resource-Id");
                    if (resourceIdHeader != null && !resourceIdHeader.isEmpty()) {
                        // Set UDID from the response header.
                        device.setUdid(resourceIdHeader);
                        return io.reactivex.rxjava3.core.Maybe.just(device);
                    }
                    RepositoryException debug = new RepositoryException(ErrorType.UNKNOWN_ERROR);
                    Timber.w(debug);
                    return io.reactivex.rxjava3.core.Maybe.error(debug);
                }
                // Error case
                return ErrorMapper.responseToObservableError(response);
            }
            case 5: {
                Invite invite = (Invite) input;
                Response response = (Response) o;
                if (response.isSuccessful()) { // SUCCESS case
                    // The body is cast to InvitationResponse. A successful response with a null
                    // body is reported as UNKNOWN_ERROR.
                    InvitationResponse invitationResponse = (InvitationResponse) response.body();
                    if (invitationResponse != null) {
                        invite.setInvitationResponse(invitationResponse);
                        return io.reactivex.rxjava3.core.Maybe.just(invite);
                    }
                    // Error case
                    RepositoryException debug = new RepositoryException(ErrorType.UNKNOWN_ERROR);
                    Timber.w(debug);
                    return io.reactivex.rxjava3.core.Maybe.error(debug);
                }
                // Error case
                RepositoryException debug = new RepositoryException(ErrorMapper.errorTypeFromResponse(response));
                Timber.w(debug);
                return io.reactivex.rxjava3.core.Maybe.error(debug);

            }
            case 6: {
                LegalDocumentRepository repository = (LegalDocumentRepository) input;
                Response apiResponse = (Response) o;

                Type type = LegalDocumentRepository.legalDocumentListType;
                final Single<List<LegalDocument>> debug;
                // The documents are stored as JSON under prefs_legal_document. Because the write
                // uses apply(), it is asynchronous. The Single then comes from
                // repository.loadDocuments(). A null or empty list counts as failure.
                if (apiResponse.isSuccessful()) { // SUCCESS case
                    List<LegalDocument> legalDocuments = (List<LegalDocument>) apiResponse.body();

                    if (legalDocuments != null && !legalDocuments.isEmpty()) {
                        repository.preferences
                                .edit()
                                .putString("prefs_legal_document", repository.gson.toJson(legalDocuments, /* type */LegalDocumentRepository.legalDocumentListType))
                                .apply();

                        // Return
                        debug = repository.loadDocuments().toSingle();
                    } else {
                        RepositoryException exception = new RepositoryException(ErrorType.UNKNOWN_ERROR);
                        Timber.e(exception);
                        debug = Single.error(exception);
                    }
                } else {
                    RepositoryException exception = new RepositoryException(ErrorMapper.errorTypeFromResponse(apiResponse));
                    Timber.w(exception);
                    debug = Single.error(exception);
                }
                return debug;
            }
            case 7: {
                final ParentalControlCategoryRepository repository = (ParentalControlCategoryRepository) input;
                Response apiResponse = (Response) o;

                final io.reactivex.rxjava3.core.Completable debug;
                if (apiResponse.isSuccessful()) { // SUCCESS case
                    // Only a null body is rejected, so an empty category list is stored as "[]"
                    // and the Completable still completes.
                    List categoryList = (List) apiResponse.body();

                    if (categoryList != null) {
                        repository.preferences
                                .edit()
                                .putString("prefs_parental_control_category_list", repository.gson.toJson(categoryList.toArray()))
                                .apply();

                        // Return
                        debug = CompletableEmpty.INSTANCE;
                    } else {
                        RepositoryException exception = new RepositoryException(ErrorType.UNKNOWN_ERROR);
                        Timber.e(exception);
                        debug = io.reactivex.rxjava3.core.Completable.error(exception);
                    }
                } else {
                    RepositoryException exception = new RepositoryException(ErrorMapper.errorTypeFromResponse(apiResponse));
                    Timber.w(exception);
                    debug = io.reactivex.rxjava3.core.Completable.error(exception);
                }
                return debug;
            }
            case 8: {
                // The Long key is looked up in the emitted map. A profile id with no entry gives
                // an error Flowable with UNKNOWN_ERROR.
                Long profileId = (Long) input;
                Map<Long, Profile> map = (Map<Long, Profile>) o;
                Type profileMapTypes = ProfileRepository.profileMapType;
                Profile profile = map.get(profileId);
                return (profile != null)
                        ? Flowable.just(profile)
                        : Flowable.error(new RepositoryException(ErrorType.UNKNOWN_ERROR));
            }
            case 9: {
                Profile profile = (Profile) input;
                Response response = (Response) o;
                Type profileMapTypes = ProfileRepository.profileMapType;
                if (response.isSuccessful()) { // SUCCESS case
                    String resourceIdHeader = response.headers().get("X-Resource-Id");
                    if (resourceIdHeader != null && !resourceIdHeader.isEmpty()) {
                        // Set profile ID from the response header.
                        profile.setId(Long.parseLong(resourceIdHeader));
                        return io.reactivex.rxjava3.core.Maybe.just(profile);
                    }
                    RepositoryException debug = new RepositoryException(ErrorType.UNKNOWN_ERROR);
                    Timber.w(debug);
                    return io.reactivex.rxjava3.core.Maybe.error(debug);
                }
                // Error case
                return ErrorMapper.responseToObservableError(response);
            }
            case 10: {
                final ProfileRepository repository = (ProfileRepository) input;
                Profile profile = (Profile) o;

                Type profileMapTypes = ProfileRepository.profileMapType;
                // MaybeToSingle emits the given empty HashMap when loadProfiles completes without
                // a value, so the next step always receives a map.
                io.reactivex.rxjava3.core.Maybe profiles = repository.loadProfiles();
                // Falls back to an empty map when loading the profiles fails
                HashMap map = new HashMap<>();
                MaybeToSingle profilesOrEmpty = new MaybeToSingle<>(profiles, map);
                // ProfileRepositoryFunction with code 3 receives the loaded map along with the
                // repository and the emitted profile.
                ProfileRepositoryFunction function = new ProfileRepositoryFunction(repository, profile, 3);
                // The chain is subscribed on repository.scheduler, and its results are delivered
                // on the provider's IO scheduler.
                return new SingleFlatMapMaybe<>(profilesOrEmpty, function)
                        .subscribeOn(repository.scheduler)
                        .observeOn(repository.schedulerProvider.ioScheduler());
            }
            case 11: {
                final AppConfigService configService = (AppConfigService) input;
                String tokenFcm = (String) o;
                // Objects.equals treats two nulls as equal. The background task runs only when the
                // stored value and the token differ; otherwise CompletableEmpty.INSTANCE is returned.
                if (!Objects.equals(configService.getSecret(), tokenFcm)) {
                    dagger.Lazy<?> avatarProvider = configService.listenerProvider;
                    // SingleFromCallable defers BackgroundTask until subscription, so nothing runs
                    // inside apply. ServiceCallFunction.serviceCallToResult then turns its result
                    // into the returned Completable.
                    BackgroundTask task = new BackgroundTask(avatarProvider, 7);
                    SingleFromCallable source = new SingleFromCallable<>(task);
                    ServiceCallFunction mapper = ServiceCallFunction.serviceCallToResult;
                    return new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable<>(source, mapper);
                }
                // Return
                return CompletableEmpty.INSTANCE;
            }
            case 12: {
                SmartPhoneDataFactory factory = (SmartPhoneDataFactory) input;

                Device device = (Device) o;
                // Kind 12 passes the device to the factory and returns whatever
                // buildSmartPhoneData produces.
                return factory.buildSmartPhoneData(device);
            }
            case 13: {
                final ChainedSubscriptionMapper mapper = (ChainedSubscriptionMapper) input;
                Throwable throwable = (Throwable) o;
                final Flowable debug;
                // Only a RepositoryException with errorType CONFLICT is retried. Any other
                // throwable is passed on unchanged as an error Flowable.
                if (throwable instanceof RepositoryException && ((RepositoryException) throwable).errorType == ErrorType.CONFLICT) {
                    // Increase counter;
                    ++mapper.counter;
                    // mapper.counter lives on the shared mapper and is never reset here. The first
                    // conflict (counter 1) refreshes and retries; the second (counter 2) fails
                    // with the original throwable.
                    final boolean success = mapper.counter <= 1;
                    if (success) {
                        // Log
                        Object [] os = new Object[]{
                                mapper.counter,
                                1 // Max
                        };
                        Timber.d("Patch failed. Refreshing device and retrying (%d of %d)", os);
                        // andThen emits the single 1 only after refreshDevice completes. If the
                        // refresh fails, its error is emitted instead.
                        return mapper.owner.refreshDevice(mapper.owner.currentUdid).andThen(Flowable.just(1));
                    }
                }
                // Default
                debug = Flowable.error(throwable);
                return debug;
            }
            case 14: {
                // Kind 14 chooses the loader by profile type. Home and Child run BackgroundTask
                // with code 10, while Admin and Viewer run ReadCallable with code 16.
                final AutoResetController controller = (AutoResetController) input;
                Profile profile = (Profile) o;
                final io.reactivex.rxjava3.core.Maybe debug;
                // A null profile type makes this enum switch throw NullPointerException. Types not
                // listed fall through to MaybeEmpty.INSTANCE.
                switch (profile.getType()) {
                    case Home:
                    case Child:
                        // MaybeFromCallable calls the task at subscription, not now. In RxJava 3 a
                        // null result completes the Maybe without a value.
                        debug = new io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable<>(new BackgroundTask(controller, 10));
                        return debug;
                    case Admin:
                    case Viewer:
                        debug = new io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable<>(new ReadCallable(controller, 16));
                        return debug;
                    default:
                }
                // Default
                debug = MaybeEmpty.INSTANCE;
                return debug;
            }
            case 15: {
                // The address lookup runs synchronously inside apply. It mutates the emitted
                // state, which is then re-emitted as a one-item Observable.
                LocationStream locationStream = (LocationStream) input;
                LocationStream.LocationState locationState = (LocationStream.LocationState) o;
                LatLng details = locationState.details;
                if (details != null) {
                    locationState.addresses = locationStream.locationSource.getAddresses(locationState.address, details.getLatitude(), locationState.details.getLongitude());
                }
                else {
                    // Without coordinates, the lookup gets null latitude and longitude and has
                    // only locationState.address to work from.
                    locationState.addresses = locationStream.locationSource.getAddresses(locationState.address, null, null);
                }
                return io.reactivex.rxjava3.core.Observable.just(locationState);
            }
            default: {
                // The default branch handles a location permission result: it logs the map and
                // calls the matching callbacks on appPermissions.config.
                AppPermissions appPermissions = (AppPermissions) input;
                Map<String, Permission> result = (Map<String, Permission>) o;
                Object[] objArr = new Object[]{
                        result
                };
                Timber.d("ensureLocationPermissionsGranted: %s", objArr);
                // The request marker is set on every call, whatever the outcome.
                jonathanfinerty.once.Once.markDone("ONCE_LOCATION_PERMISSION_REQUEST");
                Permission fineLocationPermission = result.get("android.permission.ACCESS_FINE_LOCATION");
                // Background location is only read on API level 29 and above
                Permission backgroundLocationPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                        result.get("android.permission.ACCESS_BACKGROUND_LOCATION") : null;
                // With no fine-location entry, no fine callbacks run, and background callbacks run
                // only from their own entry on API 29 and above.
                if (fineLocationPermission != null) {
                    Timber.d(
                            "fineLocationGranted:%s|shouldShowRationale:%s"
                            , fineLocationPermission.granted
                            , fineLocationPermission.shouldShowRequestPermissionRationale
                    );
                    if (fineLocationPermission.granted) {
                        // Clearing the never-ask-again marker on a grant lets a later denial set
                        // it again.
                        jonathanfinerty.once.Once.clearDone("ONCE_LOCATION_PERMISSION_DENIED_NEVER_ASK_AGAIN");
                        appPermissions.config.onFineLocationGranted();
                        // With no background entry, for example below API 29, background follows
                        // fine. On API 28 a fine grant calls both onFineLocationGranted and
                        // onBackgroundLocationGranted.
                        if (backgroundLocationPermission == null) {
                            appPermissions.config.onBackgroundLocationGranted();
                        }
                    }
                    else {
                        appPermissions.config.onFineLocationDenied();
                        if (backgroundLocationPermission == null) {
                            appPermissions.config.onBackgroundLocationDenied(fineLocationPermission.shouldShowRequestPermissionRationale);
                        }
                        // The fine entry is replaced only when no rationale is to be shown and
                        // Once.beenDone returns false for that key. The result map must be mutable, or
                        // put throws.
                        if (!fineLocationPermission.shouldShowRequestPermissionRationale && !jonathanfinerty.once.Once.beenDone("ONCE_LOCATION_PERMISSION_DENIED_NEVER_ASK_AGAIN")) {
                            jonathanfinerty.once.Once.markDone("ONCE_LOCATION_PERMISSION_DENIED_NEVER_ASK_AGAIN");
                            // The replacement entry has granted false and rationale true. The
                            // first denial without rationale therefore reaches the caller as
                            // showing a rationale. Once the marker is set, a later identical
                            // denial keeps its false value.
                            result.put("android.permission.ACCESS_FINE_LOCATION", new Permission(fineLocationPermission.name, false, true));
                        }
                    }
                }
                // The background entry is checked separately from fine. On API 29 and above with
                // both entries present, both sets of callbacks fire.
                if (backgroundLocationPermission != null) {
                    Timber.d("backgroundLocationGranted:%s|shouldAskRationale:%s", backgroundLocationPermission.granted, backgroundLocationPermission.shouldShowRequestPermissionRationale);
                    if (backgroundLocationPermission.granted) {
                        appPermissions.config.onBackgroundLocationGranted();
                    }
                    else {
                        appPermissions.config.onBackgroundLocationDenied(backgroundLocationPermission.shouldShowRequestPermissionRationale);
                    }
                }
                // The same map instance is returned, with the fine entry possibly replaced.
                return result;
            }
        }
    }
}
