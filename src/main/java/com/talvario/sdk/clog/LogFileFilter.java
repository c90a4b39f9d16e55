/*
 * Name filter with four modes chosen by type, each exposed as a shared instance. Types 0 and 1
 * both accept names ending in the log suffix, through CLogUploader. Type 2 accepts names starting
 * with ".ae". Type 3 or any other value accepts names starting with "event" that do not end in
 * "_".
 */
package com.talvario.sdk.clog;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;


public final class LogFileFilter implements FilenameFilter {

    public final int type;
    public static final LogFileFilter LOG_SUFFIX = new LogFileFilter(0);
    public static final LogFileFilter CLOG_SUFFIX = new LogFileFilter(1);
    public static final LogFileFilter PE_PREFIX = new LogFileFilter(2);
    public static final LogFileFilter EVENT_NOT_TEMP = new LogFileFilter(3);

    public LogFileFilter(int i) {
        this.type = i;
    }

    @Override
    public final boolean accept(File file, String name) {
        File file2 = file;
        String s = name;
        switch (type) {
            case 0: {
                return CLogUploader.acceptUploadableLog(file2, s);
            }
            case 1: {
                return CLogUploader.acceptClogFile(file2, s);
            }
            case 2: {
                LogFileFilter instance = LogFileFilter.PE_PREFIX;
                return s.startsWith(".ae");
            }
            default: {
                Charset charset = kotlin.text.Charsets.UTF_8;
                // Example: "event12" passes, "event12_" does not.
                return s.startsWith("event") && !s.endsWith("_");
            }
        }
    }
}
