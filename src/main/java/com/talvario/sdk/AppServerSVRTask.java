/*
 * Posts the SvrAlert given to the constructor as a stolen vehicle alert and ignores the reply
 * body. With no response type, handleResult receives Void and always reports success; network
 * errors are only logged.
 */
package com.talvario.sdk;

import android.content.Context;

import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.internal.types.SvrAlert;
import com.talvario.sdk.types.NetworkException;
import com.google.gson.reflect.TypeToken;

class AppServerSVRTask extends AppServerTask<SvrAlert, Void> {
    private static final String TAG = "AppServerSVRTask";

    public AppServerSVRTask(Context context, SvrAlert svr) {
        super(context, svr, new TypeToken<SvrAlert>() {}.getType(), null, TAG);
    }

    @Override
    public NetworkResultStatus handleResult(Void result) {
        CLog.v(TAG, "handleResult");
        return NetworkResultStatus.SUCCESS;
    }

    @Override
    public void handleNetworkError(NetworkException ne) {
        CLog.v(TAG, "handleNetworkError");
    }

    @Override
    public String getPath() {
        return "/mobile/v3/stolen_vehicle_alert";
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
