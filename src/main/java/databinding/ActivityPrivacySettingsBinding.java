/*
 * Holds the views of a privacy settings screen in final fields, so callers reach them without
 * repeated lookups. Nothing here inflates a layout or finds views, so whoever creates the holder
 * must find every view itself and pass it to the public constructor in declaration order. getRoot
 * then hands back the root layout.
 */
package databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the layout that PrivacySettingActivity inflates; the activity looks them up one by one and
 * builds this holder.
 */
public final class ActivityPrivacySettingsBinding implements ViewBinding {
    /**
     * Returned by getRoot. The constructor checks neither this nor any other argument for null, so
     * a missing view stays null here until it is used.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * The icon, the ConstraintLayout and the label text of the deactivate family account entry.
     * The two entries below follow the same three-view pattern.
     */
    public final android.widget.ImageView deactivateFamilyAccountImageView;
    public final androidx.constraintlayout.widget.ConstraintLayout deactivateFamilyAccountLayout;
    public final android.widget.TextView deactivateFamilyAccountTextView;
    public final android.widget.ImageView deleteLocationDataImageView;
    public final androidx.constraintlayout.widget.ConstraintLayout deleteLocationDataLayout;
    public final android.widget.TextView deleteLocationDataTextView;
    public final android.widget.ImageView downloadPersonalInformationImageView;
    public final androidx.constraintlayout.widget.ConstraintLayout downloadPersonalInformationLayout;
    public final android.widget.TextView downloadPersonalInformationTextView;
    public final android.widget.TextView privacyPolicyTextView;
    /**
     * A nested binding rather than a single view, so the toolbar's own views are reached through
     * this object's fields.
     */
    public final app.binding.StatusToolbarBinding toolbar;

    /**
     * Takes all twelve fields in the order they are declared. Swapping two arguments of the same
     * type, such as two TextViews, still compiles but wires the wrong views.
     */
    public ActivityPrivacySettingsBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView deactivateFamilyAccountImageView, androidx.constraintlayout.widget.ConstraintLayout deactivateFamilyAccountLayout, android.widget.TextView deactivateFamilyAccountTextView, android.widget.ImageView deleteLocationDataImageView, androidx.constraintlayout.widget.ConstraintLayout deleteLocationDataLayout, android.widget.TextView deleteLocationDataTextView, android.widget.ImageView downloadPersonalInformationImageView, androidx.constraintlayout.widget.ConstraintLayout downloadPersonalInformationLayout, android.widget.TextView downloadPersonalInformationTextView, android.widget.TextView privacyPolicyTextView, app.binding.StatusToolbarBinding toolbar) {
        this.rootView = rootView;
        this.deactivateFamilyAccountImageView = deactivateFamilyAccountImageView;
        this.deactivateFamilyAccountLayout = deactivateFamilyAccountLayout;
        this.deactivateFamilyAccountTextView = deactivateFamilyAccountTextView;
        this.deleteLocationDataImageView = deleteLocationDataImageView;
        this.deleteLocationDataLayout = deleteLocationDataLayout;
        this.deleteLocationDataTextView = deleteLocationDataTextView;
        this.downloadPersonalInformationImageView = downloadPersonalInformationImageView;
        this.downloadPersonalInformationLayout = downloadPersonalInformationLayout;
        this.downloadPersonalInformationTextView = downloadPersonalInformationTextView;
        this.privacyPolicyTextView = privacyPolicyTextView;
        this.toolbar = toolbar;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout
     * methods without a cast.
     */
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
