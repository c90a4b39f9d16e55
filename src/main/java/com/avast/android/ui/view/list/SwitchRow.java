/*
 * Supplies a SwitchCompat as the toggle widget of a CompoundRow by overriding
 * createCompoundButton, which returns a new switch on each call. Because that button is not a
 * RadioButton, RadioButtonRowGroup leaves such rows out of its single-choice handling.
 */
package com.avast.android.ui.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import app.ui.listrow.CompoundRow;

/**
 * {@link CompoundRow} that displays a {@link SwitchCompat} as its
 * {@link CompoundButton}.
 */
public class SwitchRow extends CompoundRow {



    // ------------------------------------------------|  constructor  |-

    public SwitchRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    // ------------------------------------------------|  public  |-


    @Override public final CompoundButton createCompoundButton(Context context) {
        // Null attributes give the switch its default style instead of the row's XML attributes.
        return new SwitchCompat(context, null);
    }



}
