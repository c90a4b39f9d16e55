/*
 * View binding for a ConstraintLayout screen with four NumberedRowItemView rows, a top button and
 * a text view named thridListItemView. getRoot returns the root, and every view is a final field
 * set once by the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dallenia.safepath.family.core.component.NumberedRowItemView;

public final class NumberedRowsBinding implements ViewBinding {
    public final NumberedRowItemView firstListItemView;
    public final NumberedRowItemView fourthListItemView;
    public final NumberedRowItemView secondListItemView;
    public final NumberedRowItemView thirdListItemView;
    /**
     * Unlike the other list item fields, this one is a TextView, not a NumberedRowItemView.
     */
    public final TextView thridListItemView;
    public final Button topButton;
    public final ConstraintLayout rootView;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The first three rows come before topButton in the argument list and the fourth row after it;
     * the four same-typed row arguments are matched by position only.
     */
    public NumberedRowsBinding(ConstraintLayout rootView, NumberedRowItemView firstListItemView, NumberedRowItemView secondListItemView, NumberedRowItemView thirdListItemView, Button topButton, NumberedRowItemView fourthListItemView, TextView thridListItemView) {
        this.rootView = rootView;
        this.firstListItemView = firstListItemView;
        this.secondListItemView = secondListItemView;
        this.thirdListItemView = thirdListItemView;
        this.topButton = topButton;
        this.fourthListItemView = fourthListItemView;
        this.thridListItemView = thridListItemView;
    }
}
