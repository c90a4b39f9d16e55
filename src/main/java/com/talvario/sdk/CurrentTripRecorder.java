/*
 * Records each drive's locations as one JSON line per location, in a file named by the drive id in
 * the app's private pending directory, and on drive end compresses it to a thinned driveId.gz.
 * Callers pass DriveLocationEvents to enqueue, which keeps only the newest pending event and
 * starts one background thread on first use. Only that thread runs handleEvent, so the writer,
 * current file and driveId are changed from one thread. A new drive id closes and compresses the
 * previous drive's file before opening the next. A null location for the current drive closes it
 * without starting another.
 */
package com.talvario.sdk;

import android.content.Context;

import com.talvario.sdk.types.SimpleLocation;
import com.talvario.sdk.util.FileUtils;
import com.talvario.sdk.util.GsonHelper;
import com.talvario.sdk.util.Sp;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.zip.GZIPOutputStream;

/**
 * Writes the locations of the current drive to a file in the pending dir
 * and compresses that file when the drive is closed.
 */
class CurrentTripRecorder {

    private static final String TAG = "CurrentTripRecorder";

    private static CurrentTripRecorder instance;

    private final Context context;
    /**
     * enqueue empties it before each add, so events the processor has not yet taken are dropped in
     * favour of the newest.
     */
    private final LinkedBlockingQueue<DriveLocationEvent> queue = new LinkedBlockingQueue<>();

    /**
     * Id of the drive whose file is open, null between drives; it also names the .gz output, so it
     * must still hold the old id while a file is closed.
     */
    private String driveId;
    /**
     * Null when no file is open or opening failed; writeLine then drops lines and
     * closeCurrentDriveFile skips compression.
     */
    private OutputStreamWriter writer;
    private File pendingDir;
    private File currentDriveFile;
    private Thread processorThread;

    public static synchronized CurrentTripRecorder getInstance(Context context) {
        if (instance == null) {
            instance = new CurrentTripRecorder(context);
        }
        return instance;
    }

    private CurrentTripRecorder(Context context) {
        // Keeps the application context, so the shared recorder does not hold on to a passed
        // Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Created on first use; Context.getDir makes the directory if it does not exist yet.
     */
    private synchronized File getPendingDir() {
        if (pendingDir == null) {
            pendingDir = context.getDir("pending", Context.MODE_PRIVATE);
        }
        return pendingDir;
    }

    /**
     * FileOutputStream truncates an existing file of the same name, so reopening a drive id
     * discards its earlier uncompressed lines.
     */
    private void openCurrentDriveFile() {
        CLog.v(TAG, "openCurrentDriveFile");
        currentDriveFile = new File(getPendingDir(), driveId);
        try {
            writer = new OutputStreamWriter(new BufferedOutputStream(new FileOutputStream(currentDriveFile)));
        } catch (FileNotFoundException e) {
            CLog.e(TAG, "Could not open current drive file", e);
            writer = null;
            currentDriveFile = null;
        }
    }

    public void enqueue(DriveLocationEvent driveLocationEvent) {
        int queueSize = queue.size();
        if (queueSize > 0) {
            CLog.w(TAG, "clearing queue, size=" +queueSize);
            queue.clear();
        }
        queue.add(driveLocationEvent);
        // The lock lets only one caller start the processor thread; processorThread is never
        // reset, so at most one thread is started per recorder.
        synchronized(this){
            if (processorThread == null) {
                CLog.i(TAG, "Starting StateChangeProcessor");
                processorThread = new Thread(new StateChangeProcessor(), "CurrentTripProcessor");
                processorThread.start();
            }
        }
    }

    public class StateChangeProcessor implements Runnable{
        @Override
        public void run() {
            // Blocks on take until an event arrives; an interrupt ends the thread for good.
            while (true) {
                try {
                    DriveLocationEvent driveLocationEvent = queue.take();
                    handleEvent(driveLocationEvent);
                } catch (InterruptedException e) {
                    CLog.w(TAG, "StateChangeProcessor interrupted");
                    return;
                }
            }
        }
    }

    private void handleEvent(DriveLocationEvent driveLocationEvent) {
        // A different drive id, or no open drive, closes the old file and opens a new one, and the
        // event's location becomes its first line.
        if (driveId == null || !driveId.equals(driveLocationEvent.driveId)) {
            // closing before opening
            closeCurrentDriveFile();
            driveId = driveLocationEvent.driveId;
            openCurrentDriveFile();
        } else if (driveLocationEvent.location == null) {
            closeCurrentDriveFile();
            RecordStrings.logBuilder(new StringBuilder("Closed "), driveId, TAG);
            driveId = null;
            return;
        }
        // Each location becomes one JSON line, which compressCurrentDriveFile later counts and
        // thins line by line.
        final String json = GsonHelper.getGson().toJson(driveLocationEvent.location, SimpleLocation.class);
        writeLine(json);
    }

    private void writeLine(String line) {
        if (writer != null) {
            try {
                // Flushing after each line pushes it through the buffer into the file stream, so
                // lines already written are in the file even mid-drive.
                writer.write(line + "\n");
                writer.flush();
            } catch (IOException e) {
                CLog.e(TAG, "writeToCurrentDriveFile", e);
            }
        }
    }

    private void compressCurrentDriveFile() throws IOException {
        /*
        Compresses the current drive file into a .gz file, filtering it down to about
        max_view_locations lines (default 250). The first and last lines are always kept;
        in between, lines are kept at a step of lineCount / maxViewLocations. If the file
        has no more lines than that, every line is kept.
         */
        CLog.v(TAG, "compressCurrentDriveFileWithFiltering");
        // iterate through the file, count lines first
        final BufferedReader nlreader = new BufferedReader(new InputStreamReader(new FileInputStream(currentDriveFile)));
        String mLine;
        int mNumberOfLines = 0;

        try {
            mLine = nlreader.readLine();
            while (mLine != null) {
                mNumberOfLines++;
                mLine = nlreader.readLine();
            }
        } finally {
            nlreader.close();
        }

        // number of lines we want to end with, from the prefs table
        final int maxViewLocations = Sp.getPreferenceAsPositiveInteger(Sp.get(), 250, "max_view_locations", "250");

        // step between kept lines; 1 keeps every line
        float lineSkipRate = 1;
        // Example: 1000 lines with a maximum of 250 give a rate of 4.0. That keeps indices 0, 4, 8
        // … 996 plus the last index 999, 251 lines in all. With 200 lines the rate stays 1 and
        // every line is kept.
        if (mNumberOfLines > maxViewLocations)
            lineSkipRate = (1f * mNumberOfLines) / maxViewLocations;

        // read the raw file and write the kept lines to a .gz file
        final BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(currentDriveFile)));
        final File destinationFile = new File(getPendingDir(), driveId + ".gz");

