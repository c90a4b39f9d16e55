package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SwitchRowBinding implements ViewBinding {
    // layout variant this binding was created for
    public final int variant;
    public final ConstraintLayout layout;
    public final ConstraintLayout rootView;

    @Override
    public final View getRoot() {
        // Both branches go through getRootLayout(), which returns rootView for every variant, so
        // variants 0 and 1 share one root.
        switch (this.variant) {
            case 0:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    public final ConstraintLayout getRootLayout() {
        switch (this.variant) {
            case 0:
                return this.rootView;
            default:
                return this.rootView;
        }
    }

    // extraLayout is accepted but not kept
    public SwitchRowBinding(ConstraintLayout rootView, ConstraintLayout layout, TextView titleText, TextView subtitleText, SwitchCompat toggle, ConstraintLayout extraLayout) {
        this.variant = 0;
        this.rootView = rootView;
        this.layout = layout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toggle = toggle;
        findNamedViews();
    }

    public final TextView titleText;
    public final TextView subtitleText;
    public final SwitchCompat toggle;

    /**
     * Variant 1 takes extraLayout third instead of last. The other five arguments map to the same
     * fields as in the variant 0 constructor.
     */
    public SwitchRowBinding(ConstraintLayout rootView, ConstraintLayout layout, ConstraintLayout extraLayout, TextView titleText, TextView subtitleText, SwitchCompat toggle) {
        this.variant = 1;
        this.rootView = rootView;
        this.layout = layout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toggle = toggle;
        findNamedViews();
    }

    /** Looked up by id (row, or an alarm row's alarm_editable_area) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View row;
    /** Looked up by id (off_time_view, or an alarm row's cell_alarms_alarm_time_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView timeView;

    /** Fills the by-id fields from the root once the constructor has set it. */
    private void findNamedViews() {
        View namedRoot = getRoot();
        View rowView = namedRoot.findViewById(app.resources4.ViewIds.row);
        if (rowView == null) {
            rowView = namedRoot.findViewById(app.resources4.ViewIds.alarm_editable_area);
        }
        row = rowView instanceof android.view.View ? (android.view.View) rowView : null;
        View timeViewView = namedRoot.findViewById(app.resources4.ViewIds.off_time_view);
        if (timeViewView == null) {
            timeViewView = namedRoot.findViewById(app.resources4.ViewIds.cell_alarms_alarm_time_text_view);
        }
        timeView = timeViewView instanceof android.widget.TextView ? (android.widget.TextView) timeViewView : null;
    }
}
