/*
 * Fills a MaterialDialog with the message and OK button for one phone-number, confirmation-code or
 * invite-code error. It is typed as a Function1 from dialog to dialog, so callers need no cast.
 * The int type set by the constructor picks the branch, and the public constants are shared
 * instances for types 0 to 4. Each branch changes the given dialog and returns it.
 */
package callbacks;


import app.resources4.StringIds;


import kotlin.jvm.functions.Function1;

import com.afollestad.materialdialogs.MaterialDialog;

public final class ErrorDialogFunction implements Function1<MaterialDialog, MaterialDialog> {
    public static final ErrorDialogFunction INVALID_NUMBER = new ErrorDialogFunction(0);
    public static final ErrorDialogFunction DUPLICATE_NUMBER = new ErrorDialogFunction(1);
    public static final ErrorDialogFunction DUPLICATE_CONFIRMATION = new ErrorDialogFunction(2);
    public static final ErrorDialogFunction INVALID_CONFIRMATION_PROMPT = new ErrorDialogFunction(3);
    public static final ErrorDialogFunction JOIN_INVITE_CODE = new ErrorDialogFunction(4);
    /**
     * Set once in the constructor; types 0 to 3 are separate cases, and every other value gives
     * the invite-code dialog.
     */
    public final int type;

    @Override
    public final MaterialDialog invoke(MaterialDialog value) {
        switch (type) {
            case 0: {
                MaterialDialog dialog = (MaterialDialog) value;
                dialog.message(StringIds.register_user_error_invalid_number, null, null);
                dialog.positiveButton(StringIds.ok, null, null);
                return dialog;
            }
            case 1: {
                MaterialDialog dialog = (MaterialDialog) value;
                // Types 1 and 2 use two separate duplicate-number strings, so editing one message
                // leaves the other unchanged.
                dialog.message(StringIds.register_ask_number_error_duplicate_number, null, null);
                dialog.positiveButton(StringIds.ok, null, null);
                return dialog;
            }
            case 2: {
                MaterialDialog dialog = (MaterialDialog) value;
                dialog.message(StringIds.register_confirm_number_error_duplicate_number, null, null);
                dialog.positiveButton(StringIds.ok, null, null);
                return dialog;
            }
            case 3: {
                MaterialDialog dialog = (MaterialDialog) value;
                // Type 3 shows the same invalid-number string that AccountErrorDialogFunction type
                // 1 uses, not the string type 0 shows.
                dialog.message(StringIds.register_ask_number_error_invalid_number, null, null);
                dialog.positiveButton(StringIds.ok, null, null);
                return dialog;
            }
            // JOIN_INVITE_CODE reaches this branch, as does any type other than 0 to 3; it is the
            // only branch here that also sets a title.
            default: {
                MaterialDialog dialog = (MaterialDialog) value;
                dialog.title(StringIds.join_invite_code_popup_title, null);
                dialog.message(StringIds.join_invite_hint_popup_description, null, null);
                dialog.positiveButton(StringIds.ok, null, null);
                return dialog;
            }
        }
    }

    public ErrorDialogFunction(int type) {
        this.type = type;
    }
}
