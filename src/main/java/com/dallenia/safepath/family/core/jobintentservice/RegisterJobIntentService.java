/*
 * Registers this phone for a REGISTER intent and reports the result through the EventBus. It first
 * gets and stores the FCM token, and fails with FCM_ERROR if the token is null or empty. It then
 * refreshes the device service and observes device changes with the access token and the name from
 * the intent. On success it sets the login-completed flag, may start the location foreground
 * service, and queues follow-up work. Its last step is to post a MessageEvent "DEVICE_REGISTERED".
 * Failures are posted as a KeyedValue through postRegistrationResult. onCreate wires every
 * dependency from the app component before super.onCreate.
 */
package com.dallenia.safepath.family.core.jobintentservice;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.compose.ui.platform.RxHelpers;

import app.base.BaseService;
import app.bootstrap.AppInitializer;
import app.bootstrap.ServiceStatusMonitor;
import app.callbacks.DeviceUpdateConsumer2;
import app.common2.DeviceLocationRules;
import app.common2.SmartPhoneDataFactory;
import app.di.FragmentComponentBuilderImpl;
import app.events.KeyedValue;
import app.events.MessageEvent;

import com.bumptech.glide.WearSync;
import com.talvario.sdk.PreferenceHelpers;
import com.dallenia.safepath.family.core.data.model.Avatar;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits;
import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.core.fcm.FcmListenerService;
import com.dallenia.safepath.family.core.geofence.GeofenceJobIntentService;
import com.dallenia.safepath.family.core.jobintentservice.parentalcontrol.LocalizationJobIntentService;
import com.dallenia.safepath.family.core.jobintentservice.parentalcontrol.ParentalControlsJobIntentService;
import com.dallenia.safepath.family.core.services.foreground.StatusLocationForegroundService;
import com.dallenia.safepath.family.core.workers.ReportVirtualDeviceWorker;

import org.greenrobot.eventbus.EventBus;

import api.error.ErrorMapper;
import api.error.ErrorType;

import session.TokenStore;

import java.util.Locale;

import jobs.JobEnqueuer;

import messaging.FcmTokenFetcher;


import timber.log.Timber;

public class RegisterJobIntentService extends BaseService {
    public static final int JOB_ID = 0;
    public String accessToken;
    public AppInitializer onboardingHelper;
    public EventBus eventBus;
    /**
     * Only its preferences are used here, to store the login-completed flag.
     */
    public TokenStore appConfig;
    public DeviceService deviceService;
    public ServiceStatusMonitor locationController;
    public SmartPhoneDataFactory sessionManager;
    public DeviceLocationRules deviceChecker;
    public DevicePlanLimits permissionService;

    public static void enqueueRegistration(Context context, String str) {
        Intent intent = new Intent(context, RegisterJobIntentService.class);
        intent.setAction("REGISTER");
        intent.putExtra("EXTRA_NAME", str);
        // The cast picks the Parcelable overload of putExtra, because a bare null would match
        // several overloads and not compile. The avatar extra is therefore always null for intents
        // built here.
        intent.putExtra("EXTRA_AVATAR", (Parcelable) null);
        JobEnqueuer.enqueue(context, RegisterJobIntentService.class, 10011, intent);
    }

