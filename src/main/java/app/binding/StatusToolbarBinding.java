/*
 * Wraps a root view and one status view for several layouts, with layoutVariant choosing the type
 * getRoot casts the root to. bindToolbarView takes a Toolbar root and stores it in both slots as
 * variant 10, and bind simply delegates to it. bindStatusSwitchView needs a status_switch_button
 * child under a ConstraintLayout root and uses variant 5. getRoot dispatches on the variant: some
 * cases go through getLinearRoot or getConstraintRoot, others cast directly, and a root whose real
 * type does not match its variant raises ClassCastException.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.avast.android.ui.view.Banner;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.skydoves.balloon.overlay.BalloonAnchorOverlayView;

import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StatusToolbarBinding implements ViewBinding {

    /**
     * Selects the cast getRoot applies; the bind methods shown set 10 for the toolbar layout and 5
     * for the status switch layout.
     */
    public final int layoutVariant;

    /**
     * For variant 10 this is the root Toolbar itself, for variant 5 the SwitchCompat found by id.
     */
    public final View statusSwitch;

    public final View rootView;

    /** The banner variant's root (getRoot's default case casts it to Banner). */
    public final View bannerLayout;

    /**
     * bannerLayout always aliases rootView; the constructor performs no view lookups.
     */
    public StatusToolbarBinding(View rootView, View statusSwitch, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootView = rootView;
        this.statusSwitch = statusSwitch;
        this.bannerLayout = rootView;
    }

    /** The toolbar layout's own bind: its root is the Toolbar. */
    /** The status view slot under the name the avatar cells read (their avatar image). */
    public View getStatusImageView() {
        return statusSwitch;
    }

    public static StatusToolbarBinding bind(View rootView) {
        return bindToolbarView(rootView);
    }

    public static StatusToolbarBinding bindToolbarView(View rootView) {
        // No child is looked up, so this never raises the missing-view exception; only the Toolbar
        // cast can fail.
        return new StatusToolbarBinding((Toolbar) rootView, (Toolbar) rootView, 10);
    }

    public static StatusToolbarBinding bindStatusSwitchView(View rootView) {
        int id;

        id = ViewIds.status_switch_button;
        SwitchCompat statusSwitchButton = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
        if (statusSwitchButton == null) {
            // Failing here, with the id's resource name, reports a layout without the switch at
            // bind time.
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        return new StatusToolbarBinding((ConstraintLayout) rootView, statusSwitchButton, 5);
    }

    /**
     * Every variant, listed or not, casts to LinearLayout; getRoot reaches this for variants 1, 2
     * and 3.
     */
    public LinearLayout getLinearRoot() {
        switch (layoutVariant) {
            default : return (LinearLayout) rootView;
            case 1 : return (LinearLayout) rootView;
            case 2 : return (LinearLayout) rootView;
        }
    }

    /**
     * Every variant casts to ConstraintLayout; getRoot reaches this for variants 5 through 8.
     */
    public ConstraintLayout getConstraintRoot() {
        switch (layoutVariant) {
            default : return (ConstraintLayout) rootView;
            case 5 : return (ConstraintLayout) rootView;
            case 6 : return (ConstraintLayout) rootView;
            case 7 : return (ConstraintLayout) rootView;
        }
    }

    @Override
    public View getRoot() {
        switch (layoutVariant) {
            // Any variant not listed below treats the root as a Banner.
            default : return (Banner) rootView;
            case 10 : return (Toolbar) rootView;
            case 9 : return (RecyclerView) rootView;
            case 1 : return getLinearRoot();
            case 5 : return getConstraintRoot();
            case 6 : return getConstraintRoot();
            case 7 : return getConstraintRoot();
            case 8 : return getConstraintRoot();
            case 2 : return getLinearRoot();
            case 3 : return getLinearRoot();
            case 4 : return (ProgressWheel) rootView;
            case 0 : return (BalloonAnchorOverlayView) rootView;
        }
    }

}
