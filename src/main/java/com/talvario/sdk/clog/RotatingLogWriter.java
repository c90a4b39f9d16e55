/*
 * Appends formatted log lines to one current file in the write directory and moves finished files,
 * compressed, into the upload directory. getWriter opens the file lazily; whenever it creates a
 * new file, it bumps a file counter kept in SharedPreferences and writes an opening marker. rotate
 * writes a closing marker, closes the file and calls finalizeRotation. finalizeRotation archives
 * the file under a timestamp name, moves it for upload and cleans the write directory. Writing,
 * flushing and rotating calls must come from the thread that constructed the writer.
 */
package com.talvario.sdk.clog;

import android.content.SharedPreferences;
import android.util.Log;

import com.talvario.sdk.CLog;
import com.talvario.sdk.Clock;
import com.talvario.sdk.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;


class RotatingLogWriter implements LogWriter {
    private OutputStreamWriter writer;
    private LogEntry lastEntry;
    private final File logDir;
    private final File uploadDir;

    private final SharedPreferences prefs;
    /**
     * Index of the current file as stored in preferences; it is reloaded on each open and stamped
     * on every line.
     */
    private long fileIndex = 0;
    private final LogFormat format;
    private final LogFormatter formatter;
    private final DeviceInfo deviceInfo;
    private final long threadId;

    public RotatingLogWriter(File logDir, File uploadDir, SharedPreferences prefs, LogFormat format,
            DeviceInfo deviceInfo) {
        this.logDir = logDir;
        this.uploadDir = uploadDir;
        this.prefs = prefs;
        this.format = format;
        LogFormatter localFormatter;
        switch (format) {
            case RAW:
                localFormatter = new RawLogFormatter();
                break;
            case JSON:
                localFormatter = new JsonLogFormatter();
                break;
            default:
                CLog.w("CLogger", "Unexpected logformat " + format);
                localFormatter = null;
                break;
        }
        formatter = localFormatter;
        this.deviceInfo = deviceInfo;
        // Records the constructing thread; assertSingleThread rejects calls from any other thread.
        threadId = Thread.currentThread().getId();
        FileUtils.dumpDirList("CLogger", uploadDir, "log-upload");
        FileUtils.dumpDirList("CLogger", logDir, "log-write");
    }

    private void assertSingleThread() {
        long threadIdNow = Thread.currentThread().getId();
        if (threadId != threadIdNow) {
            throw new RuntimeException(
                    "CLogger supports single-threaded access. Called from thread " + threadIdNow
                            + " instead of " + threadId);
        }
    }

    @Override
    public void write(LogEntry entry) {
        assertSingleThread();
        // Set before getWriter so that an opening marker written for a new file can take this
        // entry's user id and stack.
        lastEntry = entry;
        try {
            OutputStreamWriter w = getWriter();
            // getWriter has already run, so a freshly created file's incremented index is the one
            // stamped on this line.
            w.write(formatter.formatEntry(entry, deviceInfo, fileIndex));
        } catch (IOException e) {
            // Write failures are reported only for warnings and errors; lines of lower level are
            // dropped silently.
            if (entry.level == CLogLevel.WARN || entry.level == CLogLevel.ERROR) {
                Log.e("CLogger", "Failed to write " + entry.level + " log line " + entry.tag + " " + e);
            }

        }
    }

    @Override
    public void rotate() throws IOException {
        assertSingleThread();
        Log.d("CLogger", "rotate start");
        Writer w = writer;

        // No writer is open when nothing was written since the last rotation, so no marker is
        // written and nothing is archived.
        if (w != null) {
            w.write(formatter.formatRotationMarker("CLogger", lastEntry, false, deviceInfo, fileIndex));

            w.flush();
            w.close();
            writer = null;

            finalizeRotation();
        }
    }

    @Override
    public boolean needsRotation() {

        File f = getCurrentLogFile();
        boolean result = false;
        if (!f.exists()) {
            return false;
        }
        // Compares the size of the file on disk; data still buffered in the writer is not counted.
        if (f.length() >= 5221376L) {
            result = true;
        }
        Log.v("CLogger", "needsRotation " + result);
        return result;
    }

    @Override
    public void flush() throws IOException {
        assertSingleThread();
        // Skipped until the first write. Afterwards getWriter can reopen the file, or, if rotation
        // removed it, create a new one with an opening marker.
        if (lastEntry != null) {
            OutputStreamWriter w = getWriter();

            w.flush();
        }
    }

    public OutputStreamWriter getWriter() throws IOException {
        if (writer == null) {
            Log.d("CLogger", "write: opening log file");
            File logfile = getCurrentLogFile();
            // Checked before opening, because opening in append mode creates the file.
            boolean writeFileHeader = !logfile.exists();
            fileIndex = prefs.getLong("clog_file_index_key", 0L);

            writer = openFile(logfile);

            if (writeFileHeader) {
                // A new file gets the next index, persisted at once, while reopening an existing
                // file reuses the stored index.
                fileIndex++;

                prefs.edit().putLong("clog_file_index_key", fileIndex).apply();

                Log.d("CLogger", "getWriter: writing header index=" + fileIndex);

                writer.write(formatter.formatRotationMarker("CLogger", lastEntry, true, deviceInfo, fileIndex));
            } else {
                Log.d("CLogger", "getWriter: re-opened index=" + fileIndex);
            }
        }
        return writer;
    }

    private OutputStreamWriter openFile(File file) throws FileNotFoundException {
        // Append mode keeps earlier lines when the file is reopened after the writer was closed.
        return new OutputStreamWriter(new BufferedOutputStream(new FileOutputStream(file, true)));
    }

    @Override
    public void finalizeRotation() {
        assertSingleThread();
        File current = getCurrentLogFile();
        // Archives only when a current file exists; the directory cleanup below runs either way.
        if (current.exists()) {
            File archive = createArchiveFile();

            FileUtils.compressFile("CLogger", current, archive, CLogConstants.ARCHIVE_COMPRESSION);

            // The uncompressed file is removed so the next getWriter starts a new file with a new
            // index.
            current.delete();

            File uploadFile = new File(uploadDir, archive.getName());
            // One retry after a one-second pause; if both renames fail, the archive is not moved
            // to the upload directory.
            if (!archive.renameTo(uploadFile)) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    Log.e("CLogger", "finalizeRotation", e);
                }
                if (archive.renameTo(uploadFile)) {
                    Log.i("CLogger", "Rotation succeeded on second attempt");
                } else {
                    Log.w("CLogger", "Rotation failed on second attempt! File will be deleted");
                }
            }
            Log.d("CLogger", "rotate: " + uploadFile.getAbsolutePath() + " " + uploadFile.getName());
        }

        int deletedCount = FileUtils.cleanDir("CLogger", logDir);
        if (deletedCount > 0) {
            Log.i("CLogger", "Successfully deleted " + deletedCount + " old files in write directory");
        }
    }

    @Override
    public LogFormat getFormat() {
        return format;
    }

    public File createArchiveFile() {
        // Named by the current Clock time plus the archive suffix, in the write directory until it
        // is moved.
        return new File(logDir, Clock.now() + CLogConstants.ARCHIVE_SUFFIX);
    }

    public File getCurrentLogFile() {
        return new File(logDir, "clog");
    }
}
