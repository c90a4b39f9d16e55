/*
 * Cancel listener for WebsiteActionDialog's bottom sheet. It fires only when the sheet is
 * cancelled, for example by back or a tap outside, not when a button calls dismiss. It then passes
 * the website id from the ObjectRef to the listener's onUnmanageWebsite, if a listener is set.
 */
package dialogs;

import android.content.DialogInterface;

import app.delta.UtilHelpers;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class IdCancelListener implements DialogInterface.OnCancelListener {
    public final WebsiteActionDialog websiteActionDialog;
    public final ObjectRef id;

    public IdCancelListener(WebsiteActionDialog websiteActionDialog, ObjectRef objectRef) {
        this.websiteActionDialog = websiteActionDialog;
        this.id = objectRef;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        WebsiteActionDialog websiteActionDialog = this.websiteActionDialog;
        ObjectRef objectRef = this.id;
        UtilHelpers.checkParameterNotNull(websiteActionDialog, "this$0");
        UtilHelpers.checkParameterNotNull(objectRef, "$id");
        WebsiteActionDialog.WebsiteActionListener websiteActionListener = websiteActionDialog.listener;
        if (websiteActionListener != null) {
            websiteActionListener.onUnmanageWebsite((String) objectRef.element);
        }
    }
}
