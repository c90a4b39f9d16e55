/*
 * Gathers the privacy screen's views. The constructor stores the root, the continue button, the
 * terms text and its check box as given, and getRoot returns the root. The binding links nothing
 * itself, so any rule that ties the button to the check box lives in the code using these fields.
 */
package app.ui.binding2;

import android.widget.CheckBox;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dallenia.safepath.family.core.component.DrawableAlignedButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of the privacy statement screen: the terms and policy text with its check box and the continue button. */
public final class PrivacyStatementBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final DrawableAlignedButton continueButton;
    @NonNull
    public final TextView termsPolicy;
    @NonNull
    public final CheckBox termsPolicyCheckBox;

    /**
     * The annotations mark the arguments as non-null, but nothing here checks them.
     */
    public PrivacyStatementBinding(@NonNull ConstraintLayout rootView, @NonNull DrawableAlignedButton continueButton, @NonNull TextView termsPolicy, @NonNull CheckBox termsPolicyCheckBox) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.termsPolicy = termsPolicy;
        this.termsPolicyCheckBox = termsPolicyCheckBox;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
