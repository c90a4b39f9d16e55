/*
 * Holds the views of one inflated layout: the constructor takes the root and both titles and keeps
 * them in final fields, and getRoot hands the root back to ViewBinding callers.
 */
package app.ui.binding2;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of the scheduled alerts help screen: its two section titles. */
public final class ZensaLorHelpBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView title1TextView;
    @NonNull
    public final TextView title2TextView;

    /**
     * Callers pass views already found in the layout; nothing is looked up here.
     */
    public ZensaLorHelpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title1TextView, @NonNull TextView title2TextView) {
        this.rootView = rootView;
        this.title1TextView = title1TextView;
        this.title2TextView = title2TextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
