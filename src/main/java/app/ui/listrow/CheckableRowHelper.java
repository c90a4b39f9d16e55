/*
 * Keeps a row's checked state in step with its compound button, its activated state and two change
 * listeners; toggle goes through setChecked, which updates the views first and then notifies the
 * listeners.
 */
package app.ui.listrow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.avast.android.ui.view.list.RadioButtonRow;

public final class CheckableRowHelper<T extends ListRowView> {
    public final T row;
    public final CompoundButton compoundButton;
    public final ViewGroup container;

    public View.OnClickListener userListener;
    public CheckedChangeListener<T> primaryListener, secondaryListener;

    public boolean checked, highlightCheckedRow;
    public boolean notifying, ignoreListeners;

    public CheckableRowHelper(T row, CompoundButton compoundButton, ViewGroup container) {
        this.row = row;
        this.compoundButton = compoundButton;
        this.container = container;
    }

    public final void setChecked(boolean checked) {
        // Setting the current value again returns early, so no view update or listener call
        // happens.
        if (this.checked == checked) return;
        this.checked = checked;

        compoundButton.setChecked(checked);

        // Activation changes only while highlightCheckedRow is set; turning highlighting off later
        // leaves the last activated state.
        if (this.highlightCheckedRow) {
            row.setActivated(checked);
        }

        // Guards against re-entrant notifications from the listeners.
        if (notifying) return;
        notifying = true;

        // ignoreListeners silences only the primary listener. The secondary one is always
        // told.
        if (!ignoreListeners && primaryListener != null) {
            primaryListener.onCheckedChanged(row, checked);
        }
        if (secondaryListener != null) {
            secondaryListener.onCheckedChanged(row, checked);
        }
        notifying = false;
    }

    /**
     * Sets whether the container is clickable and focusable.
     */
    public final void setInteractive(boolean interactive) {
        container.setClickable(interactive);
        container.setFocusable(interactive);
    }

    public final void toggle() {
        // A checked RadioButtonRow stays checked on toggle, so only setChecked(false) can uncheck
        // it.
        if (row instanceof RadioButtonRow && checked) return;
        setChecked(!checked);
    }
}
