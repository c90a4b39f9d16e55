/*
 * Wraps the bed time details screen: an included time-period view, bound as a TimePeriodBinding,
 * and a save button. inflate loads R.layout.activity_set_bed_time_details and hands the root to
 * bind. bind finds and binds the time period first, then the button, and throws through missing
 * for the first view that is absent; getRoot returns the root LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding2.TimePeriodBinding;
import com.dallenia.safepath.family.core.R;

/**
 * Views of activity_set_bed_time_details (SetBedTimeDetailsActivity).
 */
public final class SetBedTimeDetailsBinding implements ViewBinding {
    public final LinearLayout root;
    public final TimePeriodBinding timePeriod;
    public final Button saveButton;

    public SetBedTimeDetailsBinding(LinearLayout root, TimePeriodBinding timePeriod, Button saveButton) {
        this.root = root;
        this.timePeriod = timePeriod;
        this.saveButton = saveButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static SetBedTimeDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SetBedTimeDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attachToParent true with a null parent fails in
        // addView.
        View root = inflater.inflate(R.layout.activity_set_bed_time_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view; the first one missing is named in the exception. */
    public static SetBedTimeDetailsBinding bind(View rootView) {
        int id;
        id = R.id.time_period;
        View timePeriodView = ViewBindings.findChildViewById(rootView, id);
        if (timePeriodView == null) {
            throw missing(rootView, id);
        }
        // The nested binding is built only after the null check above, so TimePeriodBinding.bind
        // never receives a null view, and it runs before the save button is looked up.
        TimePeriodBinding timePeriod = TimePeriodBinding.bind(timePeriodView);
        id = R.id.save_button;
        Button saveButton = ViewBindings.findChildViewById(rootView, id);
        if (saveButton == null) {
            throw missing(rootView, id);
        }
        return new SetBedTimeDetailsBinding((LinearLayout) rootView, timePeriod, saveButton);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
