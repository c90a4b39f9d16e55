package logging;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import logging.Logger2;

/**
 * Logger tree that writes entries to daily files in a LogDirectory.
 */
public final class FileLogTree extends Logger2.Tree {
    public final LogDirectory fileManager;
    public final LogTimestamp timestamps;
    public final LogDirectoryHolder.DefaultLogDirectory cleaner;
    public final ExecutorService executor;

    /**
     * Creates a logger.
     *
     * @param context Required for getting the directory of the logs.
     */
    public FileLogTree(final Context context) {
        this.fileManager = new LogDirectory(context);
        this.timestamps = new LogTimestamp();
        this.cleaner = new LogDirectoryHolder.DefaultLogDirectory(this.fileManager);
        // One thread runs tasks one at a time in submission order. This keeps lines from
        // interleaving and stops cleanup and file creation from racing each other.
        this.executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Adds a log entry to the log on a background thread. Log files that were last modified more
     * than seven days ago are deleted first.
     *
     * @param level the log entry's log level
     * @param tag the log entry's tag
     * @param message the log message
     */
    @Override
    public final void log(final int level, final String tag, final String message) {
        // Returns at once, and the entry is written later on the executor thread.
        this.executor.execute(new LogWriteTask(this, level, tag, message));
    }
}
