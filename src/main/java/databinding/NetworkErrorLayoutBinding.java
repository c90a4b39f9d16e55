/*
 * Wraps the network error layout and its two buttons, an action-text button and a secondary
 * button. inflate loads R.layout.network_error_layout and passes the root to bind. bind checks
 * each button in turn and throws as soon as one is missing, naming its id; getRoot returns the
 * root LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dallenia.safepath.family.core.R;

/**
 * View binding for the layout network_error_layout.xml: holds its root and the views the screen uses.
 */
public final class NetworkErrorLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button actionTextButton;

    @NonNull
    public final Button secondaryButton;

    public NetworkErrorLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button actionTextButton, @NonNull Button secondaryButton) {
        this.rootView = rootView;
        this.actionTextButton = actionTextButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NetworkErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NetworkErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attachToParent true with a null parent fails in
        // addView below.
        View root = inflater.inflate(R.layout.network_error_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the inflated layout; a view missing from it ends in a NullPointerException naming its id. */
    @NonNull
    public static NetworkErrorLayoutBinding bind(@NonNull View rootView) {
        // Each lookup has its own check, so the exception names the first missing button; if
        // action_text_button is absent, secondary_button is never looked up.
        int id = 0;
        id = R.id.action_text_button;
        Button actionTextButton = ViewBindings.findChildViewById(rootView, id);
        if (actionTextButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.secondary_button;
        Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
        if (secondaryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Both buttons are non-null here; the root must be a LinearLayout or the cast throws
        // ClassCastException.
        return new NetworkErrorLayoutBinding((LinearLayout) rootView, actionTextButton, secondaryButton);
    }
}
