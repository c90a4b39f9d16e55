/*
 * Gathers the callback bodies of many screens into one listener object, each callback casting
 * target to the type it acts on and doing that screen's work. Toolbar item clicks open help, edit
 * or skip screens or start deletes and saves; pull-to-refresh reloads or re-syncs; map callbacks
 * recentre or refit; time-picker changes refresh save buttons. Other callbacks decide whether to
 * show the rate-app dialog, upload VPN logs, count attempts on a shared counter, or test a
 * configuration against a Class. Reactive work is subscribed with an observer that is then added
 * to the target's CompositeDisposable, so disposing that set also cancels the pending work.
 */
package app.homebase;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseConnectFailedActivity;
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseConnectRouterActivity;
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseConnectRouterHelpActivity;
import com.dallenia.safepath.family.core.activity.homebase.HomeBasePairWiFiBackupActivity;
import com.dallenia.safepath.family.core.activity.nornezo.NorneZoActivity;
import com.dallenia.safepath.family.core.activity.invite.InviteSmartphoneActivity;
import com.dallenia.safepath.family.core.activity.minovik.zensalor.ZensaLorActivity;
import com.dallenia.safepath.family.core.activity.main.MainActivity;
import com.dallenia.safepath.family.core.activity.weldenor.EditWeldeNorActivity;
import com.dallenia.safepath.family.core.activity.parentalcontrol.TimePickerView;
import com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.detail.OffTimeDetailsActivity;
import com.dallenia.safepath.family.core.activity.permission.AutoResetPermissionActivity;
import com.dallenia.safepath.family.core.activity.permission.tamper.TamperedPermissionsListFragment;
import com.dallenia.safepath.family.core.activity.profile.DeviceLocationActivity;
import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity;
import com.dallenia.safepath.family.core.activity.profile.device.ProfileDevicesActivity;
import com.dallenia.safepath.family.core.data.model.DeviceConfiguration;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.ProfileType;
import com.dallenia.safepath.family.core.data.model.RateAppProvider;
import com.dallenia.safepath.family.core.services.LocalVpnService;

import accountsettings.MultiActionRunnable;
import app.alarmedit.AlarmActionRunnable;
import app.alarmedit.AlarmAddEditFragment;
import app.alarmedit.AlarmAddRunnable;
import app.alarmedit.AlarmErrorConsumer;
import app.alarmedit.AlarmResultConsumer;
import app.alarmedit.AlarmsViewModel;
import app.ui.binding2.MultiStateBinding;
import androidx.core.os.BundleKt;
import callhistory.CallHistoryFragment;
import app.common.ResultHandler;
import app.contactedit.EditContactFragment;
import app.contact.detail.ContactDetailFragment;
import kotlin.jvm.internal.Ref;
import app.dashboard2.ChildDashboardFragment;
import app.delta.UtilHelpers;
import app.safezone.destinations.ZensaLorHelpDestination;
import app.family.wearable.BaseDeviceFragment;
import app.family.wearable.EditTrackerFragment;
import app.family.wearable.FeaturePhoneEditFragment;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.navigator.BaseFragment;
import familyhistory.FamilyHistoryFragment;
import timber.log.Timber;
import app.map3.MapFragment2;
import app.common2.FragmentNavigator;
import app.common2.ToolbarHelper;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable;
import app.tamper.ProfileLoadErrorConsumer;
import app.tamper.TamperHelpOpener;
import app.devicedata.IdActionConsumer;
import app.quests.AddQuestFragment;
import app.quests.QuestRepository;
import app.quests.QuestSaveErrorConsumer;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import app.resources4.MenuResources;
import app.resources4.StringIds;
import app.resources4.ViewIds;
import app.callback.UiResultConsumer;
import java.util.Comparator;
import app.dialog.CheckBoxFragment;
import jonathanfinerty.once.Once;
import kotlin.Pair;
import app.detail.actions.DeviceUpdateConsumer;
import syvitix.SyviTixFragment;
import dialogs.Completion;
import dialogs.ContactSelector;
import dialogs.RateAppDialogPresenter;
import app.map.Callback2;
import presentation.BaseActivity;

