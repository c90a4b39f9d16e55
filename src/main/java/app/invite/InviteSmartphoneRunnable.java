/*
 * Completion action on InviteSmartphoneActivity. Kind 0 only hides the loading indicator, and any
 * other kind calls onInvitationSent without touching loading, so the two are attached as separate
 * instances.
 */
package app.invite;

import com.dallenia.safepath.family.core.activity.invite.InviteSmartphoneActivity;

public final class InviteSmartphoneRunnable implements io.reactivex.rxjava3.functions.Action {
    public final int kind;
    public final InviteSmartphoneActivity activity;

    public InviteSmartphoneRunnable(InviteSmartphoneActivity inviteSmartphoneActivity, int i) {
        this.kind = i;
        this.activity = inviteSmartphoneActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.activity.setLoadingVisible(false, null);
                return;
            default:
                this.activity.onInvitationSent();
                return;
        }
    }
}
