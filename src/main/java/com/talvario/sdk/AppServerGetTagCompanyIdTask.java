/*
 * Asks the server for the company id of one tag, sending its MAC address as the tag_mac_address
 * parameter to /mobile/v3/get_tag_company_id. handleResult only logs and returns SUCCESS without
 * using the response. A network error is logged with the address and the inherited httpCode.
 */
package com.talvario.sdk;

import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.internal.types.TagCompanyIdResponse;
import com.talvario.sdk.types.NetworkException;
import com.google.gson.reflect.TypeToken;

class AppServerGetTagCompanyIdTask extends AppServerTask<Void, TagCompanyIdResponse> {
    /**
     * Kept for the log messages; the request itself carries the address through addParameter.
     */
    private final String tagMacAddress;

    public AppServerGetTagCompanyIdTask(CoreEnv coreEnv, String tagMacAddress) {
        // passing in null for payload
        super(coreEnv, null, null, new TypeToken<TagCompanyIdResponse>(){}.getType(), "AppServerGetTagCompanyIdTask");
        this.tagMacAddress = tagMacAddress;

        addParameter("tag_mac_address", tagMacAddress);
    }

    @Override
    public String getPath() {
        return "/mobile/v3/get_tag_company_id";
    }

    @Override
    public NetworkResultStatus handleResult(TagCompanyIdResponse tagCompanyIdResponse) {
        CLog.v("AppServerGetTagCompanyIdTask", "handleResult response OK request="+tagMacAddress);
        return NetworkResultStatus.SUCCESS; //just return result for now
    }

    @Override
    public void handleNetworkError(NetworkException e) {
        CLog.w("AppServerGetTagCompanyIdTask", "handleResult response NOT OK request="+tagMacAddress + " code=" + httpCode);
    }

    @Override
    public String getTag() {
        return "AppServerGetTagCompanyIdTask";
    }
}
