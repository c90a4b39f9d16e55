package app.callback;

import android.content.DialogInterface;

import presentation.BaseActivity;

/**
 * Dismiss action of an error dialog, under the name the screens build it by: the work for each kind
 * lives in {@link callback.DismissListener} (kind 11: ProfileAssignActivity's profile list failed to
 * load, so dismissing the error closes the screen), which receives the same activity and kind.
 */
public final class ErrorDialogCallback implements DialogInterface.OnDismissListener {
    public final BaseActivity target;
    public final int kind;
    public final callback.DismissListener delegate;

    public ErrorDialogCallback(BaseActivity target, int kind) {
        this.target = target;
        this.kind = kind;
        this.delegate = new callback.DismissListener(target, kind);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        delegate.onDismiss(dialog);
    }
}
