/*
 * Keeps the invite QR page's views (the QR image and its title, a Guideline, and texts and images
 * for the numbered steps) under a ScrollView root. Construction only stores the twelve views, and
 * getRoot returns the ScrollView as a View.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the invite QR page (fragment_invite_qr): the QR image with its title and the
 * numbered steps beside it. InviteQrFragment looks the views up and builds it.
 */
public final class FragmentInviteQrBinding implements ViewBinding {
    @NonNull public final ScrollView rootView;
    /**
     * The steps are not uniform: first has a description, a text and an image, second only a text,
     * third a text and an image, and fourth a description and an image, so code filling them must
     * handle each step by its own fields.
     */
    @NonNull public final TextView firstDescriptionTextView;
    @NonNull public final ImageView firstImageView;
    @NonNull public final TextView firstTextView;
    @NonNull public final TextView fourthDescriptionTextView;
    @NonNull public final ImageView fourthImageView;
    @NonNull public final ImageView qrImageView;
    @NonNull public final TextView qrTitleTextView;
    /**
     * A ConstraintLayout Guideline draws nothing; it only serves as an anchor that other views are
     * constrained to.
     */
    @NonNull public final Guideline rightGuideline;
    @NonNull public final TextView secondTextView;
    @NonNull public final ImageView thirdImageView;
    @NonNull public final TextView thirdTextView;

    /**
     * Most parameters are TextViews or ImageViews in alphabetical order, so a misplaced argument
     * still compiles and shows content in the wrong step.
     */
    public FragmentInviteQrBinding(@NonNull ScrollView rootView, @NonNull TextView firstDescriptionTextView,
            @NonNull ImageView firstImageView, @NonNull TextView firstTextView,
            @NonNull TextView fourthDescriptionTextView, @NonNull ImageView fourthImageView,
            @NonNull ImageView qrImageView, @NonNull TextView qrTitleTextView, @NonNull Guideline rightGuideline,
            @NonNull TextView secondTextView, @NonNull ImageView thirdImageView, @NonNull TextView thirdTextView) {
        this.rootView = rootView;
        this.firstDescriptionTextView = firstDescriptionTextView;
        this.firstImageView = firstImageView;
        this.firstTextView = firstTextView;
        this.fourthDescriptionTextView = fourthDescriptionTextView;
        this.fourthImageView = fourthImageView;
        this.qrImageView = qrImageView;
        this.qrTitleTextView = qrTitleTextView;
        this.rightGuideline = rightGuideline;
        this.secondTextView = secondTextView;
        this.thirdImageView = thirdImageView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
