package testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import api.client.ApiUrls;
import backend.BackendServer;

/** Test helper: a signed-in parent against the back-end stand-in, and the screen a click starts next. */
public final class Screens {

    private Screens() {
    }

    /** Starts the back-end stand-in and signs a parent in through the app's own work (see SignedIn). */
    public static void signedInParent() {
        ApiUrls.setHost(null);
        try {
            ApiUrls.setBaseUrl(BackendServer.start());
        } catch (java.io.IOException e) {
            throw new IllegalStateException("the back-end stand-in did not start", e);
        }
        SignedIn.asParent();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the screen started, waiting (Wait.until) while the main looper idles. */
    public static Intent next(Activity activity) {
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the screen started nothing", next);
        return next;
    }

    /** The fragment a screen shows in its fragment container, once the main looper is idle. */
    public static androidx.fragment.app.Fragment shown(androidx.fragment.app.FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(com.dallenia.safepath.family.core.R.id.fragment_container);
    }

    /** Asserts that the intent opens the activity of the given simple class name; returns it. */
    public static Intent assertOpens(String simpleName, Intent intent) {
        assertNotNull(intent.getComponent());
        String name = intent.getComponent().getClassName();
        assertEquals(simpleName, name.substring(name.lastIndexOf('.') + 1));
        return intent;
    }
    /** The text view of the screen showing exactly this text, or null. */
    public static android.widget.TextView findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    public static android.widget.TextView findText(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return (android.widget.TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of this type in the tree under view, or null. */
    public static <T extends android.view.View> T find(android.view.View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The arrow's angle in degrees (-180 to 180) as the window draws it once its turn has run: the window drawn (the
     * turn starts), the clock past the turn's end, the window drawn again; the angle read from the turn's
     * transformation at that time.
     */
    public static float drawnAngle(android.view.View screen, android.view.View arrow) {
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        screen.draw(canvas);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        screen.draw(canvas);
        android.view.animation.Animation turn = arrow.getAnimation();
        org.junit.Assert.assertTrue("the arrow's turn has not run to its end", turn != null && turn.hasEnded());
        android.view.animation.Transformation drawn = new android.view.animation.Transformation();
        turn.getTransformation(android.view.animation.AnimationUtils.currentAnimationTimeMillis(), drawn);
        float[] matrix = new float[9];
        drawn.getMatrix().getValues(matrix);
        return (float) Math.toDegrees(Math.atan2(matrix[android.graphics.Matrix.MSKEW_Y], matrix[android.graphics.Matrix.MSCALE_X]));
    }

    /** A turned chevron as drawn: shown, with an image, standing at the angle (0: down, closed; 180: up, open). */
    public static void assertChevron(android.widget.ImageView chevron, float angle) {
        org.junit.Assert.assertTrue("the chevron is shown", chevron.isShown());
        assertNotNull("the chevron draws an image", chevron.getDrawable());
        assertEquals("the chevron's angle", angle, ((chevron.getRotation() % 360) + 360) % 360, 0.5f);
    }
}
