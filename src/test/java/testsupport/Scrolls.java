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

    /**
     * A list whose rows overflow it fills the window down to the view below it (null: none; a view that is gone
     * counts as none), which sits at the window's bottom; a finger dragging it up until it scrolls no further
     * brings its last row inside the list, drawn in the window. Returns that row.
     */
    public static View toLastRow(androidx.recyclerview.widget.RecyclerView list, View below) {
        View content = list.getRootView().findViewById(android.R.id.content);
        int[] at = new int[2];
        int[] window = new int[2];
        list.getLocationInWindow(at);
        content.getLocationInWindow(window);
        int bottom = window[1] + content.getHeight();
        if (below != null && below.getVisibility() != View.GONE) {
            int[] under = new int[2];
            below.getLocationInWindow(under);
            org.junit.Assert.assertEquals("the view below the list is not at the window's bottom", bottom, under[1] + below.getHeight());
            bottom = under[1];
        }
        org.junit.Assert.assertEquals("the list does not reach the view below it or the window's bottom", bottom, at[1] + list.getHeight());
        org.junit.Assert.assertTrue("the rows do not overflow the list", list.canScrollVertically(1));
        for (int i = 0; i < 20 && list.canScrollVertically(1); i++) {
            Taps.drag(list.getRootView(), at[0] + list.getWidth() / 2f, at[1] + list.getHeight() * 0.8f,
                    at[0] + list.getWidth() / 2f, at[1] + list.getHeight() * 0.2f);
        }
        androidx.recyclerview.widget.RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        org.junit.Assert.assertTrue("the last row is not shown", last != null && last.itemView.isShown());
        int[] row = new int[2];
        last.itemView.getLocationInWindow(row);
        org.junit.Assert.assertTrue("the last row is not drawn inside the list",
                row[1] >= at[1] && row[1] + last.itemView.getHeight() <= at[1] + list.getHeight());
        return last.itemView;
    }
}
