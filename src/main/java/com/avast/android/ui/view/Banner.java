/*
 * A vertical LinearLayout banner that inflates a layout with a message, an icon, a separator and
 * two pairs of action buttons, one pair for the DEFAULT style and one for URGENT. Only the pair
 * matching the current style, barType, is shown, and within it a button shows only when it has
 * text. applyBannerType sets background, message text appearance and button visibility; the button
 * setters write the same text and listener to both pairs so a later style change keeps them. After
 * each visibility change updateLayoutOrientation puts text and buttons side by side when exactly
 * one of primary or secondary is visible, and stacks them otherwise.
 */
package com.avast.android.ui.view;

import view.animation.Ids;
import view.animation.Layouts;
import view.animation.Styleables;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.LibraryHelpers;

import theme.ThemeColors;

import app.banner.BannerStyle;

public class Banner extends LinearLayout {

    public LinearLayout rootContainer;
    public ViewGroup textContainer;
    public TextView messageView;
    public ImageView iconView;
    public Button defaultPrimaryButton;
    public Button defaultSecondaryButton;
    public Button urgentPrimaryButton;
    public Button urgentSecondaryButton;
    public View separator;

    public BannerStyle barType;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The children are looked up right after inflation, so this must come first.
        inflate(context, Layouts.ui_view_banner, this);

        rootContainer = findViewById(Ids.banner_root_container);
        textContainer = findViewById(Ids.banner_text_container);
        messageView = findViewById(Ids.banner_text);
        iconView = findViewById(Ids.banner_icon);
        separator = findViewById(Ids.banner_separator);

