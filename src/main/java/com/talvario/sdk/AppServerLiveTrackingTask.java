/*
 * Posts a live tracking record to one of two location paths. The path is chosen once, at
 * construction, by whether the record names a tag MAC address. No response type is given, so
 * handleResult always gets Void, and it reports success.
 */
package com.talvario.sdk;

import com.talvario.sdk.internal.types.LiveTracking;
import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.types.NetworkException;
import com.google.gson.reflect.TypeToken;

/** Sends live tracking data to the app server */
class AppServerLiveTrackingTask extends AppServerTask<LiveTracking, Void> {
    private static final String TAG = "AppServerLiveTrackingTask";

    /**
     * Fixed when the task is built, so setting request.tagMacAddress afterwards does not change
     * the path.
     */
    public final boolean hasTagMac;

    public AppServerLiveTrackingTask(CoreEnv env, LiveTracking request) {
        super(env, request, new TypeToken<LiveTracking>() {}.getType(), null, TAG);
        hasTagMac = request.tagMacAddress != null;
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
        // Example: a record with tagMacAddress set goes to post_tag_location; one with a null
        // address goes to post_driver_location.
        return hasTagMac ? "/mobile/v3/post_tag_location" : "/mobile/v3/post_driver_location";
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
