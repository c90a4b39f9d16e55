/*
 * Holds the add/edit-alarm views that its caller has already found and passes in. It has no
 * inflate or bind of its own, so the views come from outside. The constructor stores each one as
 * given with no null check, and getRoot returns the root passed first.
 */
package binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_alarm_add_edit (AlarmAddEditFragment): title, time, the seven recurrence day
 * items and the save button.
 */
public final class AlarmAddEditBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView recurrenceBadgeImageView;
    /**
     * The day items are declared, and taken by the constructor, in this order: Friday, Monday,
     * Saturday, Sunday, Thursday, and then Tuesday and Wednesday after recurrenceTitleTextView.
     * This is not week order.
     */
    public final TextView fridayItem;
    public final TextView mondayItem;
    public final TextView saturdayItem;
    public final TextView sundayItem;
    public final TextView thursdayItem;
    public final TextView recurrenceTitleTextView;
    public final TextView tuesdayItem;
    public final TextView wednesdayItem;
    public final Button saveButton;
    public final ImageView timeBadgeImageView;
    public final LinearLayout timeContainer;
    public final TextView timeLabelTextView;
    public final TextView timeText;
    public final EditText titleEdit;

    /**
     * Ten of the sixteen parameters are declared TextView, so two swapped arguments still compile.
     * By position, the third argument becomes fridayItem and the fourth mondayItem.
     */
    public AlarmAddEditBinding(ConstraintLayout root, ImageView recurrenceBadgeImageView, TextView fridayItem, TextView mondayItem, TextView saturdayItem, TextView sundayItem, TextView thursdayItem, TextView recurrenceTitleTextView, TextView tuesdayItem, TextView wednesdayItem, Button saveButton, ImageView timeBadgeImageView, LinearLayout timeContainer, TextView timeLabelTextView, TextView timeText, EditText titleEdit) {
        this.root = root;
        this.recurrenceBadgeImageView = recurrenceBadgeImageView;
        this.fridayItem = fridayItem;
        this.mondayItem = mondayItem;
        this.saturdayItem = saturdayItem;
        this.sundayItem = sundayItem;
        this.thursdayItem = thursdayItem;
        this.recurrenceTitleTextView = recurrenceTitleTextView;
        this.tuesdayItem = tuesdayItem;
        this.wednesdayItem = wednesdayItem;
        this.saveButton = saveButton;
        this.timeBadgeImageView = timeBadgeImageView;
        this.timeContainer = timeContainer;
        this.timeLabelTextView = timeLabelTextView;
        this.timeText = timeText;
        this.titleEdit = titleEdit;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
