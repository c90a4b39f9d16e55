package com.talvario.sdk;

import java.io.File;

/**
 * Whether the filter engine has finished writing tick files: raw tick files are handed on to the
 * uploads folder, and writing is finished once no raw file is left behind. A file larger than the
 * maximum upload size is still handed on, with a warning.
 */
public class FeWriteChecker {

    private static final String TAG = "FeWriteChecker";

    private final TripDataStore tripDataStore;
    private final File rawFilesDir;
    private final File uploadsDir;
    private final long maxFileSize;

    public FeWriteChecker(TripDataStore tripDataStore, File rawFilesDir, File uploadsDir, long maxFileSize) {
        this.tripDataStore = tripDataStore;
        this.rawFilesDir = rawFilesDir;
        this.uploadsDir = uploadsDir;
        this.maxFileSize = maxFileSize;
    }

    public boolean isFinished() {
        File[] files = rawFilesDir.listFiles();
        if (files == null) {
            return true;
        }
        boolean finished = true;
        for (File file : files) {
            if (maxFileSize > 0 && file.length() > maxFileSize) {
                CLog.w(TAG, "tick file " + file.getName() + " is larger than " + maxFileSize);
            }
            if (!file.renameTo(new File(uploadsDir, file.getName()))) {
                finished = false;
            }
        }
        return finished;
    }
}
