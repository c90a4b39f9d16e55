/*
 * Groups the ring dialog's views, namely a ScrollView root, a ConstraintLayout container, a Lottie
 * animation view and three TextViews for description, title and the OK action, so the fragment can
 * read them through these fields.
 */
package databinding;

import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of dialog_fragment_ring (JalnoRioFragment), which looks them up and builds this holder.
 */
public final class DialogFragmentRingBinding implements ViewBinding {
    public final ScrollView root;
    public final LottieAnimationView animationView;
    public final ConstraintLayout container;
    public final TextView jalnoRioDescription;
    public final TextView jalnoRioTitle;
    public final TextView ringOkButton;

    /**
     * jalnoRioDescription, jalnoRioTitle and ringOkButton are all TextViews in that order; mixing
     * them up compiles without error.
     */
    public DialogFragmentRingBinding(ScrollView root, LottieAnimationView animationView, ConstraintLayout container, TextView jalnoRioDescription, TextView jalnoRioTitle, TextView ringOkButton) {
        this.root = root;
        this.animationView = animationView;
        this.container = container;
        this.jalnoRioDescription = jalnoRioDescription;
        this.jalnoRioTitle = jalnoRioTitle;
        this.ringOkButton = ringOkButton;
    }

    /**
     * Returns the ScrollView rather than container; code that needs the ConstraintLayout must go
     * through the container field.
     */
    @Override
    public ScrollView getRoot() {
        return root;
    }
}
