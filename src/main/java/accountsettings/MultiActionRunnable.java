/*
 * An RxJava Action that performs one follow-up step, picked by caseId, on a single target object,
 * such as ending a progress state, clearing a loading flag, logging analytics, releasing a lock,
 * navigating, or completing a worker's Single. The constructor only stores the pair. run switches
 * on caseId and casts target to the type that branch expects, so the two values must be created
 * together and stay matched. No state is shared between branches beyond what each target holds.
 */
package accountsettings;

import android.app.Application;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dallenia.safepath.family.core.activity.settings.PushNotificationSettingsActivity;
import com.dallenia.safepath.family.core.activity.settings.delete.DeleteLocationDataActivity;
import com.dallenia.safepath.family.core.activity.settings.download.PersonalInformationDownloadActivity;
import com.dallenia.safepath.family.core.data.model.notification.GeofenceEvent;
import com.dallenia.safepath.family.core.data.repository.CircleDevicesRepository;
import com.dallenia.safepath.family.core.data.service.AccountServiceImpl2;
import com.dallenia.safepath.family.core.data.service.GeofenceServiceImpl;
import com.dallenia.safepath.family.core.debug.billing.InAppSubscriptionActivity;
import com.dallenia.safepath.family.core.jobintentservice.authentication.SignUpJobIntentService;
import com.dallenia.safepath.family.core.services.LocalVpnService;
import com.dallenia.safepath.family.core.services.foreground.LocateForegroundService;

import app.contactedit.EditContactFragment;
import app.contactedit.TrustStateFragment;
import app.contacts.ContactsListFragment;
import app.talvario.DriveManager;
import io.reactivex.rxjava3.core.SingleEmitter;
import app.events.MessageEvent;
import io.reactivex.rxjava3.functions.Action;
import timber.log.Timber;
import app.navigation4.PrivacySettingRoute;
import notification.MessageNotifier;
import androidx.work.ListenableWorker;
import app.quests.AddQuestFragment;
import app.quests.QuestRewardFragment;
import quietmode.QuietModesFragment;
import app.reminders.ReminderEditFragment;
import app.resources4.StringIds;
import analytics.Analytics;
import app.family.wearable.EditTrackerFragment;
import app.family.wearable.EditWearableDeviceFragment;
import app.family.wearable.FeaturePhoneEditFragment;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

// Completion callbacks shared by several screens and services, selected by caseId.
public final class MultiActionRunnable implements Action {
    /**
     * Values 0 through 21 each have their own branch; any other value, negative included, goes to
     * the emitter branch.
     */
    public final int caseId;
    /**
     * Typed as Object and cast only inside run, so a target of the wrong type for caseId fails
     * with ClassCastException when the action runs, not when it is built.
     */
    public final Object target;