import java.io.File;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * One listener object serves many screens. kind picks the branch inside each callback, and target
 * must be the type that branch casts it to. A kind paired with the wrong target type only fails,
 * with ClassCastException, when the callback fires, not at construction. Callbacks without a
 * switch (onComplete, isReady, hasExceededAttempts, onSuccess, onCreateMenu, isInstanceOfConfig,
 * onActivityResult) ignore kind and assume one fixed target type.
 */
public final class DispatchingListener implements Toolbar.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener, Completion, TimePickerView.TimePickerChangeListener, Callback2, ResultHandler, ActivityResultCallback, BaseActivity.ActionListener, ContactSelector.ContactCallback, LocalVpnService.ReadyCheck {
    // Selects which listener body runs for the captured target.
    public final int kind;
    /**
     * Receiver of each callback: a screen, fragment, helper, service, shared counter or Class,
     * depending on which callback and kind are in use.
     */
    public final Object target;

    @Override
    public final void onDone() {
        // Kind 12 recentres a device-location map; every other kind is treated as the map
        // fragment.
        switch (this.kind) {
            case 12:
                DeviceLocationActivity this$0 = (DeviceLocationActivity) this.target;
                UtilHelpers.checkParameterNotNull(this$0, "this$0");
                MultiStateBinding multiStateBinding = this$0.binding;
                if (multiStateBinding != null) {
                    // The binding's icon view is the map recenter button; it is hidden before
                    // zooming back onto the device.
                    ImageView imageView = (ImageView) multiStateBinding.icon;
                    UtilHelpers.checkExpressionValueIsNotNull(imageView, "binding.mapRecenterImageView");
                    imageView.setVisibility(View.GONE);
                    // Zoom 16.5 is first passed through the map provider's getNormalizedZoom
                    // before the location manager zooms to it.
                    this$0.getLocationMapManager().zoomToLocation(this$0.getMapProvider().getNormalizedZoom(16.5f));
                    return;
                }
                // If binding is not yet set, throwUninitializedProperty is called, and should it
                // return, throw null still ends the method with an exception.
                UtilHelpers.throwUninitializedProperty("binding");
                throw null;
            default:
                MapFragment2 this$02 = (MapFragment2) this.target;
                // Devices are fitted first so that getZoomLevel, read afterwards, gives the zoom
                // used to choose realtime polling.
                this$02.zoomToFitDevices();
                this$02.subscribeToPolling(this$02.model.isRealtimeEnabled(this$02.getZoomLevel()));
                return;
        }
    }

    /**
     * Kind 8 expects an EditWeldeNorActivity. Every other kind expects an
     * OffTimeDetailsActivity.
     */
    @Override // com.dallenia.safepath.family.core.activity.parentalcontrol.TimePickerView.TimePickerChangeListener
    public final void onTimeChanged() {
        switch (this.kind) {
            case 8:
                EditWeldeNorActivity this$0 = (EditWeldeNorActivity) this.target;
                UtilHelpers.checkParameterNotNull(this$0, "this$0");
                // hasChanges is set before updateSaveButtonState so the button state is computed
                // with this change counted.
                this$0.hasChanges = true;
                this$0.updateSaveButtonState();
                return;
            default:
                OffTimeDetailsActivity this$02 = (OffTimeDetailsActivity) this.target;
                OffTimeDetailsActivity.Companion companion = OffTimeDetailsActivity.Companion;
                UtilHelpers.checkParameterNotNull(this$02, "this$0");
                // As the screen's own time-picker listener does: once the name has been edited, a
                // time change re-checks the save button.
                if (this$02.getNameChanged()) {
                    this$02.updateSaveButton();
                }
                return;
        }
    }

