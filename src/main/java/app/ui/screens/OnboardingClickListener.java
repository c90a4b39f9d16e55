/*
 * Handles four click actions for the family hub's onboarding and banner area, choosing the action
 * by the index fixed at construction. Each branch works on the stored fragment, either opening an
 * activity or hiding a banner, and index 3 or any other value takes the last branch.
 */
package app.ui.screens;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.StatusToolbarBinding;
import app.navigator.BaseFragment;
import app.resources4.StringIds;
import jonathanfinerty.once.Once;
import app.ui.binding2.DashboardItemBinding;
import app.ui.binding2.HomeBinding;
import com.avast.android.ui.view.Banner;

import java.util.Objects;

public final class OnboardingClickListener implements View.OnClickListener {
    public final int index;
    public final FamilyHubFragment fragment;

    public OnboardingClickListener(FamilyHubFragment familyHubFragment, int index) {
        this.index = index;
        this.fragment = familyHubFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        if (i == 0) {
            FamilyHubFragment this$0 = this.fragment;
            FamilyHubFragment.Companion companion = FamilyHubFragment.Companion;
            // The extras open the profile screen in onboarding mode, launched from main, with its
            // explanation view turned off.
            Bundle bundle = new Bundle();
            bundle.putBoolean("EXTRA_SHOW_EXPLANATION_VIEW", false);
            bundle.putBoolean("EXTRA_ONBOARDING_FLOW", true);
            bundle.putBoolean("EXTRA_FROM_MAIN", true);
            // The event is logged before the activity starts.
            this$0.filterHelper.logEvent("AddProfileBtn");
            this$0.startActivityWithExtras(StringIds.FamilyProfileActivity, bundle);
        } else if (i == 1) {
            BaseFragment this$02 = this.fragment;
            FamilyHubFragment.Companion companion = FamilyHubFragment.Companion;
            this$02.startActivityWithExtras(StringIds.HomeBaseOfflineActivity, null);
        } else if (i == 2) {
            FamilyHubFragment this$03 = this.fragment;
            FamilyHubFragment.Companion companion2 = FamilyHubFragment.Companion;
            Objects.requireNonNull(this$03.getViewModel());
            // Recording the tag as done keeps the home base banner from appearing again; the view
            // model check before it throws if the view model is null.
            Once.markDone("ONCE_HOME_BASE_BANNER_SHOWN");
            HomeBinding homeBinding = this$03.binding;
            // Throws if the binding is already gone, so this branch needs a live fragment view.
            Objects.requireNonNull(homeBinding);
            ConstraintLayout bannerLayout = (ConstraintLayout) ((DashboardItemBinding) homeBinding.onboardBanner).viewD;
            // GONE hides the onboarding banner and frees its layout space for this view only; the
            // done tag is what keeps it hidden later.
            bannerLayout.setVisibility(View.GONE);
        } else {
            FamilyHubFragment this$04 = this.fragment;
            FamilyHubFragment.Companion companion3 = FamilyHubFragment.Companion;
            HomeBinding homeBinding2 = this$04.binding;
            Objects.requireNonNull(homeBinding2);
            Banner bannerLayout2 = (Banner) ((StatusToolbarBinding) homeBinding2.whatsNewBannerContainer).bannerLayout;
            // The what's-new banner is hidden before the tutorial is logged and opened, so it is
            // already gone when the user returns to this screen.
            bannerLayout2.setVisibility(View.GONE);
            this$04.filterHelper.logEvent("TutorialTourStartBtn");
            this$04.startActivityWithExtras(StringIds.WhatIsNewActivity, null);
        }
    }
}
