package com.talvario.sdk.clog;

import com.talvario.sdk.types.CompressionType;

/**
 * Names of the device log files: the file being written ends in LOG_FILE_SUFFIX, a rotated one is
 * compressed and ends in ARCHIVE_SUFFIX.
 */
public final class CLogConstants {

    public static final String LOG_FILE_SUFFIX = ".clog";
    public static final CompressionType ARCHIVE_COMPRESSION = CompressionType.BZIP2;
    public static final String ARCHIVE_SUFFIX = LOG_FILE_SUFFIX + ".bz2";

    private CLogConstants() {
    }
}
