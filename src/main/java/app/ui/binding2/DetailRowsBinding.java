/*
 * View binding for a ConstraintLayout row whose parts arrive through the constructor: on and unit
 * labels, a detail text, a BaseLocationService toggler and three inner layouts. getRoot returns
 * rootView, which is a separate field from rootLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import view.layout.BaseLocationService;

public final class DetailRowsBinding implements ViewBinding {
    public final ConstraintLayout layoutFieldSwitch;
    public final TextView onLabel;
    public final ConstraintLayout rootLayout;
    public final BaseLocationService toggler;
    public final TextView unitLabel;
    public final ConstraintLayout valueLayout;
    public final ConstraintLayout rootView;
    public final TextView detailText;
    public final ConstraintLayout fieldLayout;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Parameter order differs from field order: rootView, onLabel, unitLabel, detailText, toggler,
     * valueLayout, layoutFieldSwitch, fieldLayout, rootLayout. Several slots share a type, so a
     * swapped argument compiles but binds the wrong view.
     */
    public DetailRowsBinding(ConstraintLayout rootView, TextView onLabel, TextView unitLabel, TextView detailText, BaseLocationService toggler, ConstraintLayout valueLayout, ConstraintLayout layoutFieldSwitch, ConstraintLayout fieldLayout, ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.onLabel = onLabel;
        this.unitLabel = unitLabel;
        this.detailText = detailText;
        this.toggler = toggler;
        this.valueLayout = valueLayout;
        this.layoutFieldSwitch = layoutFieldSwitch;
        this.fieldLayout = fieldLayout;
        this.rootLayout = rootLayout;
    }
}
