/*
 * Binds several layouts through one class. The int variant records which layout was bound, and the
 * generic fields (containerGroup, innerView, extra) hold that layout's views, so their real types
 * differ per variant. bindToolbar, bindIndex and bindTimelimits look views up by id and throw
 * NullPointerException naming the first missing id. They then pass the found views to the
 * constructor with variants 10, 12 and 13; bind is an alias of bindToolbar. getRoot chooses the
 * root by the same variant, delegating to getLinearLayout or getConstraintLayout for the other
 * numbered variants.
 */
package app.ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.binding.StatusToolbarBinding;
import androidx.viewbinding.ViewBinding;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class AppBarBinding implements ViewBinding {
    /**
     * The type depends on the variant: a StatusToolbarBinding for variant 10, the root
     * LinearLayout again for variant 12, and the title TextView for variant 13. The button field
     * holds the same object.
     */
    public final Object extra;
    /**
     * For variant 10 this is the AppBarLayout root itself; for variant 12 the index TextView; for
     * variant 13 the timelimits description text.
     */
    public final View innerView;
    // Which of the layouts sharing this binding was bound.
    public final int variant;
    /**
     * Its real class follows the variant (AppBarLayout for 10, LinearLayout for 12, ScrollView for
     * 13), and getRoot casts it to match.
     */
    public final ViewGroup containerGroup;
    /** The letter of a contact index row or of the pinned index (variant 12). */
    public View index;

    /**
     * rootView must be an AppBarLayout, or the cast throws ClassCastException, and it must contain
     * a child with id toolbar. The toolbar is wrapped in a StatusToolbarBinding that receives it
     * for both view arguments. The result is variant 10, with the AppBarLayout as both container
     * and inner view.
     */
    public static AppBarBinding bindToolbar(View rootView) {
        AppBarLayout appBarLayout = (AppBarLayout) rootView;
        int i = ViewIds.toolbar;
        // A null result means no child view carries this id, which leads to the throw below.
        View toolbar = ViewBindings.findChildViewById(rootView, i);
        if (toolbar != null) {
            Toolbar toolbarView = (Toolbar) toolbar;
            StatusToolbarBinding toolbarBinding = new StatusToolbarBinding(toolbarView, toolbarView, 10);
            return new AppBarBinding(appBarLayout, appBarLayout, toolbarBinding, 10);
        }
        // Reached only when the toolbar lookup fails; the message names the id through the root's
        // Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /** The generated name for binding an app_bar include: the same as {@link #bindToolbar(View)}. */
    public static AppBarBinding bind(View rootView) {
        return bindToolbar(rootView);
    }

    /**
     * Every branch returns the same cast, so the result depends only on containerGroup's real
     * class. getRoot calls this for variants 1, 2, 5 and 12, and the cast throws
     * ClassCastException when the container is not a LinearLayout.
     */
    public final LinearLayout getLinearLayout() {
        switch (this.variant) {
            case 1:
                return (LinearLayout) this.containerGroup;
            case 2:
                return (LinearLayout) this.containerGroup;
            case 5:
                return (LinearLayout) this.containerGroup;
            default:
                return (LinearLayout) this.containerGroup;
        }
    }

    /**
     * As with getLinearLayout, all branches are identical. getRoot reaches this for variants 0, 3,
     * 4, 6, 7, 8 and 9.
     */
    public final ConstraintLayout getConstraintLayout() {
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.containerGroup;
            case 3:
                return (ConstraintLayout) this.containerGroup;
            case 4:
                return (ConstraintLayout) this.containerGroup;
            case 6:
                return (ConstraintLayout) this.containerGroup;
            case 7:
                return (ConstraintLayout) this.containerGroup;
            case 8:
                return (ConstraintLayout) this.containerGroup;
            default:
                return (ConstraintLayout) this.containerGroup;
        }
    }

    @Override
    public final View getRoot() {
        // Maps the variant to a root type. Variant 10 gives the AppBarLayout from bindToolbar and
        // 11 a FrameLayout. Variant 13, and any unlisted value, falls to the ScrollView cast used
        // by bindTimelimits. The remaining variants go through the two typed getters; for example,
        // bindIndex stores 12, so the root is the LinearLayout it passed in.
        switch (this.variant) {
            case 0:
                return getConstraintLayout();
            case 1:
                return getLinearLayout();
            case 2:
                return getLinearLayout();
            case 3:
                return getConstraintLayout();
            case 4:
                return getConstraintLayout();
            case 5:
                return getLinearLayout();
            case 6:
                return getConstraintLayout();
            case 7:
                return getConstraintLayout();
            case 8:
                return getConstraintLayout();
            case 9:
                return getConstraintLayout();
            case 10:
                return (AppBarLayout) this.containerGroup;
            case 11:
                return (FrameLayout) this.containerGroup;
            case 12:
                return getLinearLayout();
            default:
                return (ScrollView) this.containerGroup;
        }
    }

    /** The safe zone member row's "notified" switch (id notified_switch_button); null when the layout lacks it. */
    public final View getNotifiedSwitchButton() {
        // Searches containerGroup, including the container itself, on every call; the result is
        // not cached.
        return containerGroup.findViewById(app.resources4.ViewIds.notified_switch_button);
    }

    /**
     * Stores the arguments unchanged, and button receives the same object as extra. index is set
     * only for variant 12, where innerView is the index TextView, so it stays null for every other
     * variant.
     */
    public AppBarBinding(ViewGroup containerGroup, View innerView, Object extra, int i) {
        this.variant = i;
        this.containerGroup = containerGroup;
        this.innerView = innerView;
        this.extra = extra;
        this.button = extra;
        if (i == 12) {
            this.index = innerView;
        }
    }

    /** The extra slot under the name the messaging screen reads (its app bar's DashboardItemBinding). */
    public Object button;

    /**
     * Requires a LinearLayout root holding a TextView with id index. Builds variant 12 with the
     * LinearLayout as both container and extra, so index and innerView both refer to the TextView.
     */
    public static AppBarBinding bindIndex(View rootView) {
        int i = ViewIds.index;
        TextView index = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (index != null) {
            LinearLayout linearLayout = (LinearLayout) rootView;
            return new AppBarBinding(linearLayout, index, linearLayout, 12);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Looks up the description before the title, so when both are missing the exception names the
     * description id. The result is variant 13, with the ScrollView as root, the description as
     * innerView and the title as extra and button.
     */
    public static AppBarBinding bindTimelimits(View rootView) {
        int i = ViewIds.timelimits_description;
        TextView timelimitsDescription = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (timelimitsDescription != null) {
            int i2 = ViewIds.timelimits_title;
            TextView timelimitsTitle = (TextView) ViewBindings.findChildViewById(rootView, i2);
            if (timelimitsTitle != null) {
                return new AppBarBinding((ScrollView) rootView, timelimitsDescription, timelimitsTitle, 13);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i2)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
