/*
 * View binding for a LinearLayout root holding one CheckBox, tagged with a layout variant number
 * from the caller.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class CheckBoxRowBinding implements ViewBinding {
    // layout variant this binding was created for
    public final int variant;
    public final CheckBox checkBox;
    public final LinearLayout rootView;

    @Override
    public final View getRoot() {
        // Both branches return the same root, so the variant value never changes the result.
        switch (this.variant) {
            case 0:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    public final LinearLayout getRootLayout() {
        switch (this.variant) {
            case 0:
                return this.rootView;
            default:
                return this.rootView;
        }
    }

    /**
     * The variant is stored as given, with no range check, and the root and checkbox are kept
     * without null checks.
     */
    public CheckBoxRowBinding(LinearLayout constraintLayout39, CheckBox all, int i) {
        this.variant = i;
        this.rootView = constraintLayout39;
        this.checkBox = all;
    }
}
