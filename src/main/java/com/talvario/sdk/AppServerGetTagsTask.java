/*
 * Downloads the vehicle tag list from /mobile/v3/get_vehicles and caches each tag's data in TagDb.
 * For each tag in the list, handleResult stores the primary and secondary session keys with their
 * hashes, and the battery level, under the tag's MAC address. A null result or list is skipped,
 * and the status is SUCCESS in every case.
 */
package com.talvario.sdk;

import android.content.Context;

import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.internal.types.TagSessionKey;
import com.talvario.sdk.types.NetworkException;
import com.talvario.sdk.types.VehicleTag;
import com.talvario.sdk.types.VehicleTagList;
import com.google.gson.reflect.TypeToken;

class AppServerGetTagsTask extends AppServerTask<Void, VehicleTagList> {
    private final TagDb tagDb;

    public AppServerGetTagsTask(Context context) {
        super(context, null, null, new TypeToken<VehicleTagList>(){}.getType(), "AppServerGetTagsTask");
        tagDb = TagDb.get(context);
    }

    @Override
    public String getPath() {
        return "/mobile/v3/get_vehicles";
    }

    @Override
    public NetworkResultStatus handleResult(VehicleTagList result) {
        CLog.v("AppServerGetTagsTask", "handleResult " + result);

        // fill in keys so subsequent connections don't have to wait for us to fetch the keys
        if (result != null && result.vehicles != null) {
            for (VehicleTag tag : result.vehicles) {
                // Errors are caught per tag, so one bad entry is logged while the rest are still
                // stored; if setSessionKeys throws, that tag's battery level is not saved.
                try {
                    tagDb.setSessionKeys(tag.tagMacAddress,
                            new TagSessionKey(tag.primarySessionKey, tag.primarySessionKeyHash),
                            new TagSessionKey(tag.secondarySessionKey, tag.secondarySessionKeyHash));

                    tagDb.setBatteryLevel(tag.tagMacAddress, tag.batteryLevel);
                }
                catch (Exception e) {
                    CLog.e("AppServerGetTagsTask", "Recording keys to TagDb", e);
                }
            }
        }
        return NetworkResultStatus.SUCCESS; //just return result for now
    }

    @Override
    public void handleNetworkError(NetworkException e) {
        // Logs the raw response body from the base task to show what the server sent.
        CLog.v("AppServerGetTagsTask", "handleNetworkError body=" + getRawResponse());
    }

    @Override
    public String getTag() {
        return "AppServerGetTagsTask";
    }
}
