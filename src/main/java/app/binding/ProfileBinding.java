package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.skydoves.balloon.radius.RadiusLayout;
import com.skydoves.balloon.vectortext.VectorTextView;
import com.dallenia.safepath.family.core.component.dayselector.DaySelectorRecyclerView;

import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of one of several layouts. layoutVariant records which factory built it and
 * decides how getRoot casts rootView, which is why the fields are typed only as View or Object.
 */
public final class ProfileBinding implements ViewBinding {

    public final int layoutVariant;

    public final View rootView;

    public final View firstView;

    public final Object sixthView;

    public final Object seventhView;

    public final Object thirdView;

    public final Object eighthView;

    public final View fifthView;

    public ProfileBinding(FrameLayout rootView, FrameLayout firstView, AppCompatImageView sixthView, RadiusLayout seventhView, FrameLayout thirdView, VectorTextView eighthView, FrameLayout fifthView) {
        // Variant 0: getRoot casts the root to FrameLayout.
        this.layoutVariant = 0;
        this.rootView = rootView;
        this.firstView = firstView;
        this.sixthView = sixthView;
        this.seventhView = seventhView;
        this.thirdView = thirdView;
        this.eighthView = eighthView;
        this.fifthView = fifthView;
        findNamedViews();
    }

    /**
     * Parameters come in a different order from the fields (first, third, fifth, then sixth to
     * eighth), so arguments must follow this order.
     */
    public ProfileBinding(View rootView, View firstView, Object thirdView, View fifthView, Object sixthView, Object seventhView, Object eighthView, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootView = rootView;
        this.firstView = firstView;
        this.thirdView = thirdView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
        this.seventhView = seventhView;
        this.eighthView = eighthView;
        findNamedViews();
    }

