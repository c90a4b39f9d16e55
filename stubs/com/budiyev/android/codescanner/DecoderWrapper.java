// Stand-in for Code Scanner's DecoderWrapper (com.budiyev.android:code-scanner, which no registry
// serves): the open camera, its preview size and the decoder that reads its frames. Fields keep
// the names R8 gave them: a = camera, b = decoder.
package com.budiyev.android.codescanner;

import android.hardware.Camera;


public final class DecoderWrapper {
    public final Camera a;
    public final Decoder b;
    public final int width;
    public final int height;

    public DecoderWrapper(Camera camera, Decoder decoder, int width, int height) {
        this.a = camera;
        this.b = decoder;
        this.width = width;
        this.height = height;
    }

    public void release() {
        b.shutdown();
        a.release();
    }
}
