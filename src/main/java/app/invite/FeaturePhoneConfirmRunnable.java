/*
 * Runs when a feature-phone code request on FeaturePhoneConfirmCodeActivity succeeds. Kind 0
 * handles a resent code: it logs an analytics event and shows a dialog about the resend. Any other
 * kind handles a confirmed code: it logs the success event to both the analytics logger and the
 * rating engine, then ends the flow in one of three ways, chosen by two flags read from the
 * activity when run is called.
 */
package app.invite;

import android.content.Intent;
import com.dallenia.safepath.family.core.activity.invite.FeaturePhoneConfirmCodeActivity;

import app.resources4.StringIds;

public final class FeaturePhoneConfirmRunnable implements io.reactivex.rxjava3.functions.Action {
    public final int kind;
    public final FeaturePhoneConfirmCodeActivity activity;

    public FeaturePhoneConfirmRunnable(FeaturePhoneConfirmCodeActivity featurePhoneConfirmCodeActivity, int i) {
        this.kind = i;
        this.activity = featurePhoneConfirmCodeActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.activity.getAnalytics().logEvent("InviteLBSResendCodeSuccess");
                this.activity.showDialog(new FeaturePhoneResentCodeDialog(this.activity));
                return;
            default:
                this.activity.getAnalytics().logEvent("InviteLBSCodeSuccess");
                this.activity.getApptentiveRatingEngine().logEvent("InviteLBSCodeSuccess");
                // closeOnSuccess is tested first and overrides showInviteSuccess.
                // ProfileDevicesActivity opens only when neither is set.
                if (this.activity.closeOnSuccess) {
                    this.activity.finishWithResult(true);
                } else if (this.activity.showInviteSuccess) {
                    // NEW_TASK combined with CLEAR_TASK drops the existing back stack. The extras
                    // of the activity's own intent are passed on to the success screen.
                    this.activity.startActivityByTypeWithFlags(StringIds.InviteSuccessActivity, this.activity.getIntent().getExtras(), Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                } else {
                    // CLEAR_TOP with SINGLE_TOP reuses a ProfileDevicesActivity already in the
                    // stack and removes whatever sits above it, instead of creating a second copy.
                    this.activity.startActivityByTypeWithFlags(StringIds.ProfileDevicesActivity, null, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                }
                return;
        }
    }
}
