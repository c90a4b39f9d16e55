/*
 * Routes clicks from many screens through one View.OnClickListener. Each instance pairs a target
 * object with an integer type, and onClick switches on the type, casts the target to the class
 * that case expects and runs that screen's action on it. Simple cases track an analytics event,
 * navigate, dismiss a dialog or flip view state. The others build an RxJava chain that works on a
 * background scheduler, reports start, end, success and error back to the target, and adds its
 * observer to the target's CompositeDisposable. Types 0 to 28 pick named cases, and every other
 * value runs the phone number branch.
 */
package app.ui.click;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.RxHelpers;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.i18n.phonenumbers.NumberParseException;
import com.dallenia.safepath.family.core.activity.parentalcontrol.filters.FiltersActivity;
import com.dallenia.safepath.family.core.activity.permission.BatteryPermissionSetupActivity;
import com.dallenia.safepath.family.core.activity.permission.LocationPermissionActivity;
import com.dallenia.safepath.family.core.activity.permission.NotificationPermissionActivity;
import com.dallenia.safepath.family.core.activity.permission.explanation.AlarmsRemindersPermissionExplanationActivity;
import com.dallenia.safepath.family.core.activity.profile.DeviceLocationActivity;
import com.dallenia.safepath.family.core.activity.profile.device.ProfileDevicesActivity;
import com.dallenia.safepath.family.core.activity.reward.EditProfileRewardTimeLimitActivity;
import com.dallenia.safepath.family.core.activity.settings.download.PersonalInformationDownloadActivity;
import com.dallenia.safepath.family.core.activity.welcome.UpgradedWelcomeActivity;
import com.dallenia.safepath.family.core.component.PasswordView;
import com.dallenia.safepath.family.core.component.syvitix.compoundgraph.CompoundGraphView;
import com.dallenia.safepath.family.core.data.model.Alarm;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.DeviceType;
import com.dallenia.safepath.family.core.data.model.PricePlan;
import com.dallenia.safepath.family.core.data.model.SingleDeviceData;
import com.dallenia.safepath.family.core.data.model.SubDevice;
import com.dallenia.safepath.family.core.data.model.WearableSubDevice;
import com.dallenia.safepath.family.core.data.model.syvitix.TrustState;
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits;
import com.dallenia.safepath.family.core.debug.billing.InAppSubscriptionActivity;
import com.tbruyelle.rxpermissions3.RxPermissions;

