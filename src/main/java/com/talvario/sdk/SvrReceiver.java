package com.talvario.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;

public class SvrReceiver extends BroadcastReceiver {

    @Nullable private SvrHandler handler;  // lazily set in onReceive() if not passed to the constructor

    public SvrReceiver(SvrHandler handler) {
        this.handler = handler;
    }

    public SvrReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // the SDK may not have been initialized yet, so check
        if (!Sdk.isInitialized()) {
            Log.w("SvrReceiver", "SDK is not initialized");
            return;
        }

        Context appContext = context.getApplicationContext();
        // Once looked up, the handler is kept for later broadcasts on this receiver.
        if (handler == null) handler = SvrHandler.get(appContext);

        handler.handleIntent(intent);
    }
}