        FileOutputStream fileOut = null;
        BufferedWriter writer = null;
        // line index and position of the next line to keep
        int iterator = 0;
        float iterationBound = 0f;

        try {
        try {
        mLine = reader.readLine();
        fileOut = new FileOutputStream(destinationFile);
        writer = new BufferedWriter(new OutputStreamWriter(new GZIPOutputStream(fileOut)));

        while (mLine != null) {

            // only write the 1st & last lines + certain indexes defined as float
            if (iterator == 0 ||
                    iterator == (mNumberOfLines - 1) ||
                    iterator == Math.floor(iterationBound)) {
                writer.write(mLine + "\n");
                // The bound advances only when a line is kept. With a rate of 2.5, the bounds 2.5,
                // 5, 7.5, 10 keep indices 0, 2, 5, 7, 10.
                iterationBound += lineSkipRate;
            }

            // read next line
            mLine = reader.readLine();
            ++iterator;
        }
        } finally {
            // Closing the BufferedWriter closes the GZIPOutputStream, which writes the gzip
            // trailer, and the file stream beneath it; fileOut is closed on its own only if the
            // writer was never built.
            if (writer != null) {
                writer.close();
            } else if (fileOut != null) {
                fileOut.close();
            }
        }
        } finally {
            reader.close();
        }
        CLog.v(TAG, "compressCurrentDriveFileWithFiltering before=" + mNumberOfLines + " after=" + iterator + " skip=" + lineSkipRate);

        // Reached only when compression finished without an exception, so after a failure the raw
        // file stays in the pending dir.
        currentDriveFile.delete();
    }

    /**
     * Must run while driveId still names the drive being closed, since compression reads
     * currentDriveFile and writes driveId.gz.
     */
    private void closeCurrentDriveFile() {
        CLog.v(TAG, "closeCurrentDriveFile");

        try{
            if (writer != null) {
                writer.flush();
                writer.close();
                compressCurrentDriveFile();
            }
        } catch(FileNotFoundException ex){
            // A FileNotFoundException from compression is logged only as a warning and other I/O
            // errors as errors; either way the finally block resets the fields.
            CLog.w(TAG, "closeCurrentDriveFile " + ex.getMessage());
        } catch(IOException ex){
            CLog.e(TAG, "closeCurrentDriveFile writer close", ex);
        } finally {
            // Closes again in case flush threw before the first close; closing an already closed
            // OutputStreamWriter has no effect.
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
            // Cleared so writeLine does nothing until openCurrentDriveFile runs for the next
            // drive.
            writer = null;
            currentDriveFile = null;
        }
    }

    /**
     * Deletes both the compressed and the raw file of a drive. A missing file just yields false,
     * and the log line is written only if at least one file was removed. The open writer is not
     * touched.
     */
    public void deleteDrive(String driveId) {
        final File compressedFile = new File(getPendingDir(), driveId + ".gz");
        final boolean compressedDeleted = compressedFile.delete();
        final File rawFile = new File(getPendingDir(), driveId);
        final boolean rawFileDeleted = rawFile.delete();
        if (compressedDeleted || rawFileDeleted) {
            CLog.i(TAG, "delete driveId=" + driveId + " raw=" + rawFileDeleted + " gzip=" + compressedDeleted);
        }
    }

    public void clearPendingDir() {
        // Removal of the pending dir's contents is left to FileUtils.cleanDir, which is given TAG.
        FileUtils.cleanDir(TAG, getPendingDir());
    }
}
