/*
 * Wraps the set-bed-time screen: a title, a description and two buttons, one to skip and one to
 * set now. inflate loads R.layout.activity_set_bed_time and gives the root to bind. bind looks the
 * four views up in that order and throws for the first one missing, with the message built by
 * missing; getRoot returns the root LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dallenia.safepath.family.core.R;

/**
 * Views of activity_set_bed_time (SetBedTimeActivity).
 */
public final class SetBedTimeBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView title;
    public final TextView description;
    public final Button skipSettingBedTimeButton;
    public final Button setNowButton;

    public SetBedTimeBinding(LinearLayout root, TextView title, TextView description, Button skipSettingBedTimeButton, Button setNowButton) {
        this.root = root;
        this.title = title;
        this.description = description;
        this.skipSettingBedTimeButton = skipSettingBedTimeButton;
        this.setNowButton = setNowButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static SetBedTimeBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes give it no layout params until a caller
        // adds the view to a container.
        return inflate(inflater, null, false);
    }

    public static SetBedTimeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent, if given, only supplies layout params; attachToParent true with a null parent
        // fails in addView.
        View root = inflater.inflate(R.layout.activity_set_bed_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view; the first one missing is named in the exception. */
    public static SetBedTimeBinding bind(View rootView) {
        int id;
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw missing(rootView, id);
        }
        id = R.id.description;
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
            throw missing(rootView, id);
        }
        id = R.id.skip_setting_bed_time_button;
        Button skipSettingBedTimeButton = ViewBindings.findChildViewById(rootView, id);
        if (skipSettingBedTimeButton == null) {
            throw missing(rootView, id);
        }
        id = R.id.set_now_button;
        Button setNowButton = ViewBindings.findChildViewById(rootView, id);
        if (setNowButton == null) {
            throw missing(rootView, id);
        }
        return new SetBedTimeBinding((LinearLayout) rootView, title, description, skipSettingBedTimeButton, setNowButton);
    }

    /**
     * Returns the exception instead of throwing it, so each call site can write throw missing(...)
     * and the compiler treats that path as ending there.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
