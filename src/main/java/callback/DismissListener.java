/*
 * Routes a dialog's dismissal to a per-screen reaction on the activity captured at construction,
 * with kind choosing the reaction. Most branches just finish the activity. Others set a result
 * code before finishing, close the whole task affinity, reload a list, log an analytics event,
 * restart at the presentation screen in a fresh task, reset a password field, or clear a loading
 * state. Each branch casts activity to one concrete screen type, so kind and activity must match
 * or onDismiss throws ClassCastException. The dialog argument is never read.
 */
package callback;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.dallenia.safepath.family.core.activity.LegalDocumentActivity;
import com.dallenia.safepath.family.core.activity.ParentalConsentInfoActivity;
import com.dallenia.safepath.family.core.activity.alert.FamilyAlertActivity;
import com.dallenia.safepath.family.core.activity.auth.ResetPasswordActivity;
import com.dallenia.safepath.family.core.activity.checkin.CheckInActivity;
import com.dallenia.safepath.family.core.activity.detail.TripDetailsActivity;
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseFindActivity;
import com.dallenia.safepath.family.core.activity.invite.InviteSmartphoneActivity;
import com.dallenia.safepath.family.core.activity.invite.ParentalConsentRequiredActivity;
import com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel.RalvaRelListActivity;
import com.dallenia.safepath.family.core.activity.privacy.PrivacyStatementActivity;
import com.dallenia.safepath.family.core.activity.profile.ProfileAssignActivity;
import com.dallenia.safepath.family.core.activity.provision.SharedSecretProvisionSuccessActivity;
import com.dallenia.safepath.family.core.activity.provision.usernamepassword.UsernamePasswordProvisionActivity;
import com.dallenia.safepath.family.core.activity.safezone.SafeZonesFamilyMembersActivity;
import com.dallenia.safepath.family.core.activity.settings.delete.DeleteLocationDataActivity;
import com.dallenia.safepath.family.core.component.PasswordView;

import core.R;

import app.common2.KeyboardUtils;

import app.device.ActivityIntents;

import com.dallenia.safepath.family.core.activity.settings.deactivate.DeactivateAccountPasswordActivity;

import presentation.BaseActivity;

/**
 * Dialog dismiss listener whose action on {@code activity} is selected by {@code kind}.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    /**
     * Values 0 to 15 select their own branches; any other value, negatives included, is treated as
     * the location-data deletion screen.
     */
    public final int kind;
    /**
     * Held as the shared base type so one field serves every branch; each branch narrows it with a
     * cast.
     */
    public final BaseActivity activity;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0:
                {
                    // The cast only checks the type; finish() itself is the plain Activity method.
                    Activity activity = (LegalDocumentActivity) this.activity;
                    activity.finish();
                    return;
                }
            case 1:
                {
                    ParentalConsentInfoActivity activity = (ParentalConsentInfoActivity) this.activity;
                    // Logs the event with null parameters through the activity's analytics object
                    // and leaves the screen open.
                    activity.getAnalytics().logEvent("ParentalControlConsentRequiredBtn", null);
                    return;
                }
            case 2:
                {
                    Activity activity = (FamilyAlertActivity) this.activity;
                    activity.finish();
                    return;
                }
            case 3:
                {
                    Activity activity = (ResetPasswordActivity) this.activity;
                    // Result code 4 is set before finish() so the screen that started this one
                    // receives that value in its result callback.
                    activity.setResult(4);
                    activity.finish();
                    return;
                }
            case 4:
                {
                    Activity activity = (CheckInActivity) this.activity;
                    activity.finish();
                    return;
                }
            case 5:
                {
                    Activity activity = (TripDetailsActivity) this.activity;
                    activity.finish();
                    return;
                }
            case 6:
                {
                    Activity activity = (HomeBaseFindActivity) this.activity;
                    // finishAffinity closes this activity together with every activity below it in
                    // the task that shares its affinity, not just the current one.
                    activity.finishAffinity();
                    return;
                }
            case 7:
                {
                    InviteSmartphoneActivity activity = (InviteSmartphoneActivity) this.activity;
                    activity.onInviteDialogDismissed();
                    return;
                }
            case 8:
                {
                    Activity activity = (ParentalConsentRequiredActivity) this.activity;
                    // The result has to be set before finish(), because the result is delivered
                    // when the activity finishes.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    return;
                }
            case 9:
                {
                    RalvaRelListActivity activity = (RalvaRelListActivity) this.activity;
                    // The screen stays open and refreshes its list once the dialog has gone.
                    activity.reload();
                    return;
                }
            case 10:
                {
                    Context context = (PrivacyStatementActivity) this.activity;
                    // The intent targets a screen named by a string resource, with NEW_TASK plus
                    // CLEAR_TASK, so the current task is cleared and the target becomes the root
                    // of a new one.
                    Intent intent = ActivityIntents.create(context, R.string.PresentationActivity,
                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // ActivityIntents.create can yield null; then nothing is launched and the
                    // current screen stays.
                    if (intent != null) {
                        context.startActivity(intent);
                    }
                    return;
                }
            case 11:
                {
                    Activity activity = (ProfileAssignActivity) this.activity;
                    activity.finish();
                    return;
                }
            case 12:
                {
                    Activity activity = (SharedSecretProvisionSuccessActivity) this.activity;
                    activity.finish();
                    return;
                }
            case 13:
                {
                    Activity activity = (UsernamePasswordProvisionActivity) this.activity;
                    activity.finish();
                    return;
                }
            case 14:
                {
                    Activity activity = (SafeZonesFamilyMembersActivity) this.activity;
                    activity.finish();
                    return;
                }
            case 15:
                {
                    DeactivateAccountPasswordActivity activity = (DeactivateAccountPasswordActivity) this.activity;
                    // Clear the entered password and bring the keyboard back for another attempt.
                    ((PasswordView) activity.getBinding().getPasswordView()).setPassword("");
                    // Both steps reach the same PasswordView through the activity's binding; the
                    // keyboard is aimed at its inner edit text, not at the wrapper view.
                    KeyboardUtils.showKeyboard(((PasswordView) activity.getBinding().getPasswordView()).getBinding().passwordEditText);
                    return;
                }
            default:
                {
                    // Reached by kind 16 or any unlisted kind; it only turns the loading state
                    // off, passing null as the second argument, and keeps the screen open.
                    BaseActivity activity = (DeleteLocationDataActivity) this.activity;
                    activity.setLoading(false, null);
                    return;
                }
        }
    }

    /**
     * The argument order is activity then kind, while the fields are assigned kind first.
     */
    public DismissListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
