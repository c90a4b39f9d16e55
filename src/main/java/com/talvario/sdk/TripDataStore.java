package com.talvario.sdk;

import android.content.Context;

import com.talvario.sdk.internal.types.NetworkResultStatus;

import java.io.File;

/**
 * What TickUploader keeps about finished trips: a stopped trip's closed FE file goes to the
 * uploads folder (named after its drive), and the drive is kept as the last drive until the
 * backend has been told about the upload.
 */
public class TripDataStore {

    private static final String TAG = "TripDataStore";
    private static final String KEY_LAST_DRIVE = "TRIP_DATA_STORE_LAST_DRIVE";

    private static TripDataStore instance;

    private final CoreEnv env;

    private TripDataStore(CoreEnv env) {
        this.env = env;
    }

    public static synchronized TripDataStore get(CoreEnv env) {
        if (instance == null) {
            instance = new TripDataStore(env);
        }
        return instance;
    }

    /** Moves the closed FE file into the uploads folder and records driveId as the last drive. */
    public synchronized void stopTrip(String closedFile, String driveId) {
        if (closedFile != null) {
            File file = new File(closedFile);
            if (file.exists()) {
                File uploadsDir = env.getContext().getDir("uploads", Context.MODE_PRIVATE);
                File target = new File(uploadsDir, driveId + "_" + file.getName());
                if (!file.renameTo(target)) {
                    CLog.w(TAG, "stopTrip could not move " + closedFile);
                }
            }
        }
        env.getSp().edit().putString(KEY_LAST_DRIVE, driveId).apply();
    }

    /**
     * Tells the backend that data was uploaded. Returns whether the notification is still
     * pending, so false means the backend was told.
     */
    public boolean notifyBackend(boolean useAwsUpload) {
        CLog.v(TAG, "notifyBackend useAwsUpload=" + useAwsUpload);
        AppServerNotifyDataUploadTask task = new AppServerNotifyDataUploadTask(env.getContext());
        return task.makeRequest() != NetworkResultStatus.SUCCESS;
    }

    public String getLastDrive() {
        return env.getSp().getString(KEY_LAST_DRIVE, null);
    }

    public void clearLastDrive() {
        env.getSp().edit().remove(KEY_LAST_DRIVE).apply();
    }
}
