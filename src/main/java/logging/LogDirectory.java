package logging;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Gives access to directories required for logging.
 */
public final class LogDirectory {
    /**
     * Shared by every instance and not thread-safe, so callers lock before formatting. Locale.US
     * keeps the digits ASCII in file names.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public File dir;

    /**
     * Creates a file manager.
     * @param context Required for access to the directory for logs.
     */
    public LogDirectory(Context context) {
        // App-specific external storage is used when it is mounted, otherwise internal storage.
        // The choice is fixed at construction.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            this.dir = new File(context.getExternalFilesDir(null).getAbsolutePath(), "logs");
        } else {
            this.dir = new File(context.getFilesDir().getAbsolutePath(), "logs");
        }
    }

    /**
     * @return log files in the log directory.
     */
    public final List<File> listLogFiles() {
        // Returns an empty list when the directory is missing or cannot be listed. Otherwise the
        // list is fixed-size.
        if (!this.dir.exists()) {
            return new ArrayList<>();
        }
        File[] files = this.dir.listFiles();
        if (files == null) {
            return new ArrayList<>();
        }
        return Arrays.asList(files);
    }
}
