/*
 * Holds the views of four different layouts in one ViewBinding class, and the variant field says
 * which constructor built the instance (0, 1, 2 or 3). The shared slot fields hold different
 * widgets in each variant, so a caller must know the variant before casting a slot to a narrower
 * type. Each constructor assigns its arguments and then calls findNamedViews. That method asks
 * getRoot for the root and looks up avatarImage by id beneath it. getRoot returns the DrawerLayout
 * kept in leadingView for variant 0 and rootView for every other variant.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dallenia.safepath.family.core.component.FabBottomNavigationView;
import com.dallenia.safepath.family.core.component.MapViewPager;
import com.dallenia.safepath.family.core.component.ScoresSliderCardView;
import com.dallenia.safepath.family.core.component.bottommenu.BottomMenuView;

import app.binding.ProfileBinding;
import app.binding.StatusToolbarBinding;

public final class DrawerMapBinding implements ViewBinding {
    // Identifies which layout this shared binding class was constructed for.
    public final int variant;
    /**
     * In variant 0 this holds the non-SF user layout, an inner child, not the screen's root; that
     * variant keeps its real root in leadingView.
     */
    public final ConstraintLayout rootView;
    public final TextView titleText;
    public final View accentView;
    public final ConstraintLayout contentLayout;
    /**
     * Only the variant 0 constructor puts the root here, as a DrawerLayout that getRoot casts
     * back. The other variants store an ordinary child view here.
     */
    public final View leadingView;
    public final View companionView;
    public final ImageView iconImage;
    public final View containerView;
    public final ConstraintLayout sectionLayout;
    public final View featureView;
    public final View pairedView;
    public final View actionView;
    public final View groupView;
    public final View captionView;
    public final View inputView;
    public final View statusView;
    /**
     * Typed Object because variants 0 and 1 store a nested binding here (StatusToolbarBinding,
     * ProfileBinding), not a View. Variants 2 and 3 store a SwitchCompat or an ImageView.
     */
    public final Object endItem;

    /**
     * Variant 3 keeps the layout root in rootView and is not listed in getRoot's switch, so it
     * reaches the default branch and gets rootView through rootLayout.
     */
    public DrawerMapBinding(ConstraintLayout rootView2, ConstraintLayout contentLayout, RecyclerView leadingView, ConstraintLayout sectionLayout, ConstraintLayout companionView, ImageView iconImage, TextView titleText, ScoresSliderCardView featureView, View accentView, ScoresSliderCardView pairedView, ImageView actionView, TextView groupView, ConstraintLayout containerView, TextView captionView, ImageView inputView, TextView statusView, ImageView endItem) {
        this.variant = 3;
        this.rootView = rootView2;
        this.contentLayout = contentLayout;
        this.leadingView = leadingView;
        this.sectionLayout = sectionLayout;
        this.companionView = companionView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.featureView = featureView;
        this.accentView = accentView;
        this.pairedView = pairedView;
        this.actionView = actionView;
        this.groupView = groupView;
        this.containerView = containerView;
        this.captionView = captionView;
        this.inputView = inputView;
        this.statusView = statusView;
        this.endItem = endItem;
        // Must stay the last step: findNamedViews calls getRoot, which reads rootView, or
        // leadingView for variant 0. Before those are assigned, the lookup would run on null.
        findNamedViews();
    }

    /**
     * Variant 0: the DrawerLayout goes into leadingView, while rootView and contentLayout get the
     * non-SF and SF user layouts. Code that reads rootView as the root of this variant gets an
     * inner layout.
     */
    public DrawerMapBinding(DrawerLayout rootView2, FabBottomNavigationView appBarMain, DrawerLayout activityDashboardDrawerCustomMenu, FloatingActionButton fab, FloatingActionButton fabAlert, ImageView imgPicture, ImageView imgUserPicture, View include, View navLayoutHeaderDashboard, View navigationView, BottomMenuView navigationViewDashboard, ConstraintLayout nonSFUserLayout, ConstraintLayout sfUserLayout, MapViewPager tabMapAndUpdates, ConstraintLayout tabMapAndUpdatesWrapper, TextView tvUserName, StatusToolbarBinding viewStatusToolbarLayout) {
        this.variant = 0;
        this.leadingView = rootView2;
        this.featureView = appBarMain;
        this.companionView = activityDashboardDrawerCustomMenu;
        this.pairedView = fab;
        this.groupView = fabAlert;
        this.iconImage = imgPicture;
        this.actionView = imgUserPicture;
        this.accentView = include;
        this.containerView = navLayoutHeaderDashboard;
        this.captionView = navigationView;
        this.inputView = navigationViewDashboard;
        this.rootView = nonSFUserLayout;
        this.contentLayout = sfUserLayout;
        this.statusView = tabMapAndUpdates;
        this.sectionLayout = tabMapAndUpdatesWrapper;
        this.titleText = tvUserName;
        // A nested binding rather than a view; reaching its views means casting endItem back to
        // StatusToolbarBinding.
        this.endItem = viewStatusToolbarLayout;
        findNamedViews();
    }

    /**
     * Variant 1: iconImage holds the ImageView that findNamedViews uses for avatarImage when no
     * avatar_image id is found under the root. endItem holds a ProfileBinding rather than a view.
     */
    public DrawerMapBinding(ConstraintLayout rootView2, Guideline add_phone_number_layout, Guideline add_phone_bottom_border, Guideline add_phone_cc_border, ImageView add_phone_edit_image_view, View add_phone_fill_gap_edit_box, Guideline add_phone_guideline, Guideline add_phone_title, ConstraintLayout app_bar_layout, TextView can_message_phone_text_view, Button cc_pos_backup_abandon_button, LinearLayout ff_main_exo_bottom_bar, TextView ff_main_tv_extend, EditText notification_layout, ConstraintLayout phone_number_text_view, TextView reverse_geoclient_key_text_view, ProfileBinding user_profile_view_layout) {
        this.variant = 1;
        this.rootView = rootView2;
        this.leadingView = add_phone_number_layout;
        this.companionView = add_phone_bottom_border;
        this.featureView = add_phone_cc_border;
        this.iconImage = add_phone_edit_image_view;
        this.accentView = add_phone_fill_gap_edit_box;
        this.pairedView = add_phone_guideline;
        this.groupView = add_phone_title;
        this.contentLayout = app_bar_layout;
        this.titleText = can_message_phone_text_view;
        this.actionView = cc_pos_backup_abandon_button;
        this.containerView = ff_main_exo_bottom_bar;
        this.captionView = ff_main_tv_extend;
        this.inputView = notification_layout;
        this.sectionLayout = phone_number_text_view;
        this.statusView = reverse_geoclient_key_text_view;
        this.endItem = user_profile_view_layout;
        findNamedViews();
    }

    /**
     * Variant 2: statusView and endItem both hold a SwitchCompat. groupView holds a
     * ConstraintLayout Group, which sets the visibility of the views it references rather than
     * drawing anything itself.
     */
    public DrawerMapBinding(ConstraintLayout rootView2, TextView addLocationText, View addPinView, ConstraintLayout bookmarkItemView, TextView bookmarkLabel, TextView bookmarkTitle, ImageView bookmarkView, View backgroundView, ConstraintLayout cardView, TextView zoomInButton, TextView zoomOutButton, ImageView mapView, Group menuOverlay, View scalebarView, View scaleView, SwitchCompat switchCompat, SwitchCompat switchCompat2) {
        this.variant = 2;
        this.rootView = rootView2;
        this.titleText = addLocationText;
        this.accentView = addPinView;
        this.contentLayout = bookmarkItemView;
        this.leadingView = bookmarkLabel;
        this.companionView = bookmarkTitle;
        this.iconImage = bookmarkView;
        this.containerView = backgroundView;
        this.sectionLayout = cardView;
        this.featureView = zoomInButton;
        this.pairedView = zoomOutButton;
        this.actionView = mapView;
        this.groupView = menuOverlay;
        this.captionView = scalebarView;
        this.inputView = scaleView;
        this.statusView = switchCompat;
        this.endItem = switchCompat2;
        findNamedViews();
    }

    @Override
    public final View getRoot() {
        // Variant 0 is special-cased because its constructor alone stores the root in leadingView.
        // Every other variant, including 3 through the default branch, returns rootView.
        switch (this.variant) {
            case 0:
                return (DrawerLayout) this.leadingView;
            case 1:
                return rootLayout();
            case 2:
                return rootLayout();
            default:
                return rootLayout();
        }
    }

    /**
     * Every branch returns the same field. For variant 0 this yields the inner non-SF user layout,
     * not the drawer, so that variant needs getRoot.
     */
    public final ConstraintLayout rootLayout() {
        switch (this.variant) {
            case 1:
                return this.rootView;
            case 2:
                return this.rootView;
            default:
                return this.rootView;
        }
    }

    /** Looked up by id (avatar_image) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.ImageView avatarImage;

    /** Fills the by-id fields from the root once the constructor has set it. */
    private void findNamedViews() {
        // Uses getRoot rather than rootView so the variant 0 search covers the whole drawer.
        // findViewById also checks the root itself and returns null when nothing under it has the
        // id.
        View namedRoot = getRoot();
        View avatarImageView = namedRoot.findViewById(app.resources4.ViewIds.avatar_image);
        // The instanceof test turns a view of another type into null instead of throwing
        // ClassCastException. A null lookup also fails the test, so avatarImage stays null until
        // the variant 1 fallback below.
        avatarImage = avatarImageView instanceof android.widget.ImageView ? (android.widget.ImageView) avatarImageView : null;
        // Variant 1 (AddDeviceFragment): the device's picture (device_image) is the image it loads as avatarImage.
        if (avatarImage == null && variant == 1 && iconImage instanceof android.widget.ImageView) avatarImage = (android.widget.ImageView) iconImage;
    }
}
