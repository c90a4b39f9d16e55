/*
 * Registers a tag connection with the app server, sending a TagConnectionRequest and parsing the
 * reply as a TagConnectionResponse. On success it logs the tag MAC at info level. It also logs the
 * path, the base class's raw response text and the parsed result at verbose level. On failure it
 * logs the MAC with the inherited httpCode.
 */
package com.talvario.sdk;

import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.internal.types.TagConnectionRequest;
import com.talvario.sdk.internal.types.TagConnectionResponse;
import com.talvario.sdk.types.NetworkException;
import com.google.gson.reflect.TypeToken;

class AppServerTagConnectionTask extends AppServerTask<TagConnectionRequest, TagConnectionResponse> {
    /**
     * Log lines from this class appear under AppServerTagStatusTask, not the class name.
     */
    private static final String TAG = "AppServerTagStatusTask";
    /**
     * Static and public, so the path can be read without an instance; getPath returns this same
     * value.
     */
    public static final String PATH = "/mobile/v3/register_tag_connection";

    public AppServerTagConnectionTask(CoreEnv env, TagConnectionRequest statusRequest) {
        super(env, statusRequest,
                new TypeToken<TagConnectionRequest>() {}.getType(),
                new TypeToken<TagConnectionResponse>() {}.getType(), TAG);
    }

    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public NetworkResultStatus handleResult(TagConnectionResponse result) {
        CLog.i(TAG, "handleResult response OK request=" + getRequest().tagMacAddress);
        // rawResponse is the unparsed body held by the base class, logged beside the parsed result
        // so the two can be compared.
        CLog.v(TAG, getPath() + " " + rawResponse + " " + result);
        return NetworkResultStatus.SUCCESS;
    }

    @Override
    public void handleNetworkError(NetworkException ne) {
        CLog.i(TAG, "handleResult response NOT OK request=" + getRequest().tagMacAddress
                + " code=" + httpCode);
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
