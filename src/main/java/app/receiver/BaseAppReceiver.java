/*
 * A base broadcast receiver that gives subclasses a log tag derived from their class and a
 * component builder. The builder is created from the application component on the first getSession
 * call, and later calls reuse it.
 */
package app.receiver;

import android.content.BroadcastReceiver;

import app.di.ActivityComponentBuilder;
import app.di.ActivityComponentBuilderImpl;
import app.di.AppComponent;


import app.resources4.BaseApplication;

import com.bumptech.glide.SharedStatics;

public abstract class BaseAppReceiver extends BroadcastReceiver {
  public final String logTag = SharedStatics.logTag(getClass());
  public ActivityComponentBuilderImpl session = null;

  public final ActivityComponentBuilder getSession() {
    // Created lazily so that receivers which never ask for it do not build one.
    if (session == null) {
      AppComponent appComponent = BaseApplication.instance.component;
      session = new ActivityComponentBuilderImpl(appComponent);
    }
    return session;
  }
}
