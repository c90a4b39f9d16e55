/*
 * Routes clicks from many onboarding, invite, parental-control and permission screens through one
 * listener, with the integer action chosen at construction selecting the handler. Each branch
 * casts host to the concrete activity class it expects, so an action paired with the wrong
 * activity fails with ClassCastException only when the view is clicked. Some branches only
 * navigate with startActivityByType or the activity's navigator, or show a dialog. Others check
 * input and then change the profile held by the activity's view model. Branches that start RxJava
 * work subscribe an observer and add it to the activity's CompositeDisposable, so clearing that
 * container disposes the request.
 */
package app.homebase;

import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import app.analytics.user.UploadListenerHub;
import bedtime.BedTimeDetailsDestination;
import bedtime.SetBedTimeDestination;
import app.common2.AvatarUtils;
import app.common2.KeyboardUtilsKt;
import app.common2.PhoneNumberInput;
import app.common2.ValidationUtils;
import app.ui.binding2.TimeLimitsBinding;
import app.device.ActivityIntents;
import app.device.Constants;
import dialogs.PricePlanUpgradeDialogs;
import invite.ConsentProfileProgressConsumer;
import app.invite.FeaturePhoneInviteErrorHandler;
import app.invite.FeaturePhoneInviteProfileConsumer;
import app.invite.FeaturePhoneInviteProgressConsumer;
import app.invite.ParentalConsentViewModel;
import app.invite.ParentalConsentErrorHandler;
import app.invite.ParentalConsentProgressConsumer;
import app.invite.ProfileCreatedConsumer;
import app.invite.ProfileRegistrationErrorHandler;
import invite.ResendCodeCompleteAction;
import app.invite.FeaturePhoneResendCodeErrorHandler;
import invite.ResendCodeFinallyAction;
import invite.ResendCodeProgressConsumer;
import navigation.destinations.RalvaRelListDestination;
import app.ui.callbacks.DialogConfigurer;
import app.profile.RalvaRelDialog;
import bedtime.BedTimeFinishConsumer;
import bedtime.ErrorLogConsumer;
import app.ui.click.AdminPermissionDialogBuilder;
import app.ui.click.ActivityRecognitionSetLaterDialogBuilder;
import app.profile.ProfileViewModel;
import app.resources4.StringIds;
import app.safezone.destinations.EditScheduledAlertDestination;
import parentalcontrol.timelimit.ErrorHandlerConsumer;
import parentalcontrol.timelimit.LoadingStartConsumer;
import parentalcontrol.timelimit.ProfileSaveMapper;
import timelimit.RewardCancelFunction;
import timelimit.SkipDialogFunction;
import timelimit.TimeLimitViewModel;
import analytics.AnalyticsEvent2;
import presentation.BaseActivity;
import util.ConnectivityUtils;
import util.UrlUtils;

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseConnectRouterActivity;
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseFindRouterActivity;
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseOfflineActivity;
import com.dallenia.safepath.family.core.activity.homebase.HomeBasePairWiFiBackupActivity;
import com.dallenia.safepath.family.core.activity.homebase.HomeBasePairWifiSuccessActivity;
import com.dallenia.safepath.family.core.activity.homebase.HomeBasePairWithWifiActivity;
import com.dallenia.safepath.family.core.activity.homebase.HomeBasePrepareCablesActivity;
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseUpdateWiFiCredentialsActivity;
import com.dallenia.safepath.family.core.activity.invite.AddMemberProfileActivity;
import com.dallenia.safepath.family.core.activity.invite.FeaturePhoneConfirmCodeActivity;
import com.dallenia.safepath.family.core.activity.invite.FeaturePhoneInviteActivity;
import com.dallenia.safepath.family.core.activity.invite.InviteContactsListActivity;
import com.dallenia.safepath.family.core.activity.invite.InviteDevicesActivity;
import com.dallenia.safepath.family.core.activity.invite.ParentalConsentActivity;
import com.dallenia.safepath.family.core.activity.invite.ParentalConsentDeclinedActivity;
import com.dallenia.safepath.family.core.activity.invite.ParentalConsentRequiredActivity;
import com.dallenia.safepath.family.core.activity.invite.SmartPhoneOrFeaturePhoneActivity;
import com.dallenia.safepath.family.core.activity.minovik.zensalor.ZensaLorActivity;
import com.dallenia.safepath.family.core.activity.parentalcontrol.SetBedTimeActivity;
import com.dallenia.safepath.family.core.activity.parentalcontrol.SetBedTimeDetailsActivity;
import com.dallenia.safepath.family.core.activity.parentalcontrol.customfilter.CustomFiltersActivity;
import com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel.RalvaRelEditActivity;
import com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel.RalvaRelIntroActivity;
import com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.detail.OffTimeDetailsActivity;
import com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.detail.DeleteConfirmDialog;
import com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit.TimeLimitsSinglePlatformActivity;
import com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit.main.TimeLimitsActivity;
import com.dallenia.safepath.family.core.activity.permission.AccessibilitySetupActivity;
import com.dallenia.safepath.family.core.activity.permission.ActivityRecognitionPermissionActivity;
import com.dallenia.safepath.family.core.activity.permission.ActivityRecognitionSettingsPermissionActivity;
import com.dallenia.safepath.family.core.activity.permission.AutoResetPermissionActivity;
import com.dallenia.safepath.family.core.data.model.Avatar;
import com.dallenia.safepath.family.core.data.model.PricePlan;
import com.dallenia.safepath.family.core.data.model.PricePlanUpgradeFeature;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.ProfileBlockable;
import com.dallenia.safepath.family.core.data.model.ProfileBlockableState;
import com.dallenia.safepath.family.core.data.model.ProfileData;
import com.dallenia.safepath.family.core.data.model.ProfileOffTime;
import com.dallenia.safepath.family.core.data.model.ProfileReward;
import com.dallenia.safepath.family.core.data.model.ProfileRewardTimeLimit;
import com.dallenia.safepath.family.core.data.model.ProfileTimeLimit;
import com.dallenia.safepath.family.core.data.model.ProfileType;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Shared click listener; {@code action} selects which activity handler runs.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick. Values 0 to 28 each have their own case, and every
     * other value, negative ones included, falls to the default branch, which expects an
     * AutoResetPermissionActivity host.
     */
    public final int action;
    /**
     * The screen this listener acts on. It is typed as BaseActivity, but each branch casts it to
     * the one activity class that branch needs.
     */
    public final BaseActivity host;

    /**
     * Neither argument is checked here, so a mismatch between host and action only shows up as a
     * ClassCastException on the first click.
     */
    public ClickDispatcher(final BaseActivity host, final int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(final View v) {
        // Every case ends in return, so exactly one handler runs per click and the view argument v
        // is never read.
        switch (this.action) {
            case 0: {
                // The cast only checks the host type; startActivityByType is called through the
                // BaseActivity reference.
                final BaseActivity activity = (HomeBaseConnectRouterActivity) this.host;
                activity.startActivityByType(StringIds.HomeBaseConnectWifiActivity);
                return;
            }
            case 1: {
                final BaseActivity activity = (HomeBaseFindRouterActivity) this.host;
                activity.startActivityByType(StringIds.HomeBasePlugInActivity);
                return;
            }
            case 2: {
                final BaseActivity activity = (HomeBaseOfflineActivity) this.host;
                activity.startActivityByType(StringIds.HomeBaseCheckOnlineStatusActivity);
                return;
            }
            case 3: {
                final HomeBasePairWiFiBackupActivity activity = (HomeBasePairWiFiBackupActivity) this.host;
                // The skip event is tracked before the branch, so it is logged whether the flow
                // continues or closes.
                activity.getAnalytics().track("SkipBtn");
                // In the home base flow the profile explanation screen opens with this screen's
                // extras passed on unchanged. Otherwise finishAffinity closes this activity and
                // the ones below it in the same task that share its affinity.
                if (activity.homeBaseFlow) {
                    activity.startActivityByType(StringIds.HomeBaseProfileExplanationActivity, activity.getIntent().getExtras(), -1);
                } else {
                    activity.finishAffinity();
                }
                return;
            }
            case 4: {
                final HomeBasePairWifiSuccessActivity activity = (HomeBasePairWifiSuccessActivity) this.host;
                // The incoming extras are passed on as they are, so whatever the previous screen
                // supplied reaches the profile explanation screen.
                activity.startActivityByType(StringIds.HomeBaseProfileExplanationActivity, activity.getIntent().getExtras(), -1);
                return;
            }
            case 5: {
                final BaseActivity activity = (HomeBasePairWithWifiActivity) this.host;
                // A new bundle holding only EXTRA_WIFI = true is sent, so none of this screen's
                // incoming extras reach the hotspot screen.
                Bundle bundle = new Bundle();
                bundle.putBoolean("EXTRA_WIFI", true);
                activity.startActivityByType(StringIds.HomeBaseConnectHotspotActivity, bundle, -1);
                return;
            }
            case 6: {
                final BaseActivity activity = (HomeBasePrepareCablesActivity) this.host;
                activity.startActivityByType(StringIds.HomeBaseFindRouterActivity);
                return;
            }
            case 7: {
                final HomeBaseUpdateWiFiCredentialsActivity activity = (HomeBaseUpdateWiFiCredentialsActivity) this.host;
                // Connectivity is checked first. When offline only the offline dialog appears and
                // no navigation happens. When online the next screen receives this screen's
                // extras.
                if (ConnectivityUtils.isOffline(activity)) {
                    activity.showDialog(OfflineDialog.INSTANCE);
                } else {
                    activity.startActivityByType(StringIds.HomeBaseUpdateWiFiCredentialsFindHomeBaseActivity, activity.getIntent().getExtras(), -1);
                }
                return;
            }
            case 8: {
                final AddMemberProfileActivity activity = (AddMemberProfileActivity) this.host;
                return;
            }
            case 9: {
                final FeaturePhoneConfirmCodeActivity activity = (FeaturePhoneConfirmCodeActivity) this.host;
                // Resends the confirmation code for this device's UDID through the view model's
                // device service. The request runs on the IO scheduler and its callbacks run on
                // the main thread.
                io.reactivex.rxjava3.disposables.CompositeDisposable disposables = activity.disposables;
                ParentalConsentViewModel viewModel = activity.getViewModel();
                String udid = activity.getDeviceUdid();
                // doOnSubscribe starts the progress UI as soon as the subscription begins.
                // doFinally runs after completion, error or disposal, so any cleanup it does
                // happens on every outcome.
                io.reactivex.rxjava3.core.Completable resendCompletable = viewModel.deviceService.resendCode(udid)
                        .subscribeOn(viewModel.schedulerProvider.ioScheduler())
                        .observeOn(viewModel.schedulerProvider.mainThreadScheduler())
                        .doOnSubscribe(new ResendCodeProgressConsumer<>(activity))
                        .doFinally(new ResendCodeFinallyAction(activity, 0));
                // CallbackCompletableObserver takes the error consumer first and the completion
                // action second. Only one of them runs for a given subscription.
                ResendCodeCompleteAction onComplete = new ResendCodeCompleteAction(activity, 0);
                FeaturePhoneResendCodeErrorHandler onError = new FeaturePhoneResendCodeErrorHandler(activity);
                io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver observer = new io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(onError, onComplete);
                // Subscribing starts the request. The observer is then added to the activity's
                // disposables, so disposing that container cancels a request still in flight. If
                // the container is already disposed, RxJava's CompositeDisposable disposes the
                // added observer at once.
                resendCompletable.subscribe(observer);
                disposables.add(observer);
                return;
            }
            case 10: {
                final FeaturePhoneInviteActivity activity = (FeaturePhoneInviteActivity) this.host;
                // Tracking and hiding the keyboard come before validation, so both happen even
                // when the number is rejected and nothing else runs.
                activity.getAnalytics().track("SendInviteCodeBtn");
                KeyboardUtilsKt.hideKeyboard(activity);
                PhoneNumberInput phoneNumberInput = activity.phoneNumberViewHelper;
                // When validation fails this branch stops here, without an invitation and without
                // creating a profile.
                if (ValidationUtils.Companion.validatePhoneNumberWithOptions(activity, phoneNumberInput, false, true)) {
                    TimeLimitsBinding binding = activity.binding;
                    // The raw text of the number field, read through binding.contentView cast to
                    // EditText, is sent along with the parsed number.
                    String phoneText = ((EditText) binding.contentView).getText().toString();
                    PhoneNumberInput phoneNumberInput2 = activity.phoneNumberViewHelper;
                    com.google.i18n.phonenumbers.Phonenumber.PhoneNumber parsedNumber;
                    try {
                        // validatePhoneNumberWithOptions passed just above, so the number parses.
                        parsedNumber = phoneNumberInput2.parseNumber();
                    } catch (com.google.i18n.phonenumbers.NumberParseException e) {
                        // A parse failure after a passed validation is turned into an unchecked
                        // IllegalStateException, which leaves the click handler.
                        throw new IllegalStateException(e);
                    }
                    long profileId = activity.profileId;
                    Long invalidId = Constants.INVALID_ID;
                    // A profileId different from INVALID_ID means the profile already exists, so
                    // the invitation is sent to it directly. When the ids are equal, a profile is
                    // created first and the invitation is sent by the success consumer, which is
                    // given the same text and parsed number.
                    if (invalidId == null || profileId != invalidId.longValue()) {
                        activity.sendInvitation(activity.profileId, phoneText, parsedNumber);
                    } else {
                        Profile profile = activity.getDeviceViewModel().getCurrentProfile();
                        if (profile != null) {
                            // Sets the type on the view model's current profile object in place
                            // before that object is passed to createProfile.
                            profile.setType(ProfileType.Viewer);
                            // An avatar is built only when the profile has an image URL. Otherwise
                            // null is passed to createProfile.
                            Avatar avatar = profile.getImageUrl() != null ? AvatarUtils.avatarFromUrl(activity, profile.getImageUrl())
                                    : null;
                            io.reactivex.rxjava3.disposables.CompositeDisposable disposables = activity.disposables;
                            // The Single does its work on the IO scheduler and delivers its result
                            // on the main thread, so the progress, success and error consumers run
                            // on the main thread.
                            io.reactivex.rxjava3.core.SingleSource createSingle = activity.getDeviceViewModel().createProfile(profile, false, avatar)
                                    .subscribeOn(activity.getSchedulerProvider().io())
                                    .observeOn(activity.getSchedulerProvider().mainThread());
                            FeaturePhoneInviteProgressConsumer onSubscribe = new FeaturePhoneInviteProgressConsumer(activity);
                            FeaturePhoneInviteProfileConsumer onSuccess = new FeaturePhoneInviteProfileConsumer(activity, phoneText, parsedNumber);
                            FeaturePhoneInviteErrorHandler onError = new FeaturePhoneInviteErrorHandler(activity);
                            // ConsumerSingleObserver takes the success consumer first and the
                            // error consumer second.
                            io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver observer = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<>(onSuccess, onError);
                            Objects.requireNonNull(observer, "observer is null");
                            // Follows the RxJava subscribe contract: a NullPointerException passes
                            // through unchanged, and any other Throwable is converted by
                            // LogHelper.toNullPointerException and thrown.
                            try {
                                ((io.reactivex.rxjava3.core.Single) createSingle).doOnSubscribe(onSubscribe).subscribe(observer);
                            } catch (NullPointerException e) {
                                throw e;
                            } catch (Throwable e) {
                                throw c2.LogHelper.toNullPointerException(e, "subscribeActual failed", e);
                            }
                            // Added after subscribing so that clearing the activity's disposables
                            // also cancels the profile creation.
                            disposables.add(observer);
                        } else {
                            // Only a log entry is written when there is no current profile. This
                            // branch shows no dialog and does not navigate.
                            timber.log.Timber.e("No local profile!");
                        }
                    }
                }
                return;
            }
            case 11: {
                final InviteContactsListActivity activity = (InviteContactsListActivity) this.host;
                // Passes null to selectContact rather than a picked contact.
                activity.selectContact(null);
                return;
            }
            case 12: {
                final InviteDevicesActivity activity = (InviteDevicesActivity) this.host;
                activity.loadProvisionGroups();
                return;
            }
            case 13: {
                final ParentalConsentActivity activity = (ParentalConsentActivity) this.host;
                activity.getAnalytics().track("ParentalControlConsentAcceptedBtn");
                // There are three exclusive paths. A notice means legal documents are accepted.
                // Otherwise the home base flow goes to cable preparation. Otherwise the current
                // profile is created with true as the second createProfile argument, whereas the
                // feature phone invite passes false.
                if (activity.hasNotice) {
                    io.reactivex.rxjava3.disposables.CompositeDisposable disposables = activity.disposables;
                    ProfileViewModel viewModel = activity.getViewModel();
                    // Accepts the legal documents on the IO scheduler and delivers the result on
                    // the main thread. compose applies the activity's lifecycle transformer to the
                    // chain, and doOnSubscribe starts the consent progress UI.
                    io.reactivex.rxjava3.core.CompletableSource consentCompletable = viewModel.legalDocumentService.acceptLegalDocuments()
                            .subscribeOn(viewModel.schedulerProvider.io())
                            .observeOn(viewModel.schedulerProvider.mainThread())
                            .compose(activity.getLifecycleTransformer())
                            .doOnSubscribe(new ParentalConsentProgressConsumer(activity));
                    // onFinally is attached through doFinally below, so it runs after success,
                    // error or disposal. onComplete runs only on success and onError only on
                    // failure.
                    app.callback.DispatchRunnable2 onFinally = new app.callback.DispatchRunnable2(activity, 18);
                    app.callback.DispatchRunnable onComplete = new app.callback.DispatchRunnable(activity, 17);
                    ParentalConsentErrorHandler onError = new ParentalConsentErrorHandler<>(activity);
                    io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver observer = new io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(onError, onComplete);
                    Objects.requireNonNull(observer, "observer is null");
                    try {
                        ((io.reactivex.rxjava3.core.Completable) consentCompletable).doFinally(onFinally).subscribe(observer);
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        // Fatal errors are rethrown by throwIfFatal. Any other error goes to
                        // RxJavaPlugins and is then thrown inside a NullPointerException, since
                        // subscribe may only throw that type.
                        io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(e);
                        io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(e);
                        NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                        npe.initCause(e);
                        throw npe;
                    }
                    disposables.add(observer);
                } else if (activity.isHomeBaseFlow()) {
                    // The event is tracked with ProfileType "Home" before the cable preparation
                    // screen opens with no extras.
                    AnalyticsEvent2 analyticsEvent = new AnalyticsEvent2(13);
                    analyticsEvent.put("ProfileType", "Home");
                    activity.getAnalytics().trackEvent("ProfileExplanationBtn", analyticsEvent);
                    activity.startActivityByType(StringIds.HomeBasePrepareCablesActivity, null, -1);
                } else {
                    Profile profile = activity.getViewModel().getCurrentProfile();
                    if (profile == null) {
                        timber.log.Timber.e("No local profile!");
                    } else {
                        Avatar avatar = profile.getImageUrl() != null ? AvatarUtils.avatarFromUrl(activity, profile.getImageUrl())
                                : null;
                        io.reactivex.rxjava3.disposables.CompositeDisposable disposables = activity.disposables;
                        // No subscribeOn or observeOn is applied in this method, unlike the
                        // feature phone path in case 10. The Single runs with whatever scheduling
                        // createProfile itself sets up.
                        io.reactivex.rxjava3.core.SingleSource createSingle = activity.getViewModel().createProfile(profile, true, avatar);
                        ConsentProfileProgressConsumer onSubscribe = new ConsentProfileProgressConsumer<>(activity);
                        ProfileCreatedConsumer onSuccess = new ProfileCreatedConsumer(activity);
                        ProfileRegistrationErrorHandler onError = new ProfileRegistrationErrorHandler(activity);
                        io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver observer = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<>(onSuccess, onError);
                        Objects.requireNonNull(observer, "observer is null");
                        try {
                            ((io.reactivex.rxjava3.core.Single) createSingle).doOnSubscribe(onSubscribe).subscribe(observer);
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            throw c2.LogHelper.toNullPointerException(e, "subscribeActual failed", e);
                        }
                        // The observer joins the activity's disposables so that clearing them
                        // cancels the pending profile creation.
                        disposables.add(observer);
                    }
                }
                return;
            }
            case 14: {
                final ParentalConsentDeclinedActivity activity = (ParentalConsentDeclinedActivity) this.host;
                // This branch reads the analytics field directly, whereas the other branches call
                // getAnalytics.
                UploadListenerHub analytics = activity.analytics;
                analytics.track("ParentalControlReturnBtn");
                activity.openParentalConsent();
                return;
            }
            case 15: {
                final ParentalConsentRequiredActivity activity = (ParentalConsentRequiredActivity) this.host;
                activity.getAnalytics().track("ParentalControlReturnBtn");
                // The return button tracks the same event as the declined screen but only goes
                // back, through onBackPressed.
                activity.onBackPressed();
                return;
            }
            case 16: {
                final SmartPhoneOrFeaturePhoneActivity activity = (SmartPhoneOrFeaturePhoneActivity) this.host;
                activity.getAnalytics().track("InstallAppBtn");
                Profile profile = activity.getProfile();
                // Without a profile the add-member price plan upgrade dialog is shown, and nothing
                // else happens on this click.
                if (profile == null) {
                    PricePlanUpgradeDialogs.showPricePlanUpgrade(activity, StringIds.upgrade_price_plan_popup_device_group_title,
                            StringIds.upgrade_price_plan_popup_device_group, PricePlanUpgradeFeature.ADD_MEMBER, null);
                } else {
                    ProfileType type = profile.getType();
                    int typeIndex;
                    if (type == null) {
                        typeIndex = -1;
                    } else {
                        // The index follows the activity's when(type) table: Admin 1, Viewer 2,
                        // Child 3, others 0. A null type becomes -1 and ends in the "not handled" log.
                        typeIndex = type == ProfileType.Admin ? 1 : type == ProfileType.Viewer ? 2 : type == ProfileType.Child ? 3 : 0;
                    }
                    // Admin and Viewer (1, 2) open the privilege chooser when the profile is not
                    // created yet, and the smartphone invite otherwise. Child (3) opens filters
                    // only outside the main and add-more-devices flows, and the smartphone invite
                    // inside them. Any other index, including -1, only logs.
                    if (typeIndex != 1 && typeIndex != 2) {
                        if (typeIndex != 3) {
                            timber.log.Timber.e("Profile type not handled");
                        } else if (!activity.fromMain && !activity.addMoreDevicesFlow) {
                            Bundle extras = activity.getIntent().getExtras();
                            // getExtras may return null when the intent has no extras, so a new
                            // bundle is used before the back button flag is set to false.
                            if (extras == null) {
                                extras = new Bundle();
                            }
                            extras.putBoolean("EXTRA_SHOW_BACK_BUTTON", false);
                            activity.startActivityByType(StringIds.FiltersActivity, extras, -1);
                        } else {
                            activity.startActivityByType(StringIds.InviteSmartphoneActivity, activity.getIntent().getExtras(), -1);
                        }
                    } else if (!profile.isCreated()) {
                        activity.startActivityByType(StringIds.PrivilegeChooserActivity, activity.getIntent().getExtras(), -1);
                    } else {
                        activity.startActivityByType(StringIds.InviteSmartphoneActivity, activity.getIntent().getExtras(), -1);
                    }
                }
                return;
            }
            case 17: {
                final ZensaLorActivity activity = (ZensaLorActivity) this.host;
                activity.getAnalytics().track("ScheduledMinoVikCreateBtn");
                // The destination carries no arguments, so the edit screen opens without a
                // preselected alert.
                EditScheduledAlertDestination destination = new EditScheduledAlertDestination();
                activity.navigator.navigate(activity, destination);
                return;
            }
            case 18: {
                final SetBedTimeActivity activity = (SetBedTimeActivity) this.host;
                // The order is load, then navigate, then subscribe to resultSubject, so
                // BedTimeFinishConsumer only sees emissions after the navigation call.
                activity.getViewModel().initializeOffTimes(activity.profileId);
                activity.getAnalytics().track("BedtimeExplanationBtn");
                SetBedTimeDestination destination = new SetBedTimeDestination(activity.profileId, activity.getProvisionIdentifier(),
                        activity.getOnboardingFlow(), activity.getFromMain());
                activity.navigator.navigate(activity, destination);
                io.reactivex.rxjava3.disposables.CompositeDisposable disposables = activity.disposables;
                // subscribeOn takes effect wherever it appears in the chain, so the subscription
                // happens on IO and each emission is handled on the main thread.
                io.reactivex.rxjava3.core.ObservableSource profileObservable = activity.getViewModel().getResultSubject()
                        .observeOn(activity.getSchedulerProvider().mainThread())
                        .subscribeOn(activity.getSchedulerProvider().io());
                // Each saved-result emission (a Boolean) reaches BedTimeFinishConsumer. Errors
                // only reach ErrorLogConsumer.
                BedTimeFinishConsumer onNext = new BedTimeFinishConsumer(activity);
                ErrorLogConsumer onError = ErrorLogConsumer.INSTANCE;
                // LambdaObserver takes an empty completion action and an empty onSubscribe
                // consumer, so completion of the subject triggers nothing here.
                io.reactivex.rxjava3.internal.observers.LambdaObserver observer = new io.reactivex.rxjava3.internal.observers.LambdaObserver<>(onNext, onError, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer());
                Objects.requireNonNull(observer, "observer is null");
                try {
                    ((io.reactivex.rxjava3.core.Observable) profileObservable).subscribe(observer);
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    // Fatal throwables are rethrown as they are. Anything else is reported to
                    // RxJavaPlugins and thrown wrapped in a NullPointerException, as subscribe is
                    // only allowed to throw that type.
                    io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(e);
                    io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(e);
                    NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                    npe.initCause(e);
                    throw npe;
                }
                // Without this add, the subscription would outlive any disposal the activity
                // performs through its disposables.
                disposables.add(observer);
                return;
            }
            case 19: {
                final SetBedTimeDetailsActivity activity = (SetBedTimeDetailsActivity) this.host;
                // The save event name depends on whether this screen edits the weekend or the
                // weeknight off time. It is tracked before validation, so rejected saves are
                // tracked as well.
                if (activity.isWeekend()) {
                    activity.getAnalytics().track("WeekendBedtimeSaveBtn");
                } else {
                    activity.getAnalytics().track("WeeknightBedtimeSaveBtn");
                }
                List<DayOfWeek> daysSelected = activity.getTimePickers().weekDaysPicker.getDaysSelected();
                // Two checks reject the save with an error dialog and keep the screen open. The
                // first is no day selected. The second is equal start and end times, and
                // Objects.equals also treats two null times as equal.
                if (daysSelected.isEmpty()) {
                    activity.showError(activity.getString(StringIds.parental_controls_set_bed_time_error_title),
                            activity.getString(StringIds.parental_controls_set_bed_time_error_no_days_selected));
                } else if (Objects.equals(activity.getTimePickers().startTimePicker.getLocalTime(), activity.getTimePickers().endTimePicker.getLocalTime())) {
                    activity.showError(activity.getString(StringIds.parental_controls_set_bed_time_error_title),
                            activity.getString(StringIds.parental_controls_set_bed_time_error_not_valid_dates_selected));
                } else {
                    // When this off time is null its update is skipped, but the other off time is
                    // still adjusted and navigation still happens.
                    ProfileOffTime profileOffTime = activity.getProfileOffTime();
                    if (profileOffTime != null) {
                        profileOffTime.setStart(activity.getTimePickers().startTimePicker.getLocalTime());
                        profileOffTime.setEnd(activity.getTimePickers().endTimePicker.getLocalTime());
                        profileOffTime.setEnabled(true);
                        profileOffTime.setDays(daysSelected);
                        activity.getViewModel().updateOffTime(profileOffTime);
                        // Marks only the side that was edited as dirty.
                        if (activity.isWeekend()) {
                            activity.getViewModel().setWeekendDirty(true);
                        } else {
                            activity.getViewModel().setWeekdayDirty(true);
                        }
                    }
                    // The other off time gets every day not selected here
                    ProfileOffTime otherOffTime = activity.getProfileOffTime(!activity.isWeekend());
                    if (otherOffTime != null) {
                        // Example: with the weekend screen set to SATURDAY and SUNDAY, the loop
                        // over DayOfWeek.values() gives the weeknight off time MONDAY to FRIDAY,
                        // in enum order.
                        ArrayList<DayOfWeek> otherDays = new ArrayList<>();
                        for (DayOfWeek dayOfWeek : DayOfWeek.values()) {
                            if (!daysSelected.contains(dayOfWeek)) {
                                otherDays.add(dayOfWeek);
                            }
                        }
                        otherOffTime.setDays(otherDays);
                        activity.getViewModel().updateOffTime(otherOffTime);
                        // The dirty flag set here is the opposite one, because the other off
                        // time's days changed.
                        if (activity.isWeekend()) {
                            activity.getViewModel().setWeekdayDirty(true);
                        } else {
                            activity.getViewModel().setWeekendDirty(true);
                        }
                    }
                    // During onboarding the weekday side is always marked dirty, even when only
                    // the weekend was edited.
                    if (activity.getOnboardingFlow()) {
                        activity.getViewModel().setWeekdayDirty(true);
                    }
                    long profileId = activity.profileId;
                    Long invalidId = Constants.INVALID_ID;
                    // With a valid profile the summary opens again before this one finishes;
                    // otherwise it just finishes.
                    if (invalidId == null || profileId != invalidId.longValue()) {
                        BedTimeDetailsDestination destination = new BedTimeDetailsDestination(activity.profileId, activity.getProvisionIdentifier(),
                                activity.getOnboardingFlow(), activity.getFromMain(), false, 16);
                        activity.navigator.navigate(activity, destination);
                        activity.finish();
                    } else {
                        activity.finish();
                    }
                }
                return;
            }
            case 20: {
                final CustomFiltersActivity activity = (CustomFiltersActivity) this.host;
                // The URL format is checked on the raw text, while the duplicate check and the
                // stored id use the normalized form.
                String url = activity.getBinding().customFilterSiteEditText.getText().toString();
                // The profile is looked up before validation, so a bad URL shows its error even
                // without a profile. A null profile, data or sites list with a valid URL ends the
                // click silently.
                Profile profile = activity.getViewModel().findProfile(activity.profileId);
                if (!Patterns.WEB_URL.matcher(url).matches()) {
                    activity.showError(activity.getString(StringIds.parental_control_custom_filter_add_website_error_title),
                            activity.getString(StringIds.parental_control_custom_filter_add_website_format_error_message));
                    activity.getAnalytics().track("FilterCustomError");
                } else if (profile != null) {
                    ProfileData data = profile.getData();
                    if (data != null) {
                        List<ProfileBlockable> sites = data.getSites();
                        if (sites != null) {
                            // blockingGet waits for the current price plan before the limit check
                            // runs.
                            PricePlan pricePlan = (PricePlan) activity.getViewModel().getPricePlanService().getCurrentPricePlan().blockingGet();
                            // Adding is allowed only while the count is below the plan's maximum.
                            // With a maximum of 10, a profile with 9 sites can add one more, and
                            // with 10 sites it gets the limit error.
                            if (!(sites.size() < pricePlan.getData().getMaxCustomFilters())) {
                                activity.showError(activity.getString(StringIds.parental_control_custom_filter_add_website_error_title),
                                        activity.getString(StringIds.parental_control_custom_filter_add_limit_error_message));
                                activity.getAnalytics().track("FilterCustomError");
                            } else {
                                String normalizedUrl = UrlUtils.normalize(url);
                                activity.getViewModel();
                                boolean duplicate = false;
                                // Duplicates are found by comparing each site's id with the
                                // normalized URL, so two inputs that normalize to the same text
                                // count as one site.
                                for (ProfileBlockable site : sites) {
                                    if (Objects.equals(site.getId(), normalizedUrl)) {
                                        duplicate = true;
                                        break;
                                    }
                                }
                                if (duplicate) {
                                    activity.showError(activity.getString(StringIds.parental_control_custom_filter_add_website_error_title),
                                            activity.getString(StringIds.parental_control_custom_filter_add_website_duplicate_error_message));
                                    activity.getAnalytics().track("FilterCustomError");
                                } else {
                                    // The new site is appended, with state On, to the list held in
                                    // the profile's data. saveProfile then receives the profile
                                    // together with the success and error event names.
                                    sites.add(new ProfileBlockable(normalizedUrl, ProfileBlockableState.On));
                                    activity.saveProfile(profile, "FilterCustomCreatedSuccess", "FilterCustomError");
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 21: {
                final RalvaRelEditActivity activity = (RalvaRelEditActivity) this.host;
                activity.showDialog(RalvaRelDialog.INSTANCE);
                return;
            }
            case 22: {
                final RalvaRelIntroActivity activity = (RalvaRelIntroActivity) this.host;
                // The profile id comes from the EXTRA_PROFILE_ID intent extra. When that extra is
                // missing, UNKNOWN_PROFILE_ID is passed to the list destination.
                RalvaRelListDestination destination = new RalvaRelListDestination(activity.getIntent().getLongExtra("EXTRA_PROFILE_ID", app.device.Constants.UNKNOWN_PROFILE_ID));
                activity.navigator.navigate(activity, destination);
                return;
            }
            case 23: {
                final OffTimeDetailsActivity activity = (OffTimeDetailsActivity) this.host;
                // The dialog receives the activity, so the delete confirmation is shown over this
                // details screen.
                activity.showDialog(new DeleteConfirmDialog(activity));
                return;
            }
            case 24: {
                final TimeLimitsSinglePlatformActivity activity = (TimeLimitsSinglePlatformActivity) this.host;
                io.reactivex.rxjava3.disposables.CompositeDisposable disposables = activity.getCompositeDisposable();
                parentalcontrol.timelimit.TimeLimitViewModel viewModel = activity.getViewModel();
                long profileId = activity.profileId;
                // Loads the profile asynchronously, and the save mapper then turns it into a
                // Completable for the save. No scheduler is applied in this method.
                io.reactivex.rxjava3.core.Single profileSource = viewModel.profileService.getAsync(profileId);
                ProfileSaveMapper saveMapper = new ProfileSaveMapper(activity);
                // Building SingleFlatMapCompletable directly matches calling flatMapCompletable on
                // the source. doOnSubscribe starts the loading UI when the subscription begins.
                io.reactivex.rxjava3.core.Completable saveCompletable = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable<>(profileSource, (io.reactivex.rxjava3.functions.Function) saveMapper).doOnSubscribe(new LoadingStartConsumer(activity));
                app.callback.DispatchRunnable onComplete = new app.callback.DispatchRunnable(activity, 24);
                ErrorHandlerConsumer onError = new ErrorHandlerConsumer(activity);
                // The completion runnable runs only on success and ErrorHandlerConsumer only on
                // failure. The observer is added to the activity's composite disposable once
                // subscribed.
                io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver observer = new io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(onError, onComplete);
                saveCompletable.subscribe(observer);
                disposables.add(observer);
                return;
            }
            case 25: {
                final TimeLimitsActivity activity = (TimeLimitsActivity) this.host;
                TimeLimitViewModel viewModel = activity.viewModel;
                long profileId = activity.profileId3;
                // The switch state decides whether time limits are enabled in the profile data.
                boolean enabled = ((SwitchCompat) activity.binding.limitValueText).isChecked();
                Profile profile = viewModel.getProfile(profileId);
                if (profile != null) {
                    ProfileData data = profile.getData();
                    if (data != null) {
                        data.setTimeLimitsEnabled(enabled);
                    }
                    // The profile's time limit list is rebuilt from scratch by two addTimeLimits
                    // calls, first with false and then with true, and it replaces the previous
                    // list.
                    ArrayList<ProfileTimeLimit> timeLimitList = new ArrayList<>();
                    viewModel.addTimeLimits(timeLimitList, data, false);
                    viewModel.addTimeLimits(timeLimitList, data, true);
                    data.setTimeLimits(timeLimitList);
                }
                boolean enabledNow = ((SwitchCompat) activity.binding.limitValueText).isChecked();
                // Blockables limited today only through a reward
                Set rewardBlockables;
                if (profile == null) {
                    // Without a profile no reward can conflict, so the set is empty.
                    rewardBlockables = java.util.Collections.emptySet();
                } else {
                    // LocalDate.now uses the device's default time zone, so the day that counts as
                    // today follows the device clock.
                    LocalDate today = LocalDate.now();
                    Iterable timeLimits = profile.getData().getTimeLimits();
                    ArrayList todayLimits = new ArrayList<>();
                    for (Object item : timeLimits) {
                        // Keeps the limits whose day set includes today's day of the week.
                        if (((ProfileTimeLimit) item).getDays().contains(today.getDayOfWeek())) {
                            todayLimits.add(item);
                        }
                    }
                    ArrayList todayBlockables = new ArrayList<>(todayLimits.size());
                    for (ProfileTimeLimit limit : (ArrayList<ProfileTimeLimit>) todayLimits) {
                        todayBlockables.add(limit.getBlockable());
                    }
                    // Blockables that have a regular limit today. Converting to a set removes
                    // repeats.
                    Set limitedToday = kotlin.collections.CollectionsKt.toSet(todayBlockables);
                    ProfileReward reward = profile.getData().getReward();
                    if (reward != null) {
                        Collection rewardLimits = reward.getTimeLimits();
                        // A reward with no time limits yields an empty set, the same as having no
                        // reward at all.
                        if (!rewardLimits.isEmpty()) {
                            Iterable rewardLimitItems = reward.getTimeLimits();
                            ArrayList todayRewards = new ArrayList<>();
                            for (Object item : rewardLimitItems) {
                                ProfileRewardTimeLimit limit = (ProfileRewardTimeLimit) item;
                                String blockable = limit.component1();
                                // A reward is kept only if its date equals today's
                                // date and either limits are switched off or its blockable has no
                                // regular limit today. For example, with the switch on, today a
                                // Monday and X limited on Mondays, a reward for X today is
                                // dropped.
                                if (Objects.equals(limit.getDate(), today) && (!enabledNow || !limitedToday.contains(blockable))) {
                                    todayRewards.add(item);
                                }
                            }
                            ArrayList todayRewardBlockables = new ArrayList<>(todayRewards.size());
                            for (ProfileRewardTimeLimit limit : (ArrayList<ProfileRewardTimeLimit>) todayRewards) {
                                todayRewardBlockables.add(limit.getBlockable());
                            }
                            // Blockables whose only limit today comes from a reward. A non-empty
                            // set leads to the reward cancel dialog below instead of a save.
                            rewardBlockables = kotlin.collections.CollectionsKt.toSet(todayRewardBlockables);
                        } else {
                            rewardBlockables = java.util.Collections.emptySet();
                        }
                    } else {
                        rewardBlockables = java.util.Collections.emptySet();
                    }
                }
                // The reminder is allowed unless the don't-remind-again preference has been stored
                // as true. A missing key reads as false, so reminding is on by default.
                boolean remindAgain = !activity.viewModel.sharedPreferences.getBoolean("PREFS_REWARD_ONLY_DONT_REMIND_AGAIN_KEY", false);
                Profile savedProfile = activity.viewModel.getProfile(activity.profileId3);
                ProfileData savedData;
                Iterable savedLimits;
                ArrayList savedZeroLimits;
                // If the stored profile, its data or its limits are null, the list stays null and
                // the reminder below is off.
                if (savedProfile != null && (savedData = savedProfile.getData()) != null
                        && (savedLimits = savedData.getTimeLimits()) != null) {
                    savedZeroLimits = new ArrayList<>();
                    for (Object item : savedLimits) {
                        // Only limits whose duration equals Duration.ZERO are collected, both for
                        // the stored profile here and for the updated one below.
                        if (Objects.equals(((ProfileTimeLimit) item).getDuration(), Duration.ZERO)) {
                            savedZeroLimits.add(item);
                        }
                    }
                } else {
                    savedZeroLimits = null;
                }
                ProfileData updatedData;
                Iterable updatedLimits;
                ArrayList updatedZeroLimits;
                if (profile != null && (updatedData = profile.getData()) != null
                        && (updatedLimits = updatedData.getTimeLimits()) != null) {
                    updatedZeroLimits = new ArrayList<>();
                    for (Object item : updatedLimits) {
                        if (Objects.equals(((ProfileTimeLimit) item).getDuration(), Duration.ZERO)) {
                            updatedZeroLimits.add(item);
                        }
                    }
                } else {
                    updatedZeroLimits = null;
                }
                // Remind when a new zero-duration limit was added
                boolean showReminder = updatedZeroLimits != null && savedZeroLimits != null
                        && (updatedZeroLimits.size() > savedZeroLimits.size()
                                || updatedZeroLimits.size() == savedZeroLimits.size() && !savedZeroLimits.containsAll(updatedZeroLimits))
                        && remindAgain;
                // Example for the reminder rule: with stored zero limits {A} and updated {A, B},
                // the count grows and the reminder shows. With updated {B}, the count is equal but
                // A's list does not contain B, so it shows. With updated {A}, it does not show. A
                // non-empty reward set takes priority over both the reminder and the save.
                if (rewardBlockables.isEmpty()) {
                    // With the switch on and a reminder due, a dialog appears instead of saving
                    // directly. In every other case the profile is saved now.
                    if (((SwitchCompat) activity.binding.limitValueText).isChecked() && showReminder) {
                        TimeLimitViewModel reminderViewModel = activity.viewModel;
                        // The daily-limit message is chosen when either the weekday or the weekend
                        // items have a zero limit for everything. Otherwise the reward message is
                        // used.
                        int messageId = reminderViewModel.hasZeroAllLimit(reminderViewModel.weekdayItems) || reminderViewModel.hasZeroAllLimit(reminderViewModel.weekendItems)
                                ? StringIds.timelimits_user_daily_time_limit_message
                                : StringIds.timelimits_by_reward_time_limit_message;
                        activity.showDialog(new SkipDialogFunction(activity, messageId, profile))
                                .neutralButton(StringIds.dont_remind_again, null, new DialogConfigurer(activity, profile, 4));
                    } else {
                        activity.saveProfile(profile);
                    }
                } else {
                    activity.showDialog(new RewardCancelFunction(activity, rewardBlockables, profile));
                }
                // The analytics below run after any of the three outcomes, even when a dialog is
                // shown and no save has happened yet.
                boolean enabledAfterSave = ((SwitchCompat) activity.binding.limitValueText).isChecked();
                AnalyticsEvent2 analyticsEvent = new AnalyticsEvent2(13);
                boolean weekendSet = activity.hasActiveLimits(activity.viewModel.weekendItems);
                boolean weekdaySet = activity.hasActiveLimits(activity.viewModel.weekdayItems);
                // With the switch on, DayType is Both, Weekend or Weekday depending on which side
                // has active limits. If neither side has any, no DayType is added. With the switch
                // off it is Neither.
                if (enabledAfterSave) {
                    if (weekendSet && weekdaySet) {
                        analyticsEvent.put("DayType", "Both");
                    } else if (weekendSet) {
                        analyticsEvent.put("DayType", "Weekend");
                    } else if (weekdaySet) {
                        analyticsEvent.put("DayType", "Weekday");
                    }
                } else {
                    analyticsEvent.put("DayType", "Neither");
                }
                activity.analytics.trackEvent("TimeLimitSuccess", analyticsEvent);
                // The same success event name is also logged through the settings store.
                activity.settingsStore.logEvent("TimeLimitSuccess");
                return;
            }
            case 26: {
                final AccessibilitySetupActivity activity = (AccessibilitySetupActivity) this.host;
                // Shows the admin permission dialog built for this setup screen.
                activity.showDialog(new AdminPermissionDialogBuilder(activity));
                return;
            }
            case 27: {
                final ActivityRecognitionPermissionActivity activity = (ActivityRecognitionPermissionActivity) this.host;
                // Shows the set-later dialog, without opening settings from this click.
                activity.showDialog(new ActivityRecognitionSetLaterDialogBuilder(activity));
                return;
            }
            case 28: {
                final ActivityRecognitionSettingsPermissionActivity activity = (ActivityRecognitionSettingsPermissionActivity) this.host;
                // Opens this app's system settings page.
                ActivityIntents.openAppSettings(activity);
                return;
            }
            default: {
                final AutoResetPermissionActivity activity = (AutoResetPermissionActivity) this.host;
                // Any action value without its own case ends here. The allow click is tracked
                // before the app settings page opens.
                activity.getAnalytics().track("AutoResetPermissionsAllowBtn");
                ActivityIntents.openAppSettings(activity);
                return;
            }
        }
    }
}
