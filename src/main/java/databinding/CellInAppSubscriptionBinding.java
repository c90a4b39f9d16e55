package databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of cell_in_app_subscription (one product row of InAppSubscriptionAdapter), which looks them
 * up and builds this holder. layoutVariant is the generated binding's variant tag; the root is
 * always the ConstraintLayout.
 */
public final class CellInAppSubscriptionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView inAppSubscriptionPriceTextView;
    public final TextView inAppSubscriptionTitleTextView;
    public final int layoutVariant;

    public CellInAppSubscriptionBinding(ConstraintLayout root, TextView inAppSubscriptionPriceTextView,
            TextView inAppSubscriptionTitleTextView, int layoutVariant) {
        this.root = root;
        this.inAppSubscriptionPriceTextView = inAppSubscriptionPriceTextView;
        this.inAppSubscriptionTitleTextView = inAppSubscriptionTitleTextView;
        this.layoutVariant = layoutVariant;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
