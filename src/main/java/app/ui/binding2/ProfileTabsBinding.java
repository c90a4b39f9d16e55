package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.dallenia.safepath.family.core.component.CircleStrokeView;

import androidx.viewbinding.ViewBinding;

/**
 * Shared by three layouts whose views differ in type. Most fields are typed View so each
 * constructor can store whatever its layout has in that slot, and a field's name need not match
 * the kind of view it holds.
 */
public final class ProfileTabsBinding implements ViewBinding {
    public final View guidelineStart;
    public final ImageView avatarImage;
    public final View groupContent;
    public final ConstraintLayout rootLayout;
    public final View subtitleText;
    public final TextView footerText;
    public final View tabLayout;
    public final TextView titleText;
    // Which of the layouts sharing this binding was bound.
    public final int variant;
    public final View circleStrokeView;
    public final View pagerView;

    /**
     * rootLayout is returned for every variant.
     */
    public final ConstraintLayout getRootLayout() {
        switch (this.variant) {
            case 0:
                return this.rootLayout;
            case 1:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return getRootLayout();
            case 1:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    /**
     * Variant 0: guidelineStart, groupContent, circleStrokeView and subtitleText hold Guidelines,
     * and footerText holds a Button.
     */
    public ProfileTabsBinding(ConstraintLayout rootLayout, Guideline guidelineStart, Button footerText, Guideline groupContent, TextView titleText, Guideline circleStrokeView, ImageView avatarImage, ViewPager2 pagerView, TabLayout tabLayout, Guideline subtitleText) {
        this.variant = 0;
        this.rootLayout = rootLayout;
        this.guidelineStart = guidelineStart;
        this.footerText = footerText;
        this.groupContent = groupContent;
        this.titleText = titleText;
        this.circleStrokeView = circleStrokeView;
        this.avatarImage = avatarImage;
        this.pagerView = pagerView;
        this.tabLayout = tabLayout;
        this.subtitleText = subtitleText;
        findNamedViews();
    }

    /**
     * Variant 1: guidelineStart, subtitleText and tabLayout hold TextViews, groupContent a Group,
     * and pagerView an ImageView.
     */
    public ProfileTabsBinding(ConstraintLayout rootLayout, TextView titleText, ImageView avatarImage, TextView guidelineStart, Group groupContent, CircleStrokeView circleStrokeView, TextView subtitleText, TextView footerText, ImageView pagerView, TextView tabLayout) {
        this.variant = 1;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.guidelineStart = guidelineStart;
        this.groupContent = groupContent;
        this.circleStrokeView = circleStrokeView;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.pagerView = pagerView;
        this.tabLayout = tabLayout;
        findNamedViews();
    }

    /**
     * Variant 2: circleStrokeView holds a LinearLayout, pagerView a CircularImageView, and
     * tabLayout a NumberPicker.
     */
    public ProfileTabsBinding(ConstraintLayout rootLayout, Guideline guidelineStart, Guideline groupContent, ImageView avatarImage, LinearLayout circleStrokeView, TextView titleText, TextView subtitleText, TextView footerText, CircularImageView pagerView, NumberPicker tabLayout) {
        this.variant = 2;
        this.rootLayout = rootLayout;
        this.guidelineStart = guidelineStart;
        this.groupContent = groupContent;
        this.avatarImage = avatarImage;
        this.circleStrokeView = circleStrokeView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.pagerView = pagerView;
        this.tabLayout = tabLayout;
        findNamedViews();
    }

    /** Looked up by id (score_progress_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView scoreProgressTextView;
    /** Looked up by id (score_progress_bar) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.ProgressBar scoreProgressBar;
    /** Looked up by id (score_group) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View scoreGroup;
    /** Looked up by id (empty_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView emptyTextView;
    /** Looked up by id (passenger_only_image_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.ImageView passengerOnlyImageView;

    /** Fills the by-id fields from the root once the constructor has set it. */
    private void findNamedViews() {
        View namedRoot = getRoot();
        View scoreProgressTextViewView = namedRoot.findViewById(app.resources4.ViewIds.score_progress_text_view);
        scoreProgressTextView = scoreProgressTextViewView instanceof android.widget.TextView ? (android.widget.TextView) scoreProgressTextViewView : null;
        View scoreProgressBarView = namedRoot.findViewById(app.resources4.ViewIds.score_progress_bar);
        scoreProgressBar = scoreProgressBarView instanceof android.widget.ProgressBar ? (android.widget.ProgressBar) scoreProgressBarView : null;
        View scoreGroupView = namedRoot.findViewById(app.resources4.ViewIds.score_group);
        scoreGroup = scoreGroupView instanceof android.view.View ? (android.view.View) scoreGroupView : null;
        View emptyTextViewView = namedRoot.findViewById(app.resources4.ViewIds.empty_text_view);
        emptyTextView = emptyTextViewView instanceof android.widget.TextView ? (android.widget.TextView) emptyTextViewView : null;
        View passengerOnlyImageViewView = namedRoot.findViewById(app.resources4.ViewIds.passenger_only_image_view);
        passengerOnlyImageView = passengerOnlyImageViewView instanceof android.widget.ImageView ? (android.widget.ImageView) passengerOnlyImageViewView : null;
    }
}