    @Override
    public final void onComplete() {
        // Ignores kind; target must be a MainActivity. Nothing happens while either the rating or
        // the feedback dialog is showing, so a second dialog is never opened on top.
        MainActivity this$0 = (MainActivity) this.target;
        RateAppDialogPresenter rateAppDialogPresenter = this$0.menuHelper;
        Dialog dialog = rateAppDialogPresenter.ratingDialog;
        boolean show = true;
        boolean dialogShowing = true;
        if (dialog == null || !dialog.isShowing()) {
            Dialog dialog2 = rateAppDialogPresenter.feedbackDialog;
            if (dialog2 == null || !dialog2.isShowing()) {
                dialogShowing = false;
            }
        }
        if (!dialogShowing) {
            RateAppDialogPresenter rateAppDialogPresenter2 = this$0.menuHelper;
            Objects.requireNonNull(rateAppDialogPresenter2);
            // First run: the install marker is not yet recorded, so both markers are recorded now
            // and no dialog is shown; this first recording of the show-dialog marker is what later
            // interval checks measure from.
            boolean onceList = Once.beenDone("ONCE_IS_APP_INSTALL");
            if (!onceList) {
                Once.markDone("ONCE_SHOW_RATE_APP_DIALOG");
                Once.markDone("ONCE_IS_APP_INSTALL");
                return;
            }
            // One provider value skips this dialog path entirely and leaves show false.
            if (rateAppDialogPresenter2.dataService.getRateAppProvider() != RateAppProvider.Apptentive) {
                Profile profile = rateAppDialogPresenter2.sessionService.get();
                // Child profiles and users who set the never-show preference get no dialog; a
                // missing profile is not treated as a child.
                if ((profile == null || profile.getType() != ProfileType.Child) && !rateAppDialogPresenter2.prefs.getBoolean("PREFS_NEVER_SHOW_RATE_APP_DIALOG", false)) {
                    boolean isLastOnceShow = rateAppDialogPresenter2.isLastOnceShow(0);
                    boolean isLastOnceShow2 = rateAppDialogPresenter2.isLastOnceShow(1);
                    int rateInterval = rateAppDialogPresenter2.dataService.getUpdateInterval();
                    // A non-positive interval from the data service falls back to 43200 minutes;
                    // the long interval is three times the chosen value, so 129600 minutes with
                    // the fallback.
                    if (rateInterval <= 0) {
                        rateInterval = 43200;
                    }
                    int longInterval = rateInterval * 3;
                    // With no successful locate, the dialog shows unless it was last shown within
                    // rateInterval (when isLastOnceShow(0)) or the long interval; e.g.
                    // isLastOnceShow(0) false and last shown within 129600 minutes gives no
                    // dialog. After a locate, show is cleared only when isLastOnceShow(0) is false
                    // and the dialog was shown within rateInterval (when isLastOnceShow(1)) or the
                    // long interval.
                    boolean onceList2 = Once.beenDone("ONCE_LOCATE_SUCCESS");
                    if (!onceList2) {
                        show = !Once.beenDone(TimeUnit.MINUTES, isLastOnceShow ? (long) rateInterval : longInterval, "ONCE_SHOW_RATE_APP_DIALOG");
                    } else if (!isLastOnceShow && Once.beenDone(TimeUnit.MINUTES, isLastOnceShow2 ? (long) rateInterval : longInterval, "ONCE_SHOW_RATE_APP_DIALOG")) {
                        show = false;
                    }
                } else {
                    show = false;
                }
            } else {
                show = false;
            }
            if (show) {
                rateAppDialogPresenter2.showRateAppDialog(false);
            }
        }
    }

