/*
 * Hides the loading indicator of the feature-phone confirm-code activity when a stream completes.
 * Kind 0 and every other kind make the same call with null as the second argument, so kind does
 * not change the outcome.
 */
package app.invite;

import com.dallenia.safepath.family.core.activity.invite.FeaturePhoneConfirmCodeActivity;

public final class FeaturePhoneCloseRunnable implements io.reactivex.rxjava3.functions.Action {
    public final int kind;
    public final FeaturePhoneConfirmCodeActivity activity;

    public FeaturePhoneCloseRunnable(FeaturePhoneConfirmCodeActivity featurePhoneConfirmCodeActivity, int i) {
        this.kind = i;
        this.activity = featurePhoneConfirmCodeActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.activity.setLoadingVisible(false, null);
                return;
            default:
                this.activity.setLoadingVisible(false, null);
                return;
        }
    }
}
