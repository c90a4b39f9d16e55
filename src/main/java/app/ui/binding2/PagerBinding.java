/*
 * Binds a layout with a header binding and a ViewPager2 under a ConstraintLayout root. getRoot
 * returns rootLayout whatever the variant, and the header is kept as its own ActivityHeaderBinding
 * rather than as a view.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.header.ActivityHeaderBinding;

public final class PagerBinding implements ViewBinding {
    // Layout variant this binding was created for
    public final int variant;
    public final ConstraintLayout rootLayout;
    public final ActivityHeaderBinding tabsHolder;
    public final ViewPager2 viewPager;

    public final ConstraintLayout getRootLayout() {
        switch (variant) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    /**
     * The variant is stored unchecked; no branch of either switch returns anything but rootLayout.
     */
    public PagerBinding(ConstraintLayout rootLayout, ActivityHeaderBinding tabsHolder, ViewPager2 viewPager,
                        int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.tabsHolder = tabsHolder;
        this.viewPager = viewPager;
    }
}
