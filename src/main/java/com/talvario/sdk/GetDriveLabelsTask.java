/*
 * Fetches drive labels with a GET request that carries the last stored label sequence. On success
 * it stores the new sequence and passes the labels to the trip manager. The value saved under the
 * shared key is what the next task of this kind sends.
 */
package com.talvario.sdk;

import com.talvario.sdk.types.QueuedNetworkCallback;
import com.talvario.sdk.types.TripLabelsResponse;
import com.talvario.sdk.util.AppServerUtil;
import com.google.gson.reflect.TypeToken;

class GetDriveLabelsTask extends AppServerAsyncTask<Void, TripLabelsResponse> {

    private static final String TAG = "GetDriveLabelsTask";
    private static final String DRIVE_LABEL_SEQKEY = "com.talvario.drivewell.DRIVE_LABEL_SEQUENCE";
    public final Model model2;

    public GetDriveLabelsTask(QueuedNetworkCallback<TripLabelsResponse> callback,
                              Model model) {
        super(HttpMethod.GET, "/mobile/v3/get_drive_labels", null, null,
                new TypeToken<TripLabelsResponse>() {
                }.getType(), callback,
                "GetDriveLabelsTask",
                model);
        this.model2 = model;
    }

    @Override
    public void doInBackgroundEndCallback(TripLabelsResponse result) {
        CLog.i(TAG, taskId + " doInBackgroundEndCallback start success=" + result.isSuccess);

        // The sequence and labels change only on success, so a failed call leaves the old sequence
        // to be sent again.
        if (result.isSuccess) {
            setSequenceNumber(DRIVE_LABEL_SEQKEY, result.labelSequence);
            model2.getTripManager().updateDriveLabels(result.driveLabels);
        }

        SdkUtils2.logAppended(new StringBuilder(), taskId, " doInBackgroundEndCallback end", TAG);
    }

    @Override
    public void doInBackgroundStartCallback() {
        long sequenceNumber = AppServerUtil.getSequenceNumber(DRIVE_LABEL_SEQKEY);
        addParameter("label_sequence", "" + sequenceNumber);
        CLog.v(TAG, taskId + " sending " + sequenceNumber);
    }

    /**
     * Removing the key makes the next request read whatever AppServerUtil.getSequenceNumber
     * returns for an absent key.
     */
    public static void clearSequenceNumber() {
        AppServerUtil.removeSequenceNumber(DRIVE_LABEL_SEQKEY);
    }

}
