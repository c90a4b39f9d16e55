package com.dallenia.safepath.family.core.activity.reward;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.binding.StatusToolbarBinding;

/**
 * View binding for activity_rewards.xml under the names the rewards screen uses: frame is the late
 * bedtime button, button the disable off-time button, view the extend time-limit button, text the
 * edit rewards button; icon and image are the rewards image and the all-rewards-sent image;
 * subtitle is the title text and title the description text.
 */
public final class ActivityRewardsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View image;

    @NonNull
    public final View button;

    @NonNull
    public final View text;

    @NonNull
    public final View view;

    @NonNull
    public final View frame;

    @NonNull
    public final ConstraintLayout mainContent;

    @NonNull
    public final TextView title;

    @NonNull
    public final View icon;

    @NonNull
    public final View subtitle;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final StatusToolbarBinding toolbar;

    public ActivityRewardsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView allRewardsSentImageView,
            @NonNull Button disableOffTimeButton, @NonNull Button editRewardsButton,
            @NonNull Button extendTimeLimitButton, @NonNull Button lateBedtimeButton,
            @NonNull ConstraintLayout mainContent, @NonNull TextView rewardsDescriptionTextView,
            @NonNull ImageView rewardsImageView, @NonNull TextView rewardsTitleTextView,
            @NonNull ScrollView scrollView, @NonNull StatusToolbarBinding toolbar) {
        this.rootView = rootView;
        this.image = allRewardsSentImageView;
        this.button = disableOffTimeButton;
        this.text = editRewardsButton;
        this.view = extendTimeLimitButton;
        this.frame = lateBedtimeButton;
        this.mainContent = mainContent;
        this.title = rewardsDescriptionTextView;
        this.icon = rewardsImageView;
        this.subtitle = rewardsTitleTextView;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The root, as the screen passes it to setContentView. */
    @NonNull
    public ConstraintLayout getLayout() {
        return rootView;
    }
}
