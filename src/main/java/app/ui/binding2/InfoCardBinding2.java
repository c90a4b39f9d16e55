/*
 * Holds direct references to every view of the dashboard info card, so callers reach them without
 * repeated lookups. The constructor stores the eighteen views it is given, one per final field. It
 * does no lookup or check of its own, so the caller must already have found each view under the
 * card's root. getRoot hands back the outermost ConstraintLayout, which is the view to attach or
 * display. All fields are final, so a binding can never be pointed at other views after
 * construction.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mikhaellopez.circularimageview.CircularImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of the dashboard info card (cell_info_card): the profile avatar with its alert and border, the check-in and family alert buttons, and the device, filter and status rows. */
public final class InfoCardBinding2 implements ViewBinding {
    /**
     * The outermost layout of the card. getRoot returns this same instance.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView alertImageView;
    @NonNull
    public final CircularImageView avatarImageView;
    @NonNull
    public final ImageView avatarBackground;
    /**
     * The check-in control is a FloatingActionButton, while the family alert control below is a
     * plain ImageView. Code that sets icons or listeners on them works against two different view
     * APIs.
     */
    @NonNull
    public final FloatingActionButton dashboardCheckinButton;
    @NonNull
    public final TextView dashboardCheckinTextView;
    @NonNull
    public final ImageView dashboardFamilyAlertButton;
    @NonNull
    public final TextView dashboardFamilyAlertTextView;
    @NonNull
    public final TextView deviceNameTextView;
    @NonNull
    public final TextView devicesCountTextView;
    @NonNull
    public final ImageView filterDashboardImageView;
    @NonNull
    public final TextView filterDashboardTextView;
    @NonNull
    public final TextView filterDashboardValueTextView;
    /**
     * A second ConstraintLayout inside the card, distinct from rootView. getRoot does not return
     * it.
     */
    @NonNull
    public final ConstraintLayout infoCardActionView;
    @NonNull
    public final TextView profileNameTextView;
    @NonNull
    public final ImageView statusDashboardImageView;
    @NonNull
    public final TextView statusDashboardTextView;
    @NonNull
    public final TextView statusDashboardValueTextView;

    public InfoCardBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView alertImageView, @NonNull CircularImageView avatarImageView, @NonNull ImageView avatarBackground, @NonNull FloatingActionButton dashboardCheckinButton, @NonNull TextView dashboardCheckinTextView, @NonNull ImageView dashboardFamilyAlertButton, @NonNull TextView dashboardFamilyAlertTextView, @NonNull TextView deviceNameTextView, @NonNull TextView devicesCountTextView, @NonNull ImageView filterDashboardImageView, @NonNull TextView filterDashboardTextView, @NonNull TextView filterDashboardValueTextView, @NonNull ConstraintLayout infoCardActionView, @NonNull TextView profileNameTextView, @NonNull ImageView statusDashboardImageView, @NonNull TextView statusDashboardTextView, @NonNull TextView statusDashboardValueTextView) {
        this.rootView = rootView;
        this.alertImageView = alertImageView;
        this.avatarImageView = avatarImageView;
        this.avatarBackground = avatarBackground;
        this.dashboardCheckinButton = dashboardCheckinButton;
        this.dashboardCheckinTextView = dashboardCheckinTextView;
        this.dashboardFamilyAlertButton = dashboardFamilyAlertButton;
        this.dashboardFamilyAlertTextView = dashboardFamilyAlertTextView;
        this.deviceNameTextView = deviceNameTextView;
        this.devicesCountTextView = devicesCountTextView;
        this.filterDashboardImageView = filterDashboardImageView;
        this.filterDashboardTextView = filterDashboardTextView;
        this.filterDashboardValueTextView = filterDashboardValueTextView;
        this.infoCardActionView = infoCardActionView;
        this.profileNameTextView = profileNameTextView;
        this.statusDashboardImageView = statusDashboardImageView;
        this.statusDashboardTextView = statusDashboardTextView;
        this.statusDashboardValueTextView = statusDashboardValueTextView;
    }

    /**
     * Returns the narrower ConstraintLayout type through a covariant override of the ViewBinding
     * method, so callers get the layout type without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
