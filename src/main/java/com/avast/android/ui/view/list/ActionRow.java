/*
 * A list-row view that reads its styled attributes once and routes each value through a public
 * setter, so XML and code follow the same rules. The uiListRowType value is stored in rowType, and
 * usesLargeLayout turns it into a taller minimum height and the multi-line margins. The text badge
 * and the icon badge share one place: making either visible hides the other, so whichever is shown
 * last wins. updateEndMarginSpace shows a trailing spacer only when nothing else occupies the
 * row's end.
 */
package com.avast.android.ui.view.list;

import view.animation.Attrs;
import view.animation.Colors;
import view.animation.Dimens;
import view.animation.Ids;
import view.animation.Layouts;
import view.animation.Styleables;

import theme.ThemeColors;

import app.ui.listrow.ListRowView;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.activity.LibraryHelpers;

import status.RowSubtitleStatus;

import java.util.Locale;

/**
 * ActionRow is a line item in a list of items, built on {@link ListRowView}. Besides title and subtitle it can show
 * a subtitle image, a label, a badge and an icon badge. The attribute uiListRowType with value 1 selects the
 * multi-line variant, which uses its own minimum height and margins.
 */
public class ActionRow extends ListRowView {

    /**
     * Child views cached by initViews from the inflated layout; findViewById yields null for an id
     * the layout lacks, which is why several setters check for null.
     */
    public TextView labelView;
    public TextView badgeView;
    public ImageView iconBadgeView;
    public ImageView subtitleImage;
    public ViewGroup subtitleLayout;
    public ViewGroup middleActionContainer;

    /**
     * Raw uiListRowType value, 0 when the attribute is absent; only 1 counts as the multi-line
     * variant.
     */
    public int rowType;

    /**
     * Lets a subclass supply its own default style attribute, as ProgressActionRow does with the
     * multi-line style.
     */
    public ActionRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ActionRow(Context context, AttributeSet attrs) {
        super(context, attrs, Attrs.uiListRowStyle);
    }

