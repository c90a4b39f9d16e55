package androidx.activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import presentation.CarouselActivity;

/**
 * The app's own merged runnable (moved into this package by the minifier, not AndroidX); kind
 * picks the target. Kind 26: a carousel's auto scroll, which moves to the next slide and from the
 * last back to the first. Kind 28: the profile details' sheet, dragged up from collapsed, stops half
 * expanded. Kind 29: the rewards editor's delete, once the list without the deleted rows
 * is shown, ends edit mode.
 */
public final class d_2 implements Runnable {

    public final Object target;
    public final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 26: {
                ViewPager2 viewPager = ((CarouselActivity) target).viewPager;
                RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
                int count = adapter == null ? 0 : adapter.getItemCount();
                if (count > 1) {
                    // Posted again by the page listener once the pager is idle on the new slide.
                    viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
                }
                return;
            }
            case 28: {
                // The profile's sheet leaves the collapsed state below the half mark: it settles half expanded.
                com.google.android.material.bottomsheet.BottomSheetBehavior<?> sheet =
                        ((com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity) target).bottomSheetBehavior;
                if (sheet != null) {
                    sheet.setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HALF_EXPANDED);
                }
                return;
            }
            case 29:
                // The rewards editor's list without the deleted rows is shown: editing ends.
                ((com.dallenia.safepath.family.core.activity.reward.EditProfileRewardTimeLimitActivity) target).adapter.setEditMode(false);
                return;
            default:
                throw new IllegalStateException("No runnable for kind " + kind);
        }
    }
}