    public MultiActionRunnable(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        switch (this.caseId) {
            // Cases 0 and 1 make the same showProgressDialog(false, null) call and differ only in
            // the activity type that target is cast to.
            case 0:
                ((PushNotificationSettingsActivity) this.target).showProgressDialog(false, null);
                return;
            case 1:
                ((DeleteLocationDataActivity) this.target).showProgressDialog(false, null);
                return;
            case 2: {
                // Logs, shows a notification built with the application context and the
                // download-complete string, then navigates from the activity to the privacy
                // setting route.
                PersonalInformationDownloadActivity activity = (PersonalInformationDownloadActivity) this.target;
                Timber.d("Finished downloading and saving file");
                String string = activity.getString(StringIds.account_settings_download_information_download_complete);
                Application application = activity.getApplication();
                new MessageNotifier(application, string, null, null).show();
                activity.navigator.navigate(activity, new PrivacySettingRoute());
                return;
            }
            // Releases the lock returned by getLock, so this case pairs with an earlier
            // acquisition of that same lock by the same flow.
            case 3:
                ((CircleDevicesRepository) this.target).getLock().unlock();
                return;
            case 4: {
                // Tracks the account and safezone refresh events through the service's event bus
                // first and clears refreshInProgress last, so the flag still reads true until both
                // events are posted.
                AccountServiceImpl2 service = (AccountServiceImpl2) this.target;
                Analytics.trackEvent("ACCOUNT_REFRESHED", service.getEventBus());
                Analytics.trackEvent("SAFEZONES_REFRESHED", service.getEventBus());
                service.refreshInProgress.set(false);
                return;
            }
            case 5: {
                // Only logs the id of the event that was stored; no state changes.
                GeofenceEvent event = (GeofenceEvent) this.target;
                Timber.d(new StringBuilder("event ").append(event.getId())
                        .append(" added to geofence_events successfully").toString());
                return;
            }
            case 6:
                ((GeofenceServiceImpl) this.target).refreshGeofences();
                return;
            case 7: {
                // The literal 1 passed to makeText is Toast.LENGTH_LONG.
                InAppSubscriptionActivity activity = (InAppSubscriptionActivity) this.target;
                Timber.i("InAppSubscription sent successfully");
                Toast.makeText(activity, "In App Subscription sent to server", 1).show();
                return;
            }
            // Putting null for the drive account id removes that key, because SharedPreferences
            // treats a null string value like remove, and apply writes the change in the
            // background without blocking.
            case 8:
                ((DriveManager) this.target).preferences.edit().putString("PREFS_LOGGED_IN_DRIVE_ACCOUNT_ID", null).apply();
                return;
            // Cases 9 to 11 only set the loading state of their contact screens to false.
            case 9:
                ((EditContactFragment) this.target).setLoading(false);
                return;
            case 10:
                ((TrustStateFragment) this.target).setLoading(false);
                return;
            case 11:
                ((ContactsListFragment) this.target).setLoading(false);
                return;
            case 12: {
                // Cases 12 and 13 stop the swipe-refresh spinner and then reload the fragment's
                // data; the binding's refreshLayout is cast to SwipeRefreshLayout to reach
                // setRefreshing.
                FeaturePhoneEditFragment fragment = (FeaturePhoneEditFragment) this.target;
                ((SwipeRefreshLayout) fragment.binding.refreshLayout).setRefreshing(false);
                fragment.reloadData();
                return;
            }
            case 13: {
                EditTrackerFragment fragment = (EditTrackerFragment) this.target;
                ((SwipeRefreshLayout) fragment.binding.refreshLayout).setRefreshing(false);
                fragment.reloadData();
                return;
            }
            case 14: {
                // Each toggle logs only if its changed flag is set, and the event names its
                // current state: with daytimeChanged true and the switch checked,
                // DayTimeOnlyEnabled is logged, otherwise DayTimeOnlyDisabled.
                EditWearableDeviceFragment fragment = (EditWearableDeviceFragment) this.target;
                if (fragment.daytimeChanged) {
                    fragment.analytics.logEvent(fragment.binding.dayTimeOnlySwitch.isChecked() ? "DayTimeOnlyEnabled" : "DayTimeOnlyDisabled");
                }
                if (fragment.enterGeofenceUpdateChanged) {
                    fragment.analytics.logEvent(fragment.enterGeofenceUpdateEnabled ? "InsideLocationUpdatesEnabled" : "InsideLocationUpdatesDisabled");
                }
                // && binds tighter than ||, so a time-picker change is tracked even with updates
                // off: enabled false, number changed true, time changed true still tracks it.
                if (fragment.enterGeofenceUpdateEnabled && fragment.enterNumberPickerChanged || fragment.enterTimePickerChanged) {
                    fragment.logSettingChange("SelectInsideLocationUpdates", fragment.enterGeofenceUpdatePeriod);
                }
                if (fragment.exitGeofenceUpdateChanged) {
                    fragment.analytics.logEvent(fragment.exitGeofenceUpdateEnabled ? "OutsideLocationUpdatesEnabled" : "OutsideLocationUpdatesDisabled");
                }
                // The exit check groups the same way, so exitTimePickerChanged alone logs
                // SelectOutsideLocationUpdates with exitGeofenceUpdatePeriod.
                if (fragment.exitGeofenceUpdateEnabled && fragment.exitNumberPickerChanged || fragment.exitTimePickerChanged) {
                    fragment.logSettingChange("SelectOutsideLocationUpdates", fragment.exitGeofenceUpdatePeriod);
                }
                return;
            }
            case 15: {
                // Logs the removal, clears loading, then pops the back stack; getFragmentManager
                // returns null once the fragment is no longer attached, and then the pop is
                // skipped.
                AddQuestFragment fragment = (AddQuestFragment) this.target;
                fragment.getAnalytics().logEvent("QuestRemovedSuccess");
                fragment.setLoading(false);
                FragmentManager fragmentManager = fragment.getFragmentManager();
                if (fragmentManager != null) {
                    fragmentManager.popBackStack();
                }
                return;
            }
            case 16: {
                // The reward event goes to both analyticsTracker and featureFlags, while
                // QuestCompletedSuccess is logged only when the quest reports completed; the
                // screen then closes the same way as case 15.
                QuestRewardFragment fragment = (QuestRewardFragment) this.target;
                fragment.analyticsTracker.logEvent("QuestRewardSuccess");
                fragment.featureFlags.logEvent("QuestRewardSuccess");
                if (fragment.quest.getCompleted()) {
                    fragment.analyticsTracker.logEvent("QuestCompletedSuccess");
                }
                fragment.setLoading(false);
                FragmentManager fragmentManager = fragment.getFragmentManager();
                if (fragmentManager != null) {
                    fragmentManager.popBackStack();
                }
                return;
            }
            case 17: {
                QuietModesFragment fragment = (QuietModesFragment) this.target;
                Timber.i("Success sending quiet mode state to server");
                fragment.showProgressDialog(false);
                return;
            }
            case 18:
                // Passes the fragment to a static handler on its own class instead of calling an
                // instance method.
                ReminderEditFragment.onCreateReminderSuccess((ReminderEditFragment) this.target);
                return;
            // Announces sign-up by posting a MessageEvent tagged SIGN_UP to the service's event
            // bus.
            case 19:
                ((SignUpJobIntentService) this.target).eventBus.post(new MessageEvent("SIGN_UP"));
                return;
            case 20: {
                // Logs the database version bundled in the assets.
                LocalVpnService service = (LocalVpnService) this.target;
                try {
                    // try-with-resources closes the reader whether reading ends normally or by
                    // exception.
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(service.getAssets()
                            .open("firmware-files/DATABASE_VERSION"), StandardCharsets.UTF_8))) {
                        while (true) {
                            // Reads until readLine returns null at end of file; every non-empty
                            // line is logged, so a file with several lines logs several versions.
                            String line = reader.readLine();
                            if (line == null) {
                                break;
                            }
                            if (!TextUtils.isEmpty(line)) {
                                Timber.i("Current circle database version: %s", line);
                            }
                        }
                    }
                } catch (FileNotFoundException e) {
                    // FileNotFoundException is a subclass of IOException, so it must be caught
                    // first; a missing asset lands here, and any other read failure lands in the
                    // next catch.
                    Timber.e("Database version file not found exception");
                } catch (IOException e) {
                    Timber.e("Database version file unable to be accessed");
                }
                return;
            }
            case 21:
                ((LocateForegroundService) this.target).updateLocation();
                return;
            default: {
                // Any caseId not listed above, including negative values, lands here, so the
                // target must be the SingleEmitter of a worker's Single<Result>.
                SingleEmitter emitter = (SingleEmitter) this.target;
                Timber.d("Message send!");
                // Completes the worker's Single with Result.success; a SingleEmitter ignores
                // signals after its first, so a repeated run does not emit twice.
                ListenableWorker.Result result = ListenableWorker.Result.success();
                emitter.onSuccess(result);
                return;
            }
        }
    }
}
