/*
 * Runs the screen for inviting a smartphone to a profile: two swipe tabs (invite code and QR
 * code), a toolbar with an optional skip action, and the flows that follow an invite. On creation
 * it reads the invite state from intent extras and, when no invite code is known yet, loads the
 * profile and registers it through loadProfile. While started it listens on the EventBus: a
 * TextPayload starts a device refresh that looks for a device matching the code, and a device
 * deletion may show an invalid-invitation dialog. Invite results arrive through
 * InviteResponseListener and lead to a server-sent notice or a locally composed SMS; completion
 * goes through onInviteComplete and leaving through exitInvite. Rx subscriptions are collected in
 * one CompositeDisposable that onDestroy disposes.
 */
package com.dallenia.safepath.family.core.activity.invite;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.InvitationResponse;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.ProfileType;
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits;
import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.core.data.service.LocalizationServiceImpl;
import com.dallenia.safepath.family.core.data.service.ProfileService;
import com.dallenia.safepath.family.core.data.service.ServiceMarker;

import app.analytics.user.UploadListenerHub;
import app.apptentive.ApptentiveEventLogger;
import app.callback.ErrorLogConsumer;
import app.common2.ToolbarHelper;
import app.device.ActivityIntents;
import app.device.SchedulerProvider;
import app.di.ActivityComponentImpl;
import app.di.AppComponent;
import app.events.TextPayload;
import app.invite.DeviceListMapper;
import app.invite.EmptyDeviceListChecker;
import app.invite.InviteOtpFragmentFactory;
import app.invite.InviteProfileFragmentFactory;
import app.invite.InviteServices;
import app.invite.InviteSmartphoneConsumer;
import app.invite.InviteSmartphoneDialogFunction;
import app.invite.InviteSmartphoneErrorConsumer;
import app.invite.InviteSmartphoneMessageFunction;
import app.invite.InviteSmartphoneRunnable;
import app.invite.InviteTabConfigurator;
import app.invite.ProfileActionFunction;
import app.invite.QrTabConfigurator;
import app.profile.devices.ProfileDevicesViewModel;
import app.resources4.ColorIds;
import app.resources4.LayoutIds;
import app.resources4.MenuResources;
import app.resources4.RxErrorHandler;
import app.resources4.StringIds;
import app.resources4.StyleResources;
import app.resources4.ViewIds;
import app.ui.binding2.PagerBinding;

import api.error.ErrorType;

import events.DeviceEvent;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import androidx.viewbinding.ViewBindings;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.header.ActivityHeaderBinding;

import invite.InviteCodeFragment;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;

import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;
import app.invite.ProfileRegistrationStep;

import presentation.SwipeTabActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

import androidx.core.view.MenuItemCompat;

public class InviteSmartphoneActivity extends SwipeTabActivity implements InviteCodeFragment.InviteResponseListener {

    /**
     * Index of the invite code tab in the order createTabConfigs returns; the QR tab is index 1,
     * which onCreate selects for a pending QR invite.
     */
    public static final int TAB_INVITE_CODE = 0;
    /**
     * Set in onCreate once the app bar and view pager are found; createTabLayout and
     * createViewPager read it and fail with a NullPointerException if they run before that.
     */
    public PagerBinding binding;