    @Override
    public final void onHandleWork(Intent intent) {
        if ("REGISTER".equals(intent.getAction())) {
            Avatar avatar = (Avatar) intent.getParcelableExtra("EXTRA_AVATAR");
            String stringExtra = intent.getStringExtra("EXTRA_NAME");
            String fCMToken = FcmTokenFetcher.getFCMToken();
            // The token is stored before it is checked, so a null or empty token is stored too.
            FcmListenerService.REGISTRATION_STORE.saveToken(fCMToken);
            if (fCMToken == null || fCMToken.isEmpty()) {
                postRegistrationResult(ErrorType.FCM_ERROR);
                return;
            }
            // Any error is mapped to an ErrorType and posted. Nothing after this runs, so the
            // login-completed flag stays unset.
            // This phone's record is fetched into the store first: the device call edits the stored copy.
            Throwable error = RxHelpers.g(this.deviceService.refresh().andThen(new io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable<>(this.deviceService.observeDeviceChanges(this.accessToken, new DeviceUpdateConsumer2(this, stringExtra, 3)))));
            if (error != null) {
                postRegistrationResult(ErrorMapper.errorTypeOf(error));
                return;
            }
            PreferenceHelpers.putBoolean(this.appConfig.preferences, "X-phonenear-login-completed", true);
            Device device = this.deviceService.get();
            // The three feature checks each block on blockingGet and short-circuit. For example,
            // if the voice check is true, the battery and geofence checks are never queried. The
            // service starts only when location is shared and at least one feature is present.
            if (this.deviceChecker.isLocationShared(device) && (((Boolean) this.permissionService.hasVoiceFeature(device.getType()).blockingGet()).booleanValue() || ((Boolean) this.permissionService.hasBatteryFeature(device.getType()).blockingGet()).booleanValue() || ((Boolean) this.permissionService.hasGeofenceFeature(device.getType()).blockingGet()).booleanValue())) {
                Timber.d("Location permission granted.", new Object[0]);
                this.locationController.updateServiceStatusNotifications();
                StatusLocationForegroundService.start(this);
            }
            // The follow-up work runs in this order, and the success event is posted only after
            // all of it has been scheduled or queued.
            this.onboardingHelper.onApplicationStarted();
            Timber.i("Scheduled ReportVirtualDeviceWorker from register device", new Object[0]);
            ReportVirtualDeviceWorker.scheduler.schedule(this);
            GeofenceJobIntentService.enqueueRefresh(this, true);
            WearSync.sendSessionState(this);
            WearSync.sendDevices(this);
            // The current default locale is sent as a language tag, for example "en-US".
            LocalizationJobIntentService.enqueueLanguageRefresh(this, Locale.getDefault().toLanguageTag());
            ParentalControlsJobIntentService.enqueueSettingsDownload(this);
            this.eventBus.post(new MessageEvent("DEVICE_REGISTERED"));
        }
    }

    /**
     * LEGAL_DOCUMENTS_ACCEPTANCE gets its own key. Every other ErrorType, including FCM_ERROR, is
     * posted under "DEVICE_REGISTERED", with the ErrorType as the value.
     */
    public final void postRegistrationResult(ErrorType errorType) {
        if (errorType == ErrorType.LEGAL_DOCUMENTS_ACCEPTANCE) {
            this.eventBus.post(new KeyedValue("LEGAL_DOCUMENTS_ACCEPTANCE", errorType));
        } else {
            this.eventBus.post(new KeyedValue("DEVICE_REGISTERED", errorType));
        }
    }

    @Override
    public final void onCreate() {
        FragmentComponentBuilderImpl component = (FragmentComponentBuilderImpl) getComponent();
        this.deviceService = (DeviceService) component.appComponent.deviceServiceProvider.get();
        component.appComponent.glideProvider.get();
        this.permissionService = (DevicePlanLimits) component.appComponent.devicePlanLimitsProvider.get();
        this.sessionManager = component.appComponent.smartPhoneDataFactory();
        this.eventBus = component.appComponent.eventBusProvider.get();
        this.onboardingHelper = component.appComponent.appInitializer();
        this.deviceChecker = component.appComponent.deviceLocationRulesProvider.get();
        this.locationController = component.appComponent.serviceStatusMonitorProvider.get();
        this.appConfig = component.appComponent.tokenStoreProvider.get();
        // The token is read once here, so every intent handled by this instance uses the value
        // from when the service was created.
        this.accessToken = component.appComponent.accessTokenProvider.get();
        super.onCreate();
    }
}
