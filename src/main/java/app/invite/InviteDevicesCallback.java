/*
 * Handles the loading lifecycle of the invite-devices activity. Kind 0 shows the loading indicator
 * and ignores its argument. Any other kind treats the argument as a Throwable: it hides loading,
 * restores the main content and logs the error.
 */
package app.invite;

import com.dallenia.safepath.family.core.activity.invite.InviteDevicesActivity;

public final class InviteDevicesCallback implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;
    public final InviteDevicesActivity activity;

    public InviteDevicesCallback(InviteDevicesActivity inviteDevicesActivity, int i) {
        this.kind = i;
        this.activity = inviteDevicesActivity;
    }

    @Override
    public final void accept(Object t) {
        switch (this.kind) {
            case 0:
                this.activity.setLoadingVisible(true, null);
                return;
            default:
                this.activity.setLoadingVisible(false, null);
                this.activity.showMainContent();
                timber.log.Timber.e((Throwable) t);
                return;
        }
    }
}
