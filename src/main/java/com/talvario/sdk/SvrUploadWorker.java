/*
 * Uploads one alert record, built from the work's input data, to the app server and tells
 * WorkManager whether the work succeeded, failed for good or should be retried. The input keys
 * mac, ts, beacon and location become an SvrAlert, which an AppServerSVRTask sends synchronously
 * through makeRequest; the returned status and HTTP code then choose the Result. If the SDK is not
 * initialized, the work fails at once and is not retried.
 */
package com.talvario.sdk;

import android.content.Context;
import android.util.Log;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.internal.types.SvrAlert;
import com.talvario.sdk.internal.types.SvrBeaconType;
import com.talvario.sdk.tuple.Location;
import com.talvario.sdk.util.GsonHelper;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

public class SvrUploadWorker extends Worker {

    public SvrUploadWorker( Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        // the SDK may not have been initialized yet, so check
        if (!Sdk.isInitialized()) {
            Log.w("SvrUploadWorker", "SDK is not initialized");
            return new Result.Failure(); // failure
        }

        Data data = getInputData();
        String mac = data.getString("mac");
        // A missing timestamp becomes -1 instead of failing the work.
        long ts = data.getLong("ts", -1L);
        Object beaconValue = data.getKeyValueMap().get("beacon");
        // The beacon is read from the raw map so that a missing or non-integer entry gives -1,
        // which is then passed to SvrBeaconType.getBeaconType.
        int beaconType = beaconValue instanceof Integer ? ((Integer) beaconValue).intValue() : -1;

        // the location is passed as JSON
        String locStr = data.getString("location");
        Location loc = null;
        // A missing or malformed location leaves loc null; a parse error is only logged, and the
        // alert is still sent without a position.
        if (locStr != null) {
            try {
                loc = GsonHelper.getGson().fromJson(locStr, new TypeToken<Location>() {}.getType());
            } catch (JsonSyntaxException jse) {
                CLog.e("SvrUploadWorker", "Failed to parse location "+locStr, jse);
            }
        }

        SvrAlert alert = new SvrAlert(ts, mac, loc, SvrBeaconType.getBeaconType(beaconType));

        CLog.i("SvrUploadWorker", "doWork ts="+ts+" mac="+mac+" loc="+loc+" beaconType="+SvrBeaconType.getBeaconType(beaconType)+" sending "+alert+".  Worker started with id: "+ getId());

        AppServerTask task = new AppServerSVRTask(getApplicationContext(), alert);
        NetworkResultStatus status = task.makeRequest();
        CLog.v("SvrUploadWorker", "status="+status+" code="+task.getCode());

        if (status == NetworkResultStatus.SUCCESS) {
            return new Result.Success();  // success

        } else if (task.getCode() >= 400 && task.getCode() < 500) {
            CLog.w("SvrUploadWorker", "sent "+alert+" rejected, code="+task.getCode());
            return new Result.Failure();  // 4xx are rejections; not retried

        } else {
            CLog.i("SvrUploadWorker", "send "+alert+" transient network error, code="+task.getCode());
            return new Result.Retry();  // other errors are retried
        }
    }

    @Override
    public void onStopped() {
        super.onStopped();
        CLog.w("SvrUploadWorker", "Worker stopped with id: "+ getId());
    }
}
