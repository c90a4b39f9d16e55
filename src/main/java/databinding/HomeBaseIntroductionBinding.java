/*
 * Inflates and binds the home base introduction layout. inflate builds the view tree from
 * activity_home_base_introduction, optionally adds it to a parent and passes the root to bind.
 * bind looks up three child views by id and throws if any is missing. The resulting holder exposes
 * those views as public fields and keeps the ConstraintLayout root private behind getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dallenia.safepath.family.core.R;

/**
 * View binding for the layout activity_home_base_introduction.xml: holds its root and the views the screen uses.
 */
public final class HomeBaseIntroductionBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView callLinkTextView;

    @NonNull
    public final Button continueButton;

    @NonNull
    public final TextView titleTextView;

    public HomeBaseIntroductionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView callLinkTextView, @NonNull Button continueButton, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.callLinkTextView = callLinkTextView;
        this.continueButton = continueButton;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBaseIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching: the returned root has no parent, so the caller must add it
        // to a window or view group, for example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBaseIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to supply LayoutParams while attachToRoot stays false;
        // attaching happens in the next step, so bind receives the inflated root and not the
        // parent. Calling with attachToParent true and a null parent fails at addView with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_home_base_introduction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the inflated layout; a view missing from it ends in a NullPointerException naming its id. */
    @NonNull
    public static HomeBaseIntroductionBinding bind(@NonNull View rootView) {
        // Checks run in the order call_link_text_view, continue_button, title_text_view, so with
        // two views absent the exception names the earlier one.
        int id = 0;
        id = R.id.call_link_text_view;
        TextView callLinkTextView = ViewBindings.findChildViewById(rootView, id);
        if (callLinkTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.continue_button;
        Button continueButton = ViewBindings.findChildViewById(rootView, id);
        if (continueButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.title_text_view;
        TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
        if (titleTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root must be a ConstraintLayout or this cast throws ClassCastException.
        return new HomeBaseIntroductionBinding((ConstraintLayout) rootView, callLinkTextView, continueButton, titleTextView);
    }
}
