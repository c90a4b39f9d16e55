/*
 * Two shared instances cover both modes. CLogUploader lists leftover files with LOG_SUFFIX, whose
 * test looks only at the name's ending.
 */
package com.talvario.sdk.clog;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

/**
 * File name filters selected by type: 0 matches log files, any other type matches event files.
 */
public final class ClogFileFilter implements FilenameFilter {

    public final int type;

    public static final ClogFileFilter LOG_SUFFIX = new ClogFileFilter(0);
    public static final ClogFileFilter EVENT_PREFIX = new ClogFileFilter(1);

    public ClogFileFilter(int i) {
        this.type = i;
    }

    @Override
    public final boolean accept(File file, String name) {
        File file2 = file;
        String s = name;
        // Example: any type other than 0 accepts "event_42" but rejects "log_event".
        switch (type) {
            case 0: {
                return CLogUploader.acceptLogFile(file2, s);
            }
            default: {
                Charset charset = kotlin.text.Charsets.UTF_8;
                return s.startsWith("event");
            }
        }
    }
}
