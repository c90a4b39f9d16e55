/*
 * One callback object serves as either an RxJava 3 Function or Consumer, and the integer kind
 * fixed at construction picks which body runs. apply and accept each switch on kind and cast the
 * receiver and the value to the types that branch expects, so a mismatched pairing fails with
 * ClassCastException only when the callback is invoked. The mapping branches turn Retrofit
 * responses into stored data or RepositoryException errors, pick or filter provision groups and
 * devices, and decide retries for conflicting patches. The consuming branches push results and
 * errors into activities, fragments and foreground services. The same kind number selects
 * unrelated bodies in apply and in accept, so each kind is only meaningful together with the
 * interface method that calls it.
 */
package app.dispatch;

import android.content.Intent;
import android.location.Address;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dallenia.safepath.family.core.activity.AboutActivity;
import com.dallenia.safepath.family.core.activity.LegalDocumentActivity;
import com.dallenia.safepath.family.core.activity.auth.LoginActivity;
import com.dallenia.safepath.family.core.activity.auth.ResetPasswordActivity;
import com.dallenia.safepath.family.core.activity.provision.SharedSecretProvisionScannerActivity;
import com.dallenia.safepath.family.core.activity.provision.SharedSecretProvisionSuccessActivity;
import com.dallenia.safepath.family.core.activity.safezone.SafeZoneLocator;
import com.dallenia.safepath.family.core.activity.safezone.SafeZoneManagementActivity;
import com.dallenia.safepath.family.core.activity.safezone.SafeZonesActivity;
import com.dallenia.safepath.family.core.data.model.Avatar;
import com.dallenia.safepath.family.core.data.model.AvatarGroup;
import com.dallenia.safepath.family.core.data.model.AvatarGroupImage;
import com.dallenia.safepath.family.core.data.model.Avatars;
import com.dallenia.safepath.family.core.data.model.ClientConfiguration;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.DeviceProvisionGroup;
import com.dallenia.safepath.family.core.data.model.Geofence;
import com.dallenia.safepath.family.core.data.model.Message;
import com.dallenia.safepath.family.core.data.model.PricePlanUpgradeFeature;
import com.dallenia.safepath.family.core.data.model.ProfileType;
import com.dallenia.safepath.family.core.data.model.SmartPhoneData;
import com.dallenia.safepath.family.core.data.model.UsernameType;
import com.dallenia.safepath.family.core.data.model.VoiceMessage;
import com.dallenia.safepath.family.core.data.repository.AvatarRepository;
import com.dallenia.safepath.family.core.data.repository.ClientConfigurationRepository;
import com.dallenia.safepath.family.core.data.repository.DeviceProvisionGroupRepository;
import com.dallenia.safepath.family.core.data.repository.GeofenceMapUpdater;
import com.dallenia.safepath.family.core.data.repository.GeofenceRepository;
import com.dallenia.safepath.family.core.data.service.DeviceProvisionServiceImpl;
import com.dallenia.safepath.family.core.data.service.DevicePlanChecker;
import com.dallenia.safepath.family.core.data.service.DeviceServiceImpl;
import com.dallenia.safepath.family.core.data.service.LocalizationServiceImpl;
import com.dallenia.safepath.family.core.data.service.PlanPredicate;
import com.dallenia.safepath.family.core.data.service.ResultMapper2;
import com.dallenia.safepath.family.core.exception.RepositoryException;
import com.dallenia.safepath.family.core.services.foreground.LocateForegroundService;
import com.dallenia.safepath.family.core.services.foreground.StatusLocationForegroundService;
import com.dallenia.safepath.family.core.workers.PatchDeviceDataWorker;

import app.click.ActionClickListener;
import app.click.ClickDispatcher;
import data.mapping.DataServices;
import app.device.ContactsSource.ContactEntry;
import app.device.DeviceProfileFactory;
import app.device.PatchUtils;
import app.map2.LatLng;
import app.location.LocationStream;
import app.location.LocationStream.LocationSink;
import app.location.LocationStream.LocationState;
import app.events.KeyedValue;
import app.family.ui.MessageDiffCallback;
import app.family.ui.MessageListAdapter;
import app.invite.BackgroundTask;
import app.notifications.MessageNotification;
import app.notifications.NotificationIntents;
import app.dashboard2.DashboardViewModel;
import app.callback.DismissHandler;
import app.callback.ErrorLogConsumer;
import app.chat.voice.MessagingFragment;
import app.chat.voice.VoiceMessageItem;
import app.chat.voice.VoiceMessageManager;
import app.provision.ui.UsernamePasswordProvisionFragment;
import app.reminders.RemindersFragment;
import app.resources4.StringIds;
import app.safezone.destinations.SafeZoneManagementDestination;
import app.tasks.ProvisionGroupSaveTask;
import app.map.AnnotationManager.Callback2;
import parentalcontrol.timelimit.AddressFormatter;
import dialogs.PricePlanUpgradeDialogs;
import invite.InviteCodeFragment;
import invite.JoinInviteQrFragment;
import api.error.ErrorMapper;
import api.error.ErrorType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

