/*
 * Fetches the user's profile from the app server and stores any CoreProfile that comes back in the
 * user manager. The request object and the request type are both null because the call sends no
 * body; the reply is parsed as CoreProfile.
 */
package com.talvario.sdk;

import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.types.CoreProfile;
import com.talvario.sdk.types.NetworkException;
import com.google.gson.reflect.TypeToken;

class AppServerProfileTask extends AppServerTask<Void, CoreProfile> {
    private static final String TAG = "AppServerProfileTask";

    public AppServerProfileTask(CoreEnv env) {
        super(env, null, null, new TypeToken<CoreProfile>() {}.getType(), TAG);
    }

    @Override
    public NetworkResultStatus handleResult(CoreProfile result) {
        // A null result leaves the stored profile as it was but still returns success.
        if (result != null) {
            env.getUserManager().set(result);
        }
        CLog.v(TAG, "handleResult");
        return NetworkResultStatus.SUCCESS;
    }

    @Override
    public void handleNetworkError(NetworkException ne) {
        CLog.v(TAG, "handleNetworkError " + ne);
    }

    @Override
    public String getPath() {
        return "/mobile/v3/get_profile";
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
