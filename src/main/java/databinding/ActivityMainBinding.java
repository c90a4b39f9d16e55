package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_main (MainActivity). MainActivity looks them up one by one and builds this
 * holder. The drawer layout is the root; the bottom navigation, pager and hub menu are kept as
 * plain views and cast to their own types where they are used.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final DrawerLayout root;
    public final View bottomNavigationView;
    public final DrawerLayout drawerLayout;
    public final View fabCenter;
    public final View fabParentalOnlyPause;
    public final ImageView fabOuterRight;
    public final ImageView fabOuterRightBorder;
    public final View pauseInternetBackground;
    public final View pulseIn;
    public final View pulseOut;
    public final View hubBottomMenu;
    /** main_constraint_layout: toolbar and tab pager. */
    public final View contentLayout;
    public final View mainParent;
    public final View mainViewPager;
    public final View parentalOnlyPauseInternet;
    public final TextView textParentalOnlyPause;
    /** The toolbar's binding (app.binding.StatusToolbarBinding, toolbar variant). */
    public final ViewBinding toolbar;

    public ActivityMainBinding(DrawerLayout root, View bottomNavigationView, DrawerLayout drawerLayout,
            View fabCenter, View fabParentalOnlyPause, ImageView fabOuterRight, ImageView fabOuterRightBorder,
            View pauseInternetBackground, View pulseIn, View pulseOut, View hubBottomMenu, View contentLayout,
            View mainParent, View mainViewPager, View parentalOnlyPauseInternet, TextView textParentalOnlyPause,
            ViewBinding toolbar) {
        this.root = root;
        this.bottomNavigationView = bottomNavigationView;
        this.drawerLayout = drawerLayout;
        this.fabCenter = fabCenter;
        this.fabParentalOnlyPause = fabParentalOnlyPause;
        this.fabOuterRight = fabOuterRight;
        this.fabOuterRightBorder = fabOuterRightBorder;
        this.pauseInternetBackground = pauseInternetBackground;
        this.pulseIn = pulseIn;
        this.pulseOut = pulseOut;
        this.hubBottomMenu = hubBottomMenu;
        this.contentLayout = contentLayout;
        this.mainParent = mainParent;
        this.mainViewPager = mainViewPager;
        this.parentalOnlyPauseInternet = parentalOnlyPauseInternet;
        this.textParentalOnlyPause = textParentalOnlyPause;
        this.toolbar = toolbar;
        findNamedViews();
    }

    @Override
    public DrawerLayout getRoot() {
        return root;
    }

    /** The bottom navigation, under the name MapFragment2 checks for visibility. */
    public View contentView;

    /**
     * Looked up by id (admin_invite_layout): the invite prompt over the hub, shown only to an admin
     * whose family has no other member yet; GONE by default.
     */
    public android.view.View adminInviteLayout;
    /** Looked up by id (admin_invite_view): the scrim behind the admin invite prompt; GONE by default. */
    public android.view.View adminInviteView;

    /** Looked up by id (hub_bottom_menu) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View bottomMenu;

    /** Fills the by-id fields from the root once the constructor has set it. */
    private void findNamedViews() {
        contentView = bottomNavigationView;
        View namedRoot = getRoot();
        View bottomMenuView = namedRoot.findViewById(app.resources4.ViewIds.hub_bottom_menu);
        bottomMenu = bottomMenuView instanceof android.view.View ? (android.view.View) bottomMenuView : null;
        adminInviteLayout = namedRoot.findViewById(com.dallenia.safepath.family.core.R.id.admin_invite_layout);
        adminInviteView = namedRoot.findViewById(com.dallenia.safepath.family.core.R.id.admin_invite_view);
    }
}
