package app.callback;

import android.content.DialogInterface;

import callback.DismissListener;
import presentation.BaseActivity;

/**
 * What happens when a screen's dialog is dismissed (finish, go back, retry...), under the name the
 * screens use; the work for each {@code kind} lives in {@link DismissListener}, which receives the
 * same activity and kind.
 */
public final class DismissHandler implements DialogInterface.OnDismissListener {

    public final DismissListener delegate;

    public DismissHandler(Object activity, int kind) {
        this.delegate = new DismissListener((BaseActivity) activity, kind);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        delegate.onDismiss(dialog);
    }
}