// Runs one of several mapping or consuming bodies, chosen by kind, on the captured receiver.
@SuppressWarnings({"unused", "rawtypes", "unchecked"})
public final class DispatchingCallback implements io.reactivex.rxjava3.functions.Function, io.reactivex.rxjava3.functions.Consumer {
    // Selects the branch. In apply, any value other than 0 to 14 reaches the retry-handler
    // default, and in accept any value other than 0 to 15 reaches the worker-scheduling default,
    // so a wrong number does not throw until the receiver cast fails.
    public final int kind;
    // Holds the object each branch casts and acts on: a repository, service, activity, fragment,
    // plain Long or Maybe, depending on kind. It is fixed after construction, so any state that
    // changes between calls lives inside this object.
    public final Object receiver;

    // Stores the pair without checking that receiver fits kind; the first call to apply or accept
    // is where a mismatch shows up.
    public DispatchingCallback(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            case 0:
                // The value is ignored and the receiver itself is returned, so every upstream item
                // is swapped for the same Maybe; a receiver that is not a Maybe throws here.
                return (io.reactivex.rxjava3.core.Maybe) this.receiver;
            case 1: {
                DataServices i9 = (DataServices) this.receiver;
                String str = (String) value;
                // firstOrError takes only the first item the repository stream emits. If that
                // stream completes without emitting, the Single fails with NoSuchElementException
                // instead of completing empty.
                return i9.repository.find(str).firstOrError();
            }
            case 2: {
                SafeZoneLocator safeZoneLocator = (SafeZoneLocator) this.receiver;
                LatLng latLng = (LatLng) value;
                // Only the two coordinates are passed on; the result is whatever the settings
                // object returns for them.
                return safeZoneLocator.settings.getAddress(latLng.getLatitude(), latLng.getLongitude());
            }
            case 3: {
                AvatarRepository avatarRepository = (AvatarRepository) this.receiver;
                retrofit2.Response apiResponse = (retrofit2.Response) value;
                Objects.requireNonNull(avatarRepository);
                // Three outcomes: a success with a body is rewritten and stored; a success with a
                // null body becomes UNKNOWN_ERROR, logged at error level; a failed response
                // becomes the error type mapped from the response, logged at warning level.
                if (apiResponse.isSuccessful()) {
                    Avatars avatars = (Avatars) apiResponse.body();
                    if (avatars != null) {
                        String baseUrl = avatarRepository.service.getBaseUrl();
                        // Drops the last character of the base URL so it can be joined to a photo
                        // path that starts with a slash. For example, base "X/" and path "/a.png"
                        // give "X/a.png". An empty base URL would make substring throw
                        // StringIndexOutOfBoundsException.
                        String substring = baseUrl.substring(0, baseUrl.length() - 1);
                        for (AvatarGroup group : avatars.getGroups()) {
                            // The group image is rewritten only when both the selected and
                            // unselected avatars exist and each has a photo URI. If any piece is
                            // missing, that group's image is left exactly as received.
                            if (group.getImage() != null && group.getImage().getSelected() != null && group.getImage().getUnselected() != null && group.getImage().getSelected().getPhotoUri() != null && group.getImage().getUnselected().getPhotoUri() != null) {
                                Avatar selected = group.getImage().getSelected();
                                Avatar unselected = group.getImage().getUnselected();
                                selected.setPhotoUri(Uri.parse(new StringBuilder(substring).append(selected.getPhotoUri().toString()).toString()));
                                unselected.setPhotoUri(Uri.parse(substring + unselected.getPhotoUri().toString()));
                                // A fresh AvatarGroupImage holding the two rewritten avatars
                                // replaces the group's image rather than editing the old holder.
                                AvatarGroupImage avatarGroupImage = new AvatarGroupImage();
                                avatarGroupImage.setSelected(selected);
                                avatarGroupImage.setUnselected(unselected);
                                group.setImage(avatarGroupImage);
                            }
                            // This loop runs for every group whether or not the image branch above
                            // ran, and it assumes every avatar has a non-null photo URI, since
                            // toString is called on it directly.
                            for (Avatar avatar : group.getAvatars()) {
                                avatar.setPhotoUri(Uri.parse(new StringBuilder(substring).append(avatar.getPhotoUri().toString()).toString()));
                            }
                        }
                    }
                    if (avatars != null) {
                        // The store result is discarded by ignoreElement, so the Single emits the
                        // rewritten avatars only after storing completes, and any store failure is
                        // passed downstream in their place.
                        return avatarRepository.store(avatars).ignoreElement().toSingleDefault(avatars);
                    }
                    RepositoryException repositoryException = new RepositoryException(ErrorType.UNKNOWN_ERROR);
                    timber.log.Timber.e(repositoryException);
                    return io.reactivex.rxjava3.core.Single.error(repositoryException);
                }
                RepositoryException repositoryException2 = new RepositoryException(ErrorMapper.errorTypeFromResponse(apiResponse));
                timber.log.Timber.w(repositoryException2);
                return io.reactivex.rxjava3.core.Single.error(repositoryException2);
            }
            case 4: {
                ClientConfigurationRepository clientConfigurationRepository = (ClientConfigurationRepository) this.receiver;
                retrofit2.Response apiResponse2 = (retrofit2.Response) value;
                Objects.requireNonNull(clientConfigurationRepository);
                if (apiResponse2.isSuccessful()) {
                    ClientConfiguration clientConfiguration = (ClientConfiguration) apiResponse2.body();
                    if (clientConfiguration != null) {
                        // The saved value is dropped, so the Completable signals only that saving
                        // finished or failed.
                        return clientConfigurationRepository.saveConfiguration(clientConfiguration).ignoreElement();
                    }
                    RepositoryException repositoryException3 = new RepositoryException(ErrorType.UNKNOWN_ERROR);
                    timber.log.Timber.e(repositoryException3);
                    return io.reactivex.rxjava3.core.Completable.error(repositoryException3);
                }
                RepositoryException repositoryException4 = new RepositoryException(ErrorMapper.errorTypeFromResponse(apiResponse2));
                timber.log.Timber.w(repositoryException4);
                return io.reactivex.rxjava3.core.Completable.error(repositoryException4);
            }
            case 5: {
                DeviceProvisionGroupRepository deviceProvisionGroupRepository = (DeviceProvisionGroupRepository) this.receiver;
                retrofit2.Response apiResponse3 = (retrofit2.Response) value;
                Objects.requireNonNull(deviceProvisionGroupRepository);
                if (apiResponse3.isSuccessful()) {
                    List list = (List) apiResponse3.body();
                    if (list != null) {
                        for (DeviceProvisionGroup deviceProvisionGroup : (List<DeviceProvisionGroup>) list) {
                            // Each group is pruned in place before anything is saved: first
                            // invalid elements are removed, then hanging nodes.
                            deviceProvisionGroup.removeInvalidElementsFromTree();
                            deviceProvisionGroup.removeHangingNodes();
                        }
                        // fromAction defers the save until subscription, so nothing is persisted
                        // unless the returned Completable is subscribed to.
                        return io.reactivex.rxjava3.core.Completable.fromAction(new ProvisionGroupSaveTask(deviceProvisionGroupRepository, list, 5));
                    }
                    RepositoryException repositoryException5 = new RepositoryException(ErrorType.UNKNOWN_ERROR);
                    timber.log.Timber.w(repositoryException5);
                    // With a null body, the save task still runs, with a null list. Only after it
                    // completes does the Completable fail with UNKNOWN_ERROR. Unlike the other
                    // null-body branches, this one logs at warning level.
                    return io.reactivex.rxjava3.core.Completable.fromAction(new ProvisionGroupSaveTask(deviceProvisionGroupRepository, null, 5)).andThen(io.reactivex.rxjava3.core.Completable.error(repositoryException5));
                }
                RepositoryException repositoryException6 = new RepositoryException(ErrorMapper.errorTypeFromResponse(apiResponse3));
                timber.log.Timber.w(repositoryException6);
                return io.reactivex.rxjava3.core.Completable.error(repositoryException6);
            }
            case 6: {
                Object obj = this.receiver;
                // The first group whose identifier parses to a profile type equal to receiver
                // wins; with no match, or an empty list, an empty Flowable is returned.
                for (DeviceProvisionGroup deviceProvisionGroup2 : (List<DeviceProvisionGroup>) value) {
                    if (obj.equals(ProfileType.fromString(deviceProvisionGroup2.getIdentifier()))) {
                        return io.reactivex.rxjava3.core.Flowable.just(deviceProvisionGroup2);
                    }
                }
                int bufferSize = io.reactivex.rxjava3.core.Flowable.bufferSize();
                return io.reactivex.rxjava3.core.Flowable.empty();
            }
            case 7: {
                GeofenceRepository geofenceRepository = (GeofenceRepository) this.receiver;
                Geofence geofence = (Geofence) value;
                Type type = GeofenceRepository.geofenceMapType;
                // An empty stored map is replaced by a new HashMap, so the updater always receives
                // a map to merge the geofence into. Loading runs on the repository scheduler, and
                // results are delivered on the main scheduler.
                return geofenceRepository.loadGeofences().defaultIfEmpty(new HashMap()).flatMapMaybe(new GeofenceMapUpdater(geofenceRepository, geofence, 2)).subscribeOn(geofenceRepository.scheduler).observeOn(geofenceRepository.schedulerProvider.getMainScheduler());
            }
            case 8: {
                DeviceProvisionServiceImpl deviceProvisionServiceImpl = (DeviceProvisionServiceImpl) this.receiver;
                List list2 = (List) value;
                Objects.requireNonNull(deviceProvisionServiceImpl);
                // A null list means nothing is cached yet. In that case the provision groups are
                // refreshed (with true), then all profiles are read and the first emission is
                // used. Any non-null list, even an empty one, is passed through unchanged.
                if (list2 == null) {
                    return deviceProvisionServiceImpl.refreshProvisionGroups(true).andThen(deviceProvisionServiceImpl.profileRepository.getAll()).firstOrError();
                }
                return io.reactivex.rxjava3.core.Single.just(list2);
            }
            case 9: {
                // Keeps devices whose profile equals the receiver Long, preserving their order.
                // Objects.equals makes a null profile match only a null receiver, and the result
                // can be an empty list.
                Object obj2 = (Long) this.receiver;
                ArrayList arrayList = new ArrayList();
                for (Device device : (List<Device>) value) {
                    if (Objects.equals(device.getProfile(), obj2)) {
                        arrayList.add(device);
                    }
                }
                return arrayList;
            }
            case 10: {
                Consumer consumer = (Consumer) this.receiver;
                Device device2 = (Device) value;
                // Runs the consumer as a side effect and returns the same device, so the item
                // flows on unchanged.
                consumer.accept(device2);
                return device2;
            }
            case 11: {
                DevicePlanChecker devicePlanChecker = (DevicePlanChecker) this.receiver;
                retrofit2.Response apiResponse4 = (retrofit2.Response) value;
                Objects.requireNonNull(devicePlanChecker);
                if (apiResponse4.isSuccessful()) {
                    List list3 = (List) apiResponse4.body();
                    if (list3 != null) {
                        // The body list is filtered by PlanPredicate and collected with toList,
                        // which yields a Single. An empty or fully filtered list therefore still
                        // reaches ResultMapper2 as an empty list, and that mapper decides whether
                        // the Maybe emits.
                        return io.reactivex.rxjava3.core.Flowable.fromIterable(list3).filter(PlanPredicate.INSTANCE).toList().flatMapMaybe(ResultMapper2.INSTANCE);
                    }
                    RepositoryException repositoryException7 = new RepositoryException(ErrorType.UNKNOWN_ERROR);
                    timber.log.Timber.e(repositoryException7);
                    return io.reactivex.rxjava3.core.Maybe.error(repositoryException7);
                }
                RepositoryException repositoryException8 = new RepositoryException(ErrorMapper.errorTypeFromResponse(apiResponse4));
                timber.log.Timber.w(repositoryException8);
                return io.reactivex.rxjava3.core.Maybe.error(repositoryException8);
            }
            case 12: {
                Message message = (Message) this.receiver;
                VoiceMessage voiceMessage = (VoiceMessage) value;
                // Pairs the receiver message with the mapped voice message, logging the voice
                // message at debug level.
                timber.log.Timber.d("map voice: " + voiceMessage, new Object[0]);
                return new VoiceMessageItem<>(message, voiceMessage);
            }
            case 13: {
                DashboardViewModel dashboardViewModel = (DashboardViewModel) this.receiver;
                Throwable th = (Throwable) value;
                // Kotlin parameter checks that throw NullPointerException if the view model or the
                // error is null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dashboardViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "it");
                timber.log.Timber.e(th);
                // Errors are logged and replaced by an empty map, which is stored on the view model
                // and returned, so the field and the emitted value stay the same.
                dashboardViewModel.tamperedPermissions = kotlin.collections.MapsKt.emptyMap();
                return dashboardViewModel.tamperedPermissions;
            }
            case 14:
                // Delegates to the factory for the device's unmanaged profile.
                return ((DeviceProfileFactory) this.receiver).getUnmanagedProfile((Device) value);
            default: {
                LocateForegroundService.RetryHandler retryHandler = (LocateForegroundService.RetryHandler) this.receiver;
                Throwable th2 = (Throwable) value;
                // The attempts counter lives on the handler, not on this callback, so it keeps
                // counting across every error that handler sees during its lifetime.
                Objects.requireNonNull(retryHandler);
                // A conflicting patch is retried up to twice after refreshing the device.
                if ((th2 instanceof RepositoryException) && ((RepositoryException) th2).errorType == ErrorType.CONFLICT) {
                    // Worked count: the first conflict raises attempts from 0 to 1, logs "1 of 2"
                    // and retries; the second goes to 2 and retries; the third goes to 3, which
                    // exceeds 2, so the original error ends the stream.
                    int i10 = retryHandler.attempts + 1;
                    retryHandler.attempts = i10;
                    if (i10 <= 2) {
                        Object[] objArr = {i10, 2};
                        timber.log.Timber.d("Patch failed. Refreshing device and retrying (%d of %d)", objArr);
                        // Emits a single 1 only after the device refresh completes; if the refresh
                        // fails, its error is emitted instead.
                        return retryHandler.service.locationSource.refresh().andThen(io.reactivex.rxjava3.core.Flowable.just(1));
                    }
                    return io.reactivex.rxjava3.core.Flowable.error(th2);
                }
                // Errors other than a CONFLICT RepositoryException are re-emitted at once without
                // touching the counter.
                return io.reactivex.rxjava3.core.Flowable.error(th2);
            }
        }
    }

    @Override
    public void accept(Object value) {
        // Stays null in kind 3 when the contact yields nothing, so populateUsername can receive
        // null.
        String str = null;
        switch (this.kind) {
            case 0: {
                AboutActivity aboutActivity = (AboutActivity) this.receiver;
                List list = (List) value;
                // Both links (privacy policy, terms) get listeners over the same list, with kinds 2 and 3.
                aboutActivity.binding.fourthTextLayout.setOnClickListener(new ClickDispatcher(aboutActivity, list, 2));
                aboutActivity.binding.secondTextLayout.setOnClickListener(new ActionClickListener(aboutActivity, list, 3));
                return;
            }
            case 1:
                LegalDocumentActivity legalDocumentActivity = (LegalDocumentActivity) this.receiver;
                io.reactivex.rxjava3.disposables.Disposable disposable = (io.reactivex.rxjava3.disposables.Disposable) value;
                // The value is the upstream Disposable, which is ignored. The branch only shows
                // the loading state as soon as the subscription starts.
                legalDocumentActivity.setLoadingVisible(true, null);
                return;
            case 2: {
                LoginActivity loginActivity = (LoginActivity) this.receiver;
                ContactEntry contactEntry = (ContactEntry) value;
                // For non-phone username types, the email field is shown, focused and filled with
                // the contact's primary number when that is non-null. For phone-number types, only
                // visibility and focus change, and the contact is not written into any field.
                // INVISIBLE keeps the hidden layout's space.
                if (loginActivity.accountSettings.getUsernameType() != UsernameType.PHONE_NUMBER) {
                    ((FrameLayout) loginActivity.binding.phoneNumberLayout).setVisibility(View.INVISIBLE);
                    ((FrameLayout) loginActivity.binding.emailLayout).setVisibility(View.VISIBLE);
                    ((FrameLayout) loginActivity.binding.emailLayout).requestFocus();
                    String primaryNumber = contactEntry.getPrimaryNumber();
                    if (primaryNumber != null) {
                        ((EditText) loginActivity.binding.emailEditText).setText(primaryNumber);
                        return;
                    }
                    return;
                }
                ((FrameLayout) loginActivity.binding.phoneNumberLayout).setVisibility(View.VISIBLE);
                ((FrameLayout) loginActivity.binding.emailLayout).setVisibility(View.INVISIBLE);
                ((FrameLayout) loginActivity.binding.phoneNumberLayout).requestFocus();
                return;
            }
            case 3: {
                ResetPasswordActivity resetPasswordActivity = (ResetPasswordActivity) this.receiver;
                ContactEntry contactEntry2 = (ContactEntry) value;
                // In phone-number mode, the contact's number is preferred, with the first email as
                // fallback. For example, a null number and one email give that email. Otherwise
                // the primary number is used, which may itself be null.
                if (resetPasswordActivity.usesPhoneNumber) {
                    String str2 = contactEntry2.number;
                    if (str2 != null) {
                        str = str2;
                    } else if (contactEntry2.emails.size() > 0) {
                        str = (String) contactEntry2.emails.get(0);
                    }
                } else {
                    str = contactEntry2.getPrimaryNumber();
                }
                resetPasswordActivity.populateUsername(str);
                return;
            }
            case 4: {
                SharedSecretProvisionSuccessActivity sharedSecretProvisionSuccessActivity = (SharedSecretProvisionSuccessActivity) this.receiver;
                Throwable th = (Throwable) value;
                Objects.requireNonNull(sharedSecretProvisionSuccessActivity);
                // The error is reduced to its error type before display, and a DismissHandler of
                // kind 12 is attached to the shown error.
                sharedSecretProvisionSuccessActivity.showError(ErrorMapper.errorTypeOf(th), new DismissHandler(sharedSecretProvisionSuccessActivity, 12));
                return;
            }
            case 5: {
                SafeZonesActivity safeZonesActivity = (SafeZonesActivity) this.receiver;
                Boolean bool = (Boolean) value;
                Objects.requireNonNull(safeZonesActivity);
                // True means the price plan blocks another safe zone, so the upgrade dialog for
                // creating a new area is shown. False opens the management destination with a null
                // argument.
                if (bool.booleanValue()) {
                    PricePlanUpgradeDialogs.showPricePlanUpgrade(safeZonesActivity, StringIds.upgrade_price_plan_popup_title, StringIds.upgrade_price_plan_popup_add_safe_zone, PricePlanUpgradeFeature.CREATE_NEW_AREA, null);
                    return;
                } else {
                    safeZonesActivity.launchCommand(new SafeZoneManagementDestination(null));
                    return;
                }
            }
            case 6: {
                DeviceServiceImpl deviceServiceImpl = (DeviceServiceImpl) this.receiver;
                Throwable th2 = (Throwable) value;
                Objects.requireNonNull(deviceServiceImpl);
                // Only a RepositoryException with AUTH_ERROR clears the session store; every other
                // error is swallowed here.
                if ((th2 instanceof RepositoryException) && ((RepositoryException) th2).errorType == ErrorType.AUTH_ERROR) {
                    deviceServiceImpl.sessionStore.clear();
                    return;
                }
                return;
            }
            case 7:
                ((LocalizationServiceImpl) this.receiver).client.post(new KeyedValue("LOCALIZATION_REFRESHED", ErrorMapper.errorTypeOf((Throwable) value)));
                return;
            case 8: {
                MessagingFragment messagingFragment = (MessagingFragment) this.receiver;
                List<VoiceMessageItem> list2 = (List) value;
                int i12 = MessagingFragment.initialIndex;
                String deviceUdid = messagingFragment.deviceUdid;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceUdid, "peerUdid");
                // First dismisses the conversation-wide notification, tagged with the factory's
                // simple class name followed by the device id.
                messagingFragment.getContext().sendBroadcast(NotificationIntents.createDismissIntent(messagingFragment.getContext(), MessageNotification.MessageTagFactory.class.getSimpleName() + deviceUdid));
                for (VoiceMessageItem voiceMessageItem : list2) {
                    Message message = voiceMessageItem.message;
                    // Per-message notifications are dismissed only for unseen messages. Their tag
                    // is the class name, then the device id, then the payload data id.
                    if (!message.getSeen()) {
                        String messageTag = messagingFragment.deviceUdid + message.getPayloadDataId();
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messageTag, "peerUdid");
                        messagingFragment.getContext().sendBroadcast(NotificationIntents.createDismissIntent(messagingFragment.getContext(), MessageNotification.MessageTagFactory.class.getSimpleName() + messageTag));
                    }
                }
                io.reactivex.rxjava3.disposables.CompositeDisposable compositeDisposable = messagingFragment.disposables;
                VoiceMessageManager voiceMessageManager = messagingFragment.voiceMessageManager;
                String str3 = messagingFragment.deviceUdid;
                // Deletion for this device runs asynchronously. The observer takes the error
                // consumer first and the completion action second, and adding it to the fragment's
                // composite lets disposing the fragment's subscriptions cancel the deletion.
                io.reactivex.rxjava3.core.Completable clearCompletable = voiceMessageManager.deviceDataService.deleteMessage(str3);
                BackgroundTask onComplete = BackgroundTask.TASK_8;
                ErrorLogConsumer onError = ErrorLogConsumer.logErrorOnPairing;
                Objects.requireNonNull(clearCompletable);
                io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver observer = new io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(onError, onComplete);
                clearCompletable.subscribe(observer);
                compositeDisposable.add(observer);
                MessageListAdapter messageListAdapter = messagingFragment.adapter;
                Objects.requireNonNull(messageListAdapter);
                // The diff is computed while the adapter's messages still hold the old list, so it
                // must run before the clear and addAll below replace them.
                androidx.recyclerview.widget.DiffUtil.DiffResult a10 = androidx.recyclerview.widget.DiffUtil.calculateDiff(new MessageDiffCallback(messageListAdapter, list2));
                a10.dispatchUpdatesTo(messageListAdapter);
                int playingPosition = messageListAdapter.playingPosition;
                // A playingPosition of -1 means nothing is playing, so no position mapping is
                // needed.
                if (playingPosition != -1) {
                    // convertOldPositionToNew checks playingPosition against the old list size
                    // (throwing IndexOutOfBoundsException outside it) and gives -1 when the
                    // item is gone from the new list.
                    int f10 = a10.convertOldPositionToNew(playingPosition);
                    String currentPositionText = new StringBuilder("Currently played item position: ").append(messageListAdapter.playingPosition).toString();
                    Object[] objArr = new Object[0];
                    timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                    logger.d(currentPositionText, objArr);
                    logger.d("New position of played item: " + f10, new Object[0]);
                    // If the played item is gone, the player stops. Otherwise the position follows
                    // the item: for example, with two items inserted above it, old position 3
                    // becomes 5.
                    if (f10 == -1) {
                        messageListAdapter.player.stop();
                    } else {
                        messageListAdapter.playingPosition = f10;
                        logger.d("Updated played item position to " + f10, new Object[0]);
                    }
                }
                messageListAdapter.messages.clear();
                messageListAdapter.messages.addAll(list2);
                // Only a user who was already at the bottom is scrolled to the last item, so
                // reading older messages is not interrupted.
                if (messagingFragment.isAtBottom) {
                    ((RecyclerView) messagingFragment.binding.messagesRecyclerView).scrollToPosition(messagingFragment.adapter.getItemCount() - 1);
                    return;
                }
                return;
            }
            case 9: {
                UsernamePasswordProvisionFragment usernamePasswordProvisionFragment = (UsernamePasswordProvisionFragment) this.receiver;
                String str4 = (String) value;
                // Loading is cleared before the callback, so the fragment is out of the loading
                // state when the username is handed on.
                usernamePasswordProvisionFragment.setLoading(false);
                usernamePasswordProvisionFragment.callbacks.onUsernameEntered(str4);
                return;
            }
            case 10: {
                RemindersFragment remindersFragment = (RemindersFragment) this.receiver;
                Throwable th3 = (Throwable) value;
                Objects.requireNonNull(remindersFragment);
                timber.log.Timber.i("Error sending reminder state to server", new Object[0]);
                remindersFragment.setLoading(false);
                // After an info log and clearing the loading state, the mapped error type is
                // passed to queryWithParams.
                remindersFragment.queryWithParams(ErrorMapper.errorTypeOf(th3));
                return;
            }
            case 11: {
                InviteCodeFragment inviteCodeFragment = (InviteCodeFragment) this.receiver;
                Boolean bool2 = (Boolean) value;
                Objects.requireNonNull(inviteCodeFragment);
                // Only a true result starts the flow for granted contacts permission; false does
                // nothing.
                if (bool2.booleanValue()) {
                    inviteCodeFragment.startActivityById(StringIds.ContactsPermissionGrantedFlow);
                    return;
                }
                return;
            }
            case 12: {
                JoinInviteQrFragment joinInviteQrFragment = (JoinInviteQrFragment) this.receiver;
                Boolean bool3 = (Boolean) value;
                Objects.requireNonNull(joinInviteQrFragment);
                // True launches the scanner activity through the result launcher, so its result
                // comes back to that launcher. False notifies the camera listener only if one is
                // set.
                if (bool3.booleanValue()) {
                    joinInviteQrFragment.activityResultLauncher.launch(new Intent(joinInviteQrFragment.getActivity(), SharedSecretProvisionScannerActivity.class));
                    return;
                }
                JoinInviteQrFragment.QrCodeCameraResponseListener qrCodeCameraResponseListener = joinInviteQrFragment.cameraListener;
                if (qrCodeCameraResponseListener != null) {
                    qrCodeCameraResponseListener.onQrCodeResponse();
                    return;
                }
                return;
            }
            case 13: {
                Callback2 callback2 = (Callback2) this.receiver;
                Throwable th4 = (Throwable) value;
                // The callback may be null. When present, onDone runs before the error is logged.
                if (callback2 != null) {
                    callback2.onDone();
                }
                timber.log.Timber.e(th4);
                return;
            }
            case 14: {
                LocationStream locationStream = (LocationStream) this.receiver;
                LocationState locationState = (LocationState) value;
                // A null sink drops the state. Otherwise the sink is cast to
                // SafeZoneManagementActivity, so any other sink type throws ClassCastException.
                LocationSink locationSink = locationStream.sink;
                if (locationSink != null) {
                    List<Address> addresses = locationState.addresses;
                    boolean isValid = locationState.isValid;
                    SafeZoneManagementActivity safeZoneManagementActivity = (SafeZoneManagementActivity) locationSink;
                    // Invalid states are ignored. A valid state with addresses shows the first
                    // address and zooms the map to its coordinates; a valid state with null or
                    // empty addresses shows the no-location alert.
                    if (isValid) {
                        if (addresses != null && !addresses.isEmpty()) {
                            Address address = addresses.get(0);
                            safeZoneManagementActivity.setAddressText(AddressFormatter.format(address));
                            safeZoneManagementActivity.zoomToCurrentRadius(safeZoneManagementActivity.mapHelper.newLatLng(address.getLatitude(), address.getLongitude()));
                            return;
                        }
                        safeZoneManagementActivity.showAlert(safeZoneManagementActivity.getTitleText(), safeZoneManagementActivity.getString(StringIds.area_management_no_location_found_for_address));
                        return;
                    }
                    return;
                }
                return;
            }
            case 15: {
                LocateForegroundService locateForegroundService = (LocateForegroundService) this.receiver;
                Device device = (Device) value;
                Objects.requireNonNull(locateForegroundService);
                Object[] objArr2 = new Object[0];
                timber.log.Timber.Forest logger22 = timber.log.Timber.Forest;
                logger22.i("Patch has been sent successfully. Check if there are observers.", objArr2);
                // The service stays alive only while the device data is SmartPhoneData that
                // reports location observers. In that case the failed-patch start time is reset to
                // 0 and the timeout is rescheduled with timeoutSeconds.
                if ((device.getData() instanceof SmartPhoneData) && device.getData(SmartPhoneData.class).hasLocationObservers()) {
                    logger22.d("hasLocationObservers:%s", Boolean.valueOf(device.getData(SmartPhoneData.class).hasLocationObservers()));
                    PatchUtils.setFailedPatchStartTime(0L);
                    LocateForegroundService.scheduleTimeout(locateForegroundService.getApplicationContext(), locateForegroundService.timeoutSeconds);
                    return;
                }
                logger22.d("There are no further observers. Stop the service.", new Object[0]);
                // With no observers, pending locate requests are cancelled before the service
                // stops itself.
                LocateForegroundService.cancelLocateRequests(locateForegroundService.getApplicationContext());
                locateForegroundService.stopSelf();
                return;
            }
            default:
                StatusLocationForegroundService statusLocationForegroundService = (StatusLocationForegroundService) this.receiver;
                // The error is not inspected: any failure hands the patch over to WorkManager and
                // then stops the service.
                Throwable th5 = (Throwable) value;
                Objects.requireNonNull(statusLocationForegroundService);
                // KEEP means that if unique work with this name is already pending, the new
                // request is discarded and the existing one runs.
                androidx.work.ExistingWorkPolicy existingWorkPolicy = androidx.work.ExistingWorkPolicy.KEEP;
                HashMap hashMap = new HashMap();
                androidx.work.NetworkType defaultNetworkType = androidx.work.NetworkType.NOT_REQUIRED;
                LinkedHashSet contentUriTriggers = new LinkedHashSet();
                androidx.work.NetworkType networkType = androidx.work.NetworkType.CONNECTED;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkType, "networkType");
                timber.log.Timber.i("worker patch_device_data_worker_tag schedule");
                androidx.work.WorkManager workManager = androidx.work.WorkManager.getInstance(statusLocationForegroundService);
                // Exponential backoff starts at 10000 ms, so WorkManager retries wait about 10 s,
                // then 20 s, then 40 s, and so on.
                androidx.work.OneTimeWorkRequest.Builder requestBuilder = new androidx.work.OneTimeWorkRequest.Builder(PatchDeviceDataWorker.class).setBackoffCriteria(androidx.work.BackoffPolicy.EXPONENTIAL, 10000L, TimeUnit.MILLISECONDS);
                // The input data carries a single key telling the worker it was enqueued as unique
                // work.
                hashMap.put("WORKER_TYPE_KEY", "WORKER_TYPE_UNIQUE");
                androidx.work.Data inputData = new androidx.work.Data.Builder().putAll(hashMap).build();
                                requestBuilder.setInputData(inputData);
                Set triggers = kotlin.collections.CollectionsKt.toSet(contentUriTriggers);
                // The only constraint is a connected network, so the worker waits until
                // connectivity is available.
                androidx.work.Constraints constraints = new androidx.work.Constraints.Builder().setRequiredNetworkType(networkType).build();
                requestBuilder.setConstraints(constraints);
                workManager.enqueueUniqueWork("patch_device_data_worker_tag", existingWorkPolicy, requestBuilder.build());
                // Stopping happens after enqueueing, so the queued work outlives the service.
                statusLocationForegroundService.stopSelf();
                return;
        }
    }
}
