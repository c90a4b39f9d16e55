/*
 * Provides Kotlin function callbacks, each bound to one screen object and one value, for dialogs
 * and confirmations across several screens. The dialog kinds fill the passed dialog using the two
 * bound objects, and the action kinds run a side effect on the bound screen. Kinds 1 and 3 run a
 * Completable on the io scheduler, observe it on the main thread and wrap it with subscribe and
 * finally hooks from the screen's helper classes. They add the observer to the screen's
 * CompositeDisposable. Kinds 4 to 6 store a do-not-show-again checkbox choice before acting.
 */
package app.invite;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import com.dallenia.safepath.family.core.activity.invite.InviteSmartphoneActivity;
import com.dallenia.safepath.family.core.activity.main.MainActivity;
import com.dallenia.safepath.family.core.activity.main.MainViewModel;
import com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit.main.TimeLimitsActivity;
import com.dallenia.safepath.family.core.activity.safezone.SafeZoneManagementActivity;
import com.dallenia.safepath.family.core.activity.safezone.SafeZoneLocator;
import com.dallenia.safepath.family.core.data.model.Geofence;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.TrackerSubDevice;

import activity.main.MainActivityConsumer;
import activity.main.MainActivityConsumer2;
import activity.main.MainActivityRunnable;
import activity.main.ProfileUpdateFlow;
import activity.main.ShareLocationEnabler;
import app.callback.ClickActionHandler;
import app.callback.DismissHandler;
import app.dashboard2.ChildDashboardFragment;
import app.device.DurationFormatter;
import app.family.wearable.EditTrackerFragment;
import app.resources4.StringIds;
import app.ui.binding2.CheckBoxRowBinding;
import app.ui.binding2.FilterCategoryStateBinding;
import app.safezone.SafeZoneDialogRunnable;
import app.safezone.SafeZoneFinishRunnable;
import app.safezone.SafeZoneManagementConsumer;
import app.safezone.SafeZoneManagementUiConsumer;
import dialogs.BaseDialogPresenter;
import dialogs.HuaweiRunningAppsPrompt;
import dialogs.MobileDataPrompt;
import dialogs.XiaomiAutoStartPrompt;

/**
 * first and second take a different pair of types for each kind, and a wrong pair throws
 * ClassCastException at the first cast. Kinds 0, 7 and the default read obj as a com.afollestad.materialdialogs.MaterialDialog dialog and
 * return it. The other kinds ignore obj and return null.
 */
