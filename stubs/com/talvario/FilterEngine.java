package com.talvario;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Stand-in for the drive SDK's native filter engine (libfilterengine, not served by any registry).
 * It keeps the engine's file duties: JSON list entries are appended, one line each, to the
 * current tick file, closeFile hands back the closed file's path, and the last server timestamp
 * is kept to stamp entries.
 */
public class FilterEngine {

    /**
     * What the SDK calls on the engine.
     */
    public interface FilterEngineIF {
        String closeFile() throws Exception;

        void pushJSONListEntry(String listName, String jsonArray) throws Exception;

        void pushServerTimestamp(long serverTimestamp) throws Exception;
    }

    /**
     * The engine: writes to files under one directory.
     */
    public static class FileEngine implements FilterEngineIF {

    private final File dir;
    private File currentFile;
    private FileWriter writer;
    private long serverTimestamp;

    public FileEngine(File dir) {
        this.dir = dir;
    }

    private synchronized FileWriter writer() throws IOException {
        if (writer == null) {
            if (!dir.exists()) dir.mkdirs();
            currentFile = new File(dir, "fe_" + System.currentTimeMillis() + ".json");
            writer = new FileWriter(currentFile, true);
        }
        return writer;
    }

    @Override
    public synchronized String closeFile() throws Exception {
        if (writer == null) return null;
        writer.close();
        writer = null;
        String path = currentFile.getAbsolutePath();
        currentFile = null;
        return path;
    }

    @Override
    public synchronized void pushJSONListEntry(String listName, String jsonArray) throws Exception {
        FileWriter w = writer();
        w.write("{\"" + listName + "\":" + jsonArray + ",\"server_ts\":" + serverTimestamp + "}\n");
        w.flush();
    }

    @Override
    public synchronized void pushServerTimestamp(long serverTimestamp) {
        this.serverTimestamp = serverTimestamp;
    }

    public synchronized long getServerTimestamp() {
        return serverTimestamp;
    }
    }
}
