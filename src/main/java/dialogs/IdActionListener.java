/*
 * Click listener for the allow and block buttons of WebsiteActionDialog. The website id sits in a
 * Kotlin ObjectRef and is read as element when the button is clicked, then cast to String. Kind 0
 * calls onAllowWebsite and any other kind calls onBlockWebsite. Each branch first dismisses the
 * bottom sheet and only calls the dialog's listener if one is set.
 */
package dialogs;

import android.view.View;

import app.delta.UtilHelpers;
import androidx.appcompat.app.AppCompatDialog;
import kotlin.jvm.internal.Ref.ObjectRef;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class IdActionListener implements View.OnClickListener {
    public final int kind;
    public final BottomSheetDialog dialog;
    public final WebsiteActionDialog websiteActionDialog;
    /**
     * A mutable holder, so the value reported is whatever element holds at click time, not its
     * value at construction.
     */
    public final ObjectRef id;

    public IdActionListener(BottomSheetDialog bottomSheetDialog, WebsiteActionDialog websiteActionDialog, ObjectRef objectRef, int kind) {
        this.kind = kind;
        this.dialog = bottomSheetDialog;
        this.websiteActionDialog = websiteActionDialog;
        this.id = objectRef;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AppCompatDialog dialog = this.dialog;
                WebsiteActionDialog websiteActionDialog = this.websiteActionDialog;
                ObjectRef objectRef = this.id;
                UtilHelpers.checkParameterNotNull(dialog, "$dialog");
                UtilHelpers.checkParameterNotNull(websiteActionDialog, "this$0");
                UtilHelpers.checkParameterNotNull(objectRef, "$id");
                // Dismissing comes first, so the sheet closes even when the dialog has no
                // listener.
                dialog.dismiss();
                WebsiteActionDialog.WebsiteActionListener websiteActionListener = websiteActionDialog.listener;
                if (websiteActionListener != null) {
                    // A null element is passed on as null; an element that is not a String throws
                    // ClassCastException here.
                    websiteActionListener.onAllowWebsite((String) objectRef.element);
                }
                return;
            }
            default: {
                AppCompatDialog dialog = this.dialog;
                WebsiteActionDialog websiteActionDialog = this.websiteActionDialog;
                ObjectRef objectRef = this.id;
                UtilHelpers.checkParameterNotNull(dialog, "$dialog");
                UtilHelpers.checkParameterNotNull(websiteActionDialog, "this$0");
                UtilHelpers.checkParameterNotNull(objectRef, "$id");
                dialog.dismiss();
                WebsiteActionDialog.WebsiteActionListener websiteActionListener = websiteActionDialog.listener;
                if (websiteActionListener != null) {
                    // Same steps as kind 0, but the id goes to onBlockWebsite.
                    websiteActionListener.onBlockWebsite((String) objectRef.element);
                }
                return;
            }
        }
    }
}
