package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The variant decides both which field is the root and its type. A variant paired with the wrong
 * view type throws ClassCastException in getRoot.
 */
public final class FrameBinding implements ViewBinding {
    // Layout variant this binding was created for
    public final int variant;
    public final View rootView;
    public final Object frameLayout;

    /**
     * Valid only for variants whose root is a LinearLayout, which getRoot uses for 5 and 7.
     */
    public final LinearLayout getLinearLayout() {
        switch (variant) {
            case 5:
                return (LinearLayout) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }

    public final ConstraintLayout getRootLayout() {
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return (ConstraintLayout) rootView;
            case 2:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return getRootLayout();
            case 1:
                return getRootLayout();
            case 2:
                return getRootLayout();
            // Variant 3 returns frameLayout, not rootView.
            case 3:
                return (FrameLayout) frameLayout;
            case 4:
                return getRootLayout();
            case 5:
                return getLinearLayout();
            case 6:
                return (RadioGroup) rootView;
            case 7:
                return getLinearLayout();
            // Covers every unlisted variant and requires rootView to be a TextView.
            default:
                return (TextView) rootView;
        }
    }

    /** The what's-new banner row's slot (frameLayout) under the name the banner's click handlers read. */
    public final Object whatsNewBannerContainer;

    public FrameBinding(View rootView, Object frameLayout, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.whatsNewBannerContainer = frameLayout;
        findNamedViews();
    }

    /** Looked up by id (profile_assign_recycler_view, else scanner_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View frameHolder;

    /** Fills the by-id fields from the root once the constructor has set it. */
    private void findNamedViews() {
        View namedRoot = getRoot();
        View frameHolderView = namedRoot.findViewById(app.resources4.ViewIds.profile_assign_recycler_view);
        if (frameHolderView == null) {
            frameHolderView = namedRoot.findViewById(app.resources4.ViewIds.scanner_view);
        }
        frameHolder = frameHolderView instanceof android.view.View ? (android.view.View) frameHolderView : null;
    }
}
