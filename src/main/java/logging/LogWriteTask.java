/*
 * Writes one log entry to a daily file as a Runnable that FileLogTree hands to its single-thread
 * executor. Each run first deletes log files older than seven days. It then finds or creates
 * today's file in the log directory and appends one line built from the timestamp, level name, tag
 * and message. If the directory or file cannot be made ready, the entry is dropped. The shared
 * static SimpleDateFormat instances are used inside synchronized blocks because SimpleDateFormat
 * is not thread-safe.
 */
package logging;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public final class LogWriteTask implements Runnable {
    public final FileLogTree logger;
    public final int level;
    public final String tag;
    public final String message;

    /**
     * @param logger the logger
     * @param level the log entry's log level
     * @param tag the log entry's tag
     * @param message the log message
     */
    public LogWriteTask(
            final FileLogTree logger, final int level, final String tag, final String message) {
        this.logger = logger;
        this.level = level;
        this.tag = tag;
        this.message = message;
    }

    @Override
    public final void run() {
        FileLogTree logger = this.logger;
        int level = this.level;
        String tag = this.tag;
        String message = this.message;

        // Delete log files that were last modified more than seven days ago
        long now = System.currentTimeMillis();
        // Seven days is 604,800,000 ms.
        long maxAge = TimeUnit.DAYS.toMillis(7L);
        for (File oldFile : logger.cleaner.directory.listLogFiles()) {
            // A file last modified eight days ago gives minus one day here and is deleted, while
            // one modified six days ago gives plus one day and is kept.
            if (oldFile.lastModified() + maxAge - now < 0L) {
                // Only the boolean result of delete is logged, not the file's name.
                Timber.i("deleted file: %s", new Object[]{oldFile.delete()});
            }
        }

        // Find or create today's log file; stays null if it can't be written
        LogDirectory directory = logger.fileManager;
        File file = null;
        if (directory.dir.exists() || directory.dir.mkdirs()) {
            String name;
            synchronized (directory) {
                name = "app-" + LogDirectory.dateFormat.format(new Date()) + ".log";
            }
            File todaysFile = new File(directory.dir, name);
            if (!todaysFile.exists()) {
                try {
                    // A false result means the file appeared between the exists check and this
                    // call; file then stays null and the entry is dropped.
                    if (todaysFile.createNewFile()) {
                        file = todaysFile;
                    }
                } catch (IOException e) {
                    Timber.e(e);
                    // After an IOException the write is still attempted, and any failure there is
                    // caught and logged below.
                    file = todaysFile;
                }
            } else {
                file = todaysFile;
            }
        }
        if (file == null) {
            return;
        }

        String line;
        synchronized (logger.timestamps) {
            final String levelName;
            switch (level) {
                case Log.ASSERT:
                    levelName = "ASSERT";
                    break;
                case Log.DEBUG:
                    levelName = "DEBUG";
                    break;
                case Log.ERROR:
                    levelName = "ERROR";
                    break;
                case Log.INFO:
                    levelName = "INFO";
                    break;
                case Log.VERBOSE:
                    levelName = "VERBOSE";
                    break;
                case Log.WARN:
                    levelName = "WARN";
                    break;
                default:
                    // Levels outside the six android.util.Log constants get an empty name, which
                    // leaves two separators side by side in the line.
                    levelName = "";
            }
            // A resulting line has the form timestamp|WARN|Net|retrying.
            line = LogTimestamp.format.format(new Date()) + "|" + levelName + "|" + tag + "|" + message;
        }
        try {
            // Opening the stream in append mode keeps the day's earlier entries. Opening can throw
            // FileNotFoundException, which the IOException catch handles, and try-with-resources
            // closes the writer afterwards.
            try (PrintWriter out = new PrintWriter(
                    new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true), Charset.defaultCharset())))) {
                out.println(line);
                out.flush();
            }
        } catch (IOException | NullPointerException e) {
            Timber.e(e);
        }
    }
}
