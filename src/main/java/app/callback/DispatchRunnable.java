/*
 * Implements an RxJava Action that, when run, picks one callback by an integer id and applies it
 * to a single stored target object, cast to the activity type that id expects. Most ids just hide
 * a loading indicator or finish the activity. A few build an activity result, post delayed work,
 * or start new reactive subscriptions. Those subscriptions are added to the activity's own
 * CompositeDisposable, so clearing that container cancels them. The id and target are fixed at
 * construction, so one instance performs the same branch every time run is called.
 */
package app.callback;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.dallenia.safepath.family.core.activity.LegalDocumentActivity;
import com.dallenia.safepath.family.core.activity.auth.changepassword.ChangePasswordActivity;
import com.dallenia.safepath.family.core.activity.collision.CollisionActivity;
import com.dallenia.safepath.family.core.activity.detail.DefaultDeviceActivity;
import com.dallenia.safepath.family.core.activity.detail.DeviceRenameActivity;
import com.dallenia.safepath.family.core.activity.detail.contactlist.ContactListActivity;
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseCheckOnlineStatusActivity;
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseConnectHotspotActivity;
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseEnterWiFiPasswordActivity;
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseFindActivity;
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseReconnectToWiFiActivity;
import com.dallenia.safepath.family.core.activity.nornezo.NorneZoActivity;
import com.dallenia.safepath.family.core.activity.renletra.RenleTraActivity;
import com.dallenia.safepath.family.core.activity.invite.ChooseAvatarActivity;
import com.dallenia.safepath.family.core.activity.invite.ParentalConsentActivity;
import com.dallenia.safepath.family.core.activity.invite.ParentalConsentRequiredActivity;
import com.dallenia.safepath.family.core.activity.invite.PrivilegeEditActivity;
import com.dallenia.safepath.family.core.activity.main.NavigationViewContainer;
import com.dallenia.safepath.family.core.activity.parentalcontrol.customfilter.CustomFiltersActivity;
import com.dallenia.safepath.family.core.activity.parentalcontrol.filters.FiltersActivity;
import com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.detail.OffTimeDetailsActivity;
import com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit.TimeLimitsSinglePlatformActivity;
import com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit.weekend.TimeLimitsWeekendActivity;
import com.dallenia.safepath.family.core.activity.profile.DeviceLocationActivity;
import com.dallenia.safepath.family.core.activity.profile.OwnProfileActivity;
import com.dallenia.safepath.family.core.activity.profile.ProfileAssignActivity;
import com.dallenia.safepath.family.core.activity.provision.usernamepassword.UsernamePasswordProvisionActivity;
import com.dallenia.safepath.family.core.data.model.Device;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.changepassword.DismissDispatcher;
import app.functions.AccountConsumer;
import app.functions.ProvisionDependencies;
import app.functions.ProvisionResultConsumer;
import app.homebase.FindActivityErrorConsumer;
import app.homebase.FindActivityRunnable;
import app.homebase.HomeBaseViewModel;
import app.homebase.ProvisionSuccessConsumer2;
import app.profile.ProfileViewModel;
import app.resources4.StringIds;
import presentation.BaseDevicePollingActivity;
import presentation.BaseUpgradeActivity;
import presentation.SyncActivity;

import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper;

/**
 * Runs one of several activity callbacks, selected by {@code actionId}, on {@code target}.
 */
public final class DispatchRunnable implements io.reactivex.rxjava3.functions.Action {
    /**
     * Selects the branch in run. Values 0 to 28 have their own cases, and every other value,
     * including negatives, falls to the username/password provisioning branch.
     */
    public final int actionId;
    /**
     * Untyped receiver that each case casts. A target whose class does not match the id fails with
     * ClassCastException when run executes, not when the object is constructed.
     */
    public final Object target;

