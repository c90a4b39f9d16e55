/*
 * A compound row whose toggle control is a radio button.
 */
package com.avast.android.ui.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.ui.listrow.CompoundRow;

/**
 * CompoundRow containing radio button.
 */
public class RadioButtonRow extends CompoundRow {

    public RadioButtonRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final CompoundButton createCompoundButton(Context context) {
        // Builds an AppCompatRadioButton with no attribute set, so it gets only its default
        // styling.
        return new AppCompatRadioButton(context, null);
    }

}
