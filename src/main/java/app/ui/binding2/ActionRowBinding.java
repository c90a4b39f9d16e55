package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.avast.android.ui.view.list.ActionRow;

public final class ActionRowBinding implements ViewBinding {
    // layout variant this binding was created for; variant 0 has an ActionRow root
    public final int variant;
    public final FrameLayout rootView;

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                // For variant 0 the root must be an ActionRow, or this cast throws
                // ClassCastException.
                return (ActionRow) this.rootView;
            default:
                return this.rootView;
        }
    }

    /** The root frame (an ActionRow for variant 0), as the row adapters and state binders read it. */
    public FrameLayout getFrame() {
        return rootView;
    }

    public ActionRowBinding(FrameLayout rootView, int i) {
        this.variant = i;
        this.rootView = rootView;
    }
}
