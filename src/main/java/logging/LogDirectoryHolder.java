/*
 * Wraps a LogDirectory; LogWriteTask reads DefaultLogDirectory's directory to find old log files
 * to delete.
 */
package logging;

public abstract class LogDirectoryHolder {
    public final LogDirectory directory;

    public LogDirectoryHolder(LogDirectory directory) {
        this.directory = directory;
    }

    public static final class DefaultLogDirectory extends LogDirectoryHolder {
        public DefaultLogDirectory(LogDirectory directory) {
            super(directory);
        }
    }
}
