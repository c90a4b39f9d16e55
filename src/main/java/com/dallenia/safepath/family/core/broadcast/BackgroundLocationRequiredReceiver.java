/*
 * Passes every broadcast it receives, without reading the intent, to the ConfigStore's
 * onBackgroundLocationRequired, fetched from the session's app component.
 */
package com.dallenia.safepath.family.core.broadcast;

import android.content.Context;
import android.content.Intent;

import app.di.ActivityComponentBuilderImpl;
import app.receiver.BaseAppReceiver;

public class BackgroundLocationRequiredReceiver extends BaseAppReceiver {
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        ((ActivityComponentBuilderImpl) getSession()).appComponent.configStoreProvider.get().onBackgroundLocationRequired();
    }
}