import app.analytics.user.UploadListenerHub;
import app.bootstrap.AppPermissions;
import app.bootstrap.BatteryOptimizationHelper;
import app.callback.ClickActionHandler;
import app.callbacks.DeviceUpdateConsumer;
import app.contact.detail.ContactDetailFragment;
import app.contacts.ContactType;
import app.contacts.ContactsLandingFragment;
import app.contacts.ContactsListFragment;
import app.contactedit.FragmentTask;
import app.contactedit.ProfileViewModel;
import app.contactedit.SaveStartConsumer;
import app.contactedit.SaveTrustStateFunction;
import app.contactedit.TrustErrorConsumer;
import app.contactedit.TrustStateFragment;
import app.common2.FragmentNavigator;
import app.common2.PhoneNumberInput;
import app.dashboard.RewardsAdapter;
import app.dashboard2.ChildDashboardFragment;
import app.dashboard4.RewardsDashboardViewHolder;
import app.delta.UtilHelpers;
import app.device.ActivityIntents;
import app.device.AppUtils;
import app.alarmedit.AlarmActionRunnable;
import app.alarmedit.AlarmAddEditFragment;
import app.alarmedit.AlarmAddRunnable;
import app.alarmedit.AlarmErrorConsumer;
import app.alarmedit.AlarmResultConsumer;
import app.alarmedit.AlarmsFragment;
import app.alarmedit.AlarmsViewModel;
import app.alarmedit.TooManyAlarmsDialog;
import app.map2.MapController;
import app.map2.MapStyle;
import app.profile.ProfileDeviceConsumer;
import app.profile.ProfileUpdater;
import app.profile.SetProfilePhoneNumber;
import app.profile.devices.DispatchRunnable;
import app.billing2.ProductRequestConsumer;
import app.billing2.ProductRequestErrorConsumer;
import app.ui.MaskingTransformation;
import app.ui.binding2.MultiStateBinding;
import app.family.wearable.EditTrackerFragment;
import app.ui.adapter.ExpandableViewHolder;
import app.locationdialog.LocationPermissionDialogFragment;
import app.zensalor.click.ProfileFragment;
import app.resources4.StringIds;
import app.resources4.ViewIds;
import accountsettings.BasePasswordValidationActivity;
import accountsettings.MultiActionRunnable;
import filters.ParentalControlCategoryAdapter;
import dialogs.ChangeProfileNameDialog;
import dialogs.BatteryOptimizationPrompt;
import dialogs.BatteryPromptDismissListener;
import dialogs.BatteryPromptShowListener;
import dialogs.RateAppDialogPresenter;
import permissions.PermissionsViewModel;
import runnables.AddContactFragment;
import runnables.ContactsDeviceResolver;
import runnables.PermissionGrantedConsumer;
import userdata.download.DownloadErrorConsumer;
import userdata.download.DownloadSuccessConsumer;
import userdata.download.PermissionCheckFunction;
import userdata.download.SaveResponseToFileFunction;
import userdata.download.UserDataDownloader;
import presentation.KotlinFunctionAdapter;
import timber.log.Timber;
import com.afollestad.materialdialogs.MaterialDialog;
import phonenumber.PhoneNumberAction;
import phonenumber.PhoneNumberErrorAction;
import an.PhoneNumberFragment;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import jonathanfinerty.once.Once;
import kotlin.Unit;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapCompletable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable;
import kotlin.jvm.functions.Function0;
import filters.FiltersView;
import javax.inject.Provider;
import app.profile.settings.ProfileSettingsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Dispatches a view click to the action selected by {@code type}, run against {@code target}.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Values 0 to 28 each have their own case, and any other value,
     * negative ones included, runs the default phone number branch.
     */
    public final int type;

    /**
     * The object the chosen case acts on. It must be an instance of the class that case casts it
     * to, or onClick throws ClassCastException. It is typed as Object so one listener class can
     * serve activities, fragments, dialogs, views and view holders.
     */
    public final Object target;

    /**
     * Both fields are final, so a listener always runs the same action on the same target for its
     * whole life.
     */
    public ClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * The clicked view is never read, so the outcome depends only on type and target.
     */
    @Override
    public final void onClick(View view) {
        // Only case 11 uses this value. -1 means no item is expanded, and it is what gets stored
        // when the clicked item was already open.
        int selection = -1;

        // Every case ends in a break or a throw, so no case falls through into the next one.
        switch (this.type) {
            case 0:
                BatteryPermissionSetupActivity batteryActivity = (BatteryPermissionSetupActivity) this.target;
                UtilHelpers.checkParameterNotNull(batteryActivity, "this$0");
                // Fields like this are read directly. When one is null, throwUninitializedProperty
                // is called with the property name and throw null follows, so even if the helper
                // returned, a NullPointerException would still stop the click at that point.
                BatteryOptimizationHelper helper = batteryActivity.batteryHelper;
                if (helper == null) {
                    UtilHelpers.throwUninitializedProperty("batteryPermissionManager");
                    throw null;
                }
                // When shouldShowIgnoreDialog returns false, the click records nothing and changes
                // nothing.
                if (helper.shouldShowIgnoreDialog()) {
                    batteryActivity.getAnalytics().trackEvent("IgnoreBatteryOptimizationsChangeBtn");
                    // Setup is marked done before the system request is launched, so the mark
                    // stays set even if the user backs out of that request.
                    batteryActivity.markSetupDone();

                    // The field is read again instead of reusing helper, so the same null check
                    // and throw repeat here.
                    BatteryOptimizationHelper batteryHelper = batteryActivity.batteryHelper;
                    if (batteryHelper != null) {
                        batteryHelper.requestIgnoreBatteryOptimization(batteryActivity);
                    } else {
                        UtilHelpers.throwUninitializedProperty("batteryPermissionManager");
                        throw null;
                    }
                }
                break;
            case 1:
                LocationPermissionActivity locationActivity = (LocationPermissionActivity) this.target;
                UtilHelpers.checkParameterNotNull(locationActivity, "this$0");
                // The event carries the properties from buildOnboardingEventParams and is sent
                // before routeNextScreen moves the user on.
                locationActivity.getAnalytics().trackEvent("LocationPermissionEnableLaterBtn", locationActivity.buildOnboardingEventParams());
                locationActivity.routeNextScreen();
                break;
            case 2:
                NotificationPermissionActivity notificationActivity = (NotificationPermissionActivity) this.target;
                UtilHelpers.checkParameterNotNull(notificationActivity, "this$0");
                UploadListenerHub notificationAnalytics = notificationActivity.analytics;
                if (notificationAnalytics != null) {
                    notificationAnalytics.trackEvent("ActivateNotificationBtn");

                    AppPermissions permissionsManager = notificationActivity.getRuntimePermissionsManager();
                    Provider<RxPermissions> provider = notificationActivity.rxPermissionsProvider;
                    if (provider != null) {
                        // When canRequestNotificationPermission returns false, the user is sent to
                        // the app's system settings and no permission request is subscribed. Both
                        // checks and the request each take a fresh RxPermissions from the
                        // provider.
                        if (!permissionsManager.canRequestNotificationPermission(notificationActivity, provider.get())) {
                            ActivityIntents.openAppSettings(notificationActivity);
                        } else {
                            CompositeDisposable disposables = notificationActivity.disposables;
                            AppPermissions permissionManager = notificationActivity.getRuntimePermissionsManager();
                            Provider<RxPermissions> providerField = notificationActivity.rxPermissionsProvider;
                            if (providerField != null) {
                                // The permission result goes to NotificationPermissionResultConsumer,
                                // and errors go to the shared ERROR_CONSUMER.
                                Observable<Boolean> request = permissionManager.requestNotificationPermission(providerField.get());
                                NotificationPermissionResultConsumer errorLogger = new NotificationPermissionResultConsumer(notificationActivity);
                                io.reactivex.rxjava3.functions.Consumer<Throwable> holder = Functions.ON_ERROR_MISSING;
                                Objects.requireNonNull(request);
                                // The observer has empty completion and subscription callbacks.
                                // Adding it to the activity's disposables lets clearing them
                                // cancel a request that is still pending.
                                LambdaObserver observer = new LambdaObserver<>(errorLogger, holder, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                                request.subscribe(observer);
                                disposables.add(observer);
                            } else {
                                UtilHelpers.throwUninitializedProperty("rxPermissions");
                                throw null;
                            }
                        }
                        break;
                    }
                    UtilHelpers.throwUninitializedProperty("rxPermissions");
                    throw null;
                }
                UtilHelpers.throwUninitializedProperty("analytics");
                throw null;
            case 3:
                AlarmsRemindersPermissionExplanationActivity alarmsActivity = (AlarmsRemindersPermissionExplanationActivity) this.target;
                UtilHelpers.checkParameterNotNull(alarmsActivity, "this$0");
                PermissionsViewModel viewModel = alarmsActivity.getViewModel();
                // A null pendingName skips both the analytics event and the tamper mark, but the
                // activity finishes in every case.
                String pendingPermission = viewModel.pendingName;
                if (pendingPermission != null) {
                    viewModel.analytics.trackEvent("AlarmReminderPermissionsSkipBtn");
                    viewModel.tamperedPermissionsHelper.markAlarmsRemindersDismissTamper(pendingPermission);
                }
                alarmsActivity.finish();
                break;
            case 4:
                DeviceLocationActivity deviceLocationActivity = (DeviceLocationActivity) this.target;
                UtilHelpers.checkParameterNotNull(deviceLocationActivity, "this$0");
                // The style changes only when the map reports ready. The button below is disabled
                // and focused whether or not that happened.
                if (deviceLocationActivity.getLocationMapManager().isMapReady()) {
                    MapController mapController = deviceLocationActivity.getLocationMapManager().map;
                    // Any style other than Streets switches to Streets, so repeated clicks go
                    // Streets to Hybrid to Streets.
                    MapStyle nextStyle = mapController.getStyle() == MapStyle.Streets ? MapStyle.Hybrid : MapStyle.Streets;
                    mapController.setStyle(nextStyle);
                }
                MultiStateBinding deviceLocationBinding = deviceLocationActivity.binding;
                if (deviceLocationBinding != null) {
                    // Disabling the image and then sending it an accessibility-focus event keeps
                    // screen reader focus on the control after the click.
                    deviceLocationBinding.image.setEnabled(false);

                    MultiStateBinding multiStateBinding = deviceLocationActivity.binding;
                    if (multiStateBinding != null) {
                        multiStateBinding.image.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                        break;
                    }
                    UtilHelpers.throwUninitializedProperty("binding");
                    throw null;
                }
                UtilHelpers.throwUninitializedProperty("binding");
                throw null;
            case 5:
                ProfileDevicesActivity devicesActivity = (ProfileDevicesActivity) this.target;
                UtilHelpers.checkParameterNotNull(devicesActivity, "this$0");
                devicesActivity.getAnalytics().trackEvent("DeviceListAddBtn");
                DevicePlanLimits pricePlanService = devicesActivity.pricePlanService;
                if (pricePlanService != null) {
                    // blockingGet waits on the click's thread until pricePlanService yields its
                    // answer for the feature-phone type.
                    Object allowed = pricePlanService.hasWatchFeature(DeviceType.FeaturePhone).blockingGet();
                    UtilHelpers.throwNpeWithFormattedMessage(allowed, "pricePlanService.allows(\u2026aturePhone).blockingGet()");
                    // When that type is allowed, the chooser activity opens with a back button and
                    // no skip button. Otherwise the smartphone invite opens directly as a
                    // temporary invite. CLEAR_TOP and SINGLE_TOP let it reuse an instance already
                    // on the back stack instead of stacking another.
                    if (((Boolean) allowed).booleanValue()) {
                        Bundle inviteBundle = new Bundle();
                        inviteBundle.putBoolean("EXTRA_HIDE_SKIP_BUTTON", true);
                        inviteBundle.putBoolean("EXTRA_SHOW_BACK_BUTTON", true);
                        // The profile id ties the invite to the profile whose device list is on
                        // screen.
                        inviteBundle.putLong("EXTRA_PROFILE_ID", devicesActivity.profileId);
                        inviteBundle.putBoolean("EXTRA_INVITE_SMARTPHONE_FROM_PROFILE_DEVICES", true);
                        devicesActivity.startActivityByTypeWithFlags(StringIds.SmartPhoneOrFeaturePhoneActivity, inviteBundle, -1);
                    } else {
                        Intent inviteIntent = ActivityIntents.createIntent(devicesActivity, StringIds.InviteSmartphoneActivity, -1);
                        inviteIntent.putExtra("EXTRA_HIDE_SKIP_BUTTON", true);
                        inviteIntent.putExtra("EXTRA_IS_TEMP_INVITE", true);
                        inviteIntent.putExtra("EXTRA_PROFILE_ID", devicesActivity.profileId);
                        inviteIntent.putExtra("EXTRA_INVITE_SMARTPHONE_FROM_PROFILE_DEVICES", true);
                        inviteIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        devicesActivity.startActivity(inviteIntent);
                    }
                    break;
                }
                UtilHelpers.throwUninitializedProperty("pricePlanService");
                throw null;
            case 6:
                MaterialDialog dialog = (MaterialDialog) this.target;
                UtilHelpers.checkParameterNotNull(dialog, "$this_apply");
                dialog.dismiss();
                break;
            case 7:
                EditProfileRewardTimeLimitActivity timeLimitActivity = (EditProfileRewardTimeLimitActivity) this.target;
                UtilHelpers.checkParameterNotNull(timeLimitActivity, "this$0");
                timeLimitActivity.performSave(true);
                break;
            case 8:
                BasePasswordValidationActivity passwordActivity = (BasePasswordValidationActivity) this.target;
                UtilHelpers.checkParameterNotNull(passwordActivity, "this$0");
                passwordActivity.getAnalytics().trackEvent("ForgotPasswordBtn");
                passwordActivity.startActivityByType(StringIds.ForgotPasswordActivity);
                break;
            case 9:
                PersonalInformationDownloadActivity downloadActivity = (PersonalInformationDownloadActivity) this.target;
                UtilHelpers.checkParameterNotNull(downloadActivity, "this$0");
                UploadListenerHub downloadAnalytics = downloadActivity.analytics;
                if (downloadAnalytics != null) {
                    downloadAnalytics.trackEvent("DownloadRequestBtn");
                    CompositeDisposable disposables = downloadActivity.getDisposables();
                    UserDataDownloader downloader = downloadActivity.downloadPresenter;
                    if (downloader != null) {
                        Completable downloadCompletable;
                        // On API 29 and newer, the account response is fetched and passed to
                        // SaveResponseToFileFunction with no storage permission asked. Older
                        // versions first request WRITE_EXTERNAL_STORAGE and let
                        // PermissionCheckFunction turn each grant result into the follow-up work.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            Single accountData = downloader.getAccountService().getAccountResponse();
                            SaveResponseToFileFunction saveFunction = new SaveResponseToFileFunction(downloadActivity, downloader);
                            Objects.requireNonNull(accountData);
                            // Both branches subscribe on the downloader's I/O scheduler and
                            // deliver on its main-thread scheduler, so the callbacks attached
                            // below run on the main thread.
                            downloadCompletable = new SingleFlatMapCompletable(accountData, saveFunction)
                                    .subscribeOn(downloader.getSchedulerProvider().ioScheduler())
                                    .observeOn(downloader.getSchedulerProvider().mainThreadScheduler());
                        } else {
                            AppPermissions permissionsManager = downloader.getRuntimePermissionsManager();
                            RxPermissions permissions = downloader.getRxPermissions().get();
                            Objects.requireNonNull(permissionsManager);
                            Observable<Boolean> storagePermission = permissions.request("android.permission.WRITE_EXTERNAL_STORAGE");
                            UtilHelpers.throwNpeWithFormattedMessage(storagePermission, "runtimePermissionsManage\u2026nted(rxPermissions.get())");
                            PermissionCheckFunction permissionCheck = new PermissionCheckFunction(downloader);
                            // delayErrors is false, so the first error from an inner completable
                            // ends the whole chain at once.
                            downloadCompletable = new ObservableFlatMapCompletableCompletable<>(storagePermission, permissionCheck, false)
                                    .subscribeOn(downloader.getSchedulerProvider().ioScheduler())
                                    .observeOn(downloader.getSchedulerProvider().mainThreadScheduler());
                        }
                        // doOnSubscribe calls this consumer as soon as the chain is subscribed,
                        // before any data has been fetched.
                        DownloadSuccessConsumer successConsumer = new DownloadSuccessConsumer(downloadActivity);
                        Completable withSuccess = downloadCompletable.doOnSubscribe(successConsumer);
                        DispatchRunnable task = new DispatchRunnable(downloadActivity, 6);
                        // doFinally runs DispatchRunnable exactly once, after the chain completes,
                        // fails or is disposed.
                        Completable handledCompletable = withSuccess.doFinally(task);
                        MultiActionRunnable action = new MultiActionRunnable(downloadActivity, 2);
                        DownloadErrorConsumer errorConsumer = new DownloadErrorConsumer(downloadActivity);
                        // CallbackCompletableObserver takes the error handler first and the
                        // completion action second. DownloadErrorConsumer receives a failure, and
                        // MultiActionRunnable runs after a successful save.
                        CallbackCompletableObserver completedObserver = new CallbackCompletableObserver(errorConsumer, action);
                        handledCompletable.subscribe(completedObserver);
                        // Kept in the activity's CompositeDisposable, so clearing it cancels an
                        // unfinished download and its pending callbacks.
                        disposables.add(completedObserver);
                        break;
                    } else {
                        UtilHelpers.throwUninitializedProperty("viewModel");
                        throw null;
                    }
                } else {
                    UtilHelpers.throwUninitializedProperty("analytics");
                    throw null;
                }
            case 10:
                UpgradedWelcomeActivity welcomeActivity = (UpgradedWelcomeActivity) this.target;
                UtilHelpers.checkParameterNotNull(welcomeActivity, "this$0");
                welcomeActivity.getAnalytics().trackEvent("AppUpdateWelcomeHelpBtn");
                welcomeActivity.startActivityByType(StringIds.WhatIsNewActivity);
                break;
            case 11:
                ExpandableViewHolder feature = (ExpandableViewHolder) this.target;
                int featureRequestCode = ExpandableViewHolder.Companion.getDEFAULT_VIEW_TYPE();
                UtilHelpers.checkParameterNotNull(feature, "this$0");
                FiltersView activity = feature.activityListener;
                // The holder's current adapter position serves both as the value compared with the
                // expanded position and as the value stored when opening.
                int featurePosition = feature.getAdapterPosition();
                // activityListener must be a FiltersActivity, whose adapter holds the single
                // expanded position shared by all category rows.
                ParentalControlCategoryAdapter adapter = ((FiltersActivity) activity).adapter;
                // Clicking the item that is already expanded leaves selection at -1 and so
                // collapses it. With item 2 expanded, a click on 5 calls notifyItemChanged(2), sets
                // expandedPosition to 5 and calls notifyItemChanged(5). A second click on 5 sets expandedPosition
                // to -1 and calls notifyItemChanged(5) only.
                int expandedPosition = adapter.getExpandedPosition();
                // Collapse the previously expanded item; clicking the expanded item collapses it.
                if (expandedPosition != featurePosition) {
                    if (expandedPosition != -1) {
                        adapter.notifyItemChanged(expandedPosition);
                    }
                    selection = featurePosition;
                }
                // The new position is stored before notifyItemChanged, so the rebound holder reads
                // the updated state.
                adapter.setExpandedPosition(selection);
                // The clicked row is always refreshed, whether it is opening or closing.
                adapter.notifyItemChanged(featurePosition);
                break;
            case 12:
                RewardsAdapter.RewardViewHolder rewardViewHolder = (RewardsAdapter.RewardViewHolder) this.target;
                UtilHelpers.checkParameterNotNull(rewardViewHolder, "this$0");
                // A null listener makes the click do nothing. A non-null one must be a
                // ChildDashboardFragment, and only its tracker is used here.
                RewardsDashboardViewHolder.RewardsDashboardListener dashboardListener = rewardViewHolder.listener;
                if (dashboardListener != null) {
                    ChildDashboardFragment fragmentListener = (ChildDashboardFragment) dashboardListener;
                    fragmentListener.analyticsTracker.trackEvent("RewardsDashboardBtn");
                    break;
                }
                break;
            case 13:
                PasswordView passwordView = (PasswordView) this.target;
                int passwordRequestCodeFallback = PasswordView.defaultDotSize;
                UtilHelpers.checkParameterNotNull(passwordView, "this$0");
                // The caret position is read before the transformation changes and restored at the
                // end, so toggling leaves the cursor where the user had it.
                int selectionIndex = passwordView.getBinding().passwordEditText.getSelectionStart();
                // The flag flips on every click. The label then names the opposite action: hide
                // while the text is shown, show while it is masked.
                boolean newPasswordVisible = !passwordView.passwordVisible;
                passwordView.passwordVisible = newPasswordVisible;
                if (newPasswordVisible) {
                    // HideReturnsTransformationMethod shows the characters as typed.
                    passwordView.getBinding().passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordView.getBinding().showHidePasswordTextView.setText(passwordView.getContext().getString(StringIds.hide_password));
                    passwordView.getBinding().showHidePasswordTextView.setContentDescription(passwordView.getContext().getString(StringIds.hide_password_content_description));
                } else {
                    TextView input = passwordView.getBinding().passwordEditText;
                    MaskingTransformation dotTransformation = passwordView.dotTransformation;
                    if (dotTransformation != null) {
                        // Masking goes back through the view's own MaskingTransformation rather
                        // than a platform password method.
                        input.setTransformationMethod(dotTransformation);
                        passwordView.getBinding().showHidePasswordTextView.setText(passwordView.getContext().getString(StringIds.show_password));
                        passwordView.getBinding().showHidePasswordTextView.setContentDescription(passwordView.getContext().getString(StringIds.show_password_content_description));
                    } else {
                        UtilHelpers.throwUninitializedProperty("customPasswordTransformationMethod");
                        throw null;
                    }
                }
                // Announcing focus on the toggle lets screen readers read its new label and
                // description.
                passwordView.getBinding().showHidePasswordTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                passwordView.getBinding().passwordEditText.setSelection(selectionIndex);
                break;
            case 14:
                CompoundGraphView graphView = (CompoundGraphView) this.target;
                int graphRequestCode = CompoundGraphView.GRID_COLOR;
                UtilHelpers.checkParameterNotNull(graphView, "this$0");
                // A null callback means no info listener was set, and the click then does nothing.
                Function0<Unit> infoAction = graphView.getInfoIconClickListener();
                if (infoAction != null) {
                    infoAction.invoke();
                }
                break;
            case 15:
                InAppSubscriptionActivity subscriptionActivity = (InAppSubscriptionActivity) this.target;
                UtilHelpers.checkParameterNotNull(subscriptionActivity, "this$0");
                // The empty list is handed to ProductRequestConsumer along with the activity.
                ArrayList skuDetailsList = new ArrayList();
                CompositeDisposable disposables = subscriptionActivity.disposables;
                Maybe<List<PricePlan>> pricePlans = subscriptionActivity.getPricePlanService().listPricePlans();
                UtilHelpers.throwNpeWithFormattedMessage(pricePlans, "pricePlanService.availableSubscriptions");
                // RxHelpers.c receives the plan Maybe and the activity's scheduler provider, and
                // its result is what gets subscribed below.
                Maybe observable = RxHelpers.c(pricePlans, subscriptionActivity.getSchedulerProvider());
                ProductRequestConsumer productRequestConsumer = new ProductRequestConsumer(subscriptionActivity, skuDetailsList);
                ProductRequestErrorConsumer errorConsumer = new ProductRequestErrorConsumer(subscriptionActivity);
                io.reactivex.rxjava3.functions.Action completionConsumer = Functions.EMPTY_ACTION;
                // MaybeCallbackObserver sends a plan list to ProductRequestConsumer, an error to
                // ProductRequestErrorConsumer, and an empty result to a no-op action.
                MaybeCallbackObserver consumerObserver = new MaybeCallbackObserver(productRequestConsumer, errorConsumer, completionConsumer);
                observable.subscribe(consumerObserver);
                disposables.add(consumerObserver);
                break;
            case 16:
                ChangeProfileNameDialog profileDialog = (ChangeProfileNameDialog) this.target;
                UtilHelpers.checkParameterNotNull(profileDialog, "this$0");
                // The click only dismisses the dialog.
                profileDialog.dismiss();
                break;
            case 17:
                BatteryOptimizationPrompt batteryPrompt = (BatteryOptimizationPrompt) this.target;
                // The dismiss listener is cleared first, so dismissing the prompt here does not
                // run the listener it was given.
                batteryPrompt.dialog.setOnDismissListener(null);
                batteryPrompt.dialog.dismiss();
                // The event is tracked after the dismissal, even when activity is null and no
                // follow-up dialog can be shown.
                batteryPrompt.tracker.trackEvent("IgnoreBatteryOptimizationsNeverBtn");
                AppCompatActivity activityRef = batteryPrompt.activity;
                if (activityRef != null) {
                    // The follow-up dialog is built only on the first click and stored in
                    // secondaryDialog. Later clicks reuse it along with its show and dismiss
                    // listeners.
                    if (batteryPrompt.secondaryDialog == null) {
                        MaterialDialog activityDialogBuilder = new MaterialDialog(activityRef, MaterialDialog.getDEFAULT_BEHAVIOR());
                        activityDialogBuilder.cornerRadius(6.0F, null);
                        Integer neverPopupTitle = Integer.valueOf(StringIds.ignore_battery_optimization_never_popup_title);
                        activityDialogBuilder.title(neverPopupTitle, null);
                        Context appContextRef = batteryPrompt.activity;
                        // The app_name string fills the template's argument, so the description
                        // names the app.
                        String neverPopupDescriptionTemplate = appContextRef.getString(StringIds.ignore_battery_optimization_never_popup_description, appContextRef.getString(StringIds.app_name));
                        activityDialogBuilder.message(null, neverPopupDescriptionTemplate, null);
                        Integer positiveButton = Integer.valueOf(StringIds.ignore_battery_optimization_never_popup_positive_button);
                        // The positive button runs a ClickActionHandler and the negative button a
                        // KotlinFunctionAdapter, each built from the prompt and 3.
                        activityDialogBuilder.positiveButton(positiveButton, null, new ClickActionHandler(batteryPrompt, 3));
                        activityDialogBuilder.negativeButton(Integer.valueOf(StringIds.cancel), null, new KotlinFunctionAdapter(batteryPrompt, 3));
                        batteryPrompt.secondaryDialog = activityDialogBuilder;

                        activityDialogBuilder.setOnShowListener(new BatteryPromptShowListener(batteryPrompt, 1));
                        batteryPrompt.secondaryDialog.setOnDismissListener(new BatteryPromptDismissListener(batteryPrompt, 1));
                    }
                    // The dialog is shown only while the activity is not finishing and the dialog
                    // is not already on screen, so repeated clicks never issue a second show.
                    if (!batteryPrompt.activity.isFinishing() && !batteryPrompt.secondaryDialog.isShowing()) {
                        batteryPrompt.secondaryDialog.show();
                        break;
                    }
                    break;
                }
                break;
            case 18:
                Objects.requireNonNull((RateAppDialogPresenter) this.target);
                // The tag is recorded with the Once library before the dialog closes, so later
                // checks of that tag see it as done.
                Once.markDone("ONCE_SHOW_RATE_APP_DIALOG");
                ((RateAppDialogPresenter) this.target).ratingDialog.dismiss();
                break;
            case 19:
                AlarmAddEditFragment fragment = (AlarmAddEditFragment) this.target;
                Completable fragmentCompletable;
                // editMode chooses between changing the alarm named by alarmId on the device and
                // adding a new alarm to it.
                if (fragment.editMode) {
                    AlarmsViewModel alarmsViewModel = fragment.presenter8;
                    String deviceUdid = fragment.deviceUdid;
                    String alarmId = fragment.alarmId;
                    KotlinFunctionAdapter updateFunction = new KotlinFunctionAdapter(fragment, 4);
                    Objects.requireNonNull(alarmsViewModel);
                    UtilHelpers.checkParameterNotNull(deviceUdid, "udid");
                    UtilHelpers.checkParameterNotNull(alarmId, "alarmId");

                    // DeviceUpdateConsumer receives the alarm id, an adapter built on the
                    // fragment, and mode 2. observeDevice runs it against the device found by
                    // udid.
                    DeviceUpdateConsumer deviceUpdateConsumer = new DeviceUpdateConsumer(alarmId, updateFunction, 2);
                    Maybe deviceSingle = alarmsViewModel.deviceService.observeDevice(deviceUdid, deviceUpdateConsumer);
                    Objects.requireNonNull(deviceSingle);
                    // Ignoring the element turns the device Maybe into a Completable, so only
                    // completion or an error matters below.
                    fragmentCompletable = new MaybeIgnoreElementCompletable(deviceSingle);
                } else {
                    // The new alarm gets a random UUID as its id and is enabled before
                    // applyToAlarm is called on it, so anything applyToAlarm sets takes precedence
                    // over those defaults.
                    Alarm newAlarm = new Alarm();
                    // requireNonNull throws NullPointerException before any alarm is built when
                    // presenter8 is null.
                    Objects.requireNonNull(fragment.presenter8);
                    String newAlarmId = AppUtils.randomUuid();
                    UtilHelpers.throwNpeWithFormattedMessage(newAlarmId, "randomUuid()");
                    newAlarm.setId(newAlarmId);
                    newAlarm.setEnabled(Boolean.TRUE);
                    fragment.applyToAlarm(newAlarm);

                    AlarmsViewModel addViewModel = fragment.presenter8;
                    String addUdid = fragment.deviceUdid;
                    Objects.requireNonNull(addViewModel);
                    UtilHelpers.checkParameterNotNull(addUdid, "udid");

                    ProfileDeviceConsumer deviceConsumer = new ProfileDeviceConsumer(newAlarm, 1);
                    Maybe addSingle = addViewModel.deviceService.observeDevice(addUdid, deviceConsumer);
                    Objects.requireNonNull(addSingle);
                    fragmentCompletable = new MaybeIgnoreElementCompletable(addSingle);
                }
                CompositeDisposable alarmDisposables = fragment.disposables;
                // Both edit and add run on fragment.deviceService's I/O scheduler and report on
                // its main-thread scheduler. AlarmResultConsumer runs at subscribe, and
                // AlarmActionRunnable runs after completion, error or disposal.
                Completable alarmCompletable = fragmentCompletable.subscribeOn(fragment.deviceService.ioScheduler())
                        .observeOn(fragment.deviceService.mainThreadScheduler())
                        .doOnSubscribe(new AlarmResultConsumer(fragment, 1))
                        .doFinally(new AlarmActionRunnable(fragment, 1));
                AlarmAddRunnable alarmAddRunnable = new AlarmAddRunnable(fragment, 1);
                AlarmErrorConsumer errorConsumer2 = new AlarmErrorConsumer(fragment, 1);
                // AlarmErrorConsumer receives a failure, and AlarmAddRunnable runs on success in
                // both the edit and the add path.
                CallbackCompletableObserver consumerObserver2 = new CallbackCompletableObserver(errorConsumer2, alarmAddRunnable);
                alarmCompletable.subscribe(consumerObserver2);
                alarmDisposables.add(consumerObserver2);
                break;
            case 20:
                AlarmsFragment alarmsFragment = (AlarmsFragment) this.target;
                UtilHelpers.checkParameterNotNull(alarmsFragment, "this$0");
                AlarmsViewModel listViewModel = alarmsFragment.getViewModel();
                String listUdid = alarmsFragment.udid;
                if (listUdid != null) {
                    // The size of the map from getAlarms is the number of alarms the device
                    // already has.
                    java.util.Map alarms = listViewModel.getAlarms(listUdid);
                    int alarmCount = alarms.size();
                    Device deviceRecord = listViewModel.deviceService.get(listUdid);
                    SubDevice subDevice = null;
                    if (deviceRecord != null) {
                        SingleDeviceData deviceData = deviceRecord.getData(SingleDeviceData.class);
                        subDevice = deviceData != null ? deviceData.getDevice() : null;
                    }
                    // maxAlarms stays 0 unless the device record holds a WearableSubDevice. A
                    // missing record, missing data or any other sub-device type therefore always
                    // leads to the dialog. Example: 3 alarms with a limit of 5 gives 3 < 5 and
                    // opens the add screen, while 5 of 5 shows TooManyAlarmsDialog.
                    int maxAlarms = subDevice instanceof WearableSubDevice ? ((WearableSubDevice) subDevice).getMaxNumberOfAlarms() : 0;
                    boolean belowLimit = alarmCount < maxAlarms;
                    if (belowLimit) {
                        FragmentActivity activity2 = alarmsFragment.getActivity();
                        // getActivity is null when the fragment is not attached, and the click
                        // then ends without navigating or showing any dialog.
                        if (activity2 != null) {
                            String fragmentUdid = alarmsFragment.udid;
                            if (fragmentUdid != null) {
                                // The add screen receives the udid and null as its second
                                // argument. It replaces the fragment container contents without a
                                // transition.
                                AlarmAddEditFragment addFragment = AlarmAddEditFragment.newInstance(fragmentUdid, null);
                                FragmentNavigator fragmentNavigator = new FragmentNavigator(activity2, ViewIds.fragment_container);
                                fragmentNavigator.replaceWithAnimation(addFragment, FragmentNavigator.TransitionType.NONE);
                                break;
                            } else {
                                UtilHelpers.throwUninitializedProperty("udid");
                                throw null;
                            }
                        }
                    } else {
                        TooManyAlarmsDialog tooManyDialog = TooManyAlarmsDialog.INSTANCE;
                        alarmsFragment.showDialog(tooManyDialog);
                        break;
                    }
                } else {
                    UtilHelpers.throwUninitializedProperty("udid");
                    throw null;
                }
                break;
            case 21:
                // Delegates to the static openRankingsFaq, passing the target fragment.
                ContactDetailFragment.openRankingsFaq((ContactDetailFragment) this.target);
                break;
            case 22:
                AddContactFragment addContactFragment = (AddContactFragment) this.target;
                UtilHelpers.checkParameterNotNull(addContactFragment, "this$0");
                CompositeDisposable contactDisposables = addContactFragment.getDisposables();
                ContactsDeviceResolver resolver = addContactFragment.getViewModel();
                // The contacts permission is requested with a fresh RxPermissions from the view
                // model's provider. Each Boolean result goes to PermissionGrantedConsumer.
                Observable<Boolean> contactsPermission = resolver.getRuntimePermissionsManager().requestContacts(resolver.getRxPermissions().get());
                UtilHelpers.throwNpeWithFormattedMessage(contactsPermission, "runtimePermissionsManage\u2026nted(rxPermissions.get())");
                PermissionGrantedConsumer permissionConsumer = new PermissionGrantedConsumer(addContactFragment);
                io.reactivex.rxjava3.functions.Consumer<Throwable> errorConsumerHolder = Functions.ON_ERROR_MISSING;
                LambdaObserver contactObserver = new LambdaObserver<>(permissionConsumer, errorConsumerHolder, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                contactsPermission.subscribe(contactObserver);
                // The observer joins the fragment's disposables, so clearing them drops a result
                // that has not yet arrived.
                contactDisposables.add(contactObserver);
                break;
            case 23:
                TrustStateFragment trustStateFragment = (TrustStateFragment) this.target;
                UtilHelpers.checkParameterNotNull(trustStateFragment, "this$0");
                CompositeDisposable trustDisposables = trustStateFragment.disposables;
                ProfileViewModel trustViewModel = trustStateFragment.getViewModel();
                long trustProfileId = trustStateFragment.getProfileId();
                // contactId must be set before this click, or the click ends in the
                // uninitialised-property throw.
                String contactId = trustStateFragment.contactId;
                if (contactId != null) {
                    TrustState trustState = trustStateFragment.getTrustState();
                    Objects.requireNonNull(trustViewModel);
                    UtilHelpers.checkParameterNotNull(trustState, "trustState");

                    // The profile's device is loaded first, then SaveTrustStateFunction saves the
                    // trust state for this contact on it.
                    Maybe profileSingle = trustViewModel.getDeviceService().observeDeviceByProfile(trustProfileId);
                    SaveTrustStateFunction saveTrustStateFunction = new SaveTrustStateFunction(trustViewModel, contactId, trustState);
                    Objects.requireNonNull(profileSingle);
                    // If observeDeviceByProfile completes without a device,
                    // MaybeFlatMapCompletable completes without calling SaveTrustStateFunction, so
                    // the completion path below still runs.
                    MaybeFlatMapCompletable trustObservable = new MaybeFlatMapCompletable(profileSingle, saveTrustStateFunction);

                    // RxHelpers.b gets the save chain and the fragment's scheduler provider.
                    // SaveStartConsumer runs on subscribe, and MultiActionRunnable runs once the
                    // chain ends in any way.
                    Completable trustCompletable = RxHelpers.b(trustObservable, trustStateFragment.getSchedulerProvider())
                            .doOnSubscribe(new SaveStartConsumer(trustStateFragment))
                            .doFinally(new MultiActionRunnable(trustStateFragment, 10));

                    FragmentTask fragmentTask = new FragmentTask(trustStateFragment, 1);
                    TrustErrorConsumer trustErrorConsumer = new TrustErrorConsumer(trustStateFragment);
                    // FragmentTask runs when the save completes, and TrustErrorConsumer receives a
                    // failure.
                    CallbackCompletableObserver trustCompletionObserver = new CallbackCompletableObserver(trustErrorConsumer, fragmentTask);
                    trustCompletable.subscribe(trustCompletionObserver);
                    trustDisposables.add(trustCompletionObserver);
                    break;
                } else {
                    UtilHelpers.throwUninitializedProperty("contactId");
                    throw null;
                }
            case 24:
                ContactsLandingFragment landingFragment = (ContactsLandingFragment) this.target;
                ContactsLandingFragment.Companion landingCompanion = ContactsLandingFragment.Companion;
                UtilHelpers.checkParameterNotNull(landingFragment, "this$0");
                landingFragment.getAnalytics().trackEvent("ContactsTrustedBtn");
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // instead of returning null.
                FragmentActivity listActivity = landingFragment.requireActivity();
                UtilHelpers.throwNpeWithFormattedMessage(listActivity, "requireActivity()");
                FragmentNavigator listNavigator = new FragmentNavigator(listActivity, ViewIds.fragment_container);
                long listProfileId = landingFragment.profileId;
                // The list screen gets everything through its arguments: the profile id, and the
                // list type as the TRUSTED enum's name string.
                ContactType trustedType = ContactType.TRUSTED;
                UtilHelpers.checkParameterNotNull(trustedType, "type");
                Bundle listBundle = new Bundle();
                listBundle.putLong("EXTRA_PROFILE_ID", listProfileId);
                listBundle.putString("EXTRA_CONTACTS_LIST_TYPE", trustedType.name());
                Fragment contactsFragment = new ContactsListFragment();
                contactsFragment.setArguments(listBundle);
                // The list replaces the container contents with a horizontal slide.
                listNavigator.replaceWithAnimation(contactsFragment, FragmentNavigator.TransitionType.SLIDE_HORIZONTAL);
                break;
            case 25:
                EditTrackerFragment tracker = (EditTrackerFragment) this.target;
                tracker.analytics.trackEvent("EditProfileApplyDefaultBtn");

                // The profile is looked up again in deviceRepository by the current profile's id
                // and reselected, with true as the second argument.
                tracker.selectProfile(tracker.deviceRepository.findProfile(tracker.profile.getId()), true);
                break;
            case 26:
                ProfileSettingsFragment settings = (ProfileSettingsFragment) this.target;
                ProfileSettingsFragment.ProfileSettingsListener settingsListener = settings.listener;
                if (settingsListener != null) {
                    // Without a listener, the click does nothing.
                    settingsListener.onSettingsAction();
                }
                break;
            case 27:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                UtilHelpers.checkParameterNotNull(profileFragment, "this$0");
                // The repeat-weekly row: noRepeat is false.
                profileFragment.setRepeatMode(false);
                break;
            case 28:
                LocationPermissionDialogFragment locationDialog = (LocationPermissionDialogFragment) this.target;
                String dialogTag = LocationPermissionDialogFragment.TAG;
                UtilHelpers.checkParameterNotNull(locationDialog, "this$0");
                // The event uses buildEventProperties and is sent even when the context is already
                // gone.
                locationDialog.getAnalytics().trackEvent("LocationPermissionEnableBtn", locationDialog.buildEventProperties());

                Context dialogContext = locationDialog.getContext();
                // getContext is null once the dialog fragment is detached, and system settings
                // then do not open.
                if (dialogContext != null) {
                    ActivityIntents.openAppSettings(dialogContext);
                }
                break;
            default:
                // Every type outside 0 to 28 lands here, so the target must be a
                // PhoneNumberFragment.
                PhoneNumberFragment phoneFragment = (PhoneNumberFragment) this.target;
                PhoneNumberFragment.PhoneNumberCompanion phoneCompanion = PhoneNumberFragment.COMPANION;
                UtilHelpers.checkParameterNotNull(phoneFragment, "this$0");
                Number profileId = phoneFragment.number;
                // A null number makes the click do nothing: no update starts and no error is
                // raised.
                if (profileId != null) {
                    long profileIdValue = profileId.longValue();
                    try {
                        PhoneNumberInput inputHelper = phoneFragment.phoneNumberHelper;
                        if (inputHelper != null) {
                            // Empty raw input sends null without parsing. Otherwise parseNumber
                            // runs and may throw NumberParseException.
                            com.google.i18n.phonenumbers.Phonenumber.PhoneNumber updatedNumber = TextUtils.isEmpty(inputHelper.getRawInput()) ? null : phoneFragment.phoneNumberHelper.parseNumber();
                            CompositeDisposable phoneDisposables = phoneFragment.disposables;
                            ProfileUpdater updater = phoneFragment.viewModel;
                            if (updater != null) {
                                // SetProfilePhoneNumber carries the parsed number, or null, into
                                // updateProfile for this profile id. PhoneNumberAction runs at
                                // subscribe, DispatchRunnable with 19 on completion, and
                                // PhoneNumberErrorAction on error.
                                Completable updateCompletable = updater.updateProfile(profileIdValue, new SetProfilePhoneNumber(updatedNumber))
                                        .doOnSubscribe(new PhoneNumberAction<>(phoneFragment));
                                DispatchRunnable completeAction = new DispatchRunnable(phoneFragment, 19);
                                PhoneNumberErrorAction errorAction = new PhoneNumberErrorAction<>(phoneFragment);
                                CallbackCompletableObserver phoneObserver = new CallbackCompletableObserver(errorAction, completeAction);
                                updateCompletable.subscribe(phoneObserver);
                                phoneDisposables.add(phoneObserver);
                            } else {
                                UtilHelpers.throwUninitializedProperty("viewModel");
                                throw null;
                            }
                        } else {
                            UtilHelpers.throwUninitializedProperty("phoneNumberHelper");
                            throw null;
                        }
                    } catch (NumberParseException e) {
                        Timber.e(e);
                    }
                }
                break;
        }
    }
}
