/*
 * Handles five click actions on the family hub screen in one listener, choosing the action by the
 * index fixed at construction. Each branch works on the stored fragment: it opens an activity,
 * dismisses a tooltip or banner, or hands a banner to the hosting activity. Some branches also log
 * an analytics event.
 */
package app.ui.screens;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.binding.StatusToolbarBinding;
import app.navigator.BaseFragment;
import app.resources4.StringIds;
import jonathanfinerty.once.Once;
import app.ui.binding2.HomeBinding;
import com.avast.android.ui.view.Banner;
import com.dallenia.safepath.family.core.activity.main.MainActivity;

import java.util.Objects;

public final class FamilyAlertClickListener implements View.OnClickListener {
    public final int index;
    public final FamilyHubFragment fragment;

    public FamilyAlertClickListener(FamilyHubFragment familyHubFragment, int index) {
        this.index = index;
        this.fragment = familyHubFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity mainActivity = null;
        // Index 4 and any value outside 0 to 3 fall through to the default branch.
        switch (this.index) {
            case 0:
                FamilyHubFragment this$0 = this.fragment;
                FamilyHubFragment.Companion companion = FamilyHubFragment.Companion;
                this$0.filterHelper.logEvent("FamilyAlertIcon");
                // Emergency alerting opens only when the view model allows SOS for the currently
                // selected device; otherwise the upselling flow opens instead.
                if (this$0.getViewModel().isSosAllowed(this$0.getViewModel().getCurrentDevice())) {
                    this$0.startActivityWithExtras(StringIds.FamilyAlertActivity, null);
                    return;
                } else {
                    this$0.startActivityWithExtras(StringIds.FamilyAlertUpsellingFlow, null);
                    return;
                }
            case 1:
                FamilyHubFragment this$02 = this.fragment;
                FamilyHubFragment.Companion companion2 = FamilyHubFragment.Companion;
                Objects.requireNonNull(this$02.getViewModel());
                // Recording the tag as done keeps the invite-family tooltip from showing again;
                // the view model check before it throws if the view model is null.
                Once.markDone("ONCE_INVITE_FAMILY_TOOLTIP_SHOW");
                this$02.dismissTooltip();
                return;
            case 2:
                FamilyHubFragment this$03 = this.fragment;
                FamilyHubFragment.Companion companion3 = FamilyHubFragment.Companion;
                FragmentActivity activity = this$03.getActivity();
                // The no-internet banner is handed over only when the host is a MainActivity;
                // under any other host the click does nothing.
                if (activity instanceof MainActivity) {
                    mainActivity = (MainActivity) activity;
                }
                if (mainActivity != null) {
                    HomeBinding homeBinding = this$03.binding;
                    // Throws if the binding is already gone, for example after the fragment's view
                    // is destroyed.
                    Objects.requireNonNull(homeBinding);
                    mainActivity.handleInternetChange(homeBinding.noInternetBanner);
                    return;
                }
                return;
            case 3:
                BaseFragment this$04 = this.fragment;
                FamilyHubFragment.Companion companion4 = FamilyHubFragment.Companion;
                this$04.startActivityWithExtras(StringIds.HomeBaseIntroductionActivity, null);
                return;
            default:
                FamilyHubFragment this$05 = this.fragment;
                FamilyHubFragment.Companion companion5 = FamilyHubFragment.Companion;
                // The banner is hidden both in the upgrade service, so it stays hidden later, and
                // in the current view, where GONE also frees its space.
                this$05.getViewModel().upgradeService.hideWhatsNewBanner();
                HomeBinding homeBinding2 = this$05.binding;
                Objects.requireNonNull(homeBinding2);
                Banner bannerLayout = (Banner) ((StatusToolbarBinding) homeBinding2.whatsNewBannerContainer).bannerLayout;
                bannerLayout.setVisibility(View.GONE);
                this$05.filterHelper.logEvent("TutorialTourDeclinedBtn");
                return;
        }
    }
}
