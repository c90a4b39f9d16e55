package app.ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.ViewIds;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Shared by several layouts. getRoot picks the root type by variant, while bind always produces
 * variant 12.
 */
public final class UsageItemBinding implements ViewBinding {
    // Layout variant this binding was created for
    public final int variant;
    public final ViewGroup rootLayout;
    /**
     * Typed Object so variants can store different types; bind stores a CircularImageView.
     */
    public final Object itemImageView;
    public final View totalUsageView;
    public final View totalUsageLabelView;
    /** The same three views under the names the device timeline cells (variant 5) use. */
    public final Object borderImageView;
    public final Object deviceNameTextView;
    public final Object iconImageView;
    /** The same views under the names the grouped profile cells (variant 1) use. */
    public final ViewGroup rootView;
    public final Object groupedProfileImage;
    public final Object groupedProfileText;

    /**
     * Requires the image, total and label children, in that order, and names the first missing one
     * in the exception.
     */
    public static UsageItemBinding bind(View view) {
        int id = ViewIds.item_image_view;
        CircularImageView itemImageView = (CircularImageView) ViewBindings.findChildViewById(view, id);
        if (itemImageView != null) {
            id = ViewIds.total_usage;
            TextView totalUsageView = (TextView) ViewBindings.findChildViewById(view, id);
            if (totalUsageView != null) {
                id = ViewIds.total_usage_label;
                TextView totalUsageLabelView = (TextView) ViewBindings.findChildViewById(view, id);
                if (totalUsageLabelView != null) {
                    // The root is cast only after all three children were found; any other root
                    // type throws ClassCastException.
                    return new UsageItemBinding((ConstraintLayout) view, itemImageView, totalUsageView,
                            totalUsageLabelView, 12);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Casts unconditionally, so this is valid only when rootLayout is a ConstraintLayout. Variants
     * 8 and 10 hold other root types and would throw here.
     */
    /** The phone activity row's views (icon and text row) under the names PhoneActivitiesAdapter reads. */
    public final android.widget.ImageView getIcon() {
        return (android.widget.ImageView) totalUsageView;
    }

    public final com.dallenia.safepath.family.core.component.syvitix.ActionRowMiddleText getRow() {
        return (com.dallenia.safepath.family.core.component.syvitix.ActionRowMiddleText) totalUsageLabelView;
    }

    public final ConstraintLayout getRootLayout() {
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootLayout;
            case 1:
                return (ConstraintLayout) rootLayout;
            case 2:
                return (ConstraintLayout) rootLayout;
            case 3:
                return (ConstraintLayout) rootLayout;
            case 4:
                return (ConstraintLayout) rootLayout;
            case 5:
                return (ConstraintLayout) rootLayout;
            case 6:
                return (ConstraintLayout) rootLayout;
            case 7:
                return (ConstraintLayout) rootLayout;
            case 9:
                return (ConstraintLayout) rootLayout;
            case 11:
                return (ConstraintLayout) rootLayout;
            case 12:
                return (ConstraintLayout) rootLayout;
            case 13:
                return (ConstraintLayout) rootLayout;
            default:
                return (ConstraintLayout) rootLayout;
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
            case 3:
                return getRootLayout();
            case 4:
                return getRootLayout();
            case 5:
                return getRootLayout();
            case 6:
                return getRootLayout();
            case 7:
                return getRootLayout();
            // Variant 8 is rooted in a CoordinatorLayout and variant 10 in a ScrollView; both
            // bypass getRootLayout and its cast.
            case 8:
                return (CoordinatorLayout) rootLayout;
            case 9:
                return getRootLayout();
            case 10:
                return (ScrollView) rootLayout;
            case 11:
                return getRootLayout();
            case 12:
                return getRootLayout();
            case 13:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    public UsageItemBinding(ViewGroup rootLayout, Object itemImageView, View totalUsageView,
                            View totalUsageLabelView, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.itemImageView = itemImageView;
        this.totalUsageView = totalUsageView;
        this.totalUsageLabelView = totalUsageLabelView;
        this.borderImageView = itemImageView;
        this.deviceNameTextView = totalUsageView;
        this.iconImageView = totalUsageLabelView;
        this.rootView = rootLayout;
        this.groupedProfileImage = totalUsageView;
        this.groupedProfileText = totalUsageLabelView;
    }
}