    @Override
    public void applyAttributes(Context context, AttributeSet attrs, int defStyle) {
        super.applyAttributes(context, attrs, defStyle);
        // The TypedArray is recycled at the end of this method, so every read from it must happen
        // before that.
        TypedArray ta = context.obtainStyledAttributes(attrs, Styleables.UI_List_Row, defStyle, 0);

        // list row type
        rowType = ta.getInt(Styleables.UI_List_Row_uiListRowType, 0);

        // The multi-line variant also needs the larger top and bottom margins, which
        // onIconsInflated applies to views that already exist.
        if (usesLargeLayout()) {
            Resources resources = getResources();
            setMinimumHeight(resources.getDimensionPixelSize(Dimens.ui_list_row_min_height_multi_line));
            onIconsInflated();
        } else {
            setMinimumHeight(getResources().getDimensionPixelSize(Dimens.ui_list_row_min_height));
        }

        // subtitle
        int uiSubtitleResId = ta.getResourceId(Styleables.UI_List_Row_uiListRowSubtitle, 0);
        // A resource id wins over a literal; for a literal, getResourceId gives 0 and getString
        // gives the text, and with no attribute getString gives null, so setSubtitle hides the
        // subtitle.
        if (uiSubtitleResId != 0) {
            setSubtitle(context.getString(uiSubtitleResId));
        } else {
            setSubtitle(ta.getString(Styleables.UI_List_Row_uiListRowSubtitle));
        }

        // subtitle image
        Drawable uiSubtitleImage = ta.getDrawable(Styleables.UI_List_Row_uiListRowSubtitleImage);
        if (uiSubtitleImage != null) {
            setSubtitleImage(uiSubtitleImage);
        }

        // label view
        int uiActionRowLabelId = ta.getResourceId(Styleables.UI_List_Row_uiListRowLabel, 0);
        if (uiActionRowLabelId != 0) {
            setLabel(context.getString(uiActionRowLabelId));
        } else {
            setLabel(ta.getString(Styleables.UI_List_Row_uiListRowLabel));
        }

        // label status
        int uiListRowLabelStatus =
                ta.getInt(Styleables.UI_List_Row_uiListRowLabelStatus, -1);

        // badge view
        int uiBadgeIdResId = ta.getResourceId(Styleables.UI_List_Row_uiListRowBadge, 0);
        if (uiBadgeIdResId != 0) {
            setBadge(context.getString(uiBadgeIdResId));
        } else {
            setBadge(ta.getString(Styleables.UI_List_Row_uiListRowBadge));
        }

        // badge visibility
        if (ta.hasValue(Styleables.UI_List_Row_uiListRowBadgeVisible)) {
            setBadgeVisible(ta.getBoolean(Styleables.UI_List_Row_uiListRowBadgeVisible, false));
        }

        // Showing the icon badge hides the text badge, so an icon badge given in XML replaces a
        // text badge set just above.
        Drawable uiBadge = ta.getDrawable(Styleables.UI_List_Row_uiListRowIconBadge);
        if (uiBadge != null) {
            setIconBadgeDrawable(uiBadge);
        }

        // icon badge visibility
        if (ta.hasValue(Styleables.UI_List_Row_uiListRowIconBadgeVisible)) {
            setIconBadgeVisible(ta.getBoolean(Styleables.UI_List_Row_uiListRowIconBadgeVisible, false));
        }

        // icon badge content description
        int uiContentDescriptionResId = ta.getResourceId(Styleables.UI_List_Row_uiListRowIconBadgeContentDescription, 0);
        // Must follow setIconBadgeDrawable, which clears the content description.
        if (uiContentDescriptionResId != 0) {
            setIconBadgeContentDescription(context.getString(uiContentDescriptionResId));
        } else {
            setIconBadgeContentDescription(ta.getString(Styleables.UI_List_Row_uiListRowIconBadgeContentDescription));
        }

        // icon background
        int uiIconBackgroundResId = ta.getResourceId(Styleables.UI_List_Row_uiListRowIconBackground, 0);
        if (uiIconBackgroundResId != 0) {
            setIconBackground(uiIconBackgroundResId);
        }

        // status icon
        int uiStatusIconResId = ta.getResourceId(Styleables.UI_List_Row_uiListRowStatusIcon, 0);
        // With no status icon attribute the status icon is cleared explicitly rather than left as
        // it was.
        if (uiStatusIconResId != 0) {
            setStatusIconResource(uiStatusIconResId);
        } else {
            setStatusIconDrawable(null);
        }

        // subtitle text appearance
        int uiSubtitleTextAppearance =
                ta.getResourceId(Styleables.UI_List_Row_uiListRowSubtitleTextAppearance,
                        -1);
        // The appearance is applied only when one is given and subtitleStatus is still -1.
        if (uiSubtitleTextAppearance > 0 && subtitleStatus == -1) {
            setSubtitleTextAppearance(uiSubtitleTextAppearance);
        }

        // subtitle maximum lines
        int uiSubtitleMaximumLines =
                ta.getInt(Styleables.UI_List_Row_uiListRowSubtitleMaxLines, -1);
        // Only positive values count; the -1 default leaves the TextView's own setting alone.
        if (uiSubtitleMaximumLines > 0) {
            subtitle.setMaxLines(uiSubtitleMaximumLines);
        }

        // subtitle exact number of lines
        int uiSubtitleExactNumberOfLines =
                ta.getInt(Styleables.UI_List_Row_uiListRowSubtitleExactNumberOfLines, -1);
        // Applied after max lines; TextView.setLines fixes both minimum and maximum lines, so an
        // exact count overrides the max-lines limit.
        if (uiSubtitleExactNumberOfLines > 0) {
            subtitle.setLines(uiSubtitleExactNumberOfLines);
        }

        setLabelStatus(RowSubtitleStatus.forId(uiListRowLabelStatus));

        ta.recycle();
    }

    /**
     * Tints the badge background with the status color and the badge text with the matching
     * on-color, each resolved from the theme.
     */
    private void setBadgeColorStatus(RowSubtitleStatus rowSubtitleStatus) {
        badgeView.setBackgroundTintList(resolveColorStateList(rowSubtitleStatus.getColorAttr()));

        badgeView.setTextColor(resolveColorStateList(rowSubtitleStatus.getOnColorAttr()));
    }

    @Override
    public int getLayoutResId() {
        return Layouts.ui_view_action_row_multi_line;
    }

    @Override
    public final boolean usesLargeLayout() {
        // Example: uiListRowType 1 gives true; 0, the default, or any other value gives false.
        return rowType == 1;
    }

