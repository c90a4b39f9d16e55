// Stand-in for Code Scanner's DecoderWrapper (com.budiyev.android:code-scanner, which no registry
// serves), under the name R8 gave it (g8.c_2): the open camera, its preview size and the decoder
// that reads its frames (field b).
package g8;

import android.hardware.Camera;

import com.budiyev.android.codescanner.Decoder;

public final class c_2 {
    public final Camera a;
    public final Decoder b;
    public final int width;
    public final int height;

    public c_2(Camera camera, Decoder decoder, int width, int height) {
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
