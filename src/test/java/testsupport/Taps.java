package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/** A finger's tap where it lands, rather than performClick on a chosen view. */
public final class Taps {

    private Taps() {
    }

    /** Taps the view at (x, y) px of its own area: the view and its children decide who gets it. */
    public static void at(View view, float x, float y) {
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the list's row at its middle (bottom false) or 2 px above its bottom edge, once the list shows it. */
    public static void row(View screen, int list, int row, boolean bottom) {
        View cell = shown(screen, list, row);
        at(cell, cell.getWidth() / 2f, bottom ? cell.getHeight() - 2f : cell.getHeight() / 2f);
    }

    /** The list's row once the screen shows the list with it and has had every answer that rebuilds it (Wait.settled). */
    public static View shown(View screen, int list, int row) {
        androidx.recyclerview.widget.RecyclerView[] rows = {null};
        Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            rows[0] = screen.findViewById(list);
            return rows[0] != null && rows[0].isShown() && rows[0].getChildCount() > row;
        });
        Wait.settled();
        return rows[0].getChildAt(row);
    }

    /**
     * A finger's drag up, by about two items, on the wheel (NumberPicker, the id) that a list's row shows once it shows one:
     * the wheel turns to its next value.
     */
    public static void turnShownWheel(android.view.ViewGroup list, int id) {
        View[] shown = {null};
        Wait.until(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View picker = list.getChildAt(i).findViewById(id);
                if (picker != null && picker.isShown() && picker.getHeight() > 0) shown[0] = picker;
            }
            return shown[0] != null;
        });
        if (shown[0] == null) throw new AssertionError("no wheel shows");
        View wheel = shown[0];
        wheel.requestRectangleOnScreen(new android.graphics.Rect(0, 0, wheel.getWidth(), wheel.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        View root = wheel.getRootView();
        int[] at = new int[2];
        wheel.getLocationInWindow(at);
        float x = at[0] + wheel.getWidth() / 2f;
        float y = at[1] + wheel.getHeight() / 2f;
        float step = wheel.getHeight() / 12f;
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(0, i * 100, MotionEvent.ACTION_MOVE, x, y - i * step, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(0, 1100, MotionEvent.ACTION_UP, x, y - 10 * step, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the middle of the view where its window draws it, as a finger does: whatever lies on top there gets it. */
    public static void drawn(View view) {
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            throw new AssertionError(view.getResources().getResourceEntryName(view.getId()) + " is not drawn in the window");
        }
        at(root, x, y);
    }

    /** A finger's drag across the window (the root view) from one point to another, in ten moves, in px of the window. */
    public static void drag(View root, float fromX, float fromY, float toX, float toY) {
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(0, i * 20, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10f, fromY + (toY - fromY) * i / 10f, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(0, 220, MotionEvent.ACTION_UP, toX, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
