// Stand-in for Code Scanner (com.budiyev.android:code-scanner), which no registry serves. Fields
// and methods keep the minified names the callers use: a (lock), p (decode callback), q (error
// callback), r (decoder wrapper), t (preview initialized), h() = startPreview, b() = releaseResources.
// It opens the back camera (android.hardware.Camera) on the view's surface and feeds preview
// frames to a ZXing decoder; as in the library, callbacks run on the decoder thread.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;


public final class CodeScanner {
    /** Lock guarding p, r and t. */
    public final Object a = new Object();
    /** Decode callback. */
    public volatile DecodeCallback p;
    /** Error callback. */
    public volatile ErrorCallback q;
    /** Camera and decoder while initialized. */
    public volatile DecoderWrapper r;
    /** True once the camera and decoder are set up. */
    public volatile boolean t;

    private final CodeScannerView view;
    private boolean previewActive;

    public CodeScanner(@NonNull Context context, @NonNull CodeScannerView view) {
        this.view = view;
    }

    /** startPreview: opens the camera when needed and starts the preview. */
    public void h() {
        synchronized (a) {
            if (!t) {
                try {
                    initialize();
                } catch (RuntimeException e) {
                    deliverError(e);
                    return;
                }
            }
            if (!previewActive && r != null) {
                r.a.startPreview();
                previewActive = true;
            }
        }
    }

    /** releaseResources: stops the preview and frees the camera and the decoder. */
    public void b() {
        synchronized (a) {
            DecoderWrapper wrapper = r;
            r = null;
            t = false;
            previewActive = false;
            if (wrapper != null) {
                wrapper.a.setPreviewCallback(null);
                wrapper.a.stopPreview();
                wrapper.release();
            }
        }
    }

    private void initialize() {
        Camera camera = Camera.open();
        if (camera == null) {
            throw new IllegalStateException("No back camera");
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        final Decoder decoder = new Decoder(p);
        decoder.errorCallback = this::deliverError;
        final DecoderWrapper wrapper = new DecoderWrapper(camera, decoder, size.width, size.height);
        try {
            camera.setPreviewDisplay(view.previewView.getHolder());
        } catch (java.io.IOException e) {
            wrapper.release();
            throw new IllegalStateException(e);
        }
        view.previewView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                try {
                    camera.setPreviewDisplay(holder);
                } catch (java.io.IOException e) {
                    deliverError(e);
                }
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
            }
        });
        camera.setPreviewCallback((data, cam) -> decoder.decode(data, wrapper.width, wrapper.height));
        r = wrapper;
        t = true;
    }

    private void deliverError(Throwable error) {
        ErrorCallback callback = q;
        if (callback != null) {
            callback.onError(error);
        }
    }
}
