/*
 * A FrameLayout that inflates a vertical or horizontal button layout from a styled orientation
 * attribute and exposes a primary button, a secondary button and a secondary text button. The
 * secondary button has two views, a plain one for text and a MaterialButton for an icon, and only
 * one of them is shown: the icon view whenever it holds an icon. The constructor applies XML text
 * first, then icons, then explicit show flags, so later steps override the visibility set by
 * earlier ones. Text and icon setters make the button visible; listener setters enable a button
 * exactly when the listener is non-null.
 */
package com.avast.android.ui.view;

import view.animation.Ids;
import view.animation.Layouts;
import view.animation.Styleables;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.core.content.ContextCompat;

import enums.Orientation;

public class AnchoredButton extends FrameLayout {

    public Button secondaryButton;
    public Button secondaryTextButton;
    public MaterialButton primaryButton;
    public MaterialButton secondaryIconButton;

    public AnchoredButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.UI_AnchoredButton, 0, 0);

        // -1 when the attribute is absent; any value other than the vertical id selects the
        // horizontal layout.
        int buttonOrientation = a.getInt(Styleables.UI_AnchoredButton_uiAnchoredButtonOrientation, -1);
        // Must run before the lookups below, because the child views exist only after inflation.
        setProperLayout(buttonOrientation);

        // Any of these views may be absent from the inflated layout; text, icon and visibility
        // setters check for null, while the listener and enabled setters require the views to
        // exist.
        secondaryButton = findViewById(Ids.anchb_secondary_button);
        secondaryTextButton = findViewById(Ids.anchb_secondary_text_button);
        primaryButton = findViewById(Ids.anchb_primary_button);
        secondaryIconButton = findViewById(Ids.anchb_secondary_icon_button);

        String primaryText = a.getString(Styleables.UI_AnchoredButton_uiAnchoredButtonPrimaryText);
        if (primaryText != null) {
            setPrimaryButtonText(primaryText);
            setPrimaryButtonVisible(true);
        }
        String secondaryText = a.getString(Styleables.UI_AnchoredButton_uiAnchoredButtonSecondaryText);
        if (secondaryText != null) {
            setSecondaryButtonText(secondaryText);
            setSecondaryButtonVisible(true);
        }
        String secondaryTextButtonText = a.getString(Styleables.UI_AnchoredButton_uiAnchoredTextButtonSecondaryText);
        if (secondaryTextButtonText != null) {
            setSecondaryTextButtonText(secondaryTextButtonText);
            setSecondaryTextButtonVisible(true);
        }

        // A resource id of 0 means no icon was given.
        int resourceId = a.getResourceId(Styleables.UI_AnchoredButton_uiAnchoredButtonPrimaryIcon, 0);
        if (resourceId != 0) {
            // Runs after the text step and clears the text, so when XML gives both a primary text
            // and a primary icon, only the icon is shown.
            setPrimaryButtonIcon(resourceId);
            setPrimaryButtonVisible(true);
        }
        resourceId = a.getResourceId(Styleables.UI_AnchoredButton_uiAnchoredButtonSecondaryIcon, 0);
        if (resourceId != 0) {
            // Set after the secondary text, so with both given, setSecondaryButtonVisible finds an
            // icon and shows the icon view instead of the text view.
            setSecondaryButtonIcon(resourceId);
            setSecondaryButtonVisible(true);
        }

        int uiAnchoredButtonShowPrimaryButton = Styleables.UI_AnchoredButton_uiAnchoredButtonShowPrimaryButton;
        // hasValue lets an absent flag keep the visibility chosen above, while an explicit false
        // hides the button even when it has text or an icon.
        if (a.hasValue(uiAnchoredButtonShowPrimaryButton)) {
            setPrimaryButtonVisible(a.getBoolean(uiAnchoredButtonShowPrimaryButton, false));
        }
        int uiAnchoredButtonShowSecondaryButton = Styleables.UI_AnchoredButton_uiAnchoredButtonShowSecondaryButton;
        if (a.hasValue(uiAnchoredButtonShowSecondaryButton)) {
            setSecondaryButtonVisible(a.getBoolean(uiAnchoredButtonShowSecondaryButton, false));
        }
        int uiAnchoredButtonShowSecondaryTextButton = Styleables.UI_AnchoredButton_uiAnchoredButtonShowSecondaryTextButton;
        if (a.hasValue(uiAnchoredButtonShowSecondaryTextButton)) {
            setSecondaryTextButtonVisible(a.getBoolean(uiAnchoredButtonShowSecondaryTextButton, false));
        }

        // Every attribute has been read by this point; the array must not be used after recycling.
        a.recycle();
    }

    private void setProperLayout(int buttonOrientation) {
        if (buttonOrientation == Orientation.VERTICAL.getId()) {
            View.inflate(getContext(), Layouts.ui_anchored_button_vertical, this);
        } else {
            View.inflate(getContext(), Layouts.ui_anchored_button_horizontal, this);
        }
    }

    public final void setPrimaryButtonVisible(boolean visible) {
        if (primaryButton != null) {
            primaryButton.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * The view chosen depends on the icon view's current icon, not on the argument: with an icon,
     * the icon view takes the visibility and the text view is forced GONE, otherwise the reverse.
     */
    public final void setSecondaryButtonVisible(boolean visible) {
        if (secondaryIconButton != null && secondaryIconButton.getIcon() != null) {
            secondaryIconButton.setVisibility(visible ? VISIBLE : GONE);
            if (secondaryButton != null) {
                secondaryButton.setVisibility(GONE);
            }
        } else if (secondaryButton != null) {
            secondaryButton.setVisibility(visible ? VISIBLE : GONE);
            if (secondaryIconButton != null) {
                secondaryIconButton.setVisibility(GONE);
            }
        }
    }

    public final void setSecondaryTextButtonVisible(boolean visible) {
        if (secondaryTextButton != null) {
            secondaryTextButton.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * The icon replaces the text, so primary text and icon are never shown together.
     */
    public void setPrimaryButtonIcon(int levelId) {
        if (primaryButton != null && levelId != 0) {
            Drawable levelDrawable = ContextCompat.getDrawable(getContext(), levelId);
            primaryButton.setIcon(levelDrawable);
            primaryButton.setText(null);
            setPrimaryButtonVisible(true);
        }
    }

    /**
     * A null listener also disables the button.
     */
    public void setPrimaryButtonOnClickListener(OnClickListener listener) {
        primaryButton.setOnClickListener(listener);
        setPrimaryButtonEnabled(listener != null);
    }

    /**
     * Clearing the icon keeps text and icon mutually exclusive, mirroring setPrimaryButtonIcon.
     */
    public void setPrimaryButtonText(String text) {
        if (primaryButton != null) {
            primaryButton.setText(text);
            primaryButton.setIcon(null);
            setPrimaryButtonVisible(true);
        }
    }

    /**
     * Both secondary views get the same state so the one that is showing matches; both must exist.
     */
    public void setSecondaryButtonEnabled(boolean enabled) {
        secondaryButton.setEnabled(enabled);
        secondaryIconButton.setEnabled(enabled);
    }

    /**
     * The icon is set before the visibility call so that call sees it and switches to the icon
     * view.
     */
    public void setSecondaryButtonIcon(int iconResId) {
        if (secondaryIconButton != null && iconResId != 0) {
            Drawable iconDrawable = ContextCompat.getDrawable(getContext(), iconResId);
            secondaryIconButton.setIcon(iconDrawable);
            setSecondaryButtonVisible(true);
        }
    }

    /**
     * The same listener goes on both secondary views, so clicks behave the same whichever one is
     * shown.
     */
    public void setSecondaryButtonOnClickListener(OnClickListener listener) {
        secondaryButton.setOnClickListener(listener);
        secondaryIconButton.setOnClickListener(listener);
        setSecondaryButtonEnabled(listener != null);
    }

    /**
     * Once the icon view has an icon, this still shows the icon view, not the text it just set.
     */
    public void setSecondaryButtonText(String text) {
        if (secondaryButton != null) {
            secondaryButton.setText(text);
            setSecondaryButtonVisible(true);
        }
    }

    public void setSecondaryTextButtonOnClickListener(OnClickListener listener) {
        secondaryTextButton.setOnClickListener(listener);
        setSecondaryTextButtonEnabled(listener != null);
    }

    public void setSecondaryTextButtonText(String text) {
        if (secondaryTextButton != null) {
            secondaryTextButton.setText(text);
            setSecondaryTextButtonVisible(true);
        }
    }

    /**
     * Same visibility rule as the String overload.
     */
    public void setSecondaryButtonText(int stringResId) {
        if (secondaryButton != null) {
            secondaryButton.setText(stringResId);
            setSecondaryButtonVisible(true);
        }
    }

    public void setSecondaryTextButtonText(int stringResId) {
        if (secondaryTextButton != null) {
            secondaryTextButton.setText(stringResId);
            setSecondaryTextButtonVisible(true);
        }
    }

    public void setPrimaryButtonText(int stringResId) {
        if (primaryButton != null) {
            primaryButton.setText(stringResId);
            primaryButton.setIcon(null);
            setPrimaryButtonVisible(true);
        }
    }

    /**
     * Requires the primary button to exist.
     */
    public void setPrimaryButtonEnabled(boolean enabled) {
        this.primaryButton.setEnabled(enabled);
    }

    /** Whether the primary button is enabled (read with setPrimaryButtonEnabled as the Kotlin property isPrimaryButtonEnabled). */
    public boolean isPrimaryButtonEnabled() {
        return this.primaryButton.isEnabled();
    }

    /**
     * Requires the secondary text button to exist.
     */
    public void setSecondaryTextButtonEnabled(boolean enabled) {
        secondaryTextButton.setEnabled(enabled);
    }
}
