/*
 * Dismiss handler for a DeactivateAccountPasswordActivity dialog. What it does depends on the mode
 * given at construction. Mode 0 empties the password in the activity's PasswordView and puts focus
 * back on its edit text with the keyboard shown, ready for a new entry. Any other mode only calls
 * setLoadingVisible(false, null) on the activity.
 */
package app.deactivate;

import android.content.DialogInterface;

import accountsettings.BasePasswordValidationActivity;
import com.dallenia.safepath.family.core.activity.settings.deactivate.DeactivateAccountPasswordActivity;
import com.dallenia.safepath.family.core.component.PasswordView;
import app.common2.KeyboardUtilsKt;
import app.delta.UtilHelpers;
import presentation.BaseActivity;

public final class PasswordDismissListener implements DialogInterface.OnDismissListener {

    public final DeactivateAccountPasswordActivity activity;

    /**
     * Only 0 is told apart; every other value takes the default branch.
     */
    public final int mode;

    public PasswordDismissListener(DeactivateAccountPasswordActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (mode) {
            case 0:
                BasePasswordValidationActivity activity = this.activity;
                UtilHelpers.checkParameterNotNull(activity, "this$0");
                ((PasswordView) activity.binding.hostView).setPassword("");
                KeyboardUtilsKt.requestFocusAndShowKeyboard(((PasswordView) activity.binding.hostView).getBinding().passwordEditText);
                return;
            default:
                BaseActivity activity2 = this.activity;
                UtilHelpers.checkParameterNotNull(activity2, "this$0");
                activity2.setLoadingVisible(false, null);
        }
    }
}
