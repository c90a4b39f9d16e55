package app.dispatch2;

import com.android.billingclient.api.ProductDetails;
import com.dallenia.safepath.family.core.debug.billing.InAppSubscriptionActivity;

import java.util.List;

/**
 * Shows the loaded subscription products on the in-app subscription screen (DispatchRunnable's
 * default branch, kind 20, for the screen, as that merged class cannot compile). A null list keeps
 * the previous productDetails and adapter contents.
 */
public final class SubscriptionListRunnable implements Runnable {
    public final List<ProductDetails> subscriptions;
    public final InAppSubscriptionActivity activity;

    public SubscriptionListRunnable(List<ProductDetails> subscriptions, InAppSubscriptionActivity activity) {
        this.subscriptions = subscriptions;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (subscriptions != null) {
            activity.setProductDetails(subscriptions);
            activity.getInAppSubscriptionAdapter().submitList(subscriptions);
        }
    }
}
