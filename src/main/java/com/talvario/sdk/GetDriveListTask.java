/*
 * Fetches the drive list with a GET request carrying the last stored processing sequence. On
 * success it saves the new sequence, records the drives and starts geocoding of pending entries.
 * It downloads new results when drives changed, downloads are missing, or the caller asked for no
 * delay, first making sure AWS tokens exist. Listeners hear about changes on the bus only while
 * the model is authenticated.
 */
package com.talvario.sdk;

import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.types.AwsTokens;
import com.talvario.sdk.types.Delay;
import com.talvario.sdk.types.QueuedNetworkCallback;
import com.talvario.sdk.types.TripListChange;
import com.talvario.sdk.types.TripListResponse;
import com.talvario.sdk.util.AppServerUtil;
import com.google.gson.reflect.TypeToken;

class GetDriveListTask extends AppServerAsyncTask<Void, TripListResponse> {
    private static final String TAG = "GetDriveListTask";
    private static final String DRIVE_LIST_SEQKEY = "com.talvario.drivewell.DRIVE_LIST_SEQUENCE";
    private boolean hasChanges = false;
    private boolean hasMissingDownloads = false;
    public final Model model3;
    /**
     * Delay.NONE forces a download attempt even when the response holds no changes.
     */
    private final Delay delay;

    public GetDriveListTask(Delay delay, QueuedNetworkCallback<TripListResponse> callback, Model model) {
        super(HttpMethod.GET, "/mobile/v3/get_drive_list", null, null,
                new TypeToken<TripListResponse>() {
                }.getType(), callback,
                "GetDriveListTask",
                model);
        model3 = model;
        this.delay = delay;
    }

    @Override
    public void doInBackgroundEndCallback(TripListResponse result) {
        CLog.v(TAG, taskId + " doInBackgroundEndCallback start success=" + result.isSuccess);

        if (result.isSuccess) {
            setSequenceNumber(DRIVE_LIST_SEQKEY, result.processingSequence);

            // recordDrives reports whether anything changed. That flag and the missing-download
            // check decide both the bus post and the download below.
            hasChanges = model3.getTripManager().recordDrives(result.drives, result.processingSequence, TAG);
            hasMissingDownloads = model3.getTripManager().hasMissingDownloads();
            if (hasChanges) {
                SdkUtils2.logAppended(new StringBuilder(), taskId, " recorded changed trips", TAG);
                if (model3.isAuthenticated()) {
                    BusProvider.getInstance().post(TripListChange.REMOTE_METADATA);
                }
            }
            if (hasMissingDownloads) {
                SdkUtils2.logAppended(new StringBuilder(), taskId, " missing downloads", TAG);
            }

            // Runs on every successful response, whether or not anything changed.
            model3.getTripManager().getGeocodeManager().geocodePending();

            // For example, hasChanges false, hasMissingDownloads false and any delay other than
            // NONE skips the download and logs nothing new.
            if (hasChanges || hasMissingDownloads || delay == Delay.NONE) {
                CLog.i(TAG, taskId + " downloading new results reason="
                        + (hasChanges ? " change" : "")
                        + (hasMissingDownloads ? " missingDownloads" : "")
                        + (delay == Delay.NONE ? " Delay.NONE" : ""));

                DefaultCoreEnv env = new DefaultCoreEnv(model3.getContext().getApplicationContext());
                AppServerTask<Void, AwsTokens> task = new AppServerAwsTokensTask(env);
                // The token request is made only when AwsTokens.get() returns null, and the
                // download is skipped if that request does not return SUCCESS.
                if (AwsTokens.get() != null || task.makeRequest() == NetworkResultStatus.SUCCESS) {
                    model3.getTripManager().getTripDownloader().downloadNewResults();
                }
            } else {
                SdkUtils2.logAppended(new StringBuilder(), taskId, " nothing new to download", TAG);
            }
        }

        SdkUtils2.logAppended(new StringBuilder(), taskId, " doInBackgroundEndCallback end", TAG);
    }

    @Override
    public void onPostExecuteCallback(TripListResponse result) {
        SdkUtils2.logAppended(new StringBuilder(), taskId, " onPostExecuteCallback", TAG);
    }

    @Override
    public void doInBackgroundStartCallback() {
        // The parameter sent is the sequence saved by the previous successful run under the same
        // key.
        long sequenceNumber = AppServerUtil.getSequenceNumber(DRIVE_LIST_SEQKEY);
        addParameter("processing_sequence", "" + sequenceNumber);
        CLog.v(TAG, taskId + " sending " + sequenceNumber);
    }

}
