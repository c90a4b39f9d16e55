/*
 * Holds the location-alerts views that its caller supplies. There is no inflate or bind here, so
 * the caller finds each view and passes it in, and getRoot returns the LinearLayout given first.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the location-alerts screen (MinoVikActivity): the safety-areas and scheduled-alerts
 * entries with their titles.
 */
public final class ActivityLocationAlertsBinding implements ViewBinding {
    public final LinearLayout root;
    public final ConstraintLayout safetyAreasLayout;
    public final TextView safetyAreasTitle;
    public final ConstraintLayout zensaLorLayout;
    public final TextView zensaLorTitle;
    public final TextView titleTextView;

    /**
     * Stores the arguments as given, with no null checks, so a view the caller failed to find
     * surfaces only when its field is used.
     */
    public ActivityLocationAlertsBinding(LinearLayout root, ConstraintLayout safetyAreasLayout, TextView safetyAreasTitle, ConstraintLayout zensaLorLayout, TextView zensaLorTitle, TextView titleTextView) {
        this.root = root;
        this.safetyAreasLayout = safetyAreasLayout;
        this.safetyAreasTitle = safetyAreasTitle;
        this.zensaLorLayout = zensaLorLayout;
        this.zensaLorTitle = zensaLorTitle;
        this.titleTextView = titleTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
