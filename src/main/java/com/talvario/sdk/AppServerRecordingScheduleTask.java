/*
 * Downloads the drive recording schedule and mirrors it into shared preferences under
 * RECORDING_SCHEDULE_JSON. The reply is parsed as a RecordingSchedule only to decide whether a
 * schedule exists. What gets stored is rawResponse, the unparsed reply text from the base class. A
 * reply with at least one standby time is written when it differs from the stored text; any other
 * reply removes the key, and every handled reply returns success.
 */
package com.talvario.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.types.NetworkException;
import com.talvario.sdk.types.RecordingSchedule;
import com.talvario.sdk.util.Sp;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AppServerRecordingScheduleTask extends AppServerTask<Void, RecordingSchedule> {
    private static final String TAG = "AppServerRecordingScheduleTask";

    public AppServerRecordingScheduleTask(Context context) {
        super(context, null, null, new TypeToken<RecordingSchedule>() {}.getType(), TAG);
    }

    @Override
    public NetworkResultStatus handleResult(RecordingSchedule result) {
        CLog.v(TAG, "schedule=" + result);
        SharedPreferences preferences = Sp.get();
        List<RecordingSchedule.StandbyTime> list;
        // list is assigned inside the condition only after result passes the null check. A null
        // result, a null list or an empty list all fall through to the clearing branch.
        if ((result != null) && (list = result.standbyTime) != null && list.size() != 0) {
            String newJson = rawResponse;
            String oldJson = preferences.getString("RECORDING_SCHEDULE_JSON", null);
            // The comparison is on exact text, so a reply with the same schedule but different
            // spacing or field order is still written again.
            if (oldJson != null && oldJson.equals(newJson)) {
                CLog.d(TAG, "recording schedule unchanged");
            } else {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("RECORDING_SCHEDULE_JSON", newJson);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                editor.apply();
                CLog.i(TAG, "updated recording schedule");
            }
        } else {
            CLog.v(TAG, "no schedule");
            // The contains check avoids an editor write when no schedule is stored.
            if (preferences.contains("RECORDING_SCHEDULE_JSON")) {
                CLog.i(TAG, "clearing existing schedule");
                SharedPreferences.Editor editor = preferences.edit();
                editor.remove("RECORDING_SCHEDULE_JSON");
                editor.apply();
            }
        }
        return NetworkResultStatus.SUCCESS;
    }

    @Override
    public void handleNetworkError(NetworkException ne) {
        CLog.w(TAG, "failed, code=" + httpCode);
    }

    @Override
    public String getPath() {
        return "/mobile/v3/get_drive_recording_schedule";
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