        defaultPrimaryButton = findViewById(Ids.banner_default_action_button_1);
        defaultSecondaryButton = findViewById(Ids.banner_default_action_button_2);
        urgentPrimaryButton = findViewById(Ids.banner_urgent_action_button_1);
        urgentSecondaryButton = findViewById(Ids.banner_urgent_action_button_2);

        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.UI_Banner, 0, 0);
        // -1 is passed when the attribute is absent.
        BannerStyle bannerStyle = BannerStyle.forId(a.getInt(Styleables.UI_Banner_uiBannerType, -1));
        // Runs before the button setters below because their visibility checks compare against
        // barType; buttons have no text yet, so this call leaves the pair hidden until they set
        // text.
        applyBannerType(bannerStyle,
                bannerStyle.equals(BannerStyle.DEFAULT)
                        ? a.getDrawable(Styleables.UI_Banner_uiBannerDefaultBackgroundDrawable)
                        : bannerStyle.equals(BannerStyle.URGENT)
                        ? a.getDrawable(Styleables.UI_Banner_uiBannerUrgentBackgroundDrawable)
                        : null
        );
        // Applies to this outer layout; the inner root container's orientation is chosen by
        // updateLayoutOrientation.
        setOrientation(VERTICAL);
        setGravity(Gravity.NO_GRAVITY);

        setIconDrawable(a.getDrawable(Styleables.UI_Banner_uiBannerIcon));
        setText(a.getString(Styleables.UI_Banner_uiBannerText));
        // No listener at construction; setPrimaryButtonAction attaches one later while keeping
        // this text.
        setPrimaryButton(a.getString(Styleables.UI_Banner_uiBannerPrimaryButtonTitle), null);
        setSecondaryButton(a.getString(Styleables.UI_Banner_uiBannerSecondaryButtonTitle), null);
        // The separator stays visible unless the attribute is set to false.
        setSeparatorVisible(a.getBoolean(Styleables.UI_Banner_uiBannerSeparatorVisible, true));
        a.recycle();

    }

    public final void applyBannerType(BannerStyle bannerStyle, Drawable drawable) {
        barType = bannerStyle;

        if (drawable != null) {
            setBackground(drawable);
        } else {
            setBackgroundColor(ThemeColors.resolveColor(getContext(), bannerStyle.getBackgroundAttr()));
        }

        Resources.Theme theme = getContext().getTheme();
        int textMessageAppearance = bannerStyle.getMessageTextAppearanceAttr();
        TypedValue typedValue = new TypedValue();
        // When the attribute does not resolve, 0 is passed as the text appearance resource.
        if (!theme.resolveAttribute(textMessageAppearance, typedValue, true)) {
            typedValue.data = 0;
        }
        messageView.setTextAppearance(typedValue.data);

        // Styles other than these two leave button visibility as it was.
        switch (bannerStyle) {
            case DEFAULT:
                defaultSecondaryButton.setVisibility(TextUtils.isEmpty(defaultSecondaryButton.getText()) ? View.GONE : View.VISIBLE);
                defaultPrimaryButton.setVisibility(TextUtils.isEmpty(defaultPrimaryButton.getText()) ? View.GONE : View.VISIBLE);
                urgentSecondaryButton.setVisibility(View.GONE);
                urgentPrimaryButton.setVisibility(View.GONE);
                break;
            case URGENT:
                defaultSecondaryButton.setVisibility(View.GONE);
                defaultPrimaryButton.setVisibility(View.GONE);
                urgentSecondaryButton.setVisibility(TextUtils.isEmpty(urgentSecondaryButton.getText()) ? View.GONE : View.VISIBLE);
                urgentPrimaryButton.setVisibility(TextUtils.isEmpty(urgentPrimaryButton.getText()) ? View.GONE : View.VISIBLE);
                break;
        }
        updateLayoutOrientation();
    }

    public final void updateLayoutOrientation() {
        // True when exactly one of the two sets is visible: primary shown with secondary hidden
        // gives a horizontal row; both shown or both hidden gives a vertical stack.
        boolean oneVisibleSet = (!isPrimaryButtonsHidden() && isSecondaryButtonsHidden())
                || (isPrimaryButtonsHidden() && !isSecondaryButtonsHidden());

        if (oneVisibleSet) {
            rootContainer.setOrientation(HORIZONTAL);
            rootContainer.setGravity(Gravity.CENTER_VERTICAL);
            // Zero width with weight 1 lets the text take all space the buttons leave in the row.
            textContainer.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        } else {
            rootContainer.setOrientation(VERTICAL);
            rootContainer.setGravity(Gravity.NO_GRAVITY);
            textContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public final void setPrimaryButton(CharSequence text, OnClickListener listener) {
        defaultPrimaryButton.setText(text);
        urgentPrimaryButton.setText(text);
        // With barType URGENT and text "Fix", the default button is GONE and the urgent one
        // VISIBLE; empty or null text hides both.
        defaultPrimaryButton.setVisibility(TextUtils.isEmpty(text) || barType != BannerStyle.DEFAULT ? GONE : VISIBLE);
        urgentPrimaryButton.setVisibility(TextUtils.isEmpty(text) || barType != BannerStyle.URGENT ? GONE : VISIBLE);
        // Set on both pairs so the action survives a later setBannerType.
        defaultPrimaryButton.setOnClickListener(listener);
        urgentPrimaryButton.setOnClickListener(listener);
        updateLayoutOrientation();
    }

    public final void setSecondaryButton(CharSequence text, OnClickListener listener) {
        defaultSecondaryButton.setText(text);
        urgentSecondaryButton.setText(text);
        defaultSecondaryButton.setVisibility(TextUtils.isEmpty(text) || barType != BannerStyle.DEFAULT ? GONE : VISIBLE);
        urgentSecondaryButton.setVisibility(TextUtils.isEmpty(text) || barType != BannerStyle.URGENT ? GONE : VISIBLE);
        defaultSecondaryButton.setOnClickListener(listener);
        urgentSecondaryButton.setOnClickListener(listener);
        updateLayoutOrientation();
    }

    /**
     * A null drawable hides the icon instead of showing an empty view.
     */
    public void setIconDrawable(Drawable iconDrawable) {
        if (iconDrawable != null) {
            iconView.setImageDrawable(iconDrawable);
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
        }
    }

    public void setText(int stringResId) {
        messageView.setText(stringResId);
    }

    public void setText(CharSequence text) {
        messageView.setText(text);
    }

    /**
     * Hidden means both buttons of that role are GONE, whatever the style.
     */
    public final boolean isPrimaryButtonsHidden() {
        return defaultPrimaryButton.getVisibility() == GONE && urgentPrimaryButton.getVisibility() == GONE;
    }

    public final boolean isSecondaryButtonsHidden() {
        return defaultSecondaryButton.getVisibility() == GONE && urgentSecondaryButton.getVisibility() == GONE;
    }

    /**
     * No drawable is passed, so the background comes from the style's theme color.
     */
    public void setBannerType(BannerStyle bannerStyle) {
        applyBannerType(bannerStyle, null);
    }

    public void setIconResource(int iconResId) {
        setIconDrawable(LibraryHelpers.getDrawable(getContext(), iconResId));
    }

    public void setPrimaryButtonAction(OnClickListener listener) {
        // Both pairs hold the same text, so reading it from the default button keeps the text
        // while changing the listener.
        setPrimaryButton(defaultPrimaryButton.getText(), listener);
    }

    public void setSecondaryButtonAction(OnClickListener listener) {
        setSecondaryButton(defaultSecondaryButton.getText(), listener);
    }

    /**
     * A null Boolean throws NullPointerException when unboxed.
     */
    public void setSeparatorVisible(Boolean visible) {
        separator.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
