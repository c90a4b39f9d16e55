/*
 * Wraps the invite-success layout. inflate loads R.layout.activity_invite_success and passes the
 * new root to bind. bind finds the title and description TextViews and three child views, and
 * wraps each child view in a CellBinding. It returns the holder only when all five lookups
 * succeed, and throws for the first one that fails, naming its id; getRoot returns the root
 * LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding2.CellBinding;
import com.dallenia.safepath.family.core.R;

/**
 * View binding for the layout activity_invite_success.xml: the title, the description and the three
 * choice cells (start the app, add more devices, create a new member).
 */
public final class InviteSuccessBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CellBinding firstItem;

    @NonNull
    public final TextView inviteSuccessDescription;

    @NonNull
    public final TextView inviteSuccessTitle;

    @NonNull
    public final CellBinding secondItem;

    @NonNull
    public final CellBinding thirdItem;

    public InviteSuccessBinding(@NonNull LinearLayout rootView, @NonNull CellBinding firstItem,
            @NonNull TextView inviteSuccessDescription, @NonNull TextView inviteSuccessTitle,
            @NonNull CellBinding secondItem, @NonNull CellBinding thirdItem) {
        this.rootView = rootView;
        this.firstItem = firstItem;
        this.inviteSuccessDescription = inviteSuccessDescription;
        this.inviteSuccessTitle = inviteSuccessTitle;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InviteSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the root's layout_ attributes give it no
        // layout params until a caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InviteSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent but false, so parent only supplies layout params and attaching happens
        // just below, only when asked; with attachToParent true, parent must not be null because
        // addView is called on it.
        View root = inflater.inflate(R.layout.activity_invite_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the inflated layout; a view missing from it ends in a NullPointerException naming its id. */
    @NonNull
    public static InviteSuccessBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so after a failed lookup it holds the id of the
        // missing view, and the message thrown at the end names exactly that one.
        int id = R.id.first_item;
        View firstItem = ViewBindings.findChildViewById(rootView, id);
        if (firstItem != null) {
            // Each child view is wrapped in its CellBinding right after it is found, before the
            // next lookup runs.
            CellBinding firstItemBinding = CellBinding.bind(firstItem);
            id = R.id.invite_success_description;
            TextView inviteSuccessDescription = ViewBindings.findChildViewById(rootView, id);
            if (inviteSuccessDescription != null) {
                id = R.id.invite_success_title;
                TextView inviteSuccessTitle = ViewBindings.findChildViewById(rootView, id);
                if (inviteSuccessTitle != null) {
                    id = R.id.second_item;
                    View secondItem = ViewBindings.findChildViewById(rootView, id);
                    if (secondItem != null) {
                        CellBinding secondItemBinding = CellBinding.bind(secondItem);
                        id = R.id.third_item;
                        View thirdItem = ViewBindings.findChildViewById(rootView, id);
                        if (thirdItem != null) {
                            CellBinding thirdItemBinding = CellBinding.bind(thirdItem);
                            // Casts the root to LinearLayout, so a layout whose root is another
                            // view type throws ClassCastException here.
                            return new InviteSuccessBinding((LinearLayout) rootView, firstItemBinding,
                                    inviteSuccessDescription, inviteSuccessTitle, secondItemBinding, thirdItemBinding);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
