/*
 * Closes the invite-devices activity when a dialog is dismissed, but only if finishOnDismiss was
 * set at construction; otherwise dismissal leaves the activity open.
 */
package app.invite;

import android.content.DialogInterface;

import com.dallenia.safepath.family.core.activity.invite.InviteDevicesActivity;

public final class DismissFinishListener implements DialogInterface.OnDismissListener {
    public final InviteDevicesActivity activity;
    /**
     * Fixed at construction. When it is false, onDismiss does nothing.
     */
    public final boolean finishOnDismiss;

    public DismissFinishListener(InviteDevicesActivity activity, boolean finishOnDismiss) {
        this.activity = activity;
        this.finishOnDismiss = finishOnDismiss;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (this.finishOnDismiss) {
            this.activity.finish();
        }
    }
}
