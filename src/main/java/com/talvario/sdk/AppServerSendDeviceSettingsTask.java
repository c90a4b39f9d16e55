/*
 * Posts the DeviceSettingsRequest passed in to the device-settings update path. The class is typed
 * with DeviceSettingsResponse, but it gives the base class a null response type. handleResult
 * ignores its argument and reports success, and network errors are only logged.
 */
package com.talvario.sdk;

import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.types.DeviceSettingsRequest;
import com.talvario.sdk.types.DeviceSettingsResponse;
import com.talvario.sdk.types.NetworkException;
import com.google.gson.reflect.TypeToken;

/* package */ class AppServerSendDeviceSettingsTask extends AppServerTask<DeviceSettingsRequest, DeviceSettingsResponse> {
    public static final String TAG = "AppServerSendDeviceSettings";

    public AppServerSendDeviceSettingsTask(CoreEnv env, final DeviceSettingsRequest deviceSettings) {
        // Passing null as the response type here means no reply type is given to AppServerTask,
        // even though the class is typed with DeviceSettingsResponse.
        super(env,
                deviceSettings,
                new TypeToken<DeviceSettingsRequest>() {}.getType(),
                null, TAG);
    }

    @Override
    public String getPath() {
        return "/mobile/v3/update_device_settings";
    }

    @Override
    public NetworkResultStatus handleResult(DeviceSettingsResponse result) {
        CLog.v(TAG, "handleResult");
        return NetworkResultStatus.SUCCESS;
    }

    @Override
    public void handleNetworkError(NetworkException ne) {
        CLog.v(TAG, "handleNetworkError");
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
