/*
 * An RxJava Action used as the completion callback of several background jobs, with the kind given
 * at construction choosing the work. Ten shared instances cover kinds 0 to 9. Most kinds only
 * write a success line to Timber. Kind 3 marks a Once tag done, kind 7 does nothing, and kind 9
 * and any other value log a reset and send the device list through WearSync using the application
 * instance.
 */
package app.profile;

import app.resources4.BaseApplication;
import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity;
import com.dallenia.safepath.family.core.jobintentservice.parentalcontrol.ParentalControlsJobIntentService;

public final class TaskRunnable implements io.reactivex.rxjava3.functions.Action {
    /**
     * Each instance holds only its kind, so one shared object per kind can be reused by any number
     * of subscriptions.
     */
    public static final TaskRunnable profileRefreshTask = new TaskRunnable(0);
    public static final TaskRunnable databaseClearTask = new TaskRunnable(1);
    public static final TaskRunnable databaseResetTask = new TaskRunnable(2);
    public static final TaskRunnable provisionRefreshTask = new TaskRunnable(3);
    public static final TaskRunnable geofenceDeletedTask = new TaskRunnable(4);
    public static final TaskRunnable accountSyncedTask = new TaskRunnable(5);
    public static final TaskRunnable alarmStateSentTask = new TaskRunnable(6);
    public static final TaskRunnable profileCleanupTask = new TaskRunnable(7);
    public static final TaskRunnable ownProfileRefreshTask = new TaskRunnable(8);
    public static final TaskRunnable deviceStatusResetTask = new TaskRunnable(9);

    /**
     * Values from 0 to 8 have their own cases. Any other value, not just 9, takes the default
     * branch.
     */
    public final int kind;

    public TaskRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ProfileDetailsActivity.Companion companion = ProfileDetailsActivity.Companion;
                timber.log.Timber.i("profile & devices refreshed");
                break;
            }
            case 1:
                timber.log.Timber.d("Messages deleted");
                break;
            case 2:
                timber.log.Timber.d("UsageControlsContacts deleted");
                break;
            case 3: {
                // Records the tag in the Once library, so later checks for this tag find it
                // already done.
                jonathanfinerty.once.Once.markDone("ONCE_DEVICE_PROVISION_GROUP_REFRESH");
                break;
            }
            case 4:
                timber.log.Timber.d("geofence_events deleted successfully");
                break;
            case 5:
                timber.log.Timber.d("Account updated with success after sync process");
                break;
            case 6: {
                timber.log.Timber.i("Success sending alarm state to server");
                break;
            }
            case 7: {
                // Kind 7 completes without logging or any other effect.
                break;
            }
            case 8: {
                int stable = ParentalControlsJobIntentService.stable;
                Logger2Args:
                {
                    timber.log.Timber.i("Own profile refreshed successfully", new Object[0]);
                }
                break;
            }
            default:
                timber.log.Timber.d("Device status reset");
                // Uses the static application instance because this Action has no Context of its
                // own.
                com.bumptech.glide.WearSync.sendDevices(BaseApplication.instance);
                break;
        }
    }
}
