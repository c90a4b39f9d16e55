/*
 * A section header row that reads a title type to choose between small and large title styling,
 * then sets title, subtitle and indent from its own styled attributes. The title text appearance
 * is resolved from a theme attribute, and the minimum height comes from a matching dimension.
 * Child views are looked up by the header layout's ids, and the enabled state also reaches the
 * switch container.
 */
package com.avast.android.ui.view.list;

import view.animation.Attrs;
import view.animation.Dimens;
import view.animation.Ids;
import view.animation.Layouts;
import view.animation.Styleables;

import app.ui.listrow.ListRowView;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

public class HeaderRow extends ListRowView {

    /**
     * Spacer shown or hidden by setIndentEnabled to indent the header's content.
     */
    public Space indentSpace;
    /**
     * Holds the header's switch; setEnabled passes the row's enabled state to it.
     */
    public ViewGroup switchContainer;

    public HeaderRow(Context context, AttributeSet attrs) {
        super(context, attrs, Attrs.uiListHeaderRowStyle);
    }

    @Override
    public final void applyAttributes(Context context, AttributeSet attrs, int defStyle) {
        super.applyAttributes(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, Styleables.UI_List_HeaderRow, defStyle, 0);

        // Get title type
        int titleType = ta.getInt(Styleables.UI_List_HeaderRow_uiListRowTitleType, 0);
        // Any title type other than 0 or 1 leaves both at 0, so the minimum height becomes 0.
        int textAppearanceAttr = 0, minHeight = 0;

        // Get appropriate text appearance and min height
        if (titleType == 0) {
            // Type 0, the default, picks the small title appearance and the standard header
            // height.
            textAppearanceAttr = Attrs.uiListRowHeaderTitleSmallTextAppearance;
            minHeight = getResources().getDimensionPixelSize(Dimens.ui_header_row_min_height);
        } else if (titleType == 1) {
            // Type 1 picks the large title appearance and the taller header height.
            textAppearanceAttr = Attrs.uiListRowHeaderTitleLargeTextAppearance;
            minHeight = getResources().getDimensionPixelSize(Dimens.ui_header_row_large_min_height);
        }

        // Set title text appearance
        Resources.Theme theme = context.getTheme();
        TypedValue typedValue = new TypedValue();
        // The appearance is applied only when the theme resolves the attribute; otherwise the
        // title keeps its current style.
        if (theme.resolveAttribute(textAppearanceAttr, typedValue, true)) {
            title.setTextAppearance(typedValue.data);
        }

        // Set min height
        setMinimumHeight(minHeight);

        // Title
        int uiTitleResId = ta.getResourceId(Styleables.UI_List_HeaderRow_uiListRowTitle, 0);
        // A resource id is preferred over a literal string; with neither, getString gives null,
        // which is passed to setTitle.
        if (uiTitleResId != 0) {
            setTitle(context.getString(uiTitleResId));
        } else {
            setTitle(ta.getString(Styleables.UI_List_HeaderRow_uiListRowTitle));
        }

        // Subtitle
        int uiSubtitleResId = ta.getResourceId(Styleables.UI_List_HeaderRow_uiListRowSubtitle, 0);
        if (uiSubtitleResId != 0) {
            setSubtitle(context.getString(uiSubtitleResId));
        } else {
            setSubtitle(ta.getString(Styleables.UI_List_HeaderRow_uiListRowSubtitle));
        }

        // Indent
        setIndentEnabled(ta.getBoolean(Styleables.UI_List_HeaderRow_uiListRowIndent, false));

        // Recycled only after every attribute read above.
        ta.recycle();
    }

    @Override
    public int getLayoutResId() {
        return Layouts.ui_view_header_row;
    }

    @Deprecated
    public void setActionTextColor(int valueResId) {
        setSecondaryActionTextColor(valueResId);
    }

    @Override
    public final void initViews(Context context) {
        endMarginSpace = (Space) findViewById(Ids.header_row_end_margin_space);
        title = (TextView) findViewById(Ids.header_row_title);
        subtitle = (TextView) findViewById(Ids.header_row_subtitle);
        focusedOverlay = findViewById(Ids.header_row_focused_overlay);
        indentSpace = (Space) findViewById(Ids.header_row_indent);
        separator = findViewById(Ids.header_row_separator);
        switchContainer = (ViewGroup) findViewById(Ids.header_row_switch_container);
        focusedOverlay = findViewById(Ids.header_row_focused_overlay);
        indentSpace = (Space) findViewById(Ids.header_row_indent);
    }

    @Override
    public final boolean usesLargeLayout() {
        // Always false, so a header never takes the multi-line variant.
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        switchContainer.setEnabled(enabled);
    }

    public void setIndentEnabled(boolean enabled) {
        // The indent attribute defaults to false, which leaves the indent space gone.
        indentSpace.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setSubtitle(int resId) {
        // Unlike the CharSequence form, this always makes the subtitle visible, even for a
        // resource holding empty text.
        subtitle.setText(resId);
        subtitle.setVisibility(VISIBLE);
    }

    @Override
    public final String toString() {
        // Missing views print as empty strings, for example HeaderRow{mTitle='A' mSubtitle=''}.
        String title = this.title != null ? this.title.getText().toString() : "";
        String subtitle = this.subtitle != null ? this.subtitle.getText().toString() : "";
        return "HeaderRow{" +
                "mTitle='" + title + '\'' +
                " mSubtitle='" + subtitle + '\'' +
                '}';
    }
}
