package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

/** A finger that first scrolls the screen until the view shows, then taps it where it is drawn. */
public final class Scrolls {

    private Scrolls() {
    }

    public static void tap(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Taps.drawn(view);
    }
}