public final class ProfileActionFunction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ProfileActionFunction(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                InviteSmartphoneActivity activity = (InviteSmartphoneActivity) this.first;
                String message = (String) this.second;
                com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) obj;
                dialog.message(null, message, null);
                dialog.positiveButton(StringIds.ok, null, null);
                dialog.title(StringIds.join_invite_code_popup_title, null);
                // Dismissing this dialog runs a kind 7 DismissHandler bound to the invite
                // activity, whichever way the dialog was closed.
                dialog.setOnDismissListener(new DismissHandler(activity, 7));
                return dialog;
            }
            case 1: {
                MainActivity activity = (MainActivity) this.first;
                Profile profile = (Profile) this.second;
                // The event is logged before the update starts, so acceptance is recorded even if
                // the update later fails.
                activity.analytics.logEvent("ProfileLocationConsentAccepted");
                io.reactivex.rxjava3.disposables.CompositeDisposable disposables = activity.disposables;
                MainViewModel viewModel = activity.mainViewModel;
                long longValue = profile.getId();
                ShareLocationEnabler enabler = ShareLocationEnabler.INSTANCE;
                // Loads the profile by id first. ProfileUpdateFlow runs only after this Single
                // emits, and an error here skips it and goes straight to onError.
                io.reactivex.rxjava3.core.Single single = viewModel.profileService.getProfile(longValue);
                // ProfileUpdateFlow receives the view model, the id and the ShareLocationEnabler
                // singleton, and maps the loaded profile to the Completable that is flat-mapped
                // next.
                ProfileUpdateFlow mapper = new ProfileUpdateFlow(viewModel, longValue, enabler);
                // subscribeOn moves the load and the update onto the io scheduler, and observeOn
                // delivers completion and errors on the main thread. doFinally runs after
                // completion, error or disposal, so the kind 1 MainActivityRunnable runs on every
                // path.
                io.reactivex.rxjava3.core.Completable completable = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable<>(single, (io.reactivex.rxjava3.functions.Function) mapper).subscribeOn(activity.schedulerProvider.io())
                        .observeOn(activity.schedulerProvider.mainThread()).doOnSubscribe(new MainActivityConsumer(activity, 5))
                        .doFinally(new MainActivityRunnable(activity, 1));
                MainActivityRunnable onComplete = new MainActivityRunnable(activity, 3);
                MainActivityConsumer2 onError = new MainActivityConsumer2(activity, 8);
                // io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver takes the error consumer first and the completion action second.
                io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver observer = new io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(onError, onComplete);
                completable.subscribe(observer);
                // If the composite has already been disposed, add disposes the observer at once,
                // and no callback runs after that.
                disposables.add(observer);
                return null;
            }
            case 2: {
                TimeLimitsActivity activity = (TimeLimitsActivity) this.first;
                Profile profile = (Profile) this.second;
                activity.openTimeWindows(profile);
                return null;
            }
            case 3: {
                SafeZoneManagementActivity activity = (SafeZoneManagementActivity) this.first;
                Geofence geofence = (Geofence) this.second;
                io.reactivex.rxjava3.disposables.CompositeDisposable disposables = activity.disposables;
                SafeZoneLocator viewModel = activity.safeZoneLocator;
                // Deletes the given geofence using the same hook pattern as kind 1. Here the
                // schedulers come from the SafeZoneLocator instead of the activity.
                io.reactivex.rxjava3.core.Completable completable = viewModel.geofenceRepository.deleteGeofence(geofence)
                        .subscribeOn(viewModel.schedulers.io()).observeOn(viewModel.schedulers.mainThread())
                        .doOnSubscribe(new SafeZoneManagementConsumer(activity, 2)).doFinally(new SafeZoneFinishRunnable(activity, 1));
                // On completion a kind 1 SafeZoneDialogRunnable runs. On error, a kind 3
                // SafeZoneManagementUiConsumer receives the Throwable.
                SafeZoneDialogRunnable onComplete = new SafeZoneDialogRunnable(activity, 1);
                SafeZoneManagementUiConsumer onError = new SafeZoneManagementUiConsumer(activity, 3);
                io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver observer = new io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(onError, onComplete);
                completable.subscribe(observer);
                disposables.add(observer);
                return null;
            }
            case 4: {
                // Declared as BaseDialogPresenter so its context field can be reached. The cast
                // still requires an instance of the specific prompt class.
                BaseDialogPresenter presenter = (HuaweiRunningAppsPrompt) this.first;
                FilterCategoryStateBinding binding = (FilterCategoryStateBinding) this.second;
                // The binding field filterDescriptionTextView is cast to CheckBox, so it must hold
                // one at run time. The choice is saved before the launch, so it persists even if
                // startActivity throws because the target component is missing on this device.
                HuaweiRunningAppsPrompt.setDoNotShowAgain(((CheckBox) binding.filterDescriptionTextView).isChecked());
                Intent intent = new Intent();
                // Targets a vendor system-manager activity by explicit package and class name, so
                // the intent resolves only on devices that ship that component.
                intent.setComponent(new ComponentName("com.huawei.systemmanager",
                        "com.huawei.systemmanager.optimize.process.ProtectActivity"));
                presenter.context.startActivity(intent);
                return null;
            }
            case 5: {
                BaseDialogPresenter presenter = (MobileDataPrompt) this.first;
                CheckBoxRowBinding binding = (CheckBoxRowBinding) this.second;
                // Saves the checkbox state, then lets the presenter continue through proceed
                // instead of opening another app.
                MobileDataPrompt.setDoNotShowAgain(binding.checkBox.isChecked());
                presenter.proceed();
                return null;
            }
            case 6: {
                BaseDialogPresenter presenter = (XiaomiAutoStartPrompt) this.first;
                CheckBoxRowBinding binding = (CheckBoxRowBinding) this.second;
                XiaomiAutoStartPrompt.setDoNotShowAgain(binding.checkBox.isChecked());
                Intent intent = new Intent();
                // Uses the same explicit-component launch as kind 4, aimed at a vendor autostart
                // settings activity.
                intent.setComponent(new ComponentName("com.miui.securitycenter",
                        "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                presenter.context.startActivity(intent);
                return null;
            }
            case 7: {
                // Upcast to Fragment for getString and getActivity. The cast still fails for any
                // fragment other than EditTrackerFragment.
                Fragment fragment = (EditTrackerFragment) this.first;
                TrackerSubDevice device = (TrackerSubDevice) this.second;
                com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) obj;
                // The popup string gets two format arguments: the enter and exit geofence update
                // periods, each formatted by DurationFormatter with false as its third argument.
                dialog.message(null,
                        fragment.getString(StringIds.edit_tracker_profile_update_periods_popup,
                        DurationFormatter.formatDuration(fragment.getActivity(), device.getEnterGeofenceUpdatePeriod(), false),
                        DurationFormatter.formatDuration(fragment.getActivity(), device.getExitGeofenceUpdatePeriod(), false)), null);
                dialog.positiveButton(StringIds.ok, null, null);
                return dialog;
            }
            default: {
                Fragment fragment = (ChildDashboardFragment) this.first;
                Profile profile = (Profile) this.second;
                com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) obj;
                dialog.title(StringIds.child_dashboard_check_in_not_enabled_dialog_title, null);
                // The description is formatted with the profile's name first and the app name
                // string second.
                dialog.message(null,
                        fragment.getString(StringIds.child_dashboard_check_in_not_enabled_dialog_description, profile.getName(),
                        fragment.getString(StringIds.app_name_admin)), null);
                // OK runs a kind 6 ClickActionHandler bound to the fragment, whereas the OK
                // buttons of kinds 0 and 7 have no action.
                dialog.positiveButton(StringIds.ok, null, new ClickActionHandler(fragment, 6));
                return dialog;
            }
        }
    }
}