    @Override
    public void initViews(Context context) {
        title = (TextView) findViewById(Ids.action_row_title);
        subtitle = (TextView) findViewById(Ids.action_row_subtitle);
        subtitleImage = (ImageView) findViewById(Ids.action_row_subtitle_image);
        subtitleLayout = (ViewGroup) findViewById(Ids.action_row_subtitle_layout);
        separator = findViewById(Ids.action_row_separator);
        focusedOverlay = findViewById(Ids.action_row_focused_overlay);
        labelView = (TextView) findViewById(Ids.action_row_label);
        badgeView = (TextView) findViewById(Ids.action_row_badge);
        iconBadgeView = (ImageView) findViewById(Ids.action_row_icon_badge);
        endContainer = (ViewGroup) findViewById(Ids.ui_view_action_row_end_container);
        endMarginSpace = (Space) findViewById(Ids.action_row_end_margin_space);
        secondaryActionIcon = (ImageView) findViewById(Ids.action_row_secondary_action_icon);
        middleActionContainer = (ViewGroup) findViewById(Ids.action_row_middle_action_container);
    }

    /**
     * Edits the view's existing layout params in place; a null resource id leaves that margin as
     * it is, and the params must be MarginLayoutParams or the cast fails.
     */
    public final void applyMargins(Resources resources, View view, Integer topResourceId, Integer bottomResourceId) {
        if (view == null) {
            return;
        }

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        if (topResourceId != null) {
            lp.topMargin = resources.getDimensionPixelSize(topResourceId);
        }

        if (bottomResourceId != null) {
            lp.bottomMargin = resources.getDimensionPixelSize(bottomResourceId);
        }
    }

    /**
     * Applies the multi-line margins to icons, thumbnails, title and subtitle. Gets called from
     * {@link #applyAttributes(Context, AttributeSet, int)} for the multi-line variant.
     */
    @Override
    public final void onIconsInflated() {
        Resources resources = getResources();
        // Icons and thumbnails get margins on both edges, while the title gets only a top margin
        // and the subtitle layout only a bottom one, so the text block is padded only at its outer
        // edges.
        applyMargins(resources, smallIcon, Dimens.ui_list_row_small_icon_margin_top_multiline, Dimens.ui_list_row_small_icon_margin_top_multiline);
        applyMargins(resources, iconContainer, Dimens.ui_list_row_large_icon_margin_vertical_multiline, Dimens.ui_list_row_large_icon_margin_vertical_multiline);
        applyMargins(resources, smallThumbnail, Dimens.ui_list_row_thumbnail_margin_top_multiline, Dimens.ui_list_row_thumbnail_margin_top_multiline);
        applyMargins(resources, largeThumbnail, Dimens.ui_list_row_thumbnail_margin_top_multiline, Dimens.ui_list_row_thumbnail_margin_top_multiline);
        applyMargins(resources, title, Dimens.ui_list_row_title_margin_top_multiline, null);
        applyMargins(resources, subtitleLayout, null, Dimens.ui_list_row_subtitle_margin_bottom_multiline);
    }

    public void updateEndMarginSpace() {
        if (endMarginSpace == null) {
            return;
        }

        // Example: with no visible content, no visible middle-action child and a gone end
        // container the spacer becomes visible; any one of these being visible makes it gone.
        if (!hasVisibleContent()) {
            // Check whether any child of the middle action container is visible
            boolean buttonVisible = false;

            for (int i = 0; i < middleActionContainer.getChildCount(); i++) {
                if (middleActionContainer.getChildAt(i).getVisibility() == VISIBLE) {
                    buttonVisible = true;
                    break;
                }
            }

            if (!buttonVisible && (endContainer == null || endContainer.getVisibility() != VISIBLE)) {
                endMarginSpace.setVisibility(VISIBLE);
                return;
            }
        }

        endMarginSpace.setVisibility(GONE);
    }

    /**
     * Null or empty text hides the badge; non-empty text shows it and so also hides the icon
     * badge.
     */
    public void setBadge(CharSequence text) {
        badgeView.setText(text);
        setBadgeVisible(!TextUtils.isEmpty(text));
    }

    public void setBadge(int resId) {
        setBadge(getContext().getString(resId));
    }

