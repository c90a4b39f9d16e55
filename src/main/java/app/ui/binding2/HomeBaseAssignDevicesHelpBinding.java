/*
 * Holds five TextViews of the device assignment help screen and its ConstraintLayout root as final
 * fields. The constructor sets them once, with no lookup or checks, and getRoot returns the root
 * to ViewBinding callers.
 */
package app.ui.binding2;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of the home base device assignment help screen: its section titles and the third description. */
public final class HomeBaseAssignDevicesHelpBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView android10Title;
    @NonNull
    public final TextView description3;
    @NonNull
    public final TextView devicesDistinctionTitle;
    @NonNull
    public final TextView kidTitle;
    @NonNull
    public final TextView unsupportedDevicesTitle;

    /**
     * The parameters are positional and all of type TextView. Swapping two in a call still
     * compiles but binds the wrong view to a field, for example the kid title into android10Title.
     */
    public HomeBaseAssignDevicesHelpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView android10Title, @NonNull TextView description3, @NonNull TextView devicesDistinctionTitle, @NonNull TextView kidTitle, @NonNull TextView unsupportedDevicesTitle) {
        this.rootView = rootView;
        this.android10Title = android10Title;
        this.description3 = description3;
        this.devicesDistinctionTitle = devicesDistinctionTitle;
        this.kidTitle = kidTitle;
        this.unsupportedDevicesTitle = unsupportedDevicesTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