    @Override // com.dallenia.safepath.family.core.services.LocalVpnService.ReadyCheck
    public final boolean isReady() {
        // Ignores kind; target must be the LocalVpnService. Returns true when there is no log
        // archive, or when it uploaded and was then deleted; false on any failure.
        LocalVpnService this$0 = (LocalVpnService) this.target;
        int i = LocalVpnService.UNUSED_FLAG;
        Objects.requireNonNull(this$0);
        boolean allowed = false;
        try {
            // createLogsArchive() runs before the log file is read. An exception from it or from the upload
            // leaves allowed false.
            this$0.ipWhitelist.createLogsArchive();
            File logFile = this$0.ipWhitelist.getLogArchiveFile();
            Object[] args = {logFile.exists()};
            Timber.i("Log file exists? %s", args);
            // A missing archive means nothing to send, so the check passes without an upload.
            if (logFile.exists()) {
                Throwable throwable = androidx.compose.ui.platform.RxHelpers.g(this$0.categoryRepository.uploadLogs(logFile));
                // A non-null result is logged and treated as failure, and the archive stays on
                // disk.
                if (throwable != null) {
                    Timber.e(throwable);
                } else {
                    // deleteLogFiles() is called only after a successful upload.
                    this$0.ipWhitelist.deleteLogFiles();
                    allowed = true;
                }
            } else {
                allowed = true;
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        if (allowed) {
            // lastRetryTimestamp is used as a failure count: success resets it to 0, and each
            // failure adds one up to a cap of 5, so from 4 it becomes 5 and from 5 it stays 5.
            this$0.lastRetryTimestamp = 0L;
        } else {
            long n = this$0.lastRetryTimestamp;
            if (n < 5) {
                this$0.lastRetryTimestamp = n + 1;
            }
        }
        return allowed;
    }

    @Override
    public final void onRefresh() {
        // Kinds 4, 18, 20, 21 and 22 select their screen; every other kind is treated as the
        // family-history fragment.
        switch (this.kind) {
            case 4:
                NorneZoActivity this$0 = (NorneZoActivity) this.target;
                NorneZoActivity.Companion companion = NorneZoActivity.Companion;
                this$0.loadHistoryTypes();
                return;
            case 18:
                SyviTixFragment this$02 = (SyviTixFragment) this.target;
                SyviTixFragment.Companion companion2 = SyviTixFragment.companion;
                UtilHelpers.checkParameterNotNull(this$02, "this$0");
                // true is passed as loadUsageData's argument from the refresh gesture.
                this$02.loadUsageData(true);
                return;
            case 20:
                CallHistoryFragment this$03 = (CallHistoryFragment) this.target;
                CallHistoryFragment.Companion companion3 = CallHistoryFragment.companion;
                UtilHelpers.checkParameterNotNull(this$03, "this$0");
                this$03.loadCallHistory();
                return;
            case 21:
                BaseDeviceFragment this$04 = (FeaturePhoneEditFragment) this.target;
                CompositeDisposable disposables = this$04.disposables;
                // Refresh on the feature-phone edit screen re-syncs that device:
                // MultiActionRunnable kind 12 runs on completion and UiResultConsumer kind 8
                // receives an error, in CallbackCompletableObserver's error-then-complete argument
                // order.
                Completable fetch = this$04.deviceRepository.syncDevice(this$04.deviceUdid);
                MultiActionRunnable multiActionRunnable = new MultiActionRunnable(this$04, 12);
                UiResultConsumer uiResultConsumer = new UiResultConsumer(this$04, 8);
                CallbackCompletableObserver callbackObserver = new CallbackCompletableObserver(uiResultConsumer, multiActionRunnable);
                fetch.subscribe(callbackObserver);
                // Adding the observer to the fragment's disposables lets clearing them cancel a
                // sync still in flight.
                disposables.add(callbackObserver);
                return;
            case 22:
                BaseDeviceFragment this$05 = (EditTrackerFragment) this.target;
                CompositeDisposable disposables2 = this$05.disposables;
                // Same re-sync as kind 21, for the tracker edit screen, with completion kind 13
                // and error kind 9.
                Completable fetch2 = this$05.deviceRepository.syncDevice(this$05.deviceUdid);
                MultiActionRunnable multiActionRunnable2 = new MultiActionRunnable(this$05, 13);
                UiResultConsumer uiResultConsumer2 = new UiResultConsumer(this$05, 9);
                CallbackCompletableObserver callbackObserver2 = new CallbackCompletableObserver(uiResultConsumer2, multiActionRunnable2);
                fetch2.subscribe(callbackObserver2);
                disposables2.add(callbackObserver2);
                return;
            default:
                FamilyHistoryFragment this$06 = (FamilyHistoryFragment) this.target;
                int i3 = FamilyHistoryFragment.defaultFlag;
                this$06.refresh();
                return;
        }
    }

    /**
     * Target is a counter shared with the caller. The check reads the value before incrementing:
     * the first 16 calls see 0 to 15 and return false, the 17th sees 16 and returns true, and
     * every later call also returns true as the counter keeps rising.
     */
    public final boolean hasExceededAttempts() {
        Ref.IntRef attemptCounter = (Ref.IntRef) this.target;
        UtilHelpers.checkParameterNotNull(attemptCounter, "$attempts");
        int n = attemptCounter.element;
        attemptCounter.element = n + 1;
        if (n > 15) {
            return true;
        }
        return false;
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Every case branch except default returns false for items other than its own, leaving
        // them to other handlers, and true after handling its item.
        switch (this.kind) {
            case 0:
                HomeBaseConnectFailedActivity this$0 = (HomeBaseConnectFailedActivity) this.target;
                int i = HomeBaseConnectFailedActivity.defaultValue;
                UtilHelpers.checkParameterNotNull(this$0, "this$0");
                if (menuItem.getItemId() != ViewIds.menu_help) {
                    return false;
                }
                this$0.startActivityByType(StringIds.HomeBasePairingHelpActivity);
                return true;
            case 1:
                HomeBaseConnectRouterActivity this$02 = (HomeBaseConnectRouterActivity) this.target;
                int i2 = HomeBaseConnectRouterActivity.defaultValue;
                UtilHelpers.checkParameterNotNull(this$02, "this$0");
                if (menuItem.getItemId() != ViewIds.menu_help) {
                    return false;
                }
                // This screen opens its help by explicit class rather than by string id as kinds 0
                // and 3 do.
                this$02.startActivity(new Intent(this$02, HomeBaseConnectRouterHelpActivity.class));
                return true;
            case 3:
                HomeBasePairWiFiBackupActivity this$04 = (HomeBasePairWiFiBackupActivity) this.target;
                UtilHelpers.checkParameterNotNull(this$04, "this$0");
                if (menuItem.getItemId() != ViewIds.menu_help) {
                    return false;
                }
                this$04.startActivityByType(StringIds.HomeBasePairWiFiBackupHelpActivity);
                return true;
            case 5:
                InviteSmartphoneActivity inviteSmartphoneActivity = (InviteSmartphoneActivity) this.target;
                Objects.requireNonNull(inviteSmartphoneActivity);
                if (menuItem.getItemId() != ViewIds.menu_invite_skip) {
                    return false;
                }
                // The skip is tracked before checkInviteOnBack runs.
                inviteSmartphoneActivity.analyticsTracker.track("SkipBtn");
                inviteSmartphoneActivity.checkInviteOnBack();
                return true;
            case 6:
                ZensaLorActivity this$05 = (ZensaLorActivity) this.target;
                int i5 = ZensaLorActivity.defaultValue;
                UtilHelpers.checkParameterNotNull(this$05, "this$0");
                if (menuItem.getItemId() != ViewIds.menu_help) {
                    return false;
                }
                this$05.getAnalytics().track("ScheduledMinoVikHelpBtn");
                ZensaLorHelpDestination zensaLorHelpDestination = new ZensaLorHelpDestination();
                // Help here goes through the screen's navigator with a destination object rather
                // than by starting an activity.
                this$05.navigator.navigate(this$05, zensaLorHelpDestination);
                return true;
            case 13:
                ProfileDetailsActivity this$06 = (ProfileDetailsActivity) this.target;
                ProfileDetailsActivity.Companion companion2 = ProfileDetailsActivity.Companion;
                UtilHelpers.checkParameterNotNull(this$06, "this$0");
                if (menuItem.getItemId() != ViewIds.menu_edit) {
                    return false;
                }
                this$06.getAnalytics().track("EditProfileSettingsBtn");
                Bundle bundle = new Bundle();
                // The settings screen receives the profile id under EXTRA_PROFILE_ID.
                bundle.putLong("EXTRA_PROFILE_ID", this$06.profileId);
                this$06.startActivityByType(StringIds.ProfileSettingsActivity, bundle, -1);
                return true;
            case 14:
                ProfileDevicesActivity this$07 = (ProfileDevicesActivity) this.target;
                UtilHelpers.checkParameterNotNull(this$07, "this$0");
                if (menuItem.getItemId() != ViewIds.menu_help) {
                    return false;
                }
                this$07.getAnalytics().track("DeviceListHelpBtn");
                int i8 = StringIds.ProfileDevicesHelpActivity;
                Bundle bundle2 = new Bundle();
                bundle2.putLong("EXTRA_PROFILE_ID", this$07.profileId);
                this$07.startActivityByType(i8, bundle2, -1);
                return true;
            case 19:
                ContactDetailFragment this$08 = (ContactDetailFragment) this.target;
                ContactDetailFragment.Factory factory = ContactDetailFragment.Factory;
                UtilHelpers.checkParameterNotNull(this$08, "this$0");
                if (menuItem.getItemId() != ViewIds.menu_edit_name) {
                    return false;
                }
                long profileId = this$08.profileId;
                String contactId = this$08.contactId;
                // contactId must be set before the edit item is tapped; otherwise the
                // uninitialized-property helper runs and throw null ends the method with an
                // exception.
                if (contactId != null) {
                    Bundle fromPairs = BundleKt.bundleOf(new Pair<>("EXTRA_PROFILE_ID", Long.valueOf(profileId)), new Pair<>("EXTRA_CONTACT_ID", contactId));
                    Fragment fragment = new EditContactFragment();
                    fragment.setArguments(fromPairs);
                    FragmentActivity activity = this$08.getActivity();
                    // When the fragment has no activity, the edit screen is not opened, yet the
                    // click is still reported as handled.
                    if (activity != null) {
                        new FragmentNavigator(activity, ViewIds.fragment_container).replaceWithAnimation(fragment, FragmentNavigator.TransitionType.SLIDE_HORIZONTAL);
                    }
                    return true;
                }
                UtilHelpers.throwUninitializedProperty("contactId");
                throw null;
            case 17:
                AlarmAddEditFragment this$09 = (AlarmAddEditFragment) this.target;
                DateTimeFormatter dateTimeFormatter = AlarmAddEditFragment.TIME_12_FORMAT;
                Objects.requireNonNull(this$09);
                if (menuItem.getItemId() != ViewIds.menu_delete_alarm) {
                    return false;
                }
                CompositeDisposable disposables3 = this$09.disposables;
                AlarmsViewModel alarmsViewModel = this$09.presenter8;
                String deviceUdid = this$09.deviceUdid;
                String alarmId = this$09.alarmId;
                Objects.requireNonNull(alarmsViewModel);
                UtilHelpers.checkParameterNotNull(deviceUdid, "udid");
                UtilHelpers.checkParameterNotNull(alarmId, "alarmId");
                // The delete item edits the device through updateDevice with a
                // DeviceUpdateConsumer of kind 2 keyed by alarmId. The resulting Maybe has its
                // value dropped, runs on io and is delivered on the main thread.
                Maybe deviceUpdate = alarmsViewModel.deviceService.updateDevice(deviceUdid, new DeviceUpdateConsumer(alarmId, 2));
                Objects.requireNonNull(deviceUpdate);
                // AlarmErrorConsumer sees an error before the final observer does, and
                // AlarmAddRunnable runs in doFinally after success or error.
                Completable doFinally = new MaybeIgnoreElementCompletable<>(deviceUpdate).subscribeOn(this$09.deviceService.io()).observeOn(this$09.deviceService.mainThread()).doOnError(new AlarmErrorConsumer(this$09, 0)).doFinally(new AlarmAddRunnable(this$09, 0));
                AlarmActionRunnable alarmActionRunnable = new AlarmActionRunnable(this$09, 0);
                AlarmResultConsumer alarmResultConsumer = new AlarmResultConsumer(this$09, 0);
                // On completion AlarmActionRunnable runs; AlarmResultConsumer receives the error.
                CallbackCompletableObserver callbackObserver3 = new CallbackCompletableObserver(alarmResultConsumer, alarmActionRunnable);
                doFinally.subscribe(callbackObserver3);
                disposables3.add(callbackObserver3);
                return true;
            case 10:
                AutoResetPermissionActivity this$010 = (AutoResetPermissionActivity) this.target;
                int i9 = AutoResetPermissionActivity.defaultCode;
                UtilHelpers.checkParameterNotNull(this$010, "this$0");
                UtilHelpers.checkParameterNotNull(menuItem, "menuItem");
                if (menuItem.getItemId() != ViewIds.menu_skip) {
                    return false;
                }
                this$010.getAnalytics().track("SkipBtn");
                this$010.observeProfile();
                return true;
            case 11:
                TamperedPermissionsListFragment this$011 = (TamperedPermissionsListFragment) this.target;
                TamperedPermissionsListFragment.Companion companion3 = TamperedPermissionsListFragment.Companion;
                UtilHelpers.checkParameterNotNull(this$011, "this$0");
                if (menuItem.getItemId() != ViewIds.menu_help) {
                    return false;
                }
                CompositeDisposable disposables4 = this$011.disposables;
                // Help needs the loaded profile: TamperHelpOpener receives it on success and
                // ProfileLoadErrorConsumer receives a failed load.
                Single permissions = this$011.getViewModel().loadProfile(this$011.profileId);
                ConsumerSingleObserver singleCallbackObserver = new ConsumerSingleObserver<>(new TamperHelpOpener(this$011), new ProfileLoadErrorConsumer(this$011));
                permissions.subscribe(singleCallbackObserver);
                disposables4.add(singleCallbackObserver);
                return true;
            default:
                AddQuestFragment this$014 = (AddQuestFragment) this.target;
                int i10 = AddQuestFragment.defaultValue;
                UtilHelpers.checkParameterNotNull(this$014, "this$0");
                // Unlike the other branches, the item id is not checked: a set itemId starts the
                // update, and a null itemId does nothing.
                String itemId = this$014.itemId;
                if (itemId != null) {
                    this$014.setLoading(true);
                    CompositeDisposable disposables5 = this$014.getDisposables();
                    QuestRepository viewModel = this$014.getViewModel();
                    String udid = this$014.udid;
                    if (udid != null) {
                        // The update is applied through an IdActionConsumer of kind 3 keyed by
                        // itemId.
                        Maybe questUpdate = viewModel.deviceService.updateDevice(udid, new IdActionConsumer(itemId, 3));
                        Objects.requireNonNull(questUpdate);
                        // The Maybe's value is dropped; work runs on io and is delivered on the
                        // main thread, with MultiActionRunnable kind 15 on completion and
                        // QuestSaveErrorConsumer on error.
                        Completable saveOperation = new MaybeIgnoreElementCompletable<>(questUpdate).observeOn(this$014.getSchedulerProvider().mainThread()).subscribeOn(this$014.getSchedulerProvider().io());
                        MultiActionRunnable multiActionRunnable = new MultiActionRunnable(this$014, 15);
                        QuestSaveErrorConsumer questSaveErrorConsumer = new QuestSaveErrorConsumer<>(this$014);
                        CallbackCompletableObserver callbackObserver4 = new CallbackCompletableObserver(questSaveErrorConsumer, multiActionRunnable);
                        saveOperation.subscribe(callbackObserver4);
                        disposables5.add(callbackObserver4);
                    } else {
                        UtilHelpers.throwUninitializedProperty("udid");
                        throw null;
                    }
                }
                return false;
        }
    }

    @Override // dialogs.ContactSelector.ContactCallback
    public final void onSuccess() {
        // Ignores kind; forwards the fragment's current selectedValue to its listener and does
        // nothing when no listener is set.
        CheckBoxFragment this$0 = (CheckBoxFragment) this.target;
        CheckBoxFragment.ContactsListener contactsListener = this$0.listener;
        if (contactsListener != null) {
            contactsListener.onSelected(this$0.selectedValue);
        }
    }

    /**
     * Kind 27 expects a ToolbarHelper: a helper with the FAQ enabled and a FAQ to open adds the FAQ
     * item (menu_faq), which its item listener (DispatchListener kind 16) opens; without a FAQ that
     * listener opens nothing, so no item is shown.
     */
    @Override // presentation.BaseActivity.ActionListener
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        ToolbarHelper this$0 = (ToolbarHelper) this.target;
        if (this$0.faqEnabled && this$0.faq != null) {
            menuInflater.inflate(MenuResources.menu_activity_faq, menu);
        }
    }

    /**
     * Arguments are stored as given; obj can be any object the chosen callback casts to, including
     * a Ref.IntRef counter or a Class.
     */
    public DispatchingListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Target must be a Class. The argument is cast to DeviceConfiguration first, so a
     * non-configuration object throws ClassCastException; null passes the cast, and isInstance
     * returns false for it.
     */
    public final boolean isInstanceOfConfig(Object obj) {
        return ((Class) this.target).isInstance((DeviceConfiguration) obj);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Ignores kind; target must be a ChildDashboardFragment and the result an ActivityResult,
        // which is only logged.
        BaseFragment this$0 = (ChildDashboardFragment) this.target;
        ActivityResult result = (ActivityResult) obj;
        Comparator screenKey = ChildDashboardFragment.screen;
        this$0.logActivityResult(result);
    }
}
