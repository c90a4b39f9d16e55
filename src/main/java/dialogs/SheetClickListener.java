/*
 * Click handler for a bottom sheet: both kinds dismiss the sheet and then run the optional action.
 */
package dialogs;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.functions.Function0;

public final class SheetClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final Function0 callback;
    public final int kind;

    public SheetClickListener(BottomSheetDialog bottomSheetDialog, Function0 action, int kind) {
        this.kind = kind;
        this.dialog = bottomSheetDialog;
        this.callback = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // dismiss comes first, so the action runs after the sheet has been asked to close; a
            // null action just closes the sheet.
            case 0:
                BottomSheetDialog bottomSheetDialog = this.dialog;
                Function0 action = this.callback;
                bottomSheetDialog.dismiss();
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
            // Identical steps to kind 0.
            default:
                BottomSheetDialog bottomSheetDialog2 = this.dialog;
                Function0 action2 = this.callback;
                bottomSheetDialog2.dismiss();
                if (action2 != null) {
                    action2.invoke();
                    return;
                }
                return;
        }
    }
}
