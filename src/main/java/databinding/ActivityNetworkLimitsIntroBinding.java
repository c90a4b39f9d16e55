/*
 * Binds the network limits intro layout, whose only required child is the set-now button. bind
 * checks it inside a labelled block and either returns from inside or breaks out to one shared
 * throw.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.R;


/** Views of activity_network_limits_intro, looked up by id when bound. */
public final class ActivityNetworkLimitsIntroBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final com.avast.android.ui.view.AnchoredButton setNowButton;

    public ActivityNetworkLimitsIntroBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, com.avast.android.ui.view.AnchoredButton setNowButton) {
        this.rootView = rootView;
        this.setNowButton = setNowButton;
    }

    public static ActivityNetworkLimitsIntroBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated against parent without attaching; added only when attachToParent is true, which
     * needs a non-null parent.
     */
    public static ActivityNetworkLimitsIntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_network_limits_intro, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Fails with the resource name of the first required view that is missing. */
    public static ActivityNetworkLimitsIntroBinding bind(View rootView) {
        int id = 0;
        // break missing skips the return and lands on the throw, so every failure uses one
        // exception line.
        missing: {
            id = R.id.set_now_button;
            com.avast.android.ui.view.AnchoredButton setNowButton = ViewBindings.findChildViewById(rootView, id);
            // id still holds set_now_button's id here, and the exception reports that name.
            if (setNowButton == null) break missing;
            return new ActivityNetworkLimitsIntroBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, setNowButton);
        }
        // Reached only through break missing; the message reads "Missing required view with ID:
        // <package>:id/set_now_button".
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