    /**
     * The invite code, which also serves as the device key: the pairing check, the DEVICE_DELETED
     * check and the back-press removal all look devices up by it. Empty or null means no invite
     * exists yet.
     */
    public String otpCode;
    /**
     * Taken from EXTRA_PROFILE_ID and -1 when that extra is absent, so it is never null when
     * loadProfile unboxes it.
     */
    public Long profileId;
    /** The invited profile, once known; openProfile falls back to profileId without it. */
    public Profile profile;
    /**
     * Whether the invalid-invitation dialog's OK (InviteSmartphoneDialogFunction kind 1) opens the
     * profile's devices again instead of closing with a result: true when the invite was started
     * from that screen.
     */
    public boolean shouldOpenProfile;
    public String provisionIdentifier;
    /**
     * When true, the toolbar shows an up arrow instead of the skip menu, completing opens the
     * profile's devices, and leaving only finishes this screen.
     */
    public boolean hideSkipButton;
    /**
     * Defaults to true; on back, a temporary invite that has a code removes its device before
     * leaving.
     */
    public boolean isTempInvite;
    public boolean fromMain;
    public boolean fromProfileDevices;
    public DevicePlanLimits deviceService;
    public SchedulerProvider schedulerProvider;
    public InviteServices inviteRepository;
    public ProfileDevicesViewModel deviceInviteChecker;
    public ApptentiveEventLogger eventLogger;
    public ProfileService profileService;
    public ServiceMarker localizationService;
    public UploadListenerHub analyticsTracker;
    /**
     * Lets onPageSelected skip analytics for the initial selection of tab 0.
     */
    public boolean isFirstTab = true;
    /**
     * Every subscription the activity starts is added here; disposing it in onDestroy keeps
     * callbacks from reaching a destroyed activity.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Dependencies are pulled from the component by hand; inviteRepository and
        // deviceInviteChecker are constructed here from provider values.
        ActivityComponentImpl component = (ActivityComponentImpl) getActivityComponent();
        notificationHelper = component.appComponent.createLocalStorage();
        analyticsEventLogger = component.appComponent.createAnalyticsEngine();
        deviceService = (DevicePlanLimits) component.appComponent.devicePlanLimitsProvider.get();
        eventLogger = component.appComponent.eventLoggerProvider.get();
        analyticsTracker = component.appComponent.createAnalyticsEngine();
        schedulerProvider = component.appComponent.schedulerProviderProvider.get();
        inviteRepository = new InviteServices((DeviceService) component.appComponent.deviceServiceProvider.get(),
                component.appComponent.schedulerProviderProvider.get(), component.appComponent.profileServiceProvider.get(),
                component.appComponent.authServiceProvider.get());
        AppComponent appComponent = component.appComponent;
        deviceInviteChecker = new ProfileDevicesViewModel(appComponent.createAccountRepository(),
                appComponent.profileServiceProvider.get(), (DeviceService) appComponent.deviceServiceProvider.get(),
                appComponent.upgradeService(), appComponent.homeBaseHelper());
        profileService = component.appComponent.profileServiceProvider.get();
        localizationService = AppComponent.provideLocalizationService(component.appComponent);
        super.onCreate(savedInstanceState);
        otpCode = getIntent().getStringExtra("EXTRA_OTP_CODE");
        profileId = getIntent().getLongExtra("EXTRA_PROFILE_ID", -1L);
        provisionIdentifier = getIntent().getStringExtra("EXTRA_PROVISION_IDENTIFIER");
        hideSkipButton = getIntent().getBooleanExtra("EXTRA_HIDE_SKIP_BUTTON", false);
        isTempInvite = getIntent().getBooleanExtra("EXTRA_IS_TEMP_INVITE", true);
        fromMain = getIntent().getBooleanExtra("EXTRA_FROM_MAIN", false);
        fromProfileDevices = getIntent().getBooleanExtra("EXTRA_INVITE_SMARTPHONE_FROM_PROFILE_DEVICES", false);
        shouldOpenProfile = fromProfileDevices;
        // A restored state replaces the intent's code. If the code was empty when saved, nothing
        // was stored, so otpCode becomes null and a new profile load follows.
        if (savedInstanceState != null) {
            otpCode = savedInstanceState.getString("EXTRA_OTP_CODE");
        }

        // The app bar and the view pager must both be present; if either is missing, control falls
        // through to the exception below.
        View view = getLayoutInflater().inflate(LayoutIds.activity_invite_smartphone, null, false);
        int id = ViewIds.appbar;
        View appbar = ViewBindings.findChildViewById(view, id);
        if (appbar != null) {
            ActivityHeaderBinding headerBinding = ActivityHeaderBinding.bind(appbar);
            id = ViewIds.view_pager_component;
            ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
            if (viewPager != null) {
                setContentView((binding = new PagerBinding((ConstraintLayout) view, headerBinding, viewPager, 0)).getRootLayout());
                // With no code yet, the profile is loaded and registered; with a code, the
                // existing invite is kept.
                if (TextUtils.isEmpty(otpCode)) {
                    loadProfile();
                }
                // Tab 1 is the QR tab; passing false skips the scroll animation.
                if (getIntent().getBooleanExtra("EXTRA_PENDING_INVITE_QR_CODE", false)) {
                    binding.viewPager.setCurrentItem(1, false);
                }
                return;
            }
        }
        // id still holds whichever lookup failed, so the message names either the app bar or the
        // view pager.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final List<TabConfigurator2> createTabConfigs() {
        // Kept in the same order as createFragmentSuppliers; position 0 is the invite code tab and
        // 1 the QR tab, as onPageSelected and onCreate assume.
        return Arrays.asList(
            InviteTabConfigurator.inviteTab,
            QrTabConfigurator.qrTab);
    }

    @Override
    public final List<FragmentSupplier> createFragmentSuppliers() {
        return Arrays.asList(
            new InviteOtpFragmentFactory(this),
            new InviteProfileFragmentFactory(this));
    }

    @Override
    public final TabLayout createTabLayout() {
        return (TabLayout) binding.tabsHolder.tabLayout;
    }

    @Override
    public final ViewPager2 createViewPager() {
        return binding.viewPager;
    }

    @Override
    public final void onPageSelected(int position) {
        // Position 1 (QR) is tracked on every selection; position 0 only after its first
        // selection.
        if (position != 0) {
            if (position == 1) {
                analyticsTracker.notifyFailure("ScanQrTabBtn");
                analyticsTracker.notifyEvent("DeviceSetupQRCodePgView", null);
            }
        } else {
            // The first selection of the invite code tab happens on start and is not tracked
            if (!isFirstTab) {
                analyticsTracker.notifyFailure("InviteCodeTabBtn");
                analyticsTracker.notifyEvent("DeviceSetupInvitationCodePgView", null);
            }
            isFirstTab = false;
        }
    }

    @Override
    public final void afterContentViewSet() {
        ToolbarHelper helper = ToolbarHelper.forActivity(this);
        helper.setTitleRes(StringIds.invite_smartphone_activity_toolbar_title);
        helper.style = StyleResources.SafePath_Toolbar_Transparent_ColorC;
        // The skip menu and its click dispatcher, or an up arrow when skipping is hidden; the two
        // are never set together.
        if (!hideSkipButton) {
            helper.menuRes = MenuResources.menu_activity_invite_smartphone;
            helper.menuItemClickListener = new app.homebase.DispatchingListener(this, 5);
        } else {
            helper.homeAsUpEnabled = true;
        }
        helper.applyToolbar();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        boolean result = super.onCreateOptionsMenu(menu);
        // Null when the skip menu was not inflated, as with hideSkipButton, and then the menu is
        // left as the base class built it.
        MenuItem skip = menu.findItem(ViewIds.menu_invite_skip);
        if (skip != null) {
            CharSequence title = skip.getTitle();
            SpannableString spannableString = new SpannableString(title);
            int colorRes = ColorIds.A;
            int color = ContextCompat.getColor(this, colorRes);
            // The span runs from 0 to the title's length, so the whole label takes the color;
            // EXCLUSIVE_EXCLUSIVE keeps it from spreading to text inserted at either edge.
            spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            skip.setTitle(spannableString);
            MenuItemCompat.setContentDescription(skip, getString(StringIds.invite_smartphone_activity_skip_content_description));
        }
        return result;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disposed after super, which stops pending profile loads, device checks and removals from
        // calling back into this activity.
        disposables.dispose();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextPayload event) {
        Object[] args = {event.text};
        Timber.Forest logger = Timber.Forest;
        logger.d("DeviceAddEvent|udid:%s", args);
        // Without a code there is no device to match, so the event is only logged.
        if (TextUtils.isEmpty(otpCode)) {
            logger.d("Otp is empty");
            return;
        }
        CompositeDisposable disposables = this.disposables;
        InviteServices repository = inviteRepository;
        String otp = otpCode;
        // Refreshes the device list, then keeps watching it; each emitted list is mapped with the
        // code by DeviceListMapper and passed on by EmptyDeviceListChecker. The work runs on io
        // and results are delivered on the main thread.
        io.reactivex.rxjava3.core.Flowable pairedCheck = repository.deviceService.refreshDevices()
                .andThen(repository.deviceService.observeDevices().flatMapSingle(new DeviceListMapper(otp)))
                .flatMapSingle(EmptyDeviceListChecker.INSTANCE)
                .observeOn(repository.schedulerProvider.mainThreadScheduler())
                .subscribeOn(repository.schedulerProvider.ioScheduler());
        InviteSmartphoneConsumer onPaired = new InviteSmartphoneConsumer(this, 0);
        ErrorLogConsumer onError = ErrorLogConsumer.INSTANCE;
        // Requests without limit: each value goes to onPaired (kind 0), errors are only logged,
        // and completion does nothing. The subscription lasts until disposed, and each TextPayload
        // starts its own.
        io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber observer = new io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber<>(onPaired, onError, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
        pairedCheck.subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public final void onResume() {
        super.onResume();
        analyticsTracker.notifyEvent("DeviceSetupPgView", null);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // An empty code is not stored, and onCreate then reads null on restore.
        if (!TextUtils.isEmpty(otpCode)) {
            outState.putString("EXTRA_OTP_CODE", otpCode);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registered only while started, so both @Subscribe handlers run between onStart and
        // onStop, on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public final void loadProfile() {
        CompositeDisposable disposables = this.disposables;
        InviteServices repository = inviteRepository;
        long id = profileId;
        Single profile = repository.profileService.getProfileById(id);
        // ProfileRegistrationStep maps the loaded profile to the next Single. Its result goes to
        // InviteSmartphoneConsumer kind 2, failures go to InviteSmartphoneErrorConsumer kind 1,
        // and error consumer kind 0 runs when the subscription starts.
        ProfileRegistrationStep mapper = new ProfileRegistrationStep(repository);
        Single profileSingle = new SingleFlatMap(profile, mapper)
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainThreadScheduler());
        InviteSmartphoneErrorConsumer sideEffect = new InviteSmartphoneErrorConsumer(this, 0);
        InviteSmartphoneConsumer onSuccess = new InviteSmartphoneConsumer(this, 2);
        InviteSmartphoneErrorConsumer onError = new InviteSmartphoneErrorConsumer(this, 1);
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
        Objects.requireNonNull(observer, "observer is null");
        // Failures thrown while subscribing are wrapped and rethrown
        try {
            profileSingle.doOnSubscribe(sideEffect).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Any other throwable is rethrown wrapped as a NullPointerException, the form RxJava
            // uses for subscribeActual failures.
            throw c2.LogHelper.toNullPointerException(e, "subscribeActual failed", e);
        }
        // Added after subscribing, so onDestroy cancels the load if it has not finished.
        disposables.add(observer);
    }

    public final void openProfileDevices(Long profileId) {
        Bundle extras = new Bundle();
        extras.putLong("EXTRA_PROFILE_ID", profileId);
        // SINGLE_TOP with CLEAR_TOP reuses a profile devices screen already in the back stack and
        // closes what sits above it, instead of stacking a new one.
        startActivityByType(StringIds.ProfileDevicesActivity, extras, Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    public final void onInviteSuccess(InvitationResponse invitationResponse, Phonenumber.PhoneNumber phoneNumber, String otpCode) {
        eventLogger.logEvent("InvitationSentSuccess");
        // When the server sends the invite by email or SMS, the invited profile is reloaded and
        // handed to consumer kind 3, with failures going to error consumer kind 2; otherwise the
        // app composes the SMS itself.
        if (invitationResponse.isEmailEnabled() || invitationResponse.isSmsEnabled()) {
            disposables.add(profileService.getProfileById(profileId)
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainThreadScheduler())
                .subscribe(new InviteSmartphoneConsumer(this, 3), new InviteSmartphoneErrorConsumer(this, 2)));
        } else {
            sendInviteSms(otpCode, phoneNumber);
        }
    }

    @Override
    public final void onInviteError(ErrorType errorType, Phonenumber.PhoneNumber phoneNumber, String otpCode) {
        // A plan limit leads to the upselling flow. Other errors fall back to a local SMS when a
        // phone number is known and are only shown when there is none.
        if (errorType == ErrorType.SUBSCRIPTION_FEATURE_NOT_ALLOWED) {
            startActivityByType(StringIds.InviteSmartphoneActivityUpsellingFlow, null, -1);
        } else if (phoneNumber == null) {
            showError(errorType);
        } else {
            sendInviteSms(otpCode, phoneNumber);
        }
    }

    @Override
    public final void logActivityResult(ActivityResult result) {
        // Result code 7 leaves the invite; any other code, RESULT_OK and RESULT_CANCELED included,
        // completes it.
        if (result.getResultCode() == 7) {
            exitInvite();
        } else {
            onInviteComplete();
        }
    }

    public final void onInviteComplete() {
        // Three outcomes: back to the profile's devices when skipping is hidden, to the main
        // screen when started from main, otherwise to the success screen.
        if (hideSkipButton) {
            openProfileDevices(profileId);
            finish();
        } else {
            if (fromMain) {
                navigateToMain(true);
            } else {
                Bundle extras = new Bundle();
                extras.putLong("EXTRA_PROFILE_ID", profileId);
                extras.putString("EXTRA_PROVISION_IDENTIFIER", provisionIdentifier);
                // The success screen receives the original intent's extras and starts in a fresh
                // task, clearing the task it lands in.
                startActivityByType(StringIds.InviteSuccessActivity, getIntent().getExtras(), Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
        }
    }

    /** Opens the profile's devices screen and closes this one. */
    public final void openProfile(Profile profile) {
        openProfileDevices(profile != null ? profile.getId() : profileId);
        finish();
    }

