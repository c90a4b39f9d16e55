/*
 * Holds the change password screen's views so a caller can read both PasswordView fields, react to
 * the forgot password link and handle clicks on the save button.
 */
package app.ui.binding2;

import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dallenia.safepath.family.core.component.PasswordView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of the change password screen: current and new password fields, forgot password link and save button. */
public final class ChangePasswordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final PasswordView currentPasswordView;
    @NonNull
    public final TextView forgotPassword;
    @NonNull
    public final PasswordView newPasswordView;
    @NonNull
    public final Button savePassword;

    /**
     * The current and new password views share one type, so swapping those two arguments compiles
     * but makes the code read the current password from the new field.
     */
    public ChangePasswordBinding(@NonNull ConstraintLayout rootView, @NonNull PasswordView currentPasswordView, @NonNull TextView forgotPassword, @NonNull PasswordView newPasswordView, @NonNull Button savePassword) {
        this.rootView = rootView;
        this.currentPasswordView = currentPasswordView;
        this.forgotPassword = forgotPassword;
        this.newPasswordView = newPasswordView;
        this.savePassword = savePassword;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
