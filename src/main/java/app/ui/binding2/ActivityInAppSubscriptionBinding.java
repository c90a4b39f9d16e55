/*
 * Groups the views of the in-app subscription screen so a caller can wire both buttons and fill
 * the product list from one object. The views arrive already found through the constructor, and no
 * lookup happens here.
 */
package app.ui.binding2;

import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of the in-app subscription debug screen: subscribe and restore buttons and the product list. */
public final class ActivityInAppSubscriptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button inAppSubscriptionButton;
    @NonNull
    public final RecyclerView inAppSubscriptionRecyclerView;
    @NonNull
    public final Button restoreSubscriptionButton;

    /**
     * Both buttons have the same type, so swapping the subscribe and restore arguments compiles
     * but puts each handler on the other button.
     */
    public ActivityInAppSubscriptionBinding(@NonNull ConstraintLayout rootView, @NonNull Button inAppSubscriptionButton, @NonNull RecyclerView inAppSubscriptionRecyclerView, @NonNull Button restoreSubscriptionButton) {
        this.rootView = rootView;
        this.inAppSubscriptionButton = inAppSubscriptionButton;
        this.inAppSubscriptionRecyclerView = inAppSubscriptionRecyclerView;
        this.restoreSubscriptionButton = restoreSubscriptionButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