    public void setBadgeVisible(boolean visible) {
        // Hiding the badge does not bring back the icon badge; only showing it affects the other
        // view.
        badgeView.setVisibility(visible ? View.VISIBLE : View.GONE);

        if (visible) {
            iconBadgeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        if (subtitle != null) {
            subtitle.setEnabled(enabled);
        }

        if (labelView != null) {
            labelView.setEnabled(enabled);
        }

        if (badgeView != null) {
            badgeView.setEnabled(enabled);
        }
    }

    /**
     * Also switches the icon to CENTER_INSIDE so the image is drawn within the new background
     * instead of being scaled over it.
     */
    public void setIconBackground(int resId) {
        if (icon != null) {
            icon.setBackgroundResource(resId);
            icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
    }

    public void setIconBadgeContentDescription(CharSequence contentDescription) {
        if (iconBadgeView != null) {
            iconBadgeView.setContentDescription(contentDescription);
        }
    }

    /**
     * A null drawable hides the icon badge; the content description is always cleared, so a
     * description must be set after the drawable.
     */
    public void setIconBadgeDrawable(Drawable drawable) {
        iconBadgeView.setImageDrawable(drawable);
        setIconBadgeVisible(drawable != null);
        setIconBadgeContentDescription(null);
    }

    public void setIconBadgeVisible(boolean visible) {
        iconBadgeView.setVisibility(visible ? View.VISIBLE : View.GONE);

        if (visible) {
            badgeView.setVisibility(View.GONE);
        }
    }

    public void setLabel(int resId) {
        setLabel(getContext().getString(resId));
    }

    /**
     * Empty or null text hides the label; the content description is cleared so accessibility
     * reads the new text.
     */
    public void setLabel(CharSequence text) {
        labelView.setText(text);
        labelView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        labelView.requestLayout();
        labelView.setContentDescription(null);
    }

    /**
     * Uses the status's body2 color attribute for the label text; labelStatus must not be null.
     */
    public void setLabelStatus(RowSubtitleStatus labelStatus) {
        if (labelView != null) {
            ColorStateList colorStateList = resolveColorStateList(labelStatus.getBody2Color());
            labelView.setTextColor(colorStateList);
        }
    }

    /**
     * Wraps one theme-resolved color in a single-state list, passing Colors.__ui_undef as the
     * fallback when resolving the attribute.
     */
    public final ColorStateList resolveColorStateList(int colorAttrResId) {
        return ColorStateList.valueOf(ThemeColors.resolveColor(getContext(), colorAttrResId, Colors.__ui_undef));
    }

    @Override
    public void setSubtitle(CharSequence text) {
        // Visibility follows the text: null or empty hides the subtitle, anything else shows it.
        boolean visible = !TextUtils.isEmpty(text);

        if (subtitle != null) {
            final int visibility = visible ? VISIBLE : GONE;
            subtitle.setText(text);
            subtitle.setVisibility(visibility);
        }
    }

    public void setSubtitle(int resId) {
        String subtitleText = getContext().getString(resId);
        setSubtitle(subtitleText);
    }

    public final void setSubtitleExactNumberOfLines(int exactNumberOfLines) {
        // Zero or negative counts are ignored and leave the line setting unchanged.
        if (subtitle != null && exactNumberOfLines > 0) {
            subtitle.setLines(exactNumberOfLines);
        }
    }

    public void setSubtitleImage(Drawable drawable) {
        if (subtitleImage != null) {
            subtitleImage.setImageDrawable(drawable);
            subtitleImage.setVisibility(drawable != null ? VISIBLE : GONE);
        }
    }

    public void setSubtitleImage(int resId) {
        Drawable drawable = LibraryHelpers.getDrawable(getContext(), resId);
        setSubtitleImage(drawable);
    }

    public final void setSubtitleMaxLines(Integer uiActionRowSubtitleMaxLines) {
        if (subtitle == null) {
            return;
        }

        // Null or non-positive removes the limit; for example, 0 sets Integer.MAX_VALUE lines.
        if (uiActionRowSubtitleMaxLines != null && uiActionRowSubtitleMaxLines > 0) {
            subtitle.setMaxLines(uiActionRowSubtitleMaxLines);
        } else {
            subtitle.setMaxLines(Integer.MAX_VALUE);
        }
    }

    public final void setSubtitleTextAppearance(int uiSubtitleTextAppearance) {
        if (subtitle != null) {
            subtitle.setTextAppearance(uiSubtitleTextAppearance);
        }
    }

    @Override
    public final String toString() {
        // The runtime simple name is used, so a subclass prints as, for example,
        // ProgressActionRow{mTitle='A', mSubtitle='B'}.
        StringBuilder sb = new StringBuilder(getClass().getSimpleName()).append("{");

        if (title != null) {
            sb.append("mTitle='").append(title.getText()).append("'");
        }

        if (subtitle != null) {
            sb.append(", mSubtitle='").append(subtitle.getText()).append("'");
        }

        sb.append("}");

        return sb.toString();
    }

    public void setBadgeCount(int badgeCount) {
        // Formatting follows the default locale's digits; a count of 0 gives the non-empty text
        // "0", so the badge is still shown.
        String formattedText = String.format(Locale.getDefault(), "%d", badgeCount);
        setBadge(formattedText);
    }

}
