package app.ui.binding2;

import android.widget.Button;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the edit profile screen: the app bar, the container that holds the profile editing
 * fragment, and the save button. variant is the R8-merged binding's layout number (0 here).
 */
public final class ActivityEditProfileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppBarBinding appBar;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final Button saveButton;
    public final int variant;

    public ActivityEditProfileBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppBarBinding appBar, @NonNull FrameLayout fragmentContainer, @NonNull Button saveButton, int variant) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.fragmentContainer = fragmentContainer;
        this.saveButton = saveButton;
        this.variant = variant;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
