/*
 * Consumers for the smartphone invite flow on InviteSmartphoneActivity. Kind 0 shows loading. Kind
 * 1 handles a failed invitation: it hides loading and classifies the error with ErrorMapper. It
 * sends the user to an upselling screen when the subscription does not allow the feature, and
 * otherwise shows a dialog that offers a retry. Any other kind logs the error and still shows the
 * invite-sent message, with an empty name and the Viewer type.
 */
package app.invite;

import com.dallenia.safepath.family.core.activity.invite.InviteSmartphoneActivity;
import com.dallenia.safepath.family.core.data.model.ProfileType;

import api.error.ErrorMapper;
import api.error.ErrorType;
import app.callback.ClickActionHandler;
import app.resources4.StringIds;
import app.ui.callbacks.DialogConfigurer;

public final class InviteSmartphoneErrorConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;
    public final InviteSmartphoneActivity activity;

    public InviteSmartphoneErrorConsumer(InviteSmartphoneActivity inviteSmartphoneActivity, int i) {
        this.kind = i;
        this.activity = inviteSmartphoneActivity;
    }

    @Override
    public final void accept(Object t) {
        switch (this.kind) {
            case 0:
                this.activity.setLoadingVisible(true, null);
                return;
            case 1: {
                Throwable error = (Throwable) t;
                this.activity.setLoadingVisible(false, null);
                // Only SUBSCRIPTION_FEATURE_NOT_ALLOWED leads to upselling. Every other mapped
                // type gets the retry dialog.
                if (ErrorMapper.errorTypeOf(error) == ErrorType.SUBSCRIPTION_FEATURE_NOT_ALLOWED) {
                    this.activity.startActivityByType(StringIds.InviteSmartphoneActivityUpsellingFlow, null, -1);
                } else {
                    ClickActionHandler clickHandler = new ClickActionHandler(this.activity, 1);
                    InviteSmartphoneDialogFunction retry = new InviteSmartphoneDialogFunction(this.activity, 2);
                    // The retry is a kind 2 InviteSmartphoneDialogFunction, which calls
                    // sendInvitation again on the same activity.
                    this.activity.showDialog(new DialogConfigurer(clickHandler, retry, 1));
                }
                return;
            }
            default:
                timber.log.Timber.e((Throwable) t);
                this.activity.showInviteSentMessage("", ProfileType.Viewer);
                return;
        }
    }
}
