/*
 * Runs queued background work only while the session manager reports a logged-in user: subclasses
 * implement handleIntent, and the final onHandleWork forwards each intent to it or logs a warning.
 */
package app.base;

import android.content.Intent;

import app.resources4.BaseApplication;

import timber.log.Timber;
import session.SessionManager;

public abstract class BaseIntentService extends BaseService {
    public abstract void handleIntent(Intent intent);

    // Work is only handled for a logged-in user.
    @Override
    public final void onHandleWork(Intent intent) {
        if (((SessionManager) BaseApplication.instance.component.sessionManagerProvider.get()).isLoggedIn()) {
            handleIntent(intent);
            return;
        }
        // Timber.tag applies only to the next log call, so it is set again just before the
        // warning.
        Timber.tag(this.tag);
        Timber.w("not logged in. intent ignored");
    }
}
