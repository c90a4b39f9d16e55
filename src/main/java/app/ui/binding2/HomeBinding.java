package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_family (the family hub, FamilyHubFragment). The fragment looks the views up
 * itself and builds this holder; the three banners come as their own bindings (offline: CellBinding,
 * onboarding: DashboardItemBinding, what's new: StatusToolbarBinding). MainActivity reads
 * internetPausedDialog to show the "internet paused" card while the hub is the current tab.
 */
public final class HomeBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final View addFirstMemberButton;
    /** Absent from some layouts, so it may be null. */
    public final View barrier;
    public final TextView degradedDescriptionTextView;
    public final View degradedGroup;
    public final TextView degradedTitleTextView;
    public final Object offlineBanner;
    public final Object onboardBanner;
    public final View internetPausedDialog;
    public final TextView internetPausedText;
    public final TextView internetResumedText;
    public final View intoTabLayout;
    public final View notification;
    public final View swipeRefreshLayout;
    public final View viewPager;
    public final Object whatsNewBanner;

    public HomeBinding(CoordinatorLayout rootView, View addFirstMemberButton, View barrier,
            TextView degradedDescriptionTextView, View degradedGroup, TextView degradedTitleTextView,
            Object offlineBanner, Object onboardBanner, View internetPausedDialog, TextView internetPausedText,
            TextView internetResumedText, View intoTabLayout, View notification, View swipeRefreshLayout,
            View viewPager, Object whatsNewBanner) {
        this.rootView = rootView;
        this.addFirstMemberButton = addFirstMemberButton;
        this.barrier = barrier;
        this.degradedDescriptionTextView = degradedDescriptionTextView;
        this.degradedGroup = degradedGroup;
        this.degradedTitleTextView = degradedTitleTextView;
        this.offlineBanner = offlineBanner;
        this.onboardBanner = onboardBanner;
        this.internetPausedDialog = internetPausedDialog;
        this.internetPausedText = internetPausedText;
        this.internetResumedText = internetResumedText;
        this.intoTabLayout = intoTabLayout;
        this.notification = notification;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.viewPager = viewPager;
        this.whatsNewBanner = whatsNewBanner;
        findNamedViews();
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /** The offline banner's root view (of the offlineBanner binding), under the name the hub's alert click handler passes to MainActivity. */
    public View noInternetBanner;
    /** A StatusToolbarBinding (banner variant) over the whats_new_banner_container view; null when the layout lacks it. */
    public Object whatsNewBannerContainer;
    /** Looked up by id (score_progress_bar) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.ProgressBar scoreProgressBar;
    /** Looked up by id (score_progress_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView scoreProgressTextView;
    /** The onboarding banner's binding (onboardBanner, a DashboardItemBinding over hb_onboard_banner_container), under the name OnboardingClickListener casts. */
    public Object hbOnboardBannerContainer;

    /** Fills the by-id fields from the root once the constructor has set it. */
    private void findNamedViews() {
        noInternetBanner = offlineBanner instanceof ViewBinding ? ((ViewBinding) offlineBanner).getRoot()
                : offlineBanner instanceof View ? (View) offlineBanner : null;
        View namedRoot = getRoot();
        View whatsNewBannerContainerView = namedRoot.findViewById(app.resources4.ViewIds.whats_new_banner_container);
        // Callers cast it to StatusToolbarBinding and read bannerLayout as the what's-new Banner.
        whatsNewBannerContainer = whatsNewBannerContainerView != null
                ? new app.binding.StatusToolbarBinding(whatsNewBannerContainerView, whatsNewBannerContainerView, 11) : null;
        View scoreProgressBarView = namedRoot.findViewById(app.resources4.ViewIds.score_progress_bar);
        scoreProgressBar = scoreProgressBarView instanceof android.widget.ProgressBar ? (android.widget.ProgressBar) scoreProgressBarView : null;
        View scoreProgressTextViewView = namedRoot.findViewById(app.resources4.ViewIds.score_progress_text_view);
        scoreProgressTextView = scoreProgressTextViewView instanceof android.widget.TextView ? (android.widget.TextView) scoreProgressTextViewView : null;
        hbOnboardBannerContainer = onboardBanner;
    }
}
