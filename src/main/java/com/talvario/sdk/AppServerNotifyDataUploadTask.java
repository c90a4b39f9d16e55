/*
 * Tells the app server that a data upload happened, sending an empty NotifyDataUploadRequest. The
 * base class gets no response type, and handleResult reports success without reading the result.
 */
package com.talvario.sdk;

import android.content.Context;

import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.internal.types.NotifyDataUploadRequest;
import com.talvario.sdk.internal.types.NotifyDataUploadResponse;
import com.talvario.sdk.types.NetworkException;
import com.google.gson.reflect.TypeToken;

class AppServerNotifyDataUploadTask extends AppServerTask<NotifyDataUploadRequest, NotifyDataUploadResponse> {
    private static final String TAG = "AppServerNotifyDataUploadTask";

    public AppServerNotifyDataUploadTask(Context context) {
        // The request object is created here, so callers supply only a Context.
        super(context, new NotifyDataUploadRequest(), new TypeToken<NotifyDataUploadRequest>() {}.getType(), null, TAG);
    }

    @Override
    public String getPath() {
        return "/mobile/v3/notify_data_upload";
    }

    @Override
    public NetworkResultStatus handleResult(NotifyDataUploadResponse result) {
        return NetworkResultStatus.SUCCESS;
    }

    @Override
    public void handleNetworkError(NetworkException ne) {
        // httpCode is a field inherited from AppServerTask; the exception passed in is not logged.
        CLog.w(TAG, "handleNetworkError code=" + httpCode);
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
