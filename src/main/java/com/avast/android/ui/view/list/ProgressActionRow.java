/*
 * An ActionRow with a progress bar that shares the subtitle's place: whenever the bar is shown the
 * subtitle is hidden, and the reverse. Its attributes are read after ActionRow's, so the bar's
 * default visibility of true overrides the subtitle visibility set by setSubtitle. Bar values,
 * colors and drawables are passed straight to the bar view found in initViews.
 */
package com.avast.android.ui.view.list;

import view.animation.Attrs;
import view.animation.Ids;
import view.animation.Layouts;
import view.animation.Styleables;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.avast.android.ui.view.AnimatedProgressBar;

import androidx.core.content.ContextCompat;

public class ProgressActionRow extends ActionRow {

    public AnimatedProgressBar mProgressBar;

    public ProgressActionRow(Context context, AttributeSet attrs) {
        // Passes the multi-line style attribute as the default style for every attribute read.
        super(context, attrs, Attrs.uiListRowMultiLineStyle);
    }

    @Override
    public final void applyAttributes(Context context, AttributeSet attrs, int defStyle) {
        super.applyAttributes(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, Styleables.UI_List_Row_ProgressBar, defStyle, 0);

        // progress bar visibility
        boolean uiProgressBarVisible = ta.getBoolean(Styleables.UI_List_Row_ProgressBar_uiListProgressBarVisible, true);
        // progress bar drawable
        Drawable uiProgressBarDrawable = ta.getDrawable(Styleables.UI_List_Row_ProgressBar_uiListProgressBarDrawable);
        // progress bar drawable color
        int uiProgressBarDrawableColor = ta.getResourceId(Styleables.UI_List_Row_ProgressBar_uiListProgressBarDrawableColor, -1);
        // progress bar drawable background color
        int uiProgressBarDrawableBackgroundColor = ta.getResourceId(Styleables.UI_List_Row_ProgressBar_uiListProgressBarDrawableBackgroundColor, -1);

        // Must run after super.applyAttributes, since it overrides the subtitle visibility set
        // there.
        setProgressBarVisible(uiProgressBarVisible);

        if (uiProgressBarDrawable != null) {
            mProgressBar.setProgressDrawable(uiProgressBarDrawable);
        }

        if (uiProgressBarDrawableColor != -1) {
            setProgressColor(ContextCompat.getColor(getContext(), uiProgressBarDrawableColor));
        }

        if (uiProgressBarDrawableBackgroundColor != -1) {
            setProgressBackgroundColor(ContextCompat.getColor(getContext(), uiProgressBarDrawableBackgroundColor));
        }

        ta.recycle();
    }

    @Override
    public final void initViews(Context context) {
        // The parent lookups run first so that subtitle and the other ActionRow views exist before
        // the bar is cached.
        super.initViews(context);
        mProgressBar = (AnimatedProgressBar) findViewById(Ids.action_row_progress_bar);
    }

    @Override
    public final void updateEndMarginSpace() {
        if (endMarginSpace == null) {
            return;
        }

        // Unlike ActionRow, the label's visibility also counts, and middle-action children are not
        // checked; the spacer shows only when content, label and end container are all not
        // visible.
        if (!hasVisibleContent() && labelView.getVisibility() != VISIBLE && endContainer.getVisibility() != VISIBLE) {
            endMarginSpace.setVisibility(VISIBLE);
        } else {
            endMarginSpace.setVisibility(GONE);
        }
    }

    public int getProgressBarMax() {
        return mProgressBar.getProgressBarMax();
    }

    public int getProgressBarValue() {
        return mProgressBar.getProgressBarValue();
    }

    public void setProgressBackgroundColor(int color) {
        mProgressBar.setProgressBackgroundColor(color);
    }

    public void setProgressBarMax(int progressBarMax) {
        mProgressBar.setProgressBarMax(progressBarMax);
    }

    public void setProgressBarValue(int progressBarValue) {
        mProgressBar.setProgressBarValue(progressBarValue);
    }

    public void setProgressBarValueAnimated(int progressBarValue) {
        // Moves the bar to the value through AnimatedProgressBar.animateProgressTo rather than
        // setting it at once.
        mProgressBar.animateProgressTo(progressBarValue);
    }

    public void setProgressBarVisible(boolean visible) {
        mProgressBar.setVisibility(visible ? VISIBLE : GONE);
        // The subtitle gets the opposite visibility, so the bar and subtitle never show together
        // after this call.
        subtitle.setVisibility(visible ? GONE : VISIBLE);
    }

    public void setProgressColor(int color) {
        mProgressBar.setProgressColor(color);
    }

    public void setProgressDrawable(Drawable drawable) {
        mProgressBar.setProgressDrawable(drawable);
    }

    @Override
    public int getLayoutResId() {
        return Layouts.ui_view_progress_action_row;
    }
}
