/*
 * Reads newline-delimited JSON from a TCP socket on a daemon thread that connect() starts, and
 * passes each parsed object to the callback on that thread. disconnect() clears the running flag,
 * closes the socket and interrupts the thread. The running flag and the socket are read across
 * threads, so they are volatile. connect, disconnect and the loop's final cleanup lock the
 * instance. A connect after a disconnect starts a fresh thread and socket.
 */
package com.talvario.sdk.bluetooth;

import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * A connection to the bluetooth shim (a test tool that stands in for the phone's bluetooth radio):
 * reads one JSON object per line from host:port on its own thread and hands each to the callback,
 * until disconnect().
 */
public class BtShimSocketConnection {

    /** Receives each JSON message read from the shim. */
    public interface BtSocketCallback {
        void onJSONReceived(JsonObject json);
    }

    private static final String TAG = "BtShimSocketConnection";

    private final String host;
    private final int port;
    private final BtSocketCallback callback;
    /**
     * Set by connect and cleared by disconnect or when the loop ends by itself; the loop checks it
     * before each read, so a disconnect stops it after the current line.
     */
    private volatile boolean running;
    /**
     * Assigned only once the connection is open, so isConnected stays false while the Socket
     * constructor is still connecting.
     */
    private volatile Socket socket;
    private Thread thread;

    public BtShimSocketConnection(String host, int port, BtSocketCallback callback) {
        this.host = host;
        this.port = port;
        this.callback = callback;
    }

    /**
     * A second connect while a loop is live is ignored instead of opening another socket.
     */
    public synchronized void connect() {
        if (running) {
            return;
        }
        running = true;
        thread = new Thread(this::readLoop, TAG);
        // Daemon, so an open shim connection does not keep the process from exiting.
        thread.setDaemon(true);
        thread.start();
    }

    private void readLoop() {
        // The socket is opened on the reader thread because connecting blocks; try-with-resources
        // closes reader and socket however the loop ends.
        try (Socket s = new Socket(host, port);
             BufferedReader reader = new BufferedReader(
                     new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8))) {
            socket = s;
            String line;
            // readLine returns null when the shim closes its end, which ends the loop normally.
            while (running && (line = reader.readLine()) != null) {
                if (line.trim().isEmpty()) {
                    continue;
                }
                // A line that fails to parse, a JSON value that is not an object, or a runtime
                // exception from the callback is logged and skipped, so one bad message does not
                // drop the connection.
                try {
                    callback.onJSONReceived(JsonParser.parseString(line).getAsJsonObject());
                } catch (RuntimeException e) {
                    Log.w(TAG, "unreadable message: " + line, e);
                }
            }
        } catch (IOException e) {
            // After disconnect, running is already false, so the IOException caused by closing the
            // socket is not logged.
            if (running) {
                Log.w(TAG, "connection to " + host + ":" + port + " ended", e);
            }
        } finally {
            // State is reset only after a disconnect (thread is null) or by the thread that is
            // still the active one; a stale thread left behind by disconnect and a new connect
            // leaves the new connection's state alone.
            synchronized (this) {
                if (thread == null || thread == Thread.currentThread()) {
                    running = false;
                    socket = null;
                }
            }
        }
    }

    /**
     * Closing the socket wakes a blocked readLine, which an interrupt alone would not; clearing
     * running first stops further reads and suppresses the close's log message.
     */
    public synchronized void disconnect() {
        running = false;
        Socket s = socket;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
                // Closing ends the read loop either way.
            }
        }
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    public boolean isConnected() {
        return running && socket != null;
    }
}
