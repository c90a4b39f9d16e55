package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTextsBinding implements ViewBinding {
    // layout variant this binding was created for
    public final int variant;
    public final View divider;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView timeText;
    public final ConstraintLayout rootView;

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    public final ConstraintLayout getRootLayout() {
        switch (this.variant) {
            case 0:
                return this.rootView;
            default:
                return this.rootView;
        }
    }

    public ConstraintTextsBinding(ConstraintLayout rootView, View divider, TextView titleText, TextView timeText, TextView subtitleText) {
        this.variant = 0;
        this.rootView = rootView;
        this.divider = divider;
        this.titleText = titleText;
        this.timeText = timeText;
        this.subtitleText = subtitleText;
        findNamedViews();
    }

    /**
     * Same view types as the other constructor in a different order, tagged variant 1. A call
     * whose five views after the root are all typed TextView matches both constructors and does
     * not compile, so type the divider argument as View in the position you want.
     */
    public ConstraintTextsBinding(ConstraintLayout rootView, TextView titleText, TextView timeText, View divider, TextView subtitleText) {
        this.variant = 1;
        this.rootView = rootView;
        this.titleText = titleText;
        this.timeText = timeText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        findNamedViews();
    }

    /** Looked up by id (page_number_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView pageNumberTextView;
    /** Looked up by id (dots_space) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View dotsSpace;
    /** Looked up by id (banner_title) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView bannerTitle;
    /** Looked up by id (banner_subtitle) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView bannerSubtitle;

    /** Fills the by-id fields from the root once the constructor has set it. */
    private void findNamedViews() {
        View namedRoot = getRoot();
        View pageNumberTextViewView = namedRoot.findViewById(app.resources4.ViewIds.page_number_text_view);
        pageNumberTextView = pageNumberTextViewView instanceof android.widget.TextView ? (android.widget.TextView) pageNumberTextViewView : null;
        View dotsSpaceView = namedRoot.findViewById(app.resources4.ViewIds.dots_space);
        dotsSpace = dotsSpaceView instanceof android.view.View ? (android.view.View) dotsSpaceView : null;
        View bannerTitleView = namedRoot.findViewById(app.resources4.ViewIds.banner_title);
        bannerTitle = bannerTitleView instanceof android.widget.TextView ? (android.widget.TextView) bannerTitleView : null;
        View bannerSubtitleView = namedRoot.findViewById(app.resources4.ViewIds.banner_subtitle);
        bannerSubtitle = bannerSubtitleView instanceof android.widget.TextView ? (android.widget.TextView) bannerSubtitleView : null;
    }
}
