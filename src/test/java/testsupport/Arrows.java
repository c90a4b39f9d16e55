package testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

/** An expand arrow as the window draws it. */
public final class Arrows {

    private Arrows() {
    }

    /**
     * The arrow's angle in degrees (-180 to 180) as the window draws it once its turn has run: the window drawn (the
     * turn starts), the clock past the turn's end, the window drawn again; the angle read from the turn's
     * transformation at that time.
     */
    public static float drawnAngle(View screen, View arrow) {
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        screen.draw(canvas);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        screen.draw(canvas);
        android.view.animation.Animation turn = arrow.getAnimation();
        assertTrue("the arrow's turn has not run to its end", turn != null && turn.hasEnded());
        android.view.animation.Transformation drawn = new android.view.animation.Transformation();
        turn.getTransformation(android.view.animation.AnimationUtils.currentAnimationTimeMillis(), drawn);
        float[] matrix = new float[9];
        drawn.getMatrix().getValues(matrix);
        return (float) Math.toDegrees(Math.atan2(matrix[android.graphics.Matrix.MSKEW_Y], matrix[android.graphics.Matrix.MSCALE_X]));
    }
}
