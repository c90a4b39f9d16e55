/*
 * Provides shared, stateless completion actions for RxJava streams, with the int kind selecting
 * one fixed side effect inside run. Most kinds only write a Timber log line. Kinds 3, 4 and 5
 * notify static completion hooks on the database manager, kind 7 clears the account-ready flag
 * held by DriveManager.Companion, and kinds 2 and 10 do nothing. The static TASK_ constants cover
 * every kind from 0 to 12, and an instance holds no state beyond kind.
 */
package app.invite;

import com.dallenia.safepath.family.core.data.database.SafePathAndroidDatabaseManager;

import app.talvario.DriveManager;

public final class BackgroundTask implements io.reactivex.rxjava3.functions.Action {
    public static final BackgroundTask TASK_0 = new BackgroundTask(0);
    public static final BackgroundTask TASK_1 = new BackgroundTask(1);
    public static final BackgroundTask TASK_2 = new BackgroundTask(2);
    public static final BackgroundTask TASK_3 = new BackgroundTask(3);
    public static final BackgroundTask TASK_4 = new BackgroundTask(4);
    public static final BackgroundTask TASK_5 = new BackgroundTask(5);
    public static final BackgroundTask TASK_6 = new BackgroundTask(6);
    public static final BackgroundTask TASK_7 = new BackgroundTask(7);
    public static final BackgroundTask TASK_8 = new BackgroundTask(8);
    public static final BackgroundTask TASK_9 = new BackgroundTask(9);
    public static final BackgroundTask TASK_10 = new BackgroundTask(10);
    public static final BackgroundTask TASK_11 = new BackgroundTask(11);
    public static final BackgroundTask TASK_12 = new BackgroundTask(12);
    /**
     * Selects the branch in run. Any value other than 0 to 11, including 12 and negative numbers,
     * falls to the default branch that logs the virtual-device report.
     */
    public final int kind;

    public BackgroundTask(int i) {
        this.kind = i;
    }

    @Override
    public final void run() {
        // Kinds 0, 1, 6, 11 and the default log at info level, and kinds 8 and 9 log at debug
        // level. None of them read input, since Action.run takes no argument.
        switch (this.kind) {
            case 0:
                timber.log.Timber.i("Request to refresh avatars was successful.");
                return;
            case 1:
                timber.log.Timber.i("Sent status successfully", new Object[0]);
                return;
            // Kinds 2 and 10 complete with no side effect.
            case 2:
                return;
            case 3:
                // Kinds 3 to 5 call static hooks with no arguments, so the outcome does not depend
                // on which stream finished.
                SafePathAndroidDatabaseManager.onCreateComplete();
                return;
            case 4:
                SafePathAndroidDatabaseManager.onDowngradeComplete();
                return;
            case 5:
                SafePathAndroidDatabaseManager.onCreateStepComplete();
                return;
            case 6:
                timber.log.Timber.i("InAppSubscription resent successfully or not was available to resend");
                return;
            case 7:
                // Resets the account-ready flag reached through DriveManager.Companion to false.
                DriveManager.Companion.getAccountReady().set(false);
                return;
            case 8:
                timber.log.Timber.d("Messages set as read", new Object[0]);
                return;
            case 9:
                timber.log.Timber.d("devices polling finish", new Object[0]);
                return;
            case 10:
                return;
            case 11:
                timber.log.Timber.i("Parental control settings downloaded successfully", new Object[0]);
                return;
            default:
                timber.log.Timber.i("reported virtual device from worker");
                return;
        }
    }
}
