package com.talvario.sdk.clog;

import com.talvario.sdk.types.CompressionType;

/**
 * Names of the device log files: a rotated log is compressed and named by its time and
 * ARCHIVE_SUFFIX, which is the LOG_FILE_SUFFIX that CLogUploader looks for (and strips to send the
 * time).
 */
public final class CLogConstants {

    public static final String LOG_FILE_SUFFIX = ".clog";
    public static final CompressionType ARCHIVE_COMPRESSION = CompressionType.BZIP2;
    public static final String ARCHIVE_SUFFIX = LOG_FILE_SUFFIX;

    private CLogConstants() {
    }
}
