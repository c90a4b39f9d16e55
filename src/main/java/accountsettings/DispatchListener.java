/*
 * Routes many unrelated UI, Rx and billing callbacks through one object that holds a target and an
 * integer kind; each callback method casts target to the type it expects before acting on it.
 * Methods implemented once (the Completable and Maybe subscribe methods, onDone, convert, isReady,
 * onSuccess and onPurchasesUpdated) ignore kind. onActivityResult, onRefresh and onMenuItemClick
 * switch on kind, and their default branch takes any kind not listed. Many branches build an
 * RxJava chain, subscribe a callback observer and add it to the target's CompositeDisposable, so
 * the work can be disposed together with that screen's other subscriptions. Callers must pair each
 * kind with a target of the matching type, or the cast throws ClassCastException when the callback
 * fires.
 */
package accountsettings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.RxHelpers;
import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.billing.BillingConnector;
import app.callbacks.EmitterFailureListener;
import app.talvario.DriveManager;
import app.common2.AvatarPicker;
import app.common2.AvatarUtils;
import app.common2.KeyboardUtilsKt;
import app.common2.ToolbarHelper;
import api.client.ApiUrls;
import app.contacts.BlockedErrorConsumer;
import app.contacts.ContactsListFragment;
import app.contacts.ContactsModel;
import app.contacts.ContactsViewModel;
import app.contacts.HeaderData;
import app.contacts.ReloadLoadingConsumer;
import app.dashboard2.ChildDashboardFragment;
import app.dashboard2.DashboardRunnable;
import app.dashboard2.DashboardUpdateConsumer;
import app.dashboard2.DashboardViewModel;
import app.deeplink.DynamicLinkSuccessListener;
import app.deeplink.SingleEmitterCallback;
import app.device.AppUtils;
import app.device.DeviceSelector;
import app.device.SchedulerProvider;
import app.devicedata.IdActionConsumer;
import app.family.ui.CountryAdapter;
import app.family.wearable.EditWearableDeviceFragment;
import app.family.wearable.ProfileErrorHandler;
import app.family.wearable.ProfileRefreshTask;
import app.map.AnnotationManager;
import app.map3.MapFragment2;
import app.navigator.BaseFragment;
import app.presets.PresetMessageRepository;
import app.presets.PresetMessagesFragment;
import app.presets.PresetSaveHandler;
import app.profile.devices.DispatchRunnable;
import app.resources4.BaseApplication;
import app.resources4.StringIds;
import app.resources4.ViewIds;
import app.ui.callbacks.UiTask;
import app.ui.screens.ErrorWarnConsumer;
import app.ui.screens.FamilyHubFragment;
import app.ui.screens.HomeBaseViewModel;
import app.ui.screens.ProfilesLoadedConsumer;
import app.chat.voice.MessagingFragment;
import quietmode.QuietModeDetailsFragment;
import app.overlay.DispatchHolder;
import quietmode.DismissRunnable;
import quietmode.AnalyticsRunnable;
import quietmode.PatchResultConsumer;
import quietmode.ShowErrorConsumer;
import app.dialog.CheckBoxFragment;
import logging.FileLogTree;
import device.DeviceDiagnostics;
import dialogs.ContactSelector;
import com.avast.android.ui.view.list.RadioButtonRowGroup;
import com.talvario.sdk.UserManager;
import com.dallenia.safepath.family.core.activity.faq.FaqActivity;
import com.dallenia.safepath.family.core.activity.presetmessage.PresetMessagesManagementActivity;
import com.dallenia.safepath.family.core.activity.settings.SecuritySettingsActivity;
import com.dallenia.safepath.family.core.data.model.Account;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.PresetMessage;
import com.dallenia.safepath.family.core.data.model.QuietMode;
import com.dallenia.safepath.family.core.data.model.SingleDeviceData;
import com.dallenia.safepath.family.core.data.model.WearableSubDevice;
import com.dallenia.safepath.family.core.data.model.syvitix.CallBlockPreferences;
import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContact;
import com.dallenia.safepath.family.core.data.service.UsageControlsContactService;
import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.core.services.LocalVpnService;
import com.yalantis.ucrop.UCrop;

