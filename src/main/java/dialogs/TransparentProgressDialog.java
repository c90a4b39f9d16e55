/*
 * Progress dialog in the transparent style, with a custom layout and a window that fills the
 * screen.
 */
package dialogs;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import app.resources4.LayoutIds;
import app.resources4.StyleResources;

public final class TransparentProgressDialog extends ProgressDialog {

    public TransparentProgressDialog(Context context) {
        super(context, StyleResources.TransparentProgressDialog);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.progress_dialog);
        // Set after the content view, so the window spans the full width and height instead of
        // wrapping the layout.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