    public static ProfileBinding bindAvatarView(View rootView) {
        int id;

        // Each lookup stores its id before the null check. After a break, id therefore names the
        // missing view, and its resource name goes into the exception.
        missingId: {
            id = ViewIds.avatar_image_view;
            CircularImageView avatarImageView = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImageView == null) {
                break missingId;
            }

            id = ViewIds.edit_text_constraint_layout;
            ConstraintLayout editTextConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (editTextConstraintLayout == null) {
                break missingId;
            }

            id = ViewIds.edit_text_view;
            TextView editTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (editTextView == null) {
                break missingId;
            }

            id = ViewIds.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = ViewIds.image;
            CircularImageView image = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ViewIds.transparent_shape_view;
            ImageView transparentShapeView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (transparentShapeView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException. Variant
            // 11 makes getRoot return it through getConstraintRoot.
            return new ProfileBinding((ConstraintLayout) rootView, avatarImageView, editTextConstraintLayout, editTextView, guideline, image, transparentShapeView, 11);
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ProfileBinding bindAppBarView(View rootView) {
        int id;

        missingId: {
            id = ViewIds.app_bar_layout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = ViewIds.arrow_image_view;
            ImageView arrowImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowImageView == null) {
                break missingId;
            }

            id = ViewIds.day_selector_recycler_view;
            DaySelectorRecyclerView daySelectorRecyclerView = (DaySelectorRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (daySelectorRecyclerView == null) {
                break missingId;
            }

            id = ViewIds.title_linear_layout;
            ConstraintLayout titleLinearLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (titleLinearLayout == null) {
                break missingId;
            }

            id = ViewIds.title_text_view;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar gets its own nested binding, stored as eighthView.
            StatusToolbarBinding binding_toolbar = StatusToolbarBinding.bindToolbarView(toolbar);

            // Variant 12 is not listed in getRoot, so the root is returned uncast and may be any
            // View.
            return new ProfileBinding(rootView, appBarLayout, arrowImageView, daySelectorRecyclerView, titleLinearLayout, titleTextView, binding_toolbar, 12);
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Binds an avatar container (the avatar_image_view layout, as bindAvatarView does) or, for any
     * other root such as the family history screen, a binding of the root alone.
     */
    public static ProfileBinding bind(View rootView) {
        if (rootView.findViewById(ViewIds.avatar_image_view) != null) {
            return bindAvatarView(rootView);
        }
        // The family history screen's app bar with its day selector.
        if (rootView.findViewById(ViewIds.day_selector_recycler_view) != null) {
            return bindAppBarView(rootView);
        }
        return new ProfileBinding(rootView, null, null, null, null, null, null, 13);
    }

    /**
     * Slots under the names other screens read: fourthView is the nested avatar binding of the
     * feature phone editor and borderImageView the marker's border image (both the thirdView
     * slot), avatarView the avatar image of an avatar container (firstView).
     */
    public Object fourthView;
    public Object borderImageView;
    public View avatarView;
    /** The marker card's avatar (firstView) and the avatar editor's edit badge (eighthView, the image whose level marks editing). */
    public View avatarImageView;
    public Object editIcon;

    public ConstraintLayout getConstraintRoot() {
        // Every branch casts to ConstraintLayout. For a variant whose root is another type, this
        // throws ClassCastException.
        switch (layoutVariant) {
            default : return (ConstraintLayout) rootView;
            case 1 : return (ConstraintLayout) rootView;
            case 8 : return (ConstraintLayout) rootView;
            case 7 : return (ConstraintLayout) rootView;
            case 6 : return (ConstraintLayout) rootView;
            case 2 : return (ConstraintLayout) rootView;
            case 3 : return (ConstraintLayout) rootView;
            case 4 : return (ConstraintLayout) rootView;
        }
    }

    /** The day selector's tappable title row (bindAppBarView keeps it in sixthView). */
    public ConstraintLayout getTitleLinearLayout() {
        return (ConstraintLayout) sixthView;
    }

    @Override
    public View getRoot() {
        // Each variant returns its root under its layout's type. A variant whose cast does not
        // match the actual root throws ClassCastException.
        switch (layoutVariant) {
            default : return rootView;
            case 1 : return getConstraintRoot();
            case 8 : return getConstraintRoot();
            case 7 : return getConstraintRoot();
            case 6 : return getConstraintRoot();
            case 2 : return getConstraintRoot();
            case 3 : return getConstraintRoot();
            case 4 : return getConstraintRoot();
            case 10 : return (SwipeRefreshLayout) rootView;
            case 9 : return (ScrollView) rootView;
            case 5 : return (LinearLayout) rootView;
            case 0 : return (FrameLayout) rootView;
            case 11 : return getConstraintRoot();
        }
    }


    /** Looked up by id (dashboard_more_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView dashboardMoreTextView;
    /** Looked up by id (avatar_image) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View avatarImage;
    /** Looked up by id (swipe_refresh_layout) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View refreshLayout;

    /** Fills the by-id fields from the root once the constructor has set it. */
    private void findNamedViews() {
        fourthView = thirdView;
        borderImageView = thirdView;
        avatarView = firstView;
        avatarImageView = firstView;
        editIcon = eighthView;
        View namedRoot = getRoot();
        View dashboardMoreTextViewView = namedRoot.findViewById(app.resources4.ViewIds.dashboard_more_text_view);
        dashboardMoreTextView = dashboardMoreTextViewView instanceof android.widget.TextView ? (android.widget.TextView) dashboardMoreTextViewView : null;
        View avatarImageView = namedRoot.findViewById(app.resources4.ViewIds.avatar_image);
        avatarImage = avatarImageView instanceof android.view.View ? (android.view.View) avatarImageView : null;
        if (avatarImage == null && layoutVariant == 11) {
            // The avatar editor (variant 11, bindAvatarView): its avatar is avatar_image_view.
            avatarImage = firstView;
        }
        View refreshLayoutView = namedRoot.findViewById(app.resources4.ViewIds.swipe_refresh_layout);
        refreshLayout = refreshLayoutView instanceof android.view.View ? (android.view.View) refreshLayoutView : null;
    }
}
