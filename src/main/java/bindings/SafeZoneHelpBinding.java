/*
 * Holds the safe-zone help screen's views, supplied by its caller, with no lookup of its own.
 */
package bindings;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the safe-zone help screen (SafeZoneHelpActivity): its three section headers.
 */
public final class SafeZoneHelpBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * The headers take the numbers of their constructor positions: the second argument becomes
     * header1, the third header2 and the fourth header3.
     */
    public final TextView header1;
    public final TextView header2;
    public final TextView header3;

    public SafeZoneHelpBinding(ConstraintLayout root, TextView header1, TextView header2, TextView header3) {
        this.root = root;
        this.header1 = header1;
        this.header2 = header2;
        this.header3 = header3;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
