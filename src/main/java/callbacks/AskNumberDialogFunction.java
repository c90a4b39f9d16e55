/*
 * Builds a confirm-close dialog for the ask-number screen and, as a second mode of the same class,
 * finishes that screen. Type 0 fills the dialog and hands a new instance with type 1 to the OK
 * button. Pressing OK therefore runs the default branch, which calls finish on the activity.
 * Cancel gets no handler, so it only closes the dialog.
 */
package callbacks;

import android.app.Activity;

import com.dallenia.safepath.family.core.activity.createaccount.CreateAccountAskNumberActivity;

import java.util.Objects;

import app.resources4.StringIds;

import kotlin.jvm.functions.Function1;

import com.afollestad.materialdialogs.MaterialDialog;

public final class AskNumberDialogFunction implements Function1 {
    public final int type;
    public final CreateAccountAskNumberActivity activity;

    @Override
    public final Object invoke(Object value) {
        switch (type) {
            case 0: {
                CreateAccountAskNumberActivity activity = this.activity;
                MaterialDialog dialog = (MaterialDialog) value;
                Objects.requireNonNull(activity);
                dialog.message(StringIds.register_ask_number_confirm_close, null, null);
                // The type 1 instance is the OK callback; its invoke ignores the dialog argument
                // and returns null.
                dialog.positiveButton(StringIds.ok, null, new AskNumberDialogFunction(activity, 1));
                dialog.negativeButton(StringIds.cancel, null, null);
                return dialog;
            }
            default: {
                Activity activity = this.activity;
                MaterialDialog dialog = (MaterialDialog) value;
                activity.finish();
                return null;
            }
        }
    }

    public AskNumberDialogFunction(CreateAccountAskNumberActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
