/*
 * Binds the limit list layout. bind checks a header and three ConstraintLayout rows
 * (data_progress_bar, text_progress_bar, call_progress_bar) in that order inside a labelled block,
 * and any missing view breaks out to one shared throw.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.R;


/** Views of activity_network_limits_limit_list, looked up by id when bound. */
public final class ActivityNetworkLimitsLimitListBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * A library ScreenHeader found under the id title; it is checked first.
     */
    public final com.avast.android.ui.ScreenHeader title;
    /**
     * The three progress entries are ConstraintLayout containers, not ProgressBar widgets, so
     * anything inside them must be looked up from the container.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout dataProgressBar;
    public final androidx.constraintlayout.widget.ConstraintLayout textProgressBar;
    public final androidx.constraintlayout.widget.ConstraintLayout callProgressBar;

    /**
     * The three ConstraintLayout parameters share a type, so the compiler cannot catch them passed
     * in the wrong order.
     */
    public ActivityNetworkLimitsLimitListBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, com.avast.android.ui.ScreenHeader title, androidx.constraintlayout.widget.ConstraintLayout dataProgressBar, androidx.constraintlayout.widget.ConstraintLayout textProgressBar, androidx.constraintlayout.widget.ConstraintLayout callProgressBar) {
        this.rootView = rootView;
        this.title = title;
        this.dataProgressBar = dataProgressBar;
        this.textProgressBar = textProgressBar;
        this.callProgressBar = callProgressBar;
    }

    public static ActivityNetworkLimitsLimitListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated against parent without attaching; added only when attachToParent is true, which
     * needs a non-null parent.
     */
    public static ActivityNetworkLimitsLimitListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_network_limits_limit_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Fails with the resource name of the first required view that is missing. */
    public static ActivityNetworkLimitsLimitListBinding bind(View rootView) {
        // Updated before every lookup, so after a break it names the view that failed.
        int id = 0;
        missing: {
            id = R.id.title;
            com.avast.android.ui.ScreenHeader title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missing;
            // Example: title is found but data_progress_bar is missing. id now holds
            // data_progress_bar's id, the break skips the text and call lookups, and the message
            // ends with ":id/data_progress_bar".
            id = R.id.data_progress_bar;
            androidx.constraintlayout.widget.ConstraintLayout dataProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (dataProgressBar == null) break missing;
            id = R.id.text_progress_bar;
            androidx.constraintlayout.widget.ConstraintLayout textProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (textProgressBar == null) break missing;
            id = R.id.call_progress_bar;
            androidx.constraintlayout.widget.ConstraintLayout callProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (callProgressBar == null) break missing;
            // Reached only when all four lookups succeed; the root must still cast to
            // ConstraintLayout.
            return new ActivityNetworkLimitsLimitListBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, title, dataProgressBar, textProgressBar, callProgressBar);
        }
        // Shared failure path for every break missing above.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
