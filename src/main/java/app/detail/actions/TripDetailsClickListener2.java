/*
 * Click handler on a TripDetailsActivity whose action is picked by variant. Variant 0 resets the
 * activity's map padding. Any other variant builds and shows a bottom sheet for choosing whether
 * the trip's occupant was the driver or a passenger. The sheet is inflated from
 * dialog_occupant_role, its eleven child views are looked up and wrapped in a
 * DrawableButtonScreenBinding, and the radio buttons are then preset from the trip's current
 * occupant type. The choice lives in one ObjectRef handed to the radio and change-button
 * listeners, so they all read and update the same value. The activity's trip must already be set
 * when the sheet opens.
 */
package app.detail.actions;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding2.DrawableButtonScreenBinding;
import app.feedback.callbacks.ViewClickDispatcher;
import kotlin.jvm.internal.Ref.ObjectRef;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dallenia.safepath.family.core.activity.detail.TripDetailsActivity;
import com.dallenia.safepath.family.core.data.model.OccupantType;
import com.dallenia.safepath.family.core.data.model.drive.Trip;
import app.delta.UtilHelpers;
import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import account.settings.MultiActionClickListener;
import account.settings.SettingsClickHandler;
import androidx.viewbinding.ViewBindings;

public final class TripDetailsClickListener2 implements View.OnClickListener {
    // Selects which action this instance performs.
    public final int variant;
    /**
     * The screen whose map, layout inflater and trip this handler uses; it is also handed to the
     * listeners attached to the sheet.
     */
    public final TripDetailsActivity activity;

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                TripDetailsActivity.Companion companion = TripDetailsActivity.Companion;
                UtilHelpers.checkParameterNotNull(this.activity, "this$0");
                this.activity.resetMapPadding();
                return;
            default:
                // Shows a bottom sheet to choose whether the user was the driver or a passenger.
                TripDetailsActivity tripDetailsActivity = this.activity;
                TripDetailsActivity.Companion companion2 = TripDetailsActivity.Companion;
                UtilHelpers.checkParameterNotNull(tripDetailsActivity, "this$0");
                // A new dialog is created on every click, so each tap builds and shows a separate
                // sheet with fresh state.
                BottomSheetDialog dialog = new BottomSheetDialog(tripDetailsActivity);
                LayoutInflater layoutInflater = tripDetailsActivity.getLayoutInflater();
                // Inflated with no parent and not attached. The root is later cast to
                // ConstraintLayout for the binding, so the layout's top element must be a
                // ConstraintLayout.
                View root = layoutInflater.inflate(LayoutIds.dialog_occupant_role, null, false);
                // Each lookup sets id first, so a missing view is reported by its resource name below.
                int id = ViewIds.cancel_button;
                Button cancelButton = (Button) ViewBindings.findChildViewById(root, id);
                if (cancelButton != null) {
                    id = ViewIds.change_button;
                    Button changeButton = (Button) ViewBindings.findChildViewById(root, id);
                    if (changeButton != null) {
                        id = ViewIds.text_view_title;
                        TextView textViewTitle = (TextView) ViewBindings.findChildViewById(root, id);
                        if (textViewTitle != null) {
                            id = ViewIds.view_driver;
                            ConstraintLayout viewDriver = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                            if (viewDriver != null) {
                                id = ViewIds.view_driver_image;
                                ImageView viewDriverImage = (ImageView) ViewBindings.findChildViewById(root, id);
                                if (viewDriverImage != null) {
                                    id = ViewIds.view_driver_selected;
                                    RadioButton viewDriverSelected = (RadioButton) ViewBindings.findChildViewById(root, id);
                                    if (viewDriverSelected != null) {
                                        id = ViewIds.view_driver_text;
                                        TextView viewDriverText = (TextView) ViewBindings.findChildViewById(root, id);
                                        if (viewDriverText != null) {
                                            id = ViewIds.view_passenger;
                                            ConstraintLayout viewPassenger = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                                            if (viewPassenger != null) {
                                                id = ViewIds.view_passenger_image;
                                                ImageView viewPassengerImage = (ImageView) ViewBindings.findChildViewById(root, id);
                                                if (viewPassengerImage != null) {
                                                    id = ViewIds.view_passenger_selected;
                                                    RadioButton viewPassengerSelected = (RadioButton) ViewBindings.findChildViewById(root, id);
                                                    if (viewPassengerSelected != null) {
                                                        id = ViewIds.view_passenger_text;
                                                        TextView viewPassengerText = (TextView) ViewBindings.findChildViewById(root, id);
                                                        if (viewPassengerText != null) {
                                                            // Arguments follow the binding constructor's order:
                                                            // root, the two buttons, title, then the driver
                                                            // group and the passenger group, each as container,
                                                            // image, radio and text.
                                                            DrawableButtonScreenBinding dialogBinding = new DrawableButtonScreenBinding((ConstraintLayout) root, cancelButton, changeButton, textViewTitle, viewDriver, viewDriverImage, viewDriverSelected, viewDriverText, viewPassenger, viewPassengerImage, viewPassengerSelected, viewPassengerText);
                                                            dialog.setContentView(dialogBinding.getRoot());
                                                            // A mutable holder shared with the listeners created
                                                            // below. A selection made in one radio listener is
                                                            // what the change-button listener later sees.
                                                            ObjectRef objectRef = new ObjectRef<>();
                                                            // Driver is the starting guess. Any trip type other
                                                            // than Driver is then switched to Passenger, so for
                                                            // a Passenger trip the passenger radio ends up
                                                            // checked and element holds Passenger.
                                                            objectRef.element = OccupantType.Driver;
                                                            viewDriverSelected.setChecked(true);
                                                            viewPassengerSelected.setChecked(false);
                                                            Trip trip = tripDetailsActivity.trip;
                                                            if (trip == null) {
                                                                // If this helper returns instead of throwing, the
                                                                // throw null that follows raises
                                                                // NullPointerException, so the code never goes on
                                                                // with a null trip.
                                                                UtilHelpers.throwUninitializedProperty("trip");
                                                                throw null;
                                                            }
                                                            // Example: a trip with occupant type Driver leaves
                                                            // the driver radio checked, while any other type,
                                                            // including null, checks the passenger radio and
                                                            // stores Passenger.
                                                            if (trip.getOccupantType() != ((OccupantType) objectRef.element)) {
                                                                viewDriverSelected.setChecked(false);
                                                                viewPassengerSelected.setChecked(true);
                                                                objectRef.element = OccupantType.Passenger;
                                                            }
                                                            // The trip field is read again here rather than
                                                            // reusing the earlier local, so it goes through the
                                                            // same uninitialized check.
                                                            Trip trip2 = tripDetailsActivity.trip;
                                                            if (trip2 == null) {
                                                                UtilHelpers.throwUninitializedProperty("trip");
                                                                throw null;
                                                            }
                                                            // For a Driver or Passenger trip the preset makes
                                                            // element equal to the trip's type, so Change starts
                                                            // disabled until the selection held in the ObjectRef
                                                            // differs from the trip.
                                                            changeButton.setEnabled(trip2.getOccupantType() != objectRef.element);
                                                            // Both radio listeners get the same binding and
                                                            // ObjectRef, so either one can update both radios
                                                            // and the stored choice together.
                                                            viewDriverSelected.setOnClickListener(new MultiActionClickListener(dialogBinding, objectRef, tripDetailsActivity, 1));
                                                            viewPassengerSelected.setOnClickListener(new SettingsClickHandler(dialogBinding, objectRef, tripDetailsActivity, 1));
                                                            // Cancel and Change receive the dialog itself, and
                                                            // Change also gets the activity and the shared
                                                            // choice.
                                                            cancelButton.setOnClickListener(new ViewClickDispatcher(dialog, 27));
                                                            changeButton.setOnClickListener(new SettingsClickHandler(dialog, tripDetailsActivity, objectRef, 2));
                                                            dialog.show();
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup returns null. id then holds the last ID tried, for
                // example a missing view_passenger_image leaves id at view_passenger_image, and
                // the message names that resource.
                String resourceName = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public TripDetailsClickListener2(TripDetailsActivity tripDetailsActivity, int variant) {
        this.variant = variant;
        this.activity = tripDetailsActivity;
    }
}
