/*
 * An RxJava Action bound to a SyncActivity whose kind picks the step run when a call completes.
 * Kind 0 syncs, and kind 1 applies the client configuration and then syncs. Kind 2 hands over to
 * the login-completion logic, and any other kind moves to the main screen.
 */
package presentation;

import android.os.Bundle;

import com.dallenia.safepath.family.core.activity.main.MainActivity;

import java.util.Objects;

public final class OwnerTask implements io.reactivex.rxjava3.functions.Action {

    public final SyncActivity owner;
    public final int kind;

    public OwnerTask(final SyncActivity owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch(kind) {
            case 0:
                owner.syncWithSafePath();
                break;
            case 1:
                final SyncActivity syncActivity = owner;
                syncActivity.userSession.onClientConfigurationAvailable();
                // The with-session set-up runs only when logged in. The configuration set-up and
                // startSync always run.
                if (syncActivity.syncPolicy.isLoggedIn()) {
                    syncActivity.userSession.onClientConfigurationAvailableWithSession();
                }
                syncActivity.startSync();
                break;
            case 2:
                // Passes the screen together with its disposables and schedulers to syncState.
                owner.syncState.onLoginCompleted(owner, owner.disposables, owner.schedulers);
                break;
            default: {
                final SyncActivity syncActivity2 = owner;
                Objects.requireNonNull(syncActivity2);
                final Bundle bundle = new Bundle();
                // The screen finishes after starting MainActivity, so it leaves the back stack.
                bundle.putBoolean("EXTRA_FROM_SPLASH", true);
                syncActivity2.startActivityWithFlags(MainActivity.class, bundle, -1);
                syncActivity2.finish();
            }
        }
    }
}
