package app.invite;

import com.dallenia.safepath.family.core.activity.invite.InviteSmartphoneActivity;

import app.resources4.StringIds;

/**
 * Fills the "invite sent" dialog (kind 0) with the given message; its OK button goes on the way
 * the screen's other invite dialogs do (InviteSmartphoneDialogFunction kind 1).
 */
public final class InviteSmartphoneMessageFunction implements kotlin.jvm.functions.Function1 {
    public final InviteSmartphoneActivity activity;
    public final String message;
    public final int kind;

    public InviteSmartphoneMessageFunction(InviteSmartphoneActivity activity, String message, int kind) {
        this.activity = activity;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) obj;
        dialog.message(null, this.message, null);
        dialog.positiveButton(StringIds.ok, null, new InviteSmartphoneDialogFunction(this.activity, 1));
        return dialog;
    }
}
