/*
 * Holds the views of the limits edit screen, supplied by its caller. There is no lookup here: the
 * constructor stores each view as given, and getRoot returns the LinearLayout passed first.
 */
package databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the layout that RalvaRelEditActivity inflates; the activity looks them up one by one and
 * builds this holder.
 */
public final class ActivityNetworkLimitsEditBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;
    /**
     * A library button, not android.widget.Button, so code typed for Button cannot take it
     * directly.
     */
    public final com.avast.android.ui.view.AnchoredButton primaryButton;
    public final android.widget.CheckBox editCheckbox;
    /**
     * The inner text field, stored apart from its wrapping editInputLayout; the caller must pass
     * each one to its own parameter.
     */
    public final com.google.android.material.textfield.TextInputEditText editInput;
    public final com.google.android.material.textfield.TextInputLayout editInputLayout;
    public final android.widget.TextView subtitleTextView;
    public final android.widget.TextView titleTextView;

    /**
     * No null checks; a view the caller failed to find stays null until its field is used.
     */
    public ActivityNetworkLimitsEditBinding(android.widget.LinearLayout rootView, com.avast.android.ui.view.AnchoredButton primaryButton, android.widget.CheckBox editCheckbox, com.google.android.material.textfield.TextInputEditText editInput, com.google.android.material.textfield.TextInputLayout editInputLayout, android.widget.TextView subtitleTextView, android.widget.TextView titleTextView) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.editCheckbox = editCheckbox;
        this.editInput = editInput;
        this.editInputLayout = editInputLayout;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
}
