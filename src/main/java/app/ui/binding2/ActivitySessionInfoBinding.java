/*
 * Holds the session screen's root, its token text view and the copy button beside it, as given by
 * the caller that inflated them.
 */
package app.ui.binding2;

import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of the session debug screen: the debug token and its copy button. */
public final class ActivitySessionInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button copyTokenButton;
    @NonNull
    public final TextView debugTokenValue;

    /**
     * Nothing is looked up or checked here, so a null view passed in fails only later, when code
     * first calls a method on that field.
     */
    public ActivitySessionInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button copyTokenButton, @NonNull TextView debugTokenValue) {
        this.rootView = rootView;
        this.copyTokenButton = copyTokenButton;
        this.debugTokenValue = debugTokenValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
