/*
 * Provides Kotlin function callbacks bound to one InviteSmartphoneActivity. Kind 0 wires the
 * dialog's OK button to a new kind 1 instance of this class, so the same activity reference
 * reaches the button handler. Kind 1 then either opens the activity's stored profile or finishes
 * with a success result. Kind 2 is the retry callback built by InviteSmartphoneErrorConsumer.
 */
package app.invite;

import com.dallenia.safepath.family.core.activity.invite.InviteSmartphoneActivity;

import app.resources4.StringIds;

/**
 * Kind 0 fills a com.afollestad.materialdialogs.MaterialDialog dialog and returns it. Kind 1 is that dialog's OK action. Any other kind
 * resends the invitation.
 */
public final class InviteSmartphoneDialogFunction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final InviteSmartphoneActivity activity;

    public InviteSmartphoneDialogFunction(InviteSmartphoneActivity inviteSmartphoneActivity, int i) {
        this.kind = i;
        this.activity = inviteSmartphoneActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) obj;
                dialog.title(StringIds.error_proceed_popup_title, null);
                dialog.message(StringIds.pending_device_invitation_invalid_dialog, null, null);
                dialog.positiveButton(StringIds.ok, null, new InviteSmartphoneDialogFunction(this.activity, 1));
                return dialog;
            }
            case 1:
                // Both shouldOpenProfile and profile are read when the button is pressed, not when
                // the dialog was built, so changes made to them in between take effect.
                if (this.activity.shouldOpenProfile) {
                    this.activity.openProfile(this.activity.profile);
                } else {
                    this.activity.finishWithResult(true);
                }
                return null;
            default:
                this.activity.sendInvitation();
                // Kind 1 returns null, while this branch returns kotlin.Unit.INSTANCE.
                return kotlin.Unit.INSTANCE;
        }
    }
}
