/*
 * Asks the app server to authorize a tag, identified by the MAC address in the
 * TagAuthorizationRequest, and parses the reply as a TagAuthorizationResponse. Both outcomes only
 * log the tag MAC taken from getRequest(). handleResult returns success without reading the
 * response.
 */
package com.talvario.sdk;

import android.content.Context;

import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.internal.types.TagAuthorizationRequest;
import com.talvario.sdk.internal.types.TagAuthorizationResponse;
import com.talvario.sdk.types.NetworkException;
import com.google.gson.reflect.TypeToken;

class AppServerTagAuthorizeTask extends AppServerTask<TagAuthorizationRequest, TagAuthorizationResponse> {
    /**
     * Log lines from this class appear under AppServerTagAuthorizationTask rather than the class
     * name.
     */
    private static final String TAG = "AppServerTagAuthorizationTask";

    public AppServerTagAuthorizeTask(Context context, TagAuthorizationRequest request) {
        super(context, request,
                new TypeToken<TagAuthorizationRequest>() {}.getType(),
                new TypeToken<TagAuthorizationResponse>() {}.getType(), TAG);
    }

    @Override
    public String getPath() {
        return "/mobile/v3/authorize_tag";
    }

    @Override
    public NetworkResultStatus handleResult(TagAuthorizationResponse result) {
        CLog.v(TAG, "handleResult response OK request=" + getRequest().tagMacAddress);
        return NetworkResultStatus.SUCCESS;
    }

    @Override
    public void handleNetworkError(NetworkException ne) {
        // The failure is logged at info level with the inherited httpCode; the exception itself is
        // not logged.
        CLog.i(TAG, "handleResult response NOT OK request=" + getRequest().tagMacAddress
                + " code=" + httpCode);
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
