/*
 * One stateless listener, shared through INSTANCE, lets a view's parent see that view's touches.
 */
package app.dashboard2;

import android.view.MotionEvent;
import android.view.View;

// Forwards touch events to the parent view without consuming them.
public final class TouchListener implements View.OnTouchListener {
    public static final TouchListener INSTANCE = new TouchListener();

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        p1.ChildDashboardCompanion companion = ChildDashboardFragment.Companion;
        Object parent = view.getParent();
        // A view with no parent, such as one already detached, is passed over.
        if (parent != null) {
            ((View) parent).onTouchEvent(event);
        }
        // Returning false leaves the event unconsumed, so the view itself still handles it after
        // the parent has seen it.
        return false;
    }
}