    @Override
    public final void run() {
        // Each branch ends right after its side effects and nothing is returned, so a caller only
        // observes what the target activity does with the call.
        switch (actionId) {
            case 0: ((LegalDocumentActivity) target).finish();
                return;
            case 1: {
                final ChangePasswordActivity changePasswordActivity = (ChangePasswordActivity) target;

                changePasswordActivity.setLoadingVisible(false, null);
                // The dialog's dismiss handling is delegated to a DismissDispatcher bound to this
                // activity with id 0 rather than done here.
                changePasswordActivity.showMessageDialog(changePasswordActivity.getString(StringIds.account_password),
                        changePasswordActivity.getString(StringIds.change_password_change_success),
                        new DismissDispatcher(changePasswordActivity, 0));
                return;
            }
            // The activity supplies its own ring-sync disposables and scheduler provider to
            // onLoginCompleted, along with itself.
            case 2: {
                ((BaseUpgradeActivity) target).getRingSyncHelper().onLoginCompleted((BaseUpgradeActivity) target, ((BaseUpgradeActivity) target).ringSyncDisposables(), ((BaseUpgradeActivity) target).getSchedulerProvider());
                return;
            }
            case 3: {
                // Logged before refreshing, so the polling-finished entry appears even if
                // refreshContent throws.
                timber.log.Timber.d("devices polling finish");
                ((BaseDevicePollingActivity) target).refreshContent();
                return;
            }
            case 4: ((SyncActivity) target).setLoadingVisible(false, null);
                return;
            case 5: {
                ((CollisionActivity) target).finish();
                return;
            }
            case 6: {
                ((DefaultDeviceActivity) target).setLoadingVisible(false, null);
                return;
            }
            case 7: {
                ((DeviceRenameActivity) target).setLoadingVisible(false, null);
                return;
            }
            case 8: {
                ((ContactListActivity) target).setLoadingVisible(false, null);
                return;
            }
            // Unlike the neighbouring cases, this one clears a skip flag instead of hiding a
            // loader.
            case 9: {
                ((HomeBaseCheckOnlineStatusActivity) target).setCheckSkipped(false);
                return;
            }
            case 10: {
                ((HomeBaseConnectHotspotActivity) target).setLoadingVisible(false, null);
                return;
            }
            case 11: {
                ((HomeBaseEnterWiFiPasswordActivity) target).setLoadingVisible(false, null);
                return;
            }
            case 12: {
                final HomeBaseFindActivity findActivity = (HomeBaseFindActivity) target;
                // When firmwareUpgrade is set, the activity reports RESULT_OK with an empty Intent
                // and closes, and no provisioning request is made on that path.
                if (findActivity.firmwareUpgrade) {
                    findActivity.setResult(Activity.RESULT_OK, new Intent());
                    findActivity.finish();
                }
                else {
                    timber.log.Timber.i("Firmware upgrade completed !");
                    final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = findActivity.disposables;
                    final HomeBaseViewModel viewModel = findActivity.getViewModel();
                    final String profileName = findActivity.getString(StringIds.home_base_profile_name);
                    final String deviceName = findActivity.getString(StringIds.home_base_device_name);
                    // The bundle is fetched on the io scheduler and delivered on the main thread,
                    // so the success and error consumers run where views may be touched. The third
                    // argument is passed as null.
                    final io.reactivex.rxjava3.core.SingleSource provisionBundle = viewModel.fetchProvisionBundle(profileName, deviceName, null).subscribeOn(findActivity.getRxSchedulers().io()).observeOn(findActivity.getRxSchedulers().mainThread());
                    // Attached through SingleDoFinally, this FindActivityRunnable with id 1 runs
                    // once after success, error or disposal of the request.
                    final FindActivityRunnable findActivityRunnable = new FindActivityRunnable(findActivity, 1);
                    final ProvisionSuccessConsumer2 successConsumer = new ProvisionSuccessConsumer2(findActivity);
                    final FindActivityErrorConsumer errorConsumer = new FindActivityErrorConsumer(findActivity);
                    // Routes onSuccess to ProvisionSuccessConsumer2 and onError to
                    // FindActivityErrorConsumer, and is itself the Disposable stored afterwards.
                    final io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver observer = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<>(successConsumer, errorConsumer);
                    Objects.requireNonNull(observer, "observer is null");
                    // Subscribe; a NullPointerException is rethrown as is, any other failure gets wrapped.
                    try {
                        new io.reactivex.rxjava3.internal.operators.single.SingleDoFinally<>(provisionBundle, findActivityRunnable).subscribe(observer);
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        throw (NullPointerException) new NullPointerException("subscribeActual failed").initCause(e);
                    }
                    // Stored after subscribing, so clearing the activity's disposables cancels the
                    // request. If that container was already disposed, CompositeDisposable
                    // disposes the observer at once.
                    disposables.add(observer);
                }
                return;
            }
            case 13: {
                ((HomeBaseReconnectToWiFiActivity) target).setLoadingVisible(false, null);
                return;
            }
            case 14: {
                ((NorneZoActivity) target).setLoadingVisible(false, null);
                return;
            }
            case 15: {
                ((RenleTraActivity) target).loadCategories(true);
                return;
            }
            case 16: {
                ((ChooseAvatarActivity) target).setLoadingVisible(false, null);
                return;
            }
            case 17: {
                // Only a consent flow flagged as coming from a notification navigates to main
                // first. Both paths finish the activity afterwards.
                if (((ParentalConsentActivity) target).parentalConsentNotification) {
                    ((ParentalConsentActivity) target).navigateToMain(true);
                }
                ((ParentalConsentActivity) target).finish();
                return;
            }
            case 18: {
                ((ParentalConsentRequiredActivity) target).setLoadingVisible(false, null);
                return;
            }
            case 19: {
                ((PrivilegeEditActivity) target).setLoadingVisible(false, null);
                ((PrivilegeEditActivity) target).analytics.notifyFailure("PrivilegeTypeUpdatedSuccess");
                ((PrivilegeEditActivity) target).analytics.notifyFailure("EditProfileSuccess");
                return;
            }
            // closeDrawers closes every open drawer in the DrawerLayout, not one particular side.
            case 20: {
                ((NavigationViewContainer) target).getDrawerLayout().closeDrawers();
                return;
            }
            case 21: {
                ((CustomFiltersActivity) target).resetInput();
                return;
            }
            case 22: {
                ((FiltersActivity) target).setLoadingVisible(false, null);
                return;
            }
            case 23: {
                ((OffTimeDetailsActivity) target).setLoadingVisible(false, null);
                return;
            }
            case 24: {
                ((TimeLimitsSinglePlatformActivity) target).setLoadingVisible(false, null);
                final Intent intent = new Intent();
                // The result carries EXTRA_SET_TIME_LIMIT set to true together with RESULT_OK, so
                // the activity receiving the result can read that flag before this one finishes.
                intent.putExtra("EXTRA_SET_TIME_LIMIT", true);
                ((TimeLimitsSinglePlatformActivity) target).setResult(Activity.RESULT_OK, intent);
                ((TimeLimitsSinglePlatformActivity) target).finish();
                return;
            }
            case 25: {
                ((TimeLimitsWeekendActivity) target).setLoadingVisible(false, null);
                return;
            }
            case 26: {
                final DeviceLocationActivity locationActivity = (DeviceLocationActivity) target;
                // The pendingRunnable field acts as a guard: while it is non-null, this case
                // schedules nothing more, so repeated runs do not stack delayed callbacks.
                if (locationActivity.pendingRunnable == null) {
                    // Assigned to the field before posting, so the guard already holds if run is
                    // called again before the delay elapses.
                    final Runnable pendingRunnable = locationActivity.pendingRunnable = new androidx.activity.d_2(locationActivity, 27);
                    final Handler mainHandler = locationActivity.mainHandler;
                    final ProfileViewModel deviceViewModel = locationActivity.getDeviceViewModel();
                    final Device device = locationActivity.device;
                    // The timeout comes from the device's type and is treated as seconds, then
                    // converted for postDelayed. For example, a value of 30 posts the callback
                    // 30000 ms later. The device field must be non-null here.
                    mainHandler.postDelayed(pendingRunnable, TimeUnit.SECONDS.toMillis(deviceViewModel.settings.getDeviceTimeout(device.getType())));
                }
                return;
            }
            case 27: {
                ((OwnProfileActivity) target).onProfileCreated(null);
                return;
            }
            case 28: {
                ((ProfileAssignActivity) target).setLoadingVisible(false, null);
                return;
            }
            default: {
                // Reached for any id outside 0 to 28, so a wrong id with a non-provisioning target
                // surfaces as a ClassCastException here.
                final UsernamePasswordProvisionActivity provisionActivity = (UsernamePasswordProvisionActivity) target;
                final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = provisionActivity.disposables;
                final ProvisionDependencies presenter = provisionActivity.presenter;
                // loadAccount is subscribed on the presenter's io scheduler and emits on its main
                // thread.
                final io.reactivex.rxjava3.core.Flowable account = presenter.accountService.loadAccount().subscribeOn(presenter.schedulerProvider.io()).observeOn(presenter.schedulerProvider.mainThread());
                final ProvisionResultConsumer resultConsumer = new ProvisionResultConsumer(provisionActivity, 0);
                // ProvisionResultConsumer with id 0 is hooked to doOnSubscribe, so it runs as soon
                // as the subscription starts, before any account arrives.
                final io.reactivex.rxjava3.core.Flowable wrappedAccount = account.doOnSubscribe(resultConsumer);
                final AccountConsumer accountConsumer = new AccountConsumer(provisionActivity, 1);
                final ProvisionResultConsumer errorConsumer = new ProvisionResultConsumer(provisionActivity, 1);
                // LambdaSubscriber sends each account to AccountConsumer 1 and errors to
                // ProvisionResultConsumer 1. Completion does nothing, and RequestMax requests an
                // unbounded amount on subscribe.
                final io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber observer = new io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber<>(accountConsumer, errorConsumer, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
                wrappedAccount.subscribe(observer);
                // As in the home base branch, storing the subscriber lets the activity's
                // disposables cancel the account load.
                disposables.add(observer);
                return;
            }
        }
    }

    /**
     * Takes the target first and the id second, the reverse of the field order, so swapped
     * arguments would not compile only when the target is not an int.
     */
    public DispatchRunnable(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }
}
