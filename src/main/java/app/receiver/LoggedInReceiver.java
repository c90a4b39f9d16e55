/*
 * Checks the login state through the application's session manager on every broadcast. When a user
 * is signed in, it logs the intent at info level under the subclass's tag and delegates to
 * onLoggedInReceive. Otherwise it logs at debug level and drops the broadcast.
 */
package app.receiver;

import android.content.Context;
import android.content.Intent;

import app.resources4.BaseApplication;
import session.SessionManager;

import timber.log.Timber;

/**
 * Hands broadcasts to onLoggedInReceive only while the session manager reports a signed-in user.
 */
public abstract class LoggedInReceiver extends BaseAppReceiver {
  @Override // android.content.BroadcastReceiver
  public final void onReceive(Context context, Intent intent) {
    // The session manager is fetched for each broadcast, so a logout takes effect on the next one.
    if (((SessionManager) BaseApplication.instance.component.sessionManagerProvider.get()).isLoggedIn()) {
      String tag = logTag;
      Timber.Forest log = Timber.Forest;
      // A Timber tag applies only to the next log call, which is why it is set again before each
      // message.
      log.tag(tag);
      log.i("onReceiveLoggedIn: %s", intent);
      onLoggedInReceive(context, intent);
      return;
    }
    String tag = logTag;
    Timber.Forest log = Timber.Forest;
    log.tag(tag);
    log.d("not logged in. broadcast intent ignored");
  }

  public abstract void onLoggedInReceive(Context context, Intent intent);
}