import io.reactivex.rxjava3.core.Single;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchListener implements 
    Toolbar.OnMenuItemClickListener,
    io.reactivex.rxjava3.core.CompletableOnSubscribe, io.reactivex.rxjava3.core.MaybeOnSubscribe,
    ActivityResultCallback,
    RadioButtonRowGroup.OnCheckedChangeListener,
    app.ui.listrow.CheckedChangeListener<app.ui.listrow.CompoundRow>,
    SwipeRefreshLayout.OnRefreshListener,
    AnnotationManager.Callback2,
    CountryAdapter.CountryListener,
    ContactSelector.ContactCallback,
    retrofit2.Converter,
    LocalVpnService.ReadyCheck
{

	 /**
	  * The object the callbacks operate on. Its runtime type must match the cast in the method
	  * that is called and, for the switching methods, in the branch that kind selects.
	  */
	 public final Object target;
	 /**
	  * Selects the branch in onActivityResult (4), onRefresh (7, 11) and onMenuItemClick (0, 8, 9,
	  * 10). Any other value falls into that method's default branch.
	  */
	 public final int kind;
	 
	 /**
	  * Tears down the SDK session. When a userManager is present, completing the emitter is left
	  * to TeardownObserver, which receives it. When there is none, nothing needs deauthorizing, so
	  * the Completable completes at once.
	  */
	 @Override
	 public final void subscribe(io.reactivex.rxjava3.core.CompletableEmitter result) {
		DriveManager manager = (DriveManager) this.target;
		AtomicBoolean running = DriveManager.Companion.getSdkInitialized();
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manager, "this$0");
		UserManager userManager = manager.userManager;

		if (userManager != null) {
			userManager.deauthorize(new app.talvario.TeardownObserver(manager, result));
		} else {
			result.onComplete();
		}
	}
	 
	 /**
	  * Fits the camera to all devices, then subscribes to polling only while the fragment is
	  * resumed, so a fragment in the background starts no polling. The model chooses realtime mode
	  * from getZoomLevel, which is read after zoomToFitDevices has been called.
	  */
	 @Override
	 public final void onDone() {
		MapFragment2 fragment = (MapFragment2) this.target;
		fragment.zoomToFitDevices();
		if (fragment.isResumed()) {
			fragment.subscribeToPolling(fragment.model.isRealtimeEnabled(fragment.getZoomLevel()));
		}
	}
	 
	 @Override
	 public final void onActivityResult(Object o) {
		// Kind 4 only logs the result through the fragment. Every other kind treats target as an
		// AvatarPicker and drives the pick-then-crop flow.
		switch(kind) {
			case 4: {
				BaseFragment fragment = (BaseFragment) target;
				androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) o;
				fragment.logActivityResult(result);
			}
			break;
			default: {
				// The avatar flow spans several results, tracked by pendingRequest. Camera and
				// gallery results go to cropPhoto, and the later crop result sets the avatar. A
				// successful pick therefore reaches setAvatar only on a second pass through this
				// callback.
				AvatarPicker avatarPicker = (AvatarPicker) target;
				androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) o;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(avatarPicker, "this$0");
				int resultCode = result.getResultCode();
				Throwable error = null;
				// Only RESULT_OK reaches the request switch. A cancelled result does nothing here,
				// and a UCrop error result is handled by the separate check below.
				if (resultCode == Activity.RESULT_OK) {
					Intent data = result.getData();
					timber.log.Timber.Forest logger = timber.log.Timber.Forest;
					logger.d("onActivityResult|resultCode:%d", resultCode);
					AvatarPicker.RequestCode request = avatarPicker.pendingRequest;
					// pendingRequest must be set before the launch whose result arrives here; a
					// null value would make this enum switch throw NullPointerException.
					switch(request) {
						case REQUEST_CROP: {
							Uri uri = null;
							if (data != null) {
								// UCrop.getOutput reads the cropped image Uri from the result
								// Intent. A missing Intent or Uri ends in the generic
								// unknown-error message.
								uri = UCrop.getOutput(data);
							}
							if (uri != null) {
								avatarPicker.setAvatar(AvatarUtils.avatarFromUri(uri));
							} else {
								avatarPicker.showMessage(StringIds.error_unknown);
							}
						}
						break;
						case REQUEST_CAMERA: {
							Uri uri = null;
							File photoFile;
							// The camera writes into photoFile, so the result Intent is not read
							// in this case. A detached fragment or an unset photoFile leaves uri
							// null and shows the error message.
							if (avatarPicker.getActivity() != null && (photoFile = avatarPicker.photoFile) != null) {
								Context activityContext = avatarPicker.getActivity();
								Context applicationContext;
								String packageName;
								// The FileProvider authority is the package name plus ".provider";
								// for package com.example it is com.example.provider. If no
								// application context is found, StringBuilder appends the text
								// "null" in place of the package name.
								if (activityContext != null && (applicationContext = activityContext.getApplicationContext()) != null) {
									packageName = applicationContext.getPackageName();
								} else {
									packageName = null;
								}
								uri = FileProvider.getUriForFile(
									avatarPicker.getActivity(),
									new StringBuilder().append(packageName).append(".provider").toString(),
									photoFile);
							}
							if (uri != null) {
								logger.d("selectedUri:%s", uri);
								avatarPicker.cropPhoto(uri);
							} else {
								avatarPicker.showMessage(StringIds.error_unknown);
							}
						}
						break;
						// A gallery pick carries the chosen image as the Intent's data Uri, which
						// goes straight to cropping.
						case REQUEST_SELECT_IMAGE:
							if (data != null && data.getData() != null) {
								avatarPicker.cropPhoto(data.getData());
							} else {
								avatarPicker.showMessage(StringIds.error_unknown);
							}
							break;
						default:
							break;
					}
				}
				// UCrop error result
				if (result.getResultCode() == UCrop.RESULT_ERROR) {
					// UCrop.RESULT_ERROR is a different code from RESULT_OK, so this runs instead
					// of the switch above. The Throwable's message is shown in a toast when there
					// is one; otherwise the crop_error string is shown.
					Intent data = result.getData();
					if (data != null) {
						error = UCrop.getError(data);
					}
					if (error != null) {
						timber.log.Timber.w(error, "handleCropError");
						Toast.makeText(avatarPicker.getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
					} else {
						avatarPicker.showMessage(StringIds.crop_error);
					}
				}
			}
			break;
		}
	}
	 
	 @Override
	 public final Object convert(Object o) throws IOException {
		// target is the wrapped Retrofit converter. Non-empty bodies pass to it unchanged, and so
		// does a body of unknown length, which OkHttp reports as -1, since only exactly 0 is
		// replaced.
		retrofit2.Converter delegate = (retrofit2.Converter) target;
		okhttp3.ResponseBody responseBody = (okhttp3.ResponseBody) o;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(delegate, "$delegate");
		// An empty body (length 0) is handed to the delegate as the literal "{}", so callers of
		// empty responses get an empty JSON object of their type rather than a parse of
		// zero bytes.
		return responseBody.contentLength() == 0L ? delegate.convert(okhttp3.ResponseBody.create(responseBody.contentType(), "{}")) : delegate.convert(responseBody);
	}
	 
	 /**
	  * Flips call blocking of restricted numbers for the profile's default device. The new value
	  * comes from inverting the stored flag, not from the enabled argument. The UI is updated
	  * first, and then the request is sent.
	  */
	 @Override
	 public final void onCheckedChanged(app.ui.listrow.CompoundRow row, boolean enabled) {
		final ContactsListFragment fragment = (ContactsListFragment) this.target;
		final app.ui.listrow.CompoundRow compoundRow = row;
		ContactsListFragment.FaqContentFactory companion = ContactsListFragment.FaqContentFactory;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
		final ContactsModel contactsModels = fragment.getViewModel().getModel();
		
        // Without a loaded model there is nothing to flip, so the switch event is ignored.
        if (contactsModels != null) {
			CallBlockPreferences callBlockPreferences = contactsModels.callBlockPreferences;
			// A missing preferences object counts as not blocking, so the first toggle turns
			// blocking on: false becomes true.
			boolean blockRestrictedCalls = false;
			if (callBlockPreferences != null) {
				blockRestrictedCalls = callBlockPreferences.getBlockRestrictedCalls();
			}
			
			// The inverted flag goes in the second argument; the first is passed as false.
			callBlockPreferences = new CallBlockPreferences(false, !blockRestrictedCalls);
			List<UsageControlsContact> contacts = contactsModels.contacts;
			CallBlockPreferences previousPreferences = contactsModels.callBlockPreferences;
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contacts, "contacts");
			// contactsModel2 keeps the preferences as they were before the toggle and is handed to
			// the error consumer below.
			ContactsModel contactsModel2 = 
				new ContactsModel(contacts, previousPreferences);
			// The view model and the header row switch to the new preferences before the request
			// runs, so the screen shows the change immediately.
			ContactsModel contactsModel = new ContactsModel(contactsModels.contacts, callBlockPreferences);
			fragment.getViewModel().setModel(contactsModel);
			fragment.updateBlockedSwitchRow(
				new HeaderData(
					fragment.getContactType(),
					fragment.getUserName(),
					contactsModel));

			io.reactivex.rxjava3.disposables.CompositeDisposable disposables = fragment.getDisposables();
			ContactsViewModel viewModel = fragment.getViewModel();
			long profileId = fragment.getProfileId();
			Objects.requireNonNull(viewModel);
			List<Device> devices = viewModel.getDeviceService().getDevicesByProfile(profileId);
			DeviceSelector deviceSelector = viewModel.getDeviceSelector();
			kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(devices, "it");
			// The default device is chosen from the profile's devices. If none is found,
			// NoSuchElementException is thrown out of the listener, and by then the local model
			// has already been changed.
			Device device = deviceSelector.findDefaultDevice(devices);
			if (device == null) {
				throw new NoSuchElementException();
			}
			UsageControlsContactService syviTixService = viewModel.getUsageControlsService();
			String udid = device.getUdid();
			kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(udid, "defaultDevice.udid");
			// The request is subscribed on the io scheduler and reports on the main thread.
			// ReloadLoadingConsumer runs on subscribe, and DispatchRunnable runs in doFinally
			// after either success or error.
			io.reactivex.rxjava3.core.Completable completable = syviTixService.setCallBlockPreferences(udid, callBlockPreferences)
				.observeOn(fragment.getSchedulerProvider().mainThreadScheduler())
				.subscribeOn(fragment.getSchedulerProvider().ioScheduler())
				.doOnSubscribe(new ReloadLoadingConsumer<>(fragment))
				.doFinally(new DispatchRunnable(fragment, 16));
			// UiTask runs on completion with the new preferences, and BlockedErrorConsumer runs on
			// error. Adding the observer to the fragment's disposables lets the request be
			// disposed along with them.
			UiTask uiTask = new UiTask(fragment, callBlockPreferences, 10);
			BlockedErrorConsumer errorConsumer = new BlockedErrorConsumer<>(fragment, contactsModel2);
			io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver observer = new io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(errorConsumer, uiTask);
			completable.subscribe(observer);
			disposables.add(observer);
		}
	}
	 
	 /**
	  * Forwards Play Billing purchase updates unchanged to the BillingConnector held as target.
	  * Kotlin null checks on target and on both arguments run first and throw on null.
	  */
	 public final void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List list) {
		BillingConnector suspendReceiverBlock = (BillingConnector) this.target;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(suspendReceiverBlock, "$tmp0");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult, "p0");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "p1");
		suspendReceiverBlock.onPurchasesUpdated(billingResult, list);
	}
	 
	 /**
	  * Runs the parental-control status refresh synchronously and returns true only when no error
	  * comes back. A non-null Throwable returned by RxHelpers.g, or an exception thrown during the
	  * call, counts as a failed check and is logged.
	  */
	 @Override
	 public final boolean isReady() {
		LocalVpnService service = (LocalVpnService) this.target;
		int C = LocalVpnService.UNUSED_FLAG;
		Objects.requireNonNull(service);
		boolean z = false;
		try {
			Throwable error = RxHelpers.g(service.categoryRepository.refreshParentalControlStatus());
			if (error != null) {
				timber.log.Timber.e(error);
			} else {
				z = true;
			}
		} catch (Exception e) {
			timber.log.Timber.e(e);
		}

		// failedChecks resets to 0 on success and grows by one per failure, but stops at 5. From
		// 4, a failure makes it 5; later failures leave it at 5.
		if (z) {
			service.failedChecks = 0L;
		}
		else {
			long failedChecks = service.failedChecks;
			if (failedChecks < 5L) {
				service.failedChecks = failedChecks + 1L;
			}
		}
		return z;
	}
	 
	@Override
	public final void onRefresh() {
		// Pull-to-refresh handler. Kind 7 refreshes a wearable device, kind 11 the child
		// dashboard, and any other kind the family hub profiles.
		switch(kind) {
			case 7: {
				EditWearableDeviceFragment editWearableDeviceFragment = (EditWearableDeviceFragment) target;
				io.reactivex.rxjava3.disposables.CompositeDisposable disposables = editWearableDeviceFragment.disposables;
				// refreshDevice is subscribed here without scheduler operators. ProfileRefreshTask
				// runs on completion and ProfileErrorHandler runs on error.
				io.reactivex.rxjava3.core.Completable completable = editWearableDeviceFragment.devicePresenter.deviceStore.refreshDevice(editWearableDeviceFragment.deviceUdid);
				ProfileRefreshTask refreshTask = new ProfileRefreshTask(editWearableDeviceFragment, 1);
				ProfileErrorHandler errorHandler = new ProfileErrorHandler(editWearableDeviceFragment, 1);
				io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver observer = new io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(errorHandler, refreshTask);
				completable.subscribe(observer);
				disposables.add(observer);
			}
			break;
			case 11: {
				ChildDashboardFragment childDashboardFragment = (ChildDashboardFragment) target;
				io.reactivex.rxjava3.disposables.CompositeDisposable disposables = childDashboardFragment.disposables;
				DashboardViewModel viewModel = childDashboardFragment.viewModel;
				// andThen subscribes the device refresh only after the account refresh completes.
				// An account failure skips the device refresh and goes to DashboardUpdateConsumer.
				// Work runs on io, and results arrive on the main thread.
				io.reactivex.rxjava3.core.Completable completable = viewModel.accountService.refresh()
					.andThen(viewModel.deviceService.refresh())
					.hide()
					.subscribeOn(childDashboardFragment.schedulerProvider.ioScheduler())
					.observeOn(childDashboardFragment.schedulerProvider.mainThreadScheduler());
				DashboardRunnable dashboardRunnable = new DashboardRunnable(childDashboardFragment, 2);
				DashboardUpdateConsumer updateConsumer = new DashboardUpdateConsumer(childDashboardFragment, 6);
				io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver observer = new io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(updateConsumer, dashboardRunnable);
				completable.subscribe(observer);
				disposables.add(observer);
			}
			break;
			default: {
				FamilyHubFragment fragment = (FamilyHubFragment) target;
				FamilyHubFragment.Companion companion = FamilyHubFragment.Companion;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
				io.reactivex.rxjava3.disposables.CompositeDisposable disposables = fragment.disposables;
				HomeBaseViewModel viewModel = fragment.getViewModel();
				// The account refresh, passed through RxHelpers.b with the view model's scheduler
				// provider, must complete before refreshProfiles is subscribed. The resulting
				// value goes to ProfilesLoadedConsumer, and any error goes to ErrorWarnConsumer.
				Single single = RxHelpers.b(viewModel.accountService.refresh(), viewModel.schedulerProvider)
					.andThen(fragment.getViewModel().refreshProfiles());
				ProfilesLoadedConsumer loadedConsumer = new ProfilesLoadedConsumer(fragment);
				ErrorWarnConsumer errorConsumer = ErrorWarnConsumer.INSTANCE;
				io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver observer = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<>(loadedConsumer, errorConsumer);
				single.subscribe(observer);
				disposables.add(observer);
			}
			break;
			
		}
	}
	 
	 /**
	  * Resolves a Firebase dynamic link from the Intent held as target into a Maybe. The success
	  * listener feeds the result to the emitter through SingleEmitterCallback, and
	  * EmitterFailureListener passes a failure to the emitter.
	  */
	 public final void subscribe(io.reactivex.rxjava3.core.MaybeEmitter emitter) {
		Intent intent = (Intent) this.target;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "$intent");

		dynamiclinks.FirebaseDynamicLinks dynamicLinks = dynamiclinks.FirebaseDynamicLinks.getInstance();
		dynamicLinks.getDynamicLink(intent)
		.addOnSuccessListener(new DynamicLinkSuccessListener(new SingleEmitterCallback(emitter), 0))
		.addOnFailureListener(new EmitterFailureListener(emitter, 1));
	}
	 
	 @Override
	 public final boolean onMenuItemClick(MenuItem item) {
		// The return value tells the toolbar whether the click was consumed. Each branch sets or
		// returns it in its own way.
		boolean res = true;
		switch(kind) {
			// Only the help item is handled. It opens the configured help URL with an ACTION_VIEW
			// intent, and a null URL still consumes the click while doing nothing. Any other item
			// returns false.
			case 0: {
				SecuritySettingsActivity securitySettingsActivity = (SecuritySettingsActivity) target;
				int C = SecuritySettingsActivity.defaultFlags;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(securitySettingsActivity, "this$0");

				if (item.getItemId() == ViewIds.menu_help) {
					String helpUrl = ((com.dallenia.safepath.family.core.data.service.AppConfig) securitySettingsActivity.getViewModel().getConfigurationService()).getHelpUrl();
					if (helpUrl != null) {
						securitySettingsActivity
							.startActivity(
								new Intent("android.intent.action.VIEW")
								.setData(Uri.parse(helpUrl)));
					}
				} else {
					res = false;
				}
				return res;
				
			}
			// Every item click reaching this branch is consumed. It logs the analytics event and
			// opens preset message management with the device udid in EXTRA_DEVICE_UDID.
			case 8: {
				MessagingFragment messagingFragment = (MessagingFragment) target;
				messagingFragment.analytics.logEvent("PresetMessageIconBtn");
				Intent intent = new Intent(messagingFragment.getContext(), PresetMessagesManagementActivity.class);
				intent.putExtra("EXTRA_DEVICE_UDID", messagingFragment.deviceUdid);
				messagingFragment.startActivity(intent);
				return true;
			}
			// Save validates the typed message before handing it on. Blank text after trim gives
			// EMPTY_MESSAGE, and no stored list gives VALIDATION_OK. A list whose size equals the
			// device maximum gives LIMIT_REACHED, so with a maximum of 10, 10 stored messages
			// block the save and 9 pass. This branch returns false for every item, the save item
			// included.
			case 9: {
				PresetMessagesFragment fragment = (PresetMessagesFragment) target;
				Objects.requireNonNull(fragment);
				if (item.getItemId() == ViewIds.menu_save) {
					io.reactivex.rxjava3.disposables.CompositeDisposable disposables = fragment.disposables;
					PresetMessageRepository repository = fragment.repository;
					String deviceUdid = fragment.deviceUdid;
					String message = fragment.binding.messageInput.getText().toString();
					List<PresetMessage> presetMessages = repository.getPresetMessages(deviceUdid);
					// The validation value is computed synchronously on the calling thread,
					// including the repository and device-cache lookups. The cast requires the
					// stored list to be an ArrayList. subscribeOn and observeOn only move the
					// delivery of the single result.
					io.reactivex.rxjava3.core.Flowable validation = (message.trim().isEmpty()
							? io.reactivex.rxjava3.core.Flowable.just(PresetMessageRepository.ValidationResult.EMPTY_MESSAGE)
							: presetMessages == null ? io.reactivex.rxjava3.core.Flowable.just(PresetMessageRepository.ValidationResult.VALIDATION_OK)
							: ((ArrayList) presetMessages).size() == ((WearableSubDevice) repository.deviceCache.get(deviceUdid)
							.getData(SingleDeviceData.class).getDevice()).getMaxNumberOfPresetMessages()
							? io.reactivex.rxjava3.core.Flowable.just(PresetMessageRepository.ValidationResult.LIMIT_REACHED)
							: io.reactivex.rxjava3.core.Flowable.just(PresetMessageRepository.ValidationResult.VALIDATION_OK))
						.observeOn(fragment.scheduler.mainThreadScheduler())
						.subscribeOn(fragment.scheduler.ioScheduler());
					PresetSaveHandler saveHandler = new PresetSaveHandler(fragment, 0);
					io.reactivex.rxjava3.functions.Consumer<Throwable> onError = io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING;
					// The LambdaSubscriber requests without bound and has no error handler of its
					// own (ON_ERROR_MISSING). PresetSaveHandler receives the one ValidationResult.
					io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber observer = new io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber<>(saveHandler, onError, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
					validation.subscribe(observer);
					disposables.add(observer);
				}
				return false;
			}
			case 10: {
				QuietModeDetailsFragment quietModeDetailsFragment = (QuietModeDetailsFragment) target;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(quietModeDetailsFragment, "this$0");


				// Only the delete item is handled. A click on it is consumed even when no quiet
				// mode or id is loaded; in that case an error is logged and no request is sent.
				if (item != null && item.getItemId() == ViewIds.menu_delete_quiet_mode) {
					res = true;
				}
				else {
					res = false;				
				}
				
				
				if (res) {
					QuietMode quietMode = quietModeDetailsFragment.quietMode;
					if (quietMode != null) {
						String id = quietMode.getId();
						if (id != null) {
							io.reactivex.rxjava3.disposables.CompositeDisposable disposables = quietModeDetailsFragment.disposables;
							DispatchHolder viewModel = quietModeDetailsFragment.getViewModel();
							String udid = quietModeDetailsFragment.deviceUdid;
							kotlin.jvm.internal.Intrinsics.checkNotNullParameter(udid, "udid");
							// updateDevice receives an IdActionConsumer built from the quiet mode
							// id. The ignore-element wrapper below drops the Maybe's value, so
							// only completion or error matters.
							io.reactivex.rxjava3.core.Maybe update = ((DeviceService) viewModel.payload)
								.updateDevice(udid, new IdActionConsumer(id, 0));
							Objects.requireNonNull(update);
							io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable updateCompletable = new io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable<>(update);
							// If this scheduler property is unset, Kotlin's uninitialized-property
							// exception is thrown before any request is subscribed; the throw null
							// after it is never reached.
							SchedulerProvider schedulerProvider = quietModeDetailsFragment.repository;
							if (schedulerProvider == null) {
								kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("schedulerProvider");
								throw null;
							}
							// PatchResultConsumer runs on subscribe, and DismissRunnable runs
							// after success or error. AnalyticsRunnable runs only on success and
							// ShowErrorConsumer only on error.
							io.reactivex.rxjava3.core.Completable completable = RxHelpers.b(updateCompletable, schedulerProvider)
								.doOnSubscribe(new PatchResultConsumer<>(quietModeDetailsFragment))
								.doFinally(new DismissRunnable(quietModeDetailsFragment, 0));
							AnalyticsRunnable analyticsRunnable = new AnalyticsRunnable(quietModeDetailsFragment, 0);
							ShowErrorConsumer showErrorConsumer = new ShowErrorConsumer(quietModeDetailsFragment);
							io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver observer = new io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(showErrorConsumer, analyticsRunnable);
							completable.subscribe(observer);
							disposables.add(observer);
							return res;
						}
					}
					timber.log.Timber.e("Selected quit mode is null");
				}
				else {
					res = false;
				}
				return res;
			}
	
			default: {
				// Handles Up navigation first when enabled, then the FAQ item, then the debug
				// titles, and finally the helper's own listener.
				ToolbarHelper toolbarHelper = (ToolbarHelper) target;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toolbarHelper, "this$0");
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");

				// Up is handled only when homeAsUpEnabled is set. Otherwise android.R.id.home
				// falls through to the checks below like any other item.
				if (toolbarHelper.homeAsUpEnabled && item.getItemId() == android.R.id.home) {
					if (toolbarHelper.hideKeyboardOnBack) {
						KeyboardUtilsKt.hideKeyboard(toolbarHelper.activity);
					}
					toolbarHelper.activity.onBackPressed();
				} else {
							// The FAQ item opens FAQ only when a builder is set. Processing then
							// continues to the title checks, and with no title match the delegated
							// listener's answer decides the return value.
							if (toolbarHelper.faqEnabled && item.getItemId() == ViewIds.menu_faq) {
								FaqActivity.Builder builder = toolbarHelper.faq;
								if (builder != null) {
									toolbarHelper.activity.openFaq(builder);
								}
							}
			
							// Debug items are matched by their visible title text rather than by
							// id, so titles must read exactly "Send Logs" or "Debug View".
							if (kotlin.jvm.internal.Intrinsics.areEqual("Send Logs", String.valueOf(item.getTitle()))) {
								Context avtivityApplicationContext = toolbarHelper.activity.getApplicationContext();
								// Builds an email whose HTML body lists environment, account and
								// device details, with the log files attached.
								String supportEmail = avtivityApplicationContext.getString(StringIds.logs_destination_email);
								String formatuat = String.format(
									Locale.getDefault(),
									"%s - Android Log report",
									avtivityApplicationContext.getString(StringIds.app_name));
								String value;
								StringBuilder stringBuilder = new StringBuilder()
									.append("<h3>Device Information</h3>")
									.append("<b>- Environment URL: </b>")
									.append(ApiUrls.getBaseUrl())
									.append(ApiUrls.getApiPath())
									.append("<br>")
									.append("<b>- Account ID: </b>");

									// blockingFirst waits on the calling thread for the first
									// account. An empty stream throws NoSuchElementException,
									// which is logged and reported as "N/A"; other exceptions are
									// not caught here.
									String uaid;
									try {
										uaid = ((Account) BaseApplication.instance.component.accountRepositoryProvider.get().get(null).blockingFirst()).getUaid();
									} catch (NoSuchElementException e) {
										timber.log.Timber.e(e);
										uaid = "N/A";
									}

									stringBuilder.append(uaid)
									.append("<br>")
									.append("<b>- Device ID: </b> ")
									.append(AppUtils.getDeviceId(avtivityApplicationContext))
									.append("<br>")
									.append("<b>- Device Model: </b> ")
									.append(Build.MANUFACTURER)
									.append(" ")
									.append(Build.MODEL)
									.append("<br>")
									.append("<b>- OS Version: </b> ")
									.append(Build.VERSION.SDK_INT)
									.append("<br>")
									.append("<b>- Version Detailed: </b> ")
									.append(AppUtils.getVersionDetailed(avtivityApplicationContext))
									.append(" ")
									.append(AppUtils.readVersionProperty(avtivityApplicationContext, "VERSION_BUILD"))
									.append("<br>")
									.append("<b>- Version Product: </b> ")
									.append(AppUtils.getVersionProduct(avtivityApplicationContext))
									.append("<br>");

								value = stringBuilder.append("").toString();
								List<File> logFiles = new ArrayList<>();
								Objects.requireNonNull(timber.log.Timber.Forest);
								ArrayList<timber.log.Timber.Tree> trees;
								// Takes a snapshot of the planted Timber trees, so the loop below
								// works on a copy rather than on the live forest.
								ArrayList treeList = trees = new ArrayList<>(timber.log.Timber.forest());
								List treesCopy;
								synchronized (trees) {
									treesCopy = Collections.unmodifiableList(new ArrayList<>(treeList));
									kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(treesCopy, "unmodifiableList(trees.toList())");
								}
								Iterator<timber.log.Timber.Tree> it = ((List<timber.log.Timber.Tree>) treesCopy).iterator();

								// logFiles is replaced, not merged, for each FileLogTree found.
								// With more than one such tree, only the last tree's files are
								// attached.
								while (it.hasNext()) {
									timber.log.Timber.Tree tree = it.next();
									if (tree instanceof FileLogTree) {
										logFiles = ((FileLogTree) tree).fileManager.listLogFiles();
									}
								}

								Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
								// FLAG_GRANT_READ_URI_PERMISSION
								intent.setFlags(1);
								intent.setType("text/plain");
								intent.putExtra("android.intent.extra.SUBJECT", formatuat);
								intent.putExtra("android.intent.extra.TEXT", androidx.core.text.HtmlCompat.fromHtml(value, 0));
								intent.putExtra("android.intent.extra.EMAIL", new String[]{supportEmail});

								// Each log file is exposed through the <package>.provider
								// FileProvider authority. With no files, the email goes out
								// without EXTRA_STREAM.
								if (logFiles != null && !logFiles.isEmpty()) {
									ArrayList<Parcelable> logFileUris = new ArrayList<>();

									for (File file : logFiles) {
										Uri uri = FileProvider.getUriForFile(
											avtivityApplicationContext,
											new StringBuilder()
												.append(avtivityApplicationContext.getPackageName())
												.append(".provider")
												.toString(),
											file);
										logFileUris.add(uri);
									}

									intent.putExtra("android.intent.extra.STREAM", logFileUris);
								}

								// The chooser is started from the application context, which needs
								// FLAG_ACTIVITY_NEW_TASK. setFlags here replaces the chooser's
								// flags, while the inner intent keeps its read-grant flag.
								intent = Intent.createChooser(intent, "Send Report");
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								avtivityApplicationContext.startActivity(intent);
							} else if (kotlin.jvm.internal.Intrinsics.areEqual("Debug View", String.valueOf(item.getTitle()))) {
									DeviceDiagnostics.INSTANCE.openDebugActivity(toolbarHelper.activity);
							} else {
								// Items that no branch above claims go to the helper's listener.
								// Without a listener, or when it declines, the click is reported
								// as not consumed.
								Toolbar.OnMenuItemClickListener listener = toolbarHelper.menuItemClickListener;
								if (listener == null || !listener.onMenuItemClick(item)) {
									res	 = false;
								}
							}
				}

				return res;

			}

	
		}
	}

	 @Override
	 public final void onSuccess() {
		// Ticks the checkbox first, then hands selectedValue with true to deliverResult.
		CheckBoxFragment fragment = (CheckBoxFragment) target;
		CheckBox checkBox = (CheckBox) fragment.binding.checkBox;
		checkBox.setChecked(true);
		fragment.deliverResult(fragment.selectedValue, true);
	}

	 /**
	  * Nothing checks that kind and target match. A mismatch only shows up as a ClassCastException
	  * when a callback fires.
	  */
	 public DispatchListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

}
