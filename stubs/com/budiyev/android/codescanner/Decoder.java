// Stand-in for Code Scanner's frame decoder (com.budiyev.android:code-scanner), which no registry
// serves: decodes camera preview frames with ZXing on its own thread, one frame at a time, and
// hands each result to the decode callback in field f (the library's minified name).
package com.budiyev.android.codescanner;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public final class Decoder {
    private final MultiFormatReader reader = new MultiFormatReader();
    private final Object lock = new Object();
    private final Thread thread;
    private byte[] pendingFrame;
    private int pendingWidth;
    private int pendingHeight;
    private boolean released;
    /** Decode callback (minified name used by callers). */
    public volatile DecodeCallback f;
    volatile ErrorCallback errorCallback;

    public Decoder(DecodeCallback callback) {
        f = callback;
        thread = new Thread(this::loop, "cs-decoder");
        thread.setDaemon(true);
        thread.start();
    }

    /** Queues a frame unless one is already waiting; returns false when the frame was dropped. */
    public boolean decode(byte[] nv21, int width, int height) {
        synchronized (lock) {
            if (released || pendingFrame != null) {
                return false;
            }
            pendingFrame = nv21;
            pendingWidth = width;
            pendingHeight = height;
            lock.notifyAll();
            return true;
        }
    }

    public void shutdown() {
        synchronized (lock) {
            released = true;
            lock.notifyAll();
        }
    }

    private void loop() {
        while (true) {
            byte[] frame;
            int width;
            int height;
            synchronized (lock) {
                while (!released && pendingFrame == null) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                if (released) {
                    return;
                }
                frame = pendingFrame;
                width = pendingWidth;
                height = pendingHeight;
            }
            try {
                Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                        new PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false))));
                DecodeCallback callback = f;
                if (callback != null) {
                    callback.onDecoded(result);
                }
            } catch (ReaderException e) {
                // no barcode in this frame
            } catch (RuntimeException e) {
                ErrorCallback onError = errorCallback;
                if (onError != null) {
                    onError.onError(e);
                }
            } finally {
                reader.reset();
                synchronized (lock) {
                    pendingFrame = null;
                }
            }
        }
    }
}