    /** Closes the invite with RESULT_OK (success) or RESULT_CANCELED for the caller. */
    public final void finishWithResult(boolean success) {
        setResult(success ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    /** Runs the invite again: the profile is loaded and registered for a new invite code. */
    public final void sendInvitation() {
        loadProfile();
    }

    /** The "try again" of the cannot-invite dialog (ActionCallback kind 1): the invite is sent again. */
    public final void onInviteDialogConfirmed() {
        sendInvitation();
    }

    /** The invite code popup was closed (DismissListener case 7): the invite is complete. */
    public final void onInviteDialogDismissed() {
        onInviteComplete();
    }

    public final void exitInvite() {
        // With the skip button hidden, the screen just closes; otherwise the main screen opens,
        // with false where onInviteComplete passes true.
        if (hideSkipButton) {
            finish();
        } else {
            navigateToMain(false);
        }
    }

    public final void sendInviteSms(String otpCode, Phonenumber.PhoneNumber phoneNumber) {
        // Both profiles are loaded on io and paired into an array: index 0 is the current profile,
        // whose name signs the message, and index 1 is the invited one, whose type picks the
        // template. Failures are only logged.
        disposables.add(Single.zip(profileService.getCurrentProfile(), profileService.getProfileById(profileId),
                (admin, invited) -> new Profile[] {admin, invited})
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
            .subscribe(profiles -> composeInviteSms(otpCode, phoneNumber, profiles[0], profiles[1]), ErrorLogConsumer.INSTANCE));
    }

    private void composeInviteSms(String otpCode, Phonenumber.PhoneNumber phoneNumber, Profile admin, Profile invited) {
        String adminName = admin.getName();
        String appName = getString(StringIds.app_name);
        String message;
        // Adults get the sms_invite template and others get sms_invite_child; a missing key yields
        // null.
        if (invited.getType().isAdult()) {
            message = ((LocalizationServiceImpl) localizationService).loadLocalizations().get("sms_invite");
        } else {
            message = ((LocalizationServiceImpl) localizationService).loadLocalizations().get("sms_invite_child");
        }
        Intent intent = null;
        if (message != null) {
            // String.replace swaps every occurrence, so "{name} invites you to {appName}, code
            // {code}" gets the admin's name, the app name and the code in place of each
            // placeholder.
            String smsBody = message.replace("{name}", adminName).replace("{appName}", appName).replace("{code}", otpCode);
            if (phoneNumber != null) {
                // The recipient is written in E.164 form; a US number 555 123 4567 becomes
                // +15551234567.
                intent = ActivityIntents.createSmsIntent(this,
                        PhoneNumberUtil.getInstance().format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164), smsBody);
            }
        }
        // No intent means the template or the phone number was missing, and both cases end in the
        // invalid phone number error.
        if (intent != null) {
            analyticsTracker.notifyFailure("InvitationMessageComposerViewed");
            activityResultLauncher.launch(intent);
        } else {
            showError(ErrorType.INVALID_PHONE_NUMBER);
        }
    }

    public final void showInviteSentMessage(String profileName, ProfileType profileType) {
        int messageRes = StringIds.invite_response_send_success;
        Object[] args = new Object[2];
        args[0] = profileName;
        String appName;
        // Only Child uses the child app name; any other type, null included, gets the admin app
        // name.
        if (profileType == ProfileType.Child) {
            appName = getString(StringIds.app_name_child);
        } else {
            appName = getString(StringIds.app_name_admin);
        }
        args[1] = appName;
        // args fill the string's format arguments in order: the profile name first, the app name
        // second.
        String message = getString(messageRes, args);
        showDialogIfActive(new InviteSmartphoneMessageFunction(this, message, 0));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceEvent event) {
        // After any deletion, the dialog is shown only when no device is left for this invite's
        // code.
        if ("DEVICE_DELETED".equals(event.getType()) && deviceInviteChecker.getDevice(otpCode) == null) {
            showDialogIfActive(new InviteSmartphoneDialogFunction(this, 0));
        }
    }

    @Override
    public final void onBackPressed() {
        // Back does not call super here; checkInviteOnBack decides how the screen is left.
        checkInviteOnBack();
    }

    /** The invited device paired with this invite's code (InviteSmartphoneConsumer kind 0): the invite is complete. */
    public final void onDeviceAdded() {
        onInviteComplete();
    }

    /** After back on a temporary invite, once its device is removed (InviteSmartphoneRunnable kind 1): the invite is left. */
    public final void onInvitationSent() {
        exitInvite();
    }

    public final void checkInviteOnBack() {
        if (isTempInvite && !TextUtils.isEmpty(otpCode)) {
            // Unregistered first, so events posted while the device is removed, such as a
            // deletion, no longer reach onEvent and its dialog.
            EventBus.getDefault().unregister(this);
            CompositeDisposable disposables = this.disposables;
            InviteServices repository = inviteRepository;
            String udid = otpCode;
            // A temporary invite removes its device before leaving
            Device device = repository.deviceService.get(udid);
            // With no device for the code there is nothing to remove, and the empty Completable
            // completes at once. Consumer kind 1 runs on subscribe and runnable kind 0 runs when
            // the chain ends either way.
            Completable deletion = (device == null
                    ? CompletableEmpty.INSTANCE
                    : repository.deviceService.removeDevice(device)
                        .subscribeOn(repository.schedulerProvider.ioScheduler())
                        .observeOn(repository.schedulerProvider.mainThreadScheduler()))
                .doOnSubscribe(new InviteSmartphoneConsumer(this, 1))
                .doFinally(new InviteSmartphoneRunnable(this, 0))
                .onErrorComplete();
            InviteSmartphoneRunnable onFinish = new InviteSmartphoneRunnable(this, 1);
            disposables.add(deletion.doOnComplete(onFinish).subscribe());
        } else {
            // A non-temporary invite, or one without a code, leaves directly.
            exitInvite();
        }
    }
}
