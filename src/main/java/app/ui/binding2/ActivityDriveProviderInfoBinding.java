/*
 * Holds the root layout and the five text views of the drive provider info screen. Each view is
 * passed in by the caller that inflated the layout, and the binding looks nothing up itself;
 * getRoot returns the layout root so a caller can pass it to setContentView.
 */
package app.ui.binding2;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of the drive provider debug screen: build version, device id, provider, setup status and user id. */
public final class ActivityDriveProviderInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView buildVersionTextView;
    @NonNull
    public final TextView deviceIdTextView;
    @NonNull
    public final TextView providerTextView;
    @NonNull
    public final TextView setupStatusTextView;
    @NonNull
    public final TextView userIdTextView;

    /**
     * Stores each view as given with no check. All five are TextViews, so the caller's argument
     * order alone decides which text lands in which field.
     */
    public ActivityDriveProviderInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buildVersionTextView, @NonNull TextView deviceIdTextView, @NonNull TextView providerTextView, @NonNull TextView setupStatusTextView, @NonNull TextView userIdTextView) {
        this.rootView = rootView;
        this.buildVersionTextView = buildVersionTextView;
        this.deviceIdTextView = deviceIdTextView;
        this.providerTextView = providerTextView;
        this.setupStatusTextView = setupStatusTextView;
        this.userIdTextView = userIdTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
