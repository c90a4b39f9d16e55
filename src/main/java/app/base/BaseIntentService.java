package app.base;

import android.content.Intent;

import app.resources4.BaseApplication;

import logging.Logger;

public abstract class BaseIntentService extends BaseService {
    public abstract void handleIntent(Intent intent);

    // Work is only handled for a logged-in user.
    @Override
    public final void onHandleWork(Intent intent) {
        if (BaseApplication.instance.component.getAuthManager().isLoggedIn()) {
            handleIntent(intent);
            return;
        }
        // The intent is dropped. Only this warning records it.
        Logger.ROOT.tag(this.tag);
        Logger.ROOT.warn("not logged in. intent ignored");
    }
}
