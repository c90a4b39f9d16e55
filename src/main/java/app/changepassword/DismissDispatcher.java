/*
 * Routes a dialog's dismissal to one of several screen-specific reactions, chosen by an integer
 * code, so one listener class serves many dialogs. The constructor stores the target and the code.
 * onDismiss switches on the code and casts the target to the type that code expects, so a
 * mismatched pair fails with a ClassCastException only when the dialog is dismissed. The reactions
 * close a screen, reset a provisioning flag, hand off to the screen, run a callback, or clear and
 * refocus a password field.
 */
package app.changepassword;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.dallenia.safepath.family.core.activity.auth.changepassword.ChangePasswordActivity;
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseReconnectToWiFiActivity;
import com.dallenia.safepath.family.core.activity.invite.ParentalConsentActivity;
import com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel.RalvaRelListActivity;
import com.dallenia.safepath.family.core.activity.permission.tamper.TamperedPermissionsListFragment;
import com.dallenia.safepath.family.core.activity.provision.usernamepassword.UsernamePasswordProvisionActivity;
import com.dallenia.safepath.family.core.activity.settings.delete.DeleteLocationDataActivity;
import com.dallenia.safepath.family.core.activity.settings.download.PersonalInformationAuthenticationActivity;
import com.dallenia.safepath.family.core.component.PasswordView;

import accountsettings.BasePasswordValidationActivity;
import app.common2.KeyboardUtilsKt;
import io.reactivex.rxjava3.functions.Action;
import timber.log.Timber;

public final class DismissDispatcher implements DialogInterface.OnDismissListener {
    // Selects which dismiss action runs for the target.
    public final int id;
    /**
     * Screen, fragment or callback to act on; its runtime type must match the cast in the branch
     * that id selects.
     */
    public final Object target;

    public DismissDispatcher(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.id) {
            case 0:
                ((ChangePasswordActivity) this.target).finish();
                return;
            case 1:
                HomeBaseReconnectToWiFiActivity homeBaseActivity = (HomeBaseReconnectToWiFiActivity) this.target;
                Timber.i("Error dialog dismissed");
                // Marks provisioning as not started, so the screen's state reflects that the error
                // dialog has closed.
                homeBaseActivity.getProvisioningStarted().set(false);
                return;
            case 2:
                ((ParentalConsentActivity) this.target).finish();
                return;
            case 3:
                ((RalvaRelListActivity) this.target).handleDialogDismissed();
                return;
            case 4:
                Fragment fragment = (TamperedPermissionsListFragment) this.target;
                // getActivity returns null once the fragment is detached, so in that case nothing
                // is finished instead of throwing.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            case 5:
                Action action = (Action) this.target;
                // Action.run may throw any Throwable; a dismiss listener can only rethrow it unchecked.
                try {
                    action.run();
                } catch (Throwable e) {
                    throw io.reactivex.rxjava3.exceptions.Exceptions.propagate(e);
                }
                return;
            case 6:
                ((UsernamePasswordProvisionActivity) this.target).finish();
                return;
            case 7:
                BasePasswordValidationActivity deleteActivity = (DeleteLocationDataActivity) this.target;
                ((PasswordView) deleteActivity.binding.hostView).setPassword("");
                KeyboardUtilsKt.focusInput(((PasswordView) deleteActivity.binding.hostView).getBinding().passwordEditText);
                return;
            // Any id outside 0 to 7, including a negative one, lands here, and the target must
            // then be the personal-information authentication screen; it gets the same
            // clear-and-refocus steps as case 7.
            default:
                BasePasswordValidationActivity authenticationActivity = (PersonalInformationAuthenticationActivity) this.target;
                ((PasswordView) authenticationActivity.binding.hostView).setPassword("");
                KeyboardUtilsKt.focusInput(((PasswordView) authenticationActivity.binding.hostView).getBinding().passwordEditText);
                return;
        }
    }
}
