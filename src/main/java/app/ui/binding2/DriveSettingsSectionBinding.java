/*
 * Holds the views of one safe zone management screen as final fields; the constructor fills them
 * once and they are only read afterwards. Five more fields are second names for views already
 * held: warningBubble, clearButton, searchInput, searchClearIcon and confirmButton each point at
 * the same object as another field. A listener or text set through one name therefore shows
 * through the other. Callers reach the root through getRoot if they use ViewBinding, and through
 * getRootLayout otherwise.
 */
package app.ui.binding2;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.binding.StatusToolbarBinding;
import com.dallenia.safepath.family.core.activity.safezone.SafeZoneAutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of the safe zone management screen (activity_safezone_management): name and address inputs with clear buttons, the map with its style and locate buttons, the radius circle and save. */
public final class DriveSettingsSectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SafeZoneAutoCompleteTextView addressInput;
    @NonNull
    public final ConstraintLayout inputContainer;
    @NonNull
    public final ImageView overlayView;
    @NonNull
    public final ConstraintLayout mapContainer;
    @NonNull
    public final SafeZoneAutoCompleteTextView nameInput;
    @NonNull
    public final TimeLimitsBinding circleLayout;
    @NonNull
    public final ImageView clearAddressButton;
    @NonNull
    public final ImageView clearNameButton;
    @NonNull
    public final FrameLayout mapFrame;
    @NonNull
    public final ImageView mapStyleButton;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final StatusToolbarBinding toolbarBinding;

    /** Same view as circleLayout (other callers' name). */
    @NonNull
    public final TimeLimitsBinding warningBubble;
    /** Same view as clearNameButton (other callers' name). */
    @NonNull
    public final ImageView clearButton;
    /** Same view as addressInput (other callers' name). */
    @NonNull
    public final SafeZoneAutoCompleteTextView searchInput;
    /** Same view as clearAddressButton (other callers' name). */
    @NonNull
    public final ImageView searchClearIcon;
    /** Same view as saveButton (KeyboardVisibilityListener's name). */
    @NonNull
    public final Button confirmButton;

    /**
     * Takes thirteen views and sets thirteen fields from them. It also sets the five alias fields
     * from the same arguments, so the class holds no more distinct views than it is passed.
     */
    public DriveSettingsSectionBinding(@NonNull ConstraintLayout rootLayout, @NonNull SafeZoneAutoCompleteTextView addressInput, @NonNull ConstraintLayout inputContainer, @NonNull ImageView overlayView, @NonNull ConstraintLayout mapContainer, @NonNull SafeZoneAutoCompleteTextView nameInput, @NonNull TimeLimitsBinding circleLayout, @NonNull ImageView clearAddressButton, @NonNull ImageView clearNameButton, @NonNull FrameLayout mapFrame, @NonNull ImageView mapStyleButton, @NonNull Button saveButton, @NonNull StatusToolbarBinding toolbarBinding) {
        this.rootLayout = rootLayout;
        this.addressInput = addressInput;
        this.inputContainer = inputContainer;
        this.overlayView = overlayView;
        this.mapContainer = mapContainer;
        this.nameInput = nameInput;
        this.circleLayout = circleLayout;
        this.clearAddressButton = clearAddressButton;
        this.clearNameButton = clearNameButton;
        this.mapFrame = mapFrame;
        this.mapStyleButton = mapStyleButton;
        this.saveButton = saveButton;
        this.toolbarBinding = toolbarBinding;
        // The alias fields are assigned from the parameters after the primary fields. For example,
        // confirmButton and saveButton end up as the same Button, so binding.confirmButton ==
        // binding.saveButton is true.
        this.warningBubble = circleLayout;
        this.clearButton = clearNameButton;
        this.searchInput = addressInput;
        this.searchClearIcon = clearAddressButton;
        this.confirmButton = saveButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Returns the same object as getRoot, with the same type, for callers that read the root under
     * this name.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }
}
