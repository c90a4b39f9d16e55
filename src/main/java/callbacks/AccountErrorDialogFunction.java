/*
 * Fills in a MaterialDialog passed as a Kotlin Function1 argument with the message and single OK
 * button for one account or reminder error. The int type fixed at construction picks the content.
 * The public constants are shared instances, one for each type from 0 to 5, so callers pass a
 * constant instead of building a new function. Each branch casts the argument, changes that dialog
 * in place and returns the same dialog.
 */
package callbacks;





import app.resources4.StringIds;

import kotlin.jvm.functions.Function1;

import com.afollestad.materialdialogs.MaterialDialog;

public final class AccountErrorDialogFunction implements Function1 {
    public static final AccountErrorDialogFunction CONFLICT = new AccountErrorDialogFunction(0);
    public static final AccountErrorDialogFunction INVALID_NUMBER_PROMPT = new AccountErrorDialogFunction(1);
    public static final AccountErrorDialogFunction INVALID_CONFIRMATION_CODE = new AccountErrorDialogFunction(2);
    public static final AccountErrorDialogFunction INVALID_CREDENTIALS = new AccountErrorDialogFunction(3);
    public static final AccountErrorDialogFunction TOO_MANY_REMINDERS = new AccountErrorDialogFunction(4);
    public static final AccountErrorDialogFunction DEFAULT_ERROR = new AccountErrorDialogFunction(5);
    /**
     * Chooses the switch branch in invoke; the constructor sets it once and nothing changes it
     * afterwards.
     */
    public final int type;

    @Override
    public final Object invoke(Object value) {
        switch (type) {
            case 0: {
                // The cast expects the caller to pass a MaterialDialog; any other argument throws
                // ClassCastException before the dialog is touched.
                MaterialDialog dialog = (MaterialDialog) value;
                dialog.message(StringIds.register_user_error_conflict, null, null);
                dialog.positiveButton(StringIds.ok, null, null);
                return dialog;
            }
            case 1: {
                MaterialDialog dialog = (MaterialDialog) value;
                dialog.message(StringIds.register_ask_number_error_invalid_number, null, null);
                dialog.positiveButton(StringIds.ok, null, null);
                return dialog;
            }
            case 2: {
                MaterialDialog dialog = (MaterialDialog) value;
                dialog.message(StringIds.register_confirm_number_error_invalid_confirmation_code, null, null);
                dialog.positiveButton(StringIds.ok, null, null);
                return dialog;
            }
            // Only the invalid-credentials case sets a title as well as a message.
            case 3: {
                MaterialDialog dialog = (MaterialDialog) value;
                dialog.title(StringIds.username_password_provision_auth_error_title, null);
                dialog.message(StringIds.error_invalid_credentials, null, null);
                dialog.positiveButton(StringIds.ok, null, null);
                return dialog;
            }
            case 4: {
                MaterialDialog dialog = (MaterialDialog) value;
                dialog.message(StringIds.reminders_too_many_reminders_message, null, null);
                dialog.positiveButton(StringIds.ok, null, null);
                return dialog;
            }
            // Any type other than 0 to 4 reaches this branch, including DEFAULT_ERROR's 5.
            default: {
                MaterialDialog dialog = (MaterialDialog) value;
                dialog.message(StringIds.reminders_too_many_reminders_message, null, null);
                dialog.positiveButton(StringIds.ok, null, null);
                return dialog;
            }
        }
    }

    /**
     * The constructor is public, so instances with types beyond the constants can be made; any
     * type other than 0 to 4 takes the default branch.
     */
    public AccountErrorDialogFunction(int type) {
        this.type = type;
    }
}
