/*
 * Holds the nine views of the drive-score card and returns its root from getRoot. The constructor
 * only stores each given view in its final field, with no lookups or checks. Filling the card, and
 * choosing between the score and the no-info text, is left to the code that uses the binding.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of view_score_slider_card, the drive-score card of the profile screen. */
public final class ScoresSliderCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    /**
     * A view of its own beside the progress bar and its text. The binding sets no visibility, so
     * callers choose which of them show.
     */
    @NonNull
    public final TextView noInfoText;
    @NonNull
    public final ImageView scoreCardIcon;
    @NonNull
    public final TextView scoreCardSubtitle;
    @NonNull
    public final TextView scoreCardTitle;
    /**
     * Setting this bar's progress does not change scoreProgressTextView, which is a separate view
     * that must be updated on its own.
     */
    @NonNull
    public final ProgressBar scoreProgressBar;
    @NonNull
    public final TextView scoreProgressTextView;
    /**
     * The see-all control is a ConstraintLayout, not a Button. Its label is the separate
     * seeAllTextView.
     */
    @NonNull
    public final ConstraintLayout seeAllButton;
    @NonNull
    public final TextView seeAllTextView;

    public ScoresSliderCardBinding(@NonNull ConstraintLayout root, @NonNull TextView noInfoText,
            @NonNull ImageView scoreCardIcon, @NonNull TextView scoreCardSubtitle,
            @NonNull TextView scoreCardTitle, @NonNull ProgressBar scoreProgressBar,
            @NonNull TextView scoreProgressTextView, @NonNull ConstraintLayout seeAllButton,
            @NonNull TextView seeAllTextView) {
        this.root = root;
        this.noInfoText = noInfoText;
        this.scoreCardIcon = scoreCardIcon;
        this.scoreCardSubtitle = scoreCardSubtitle;
        this.scoreCardTitle = scoreCardTitle;
        this.scoreProgressBar = scoreProgressBar;
        this.scoreProgressTextView = scoreProgressTextView;
        this.seeAllButton = seeAllButton;
        this.seeAllTextView = seeAllTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
