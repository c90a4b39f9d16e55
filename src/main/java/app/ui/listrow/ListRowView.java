/*
 * Base list row view: the constructor inflates the subclass layout, lets the subclass bind its own
 * views, fills any still-null view fields by id, adds a focus outline, and then applies styled
 * attributes through the public setters. Icons and secondary actions may sit behind ViewStubs, and
 * inflateIcons and inflateSecondaryActions inflate each stub only while its container field is
 * still null, rebinding the fields to the inflated views. Icon-related setters call inflateIcons
 * before touching a view, and most setters check their view for null, so a layout may leave parts
 * out. onMeasure raises the minimum height when a large icon shows in the small layout.
 */
package app.ui.listrow;

import view.animation.Dimens;
import view.animation.Ids;
import view.animation.Styles;
import view.animation.Styleables;
import view.animation.Attrs;
import view.animation.Colors;

import status.RowSubtitleStatus;
import rowstyle.RowTitleStyle;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.avast.android.ui.view.list.HeaderRow;

import theme.ThemeColors;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

public abstract class ListRowView extends FrameLayout {

    /**
     * Pixel sizes read once from resources; onMeasure compares the icon's measured height with
     * largeIconSize and then applies minLargeIconHeight.
     */
    public final int largeIconSize;
    public final int minLargeIconHeight;

    public ViewStub iconsStub;
    public ImageView smallIcon;
    public ViewGroup iconContainer;
    public ImageView icon;
    public ImageView statusIcon;
    public View separator;

    public ImageView smallThumbnail;
    public ImageView largeThumbnail;

    public ViewGroup endContainer;
    public Space endMarginSpace;

    public ViewStub secondaryActionStub;
    public ViewGroup secondaryActionContainer;
    public TextView secondaryActionText;
    public TextView secondaryActionCriticalText;
    public TextView secondaryActionSecondaryText;
    public ImageView secondaryActionIcon;

    public View focusedOverlay;
    public TextView title;
    public TextView subtitle;

    public OnClickListener secondaryActionClickListener;
    /**
     * Raw subtitle status id from attributes, -1 when the attribute is absent; applyAttributes
     * converts it with RowSubtitleStatus.forId.
     */
    public int subtitleStatus;

    public ListRowView(Context context, AttributeSet attrs) {
        this(context, attrs, Attrs.uiListRowStyle);
    }

    public ListRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Order matters: the layout must be inflated before initViews and the id lookups, and
        // applyAttributes runs last because its setters need the views bound. initViews and
        // usesLargeLayout run inside this superclass constructor, so subclass field initializers
        // have not run yet when they execute.
        super(context, attrs, defStyleAttr, Styles.UI_View_List_Row);
        Resources resources = context.getResources();
        largeIconSize = resources.getDimensionPixelSize(Dimens.ui_list_row_large_icon_size);
        minLargeIconHeight = resources.getDimensionPixelSize(Dimens.ui_list_row_min_height_large_icon);
        inflate(context, getLayoutResId(), this);

        // Fields a subclass sets in initViews are kept, and the lookups below only fill those
        // still null. Views inside an uninflated ViewStub are not yet in the hierarchy, so their
        // lookups return null until a stub is inflated.
        initViews(context);

        // CONTENT VIEWS
        if (iconsStub == null) iconsStub = (ViewStub) findViewById(Ids.ui_view_action_row_icons);
        if (smallIcon == null) smallIcon = (ImageView) findViewById(Ids.action_row_small_icon);
        if (icon == null) icon = (ImageView) findViewById(Ids.action_row_icon);
        if (smallThumbnail == null) smallThumbnail = (ImageView) findViewById(Ids.action_row_small_thumbnail);
        if (largeThumbnail == null) largeThumbnail = (ImageView) findViewById(Ids.action_row_large_thumbnail);
        if (title == null) title = (TextView) findViewById(Ids.action_row_title);

        if (separator == null) separator = findViewById(Ids.action_row_separator);
        if (focusedOverlay == null) focusedOverlay = findViewById(Ids.action_row_focused_overlay);

        if (endContainer == null) endContainer = (ViewGroup) findViewById(Ids.ui_view_action_row_end_container);

        if (endMarginSpace == null) endMarginSpace = (Space) findViewById(Ids.action_row_end_margin_space);

        if (secondaryActionStub == null)
            secondaryActionStub = (ViewStub) findViewById(Ids.action_row_secondary_action_container);
        if (secondaryActionText == null)
            secondaryActionText = (TextView) findViewById(Ids.action_row_secondary_action_text);
        if (secondaryActionCriticalText == null)
            secondaryActionCriticalText = (TextView) findViewById(Ids.action_row_secondary_action_critical_text);
        if (secondaryActionSecondaryText == null)
            secondaryActionSecondaryText = (TextView) findViewById(Ids.action_row_secondary_action_secondary_text);
        if (secondaryActionIcon == null)
            secondaryActionIcon = (ImageView) findViewById(Ids.action_row_secondary_action_icon);

        // Gives the overlay a stroked rectangle in the theme's colorAccent, with stroke width from
        // ui_list_row_focus_stroke_width. If the theme does not resolve colorAccent, the overlay
        // keeps the background the layout gave it.
        if (focusedOverlay != null) {
            TypedValue typedValue = new TypedValue();
            if (context.getTheme().resolveAttribute(Attrs.colorAccent, typedValue, true)) {
                ShapeDrawable circle = new ShapeDrawable(new RectShape());
                circle.getPaint().setStyle(Paint.Style.STROKE);
                circle.getPaint().setStrokeWidth(getResources().getDimensionPixelSize(Dimens.ui_list_row_focus_stroke_width));
                int color = typedValue.data;
                circle.getPaint().setColor(color);
                ViewCompat.setBackground(focusedOverlay, circle);
            }
        }

        applyAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Layout inflated into this row by the constructor; it is called before the subclass
     * constructor body runs.
     */
    public abstract int getLayoutResId();


    /**
     * Initialize views referenced by subclasses.
     * This method is called once before any view from this layout is used.
     * Don't call {@link ListRowView#inflateIcons() inflateIcons()} or subclass's variant before
     * {@link ListRowView#usesLargeLayout() usesLargeLayout()} returns
     * a proper value ({@code true} or {@code false}).
     */
    public abstract void initViews(Context context);

    /**
     * Return whether this row uses the large layout.
     */
    public abstract boolean usesLargeLayout();

    /**
     * Called after the icon views are inflated, if {@link ListRowView#usesLargeLayout() usesLargeLayout()}
     * returns {@code true}.
     */
    public void onIconsInflated() {
    }

    /**
     * Acts only when the layout has an icons stub and iconContainer is still null. After
     * inflation, each icon field is rebound to the view found in the inflated container, replacing
     * any earlier value, except statusIcon, which is looked up from the whole row. onIconsInflated
     * runs only for the large layout.
     */
    public final void inflateIcons() {
        if (iconsStub != null && iconContainer == null) {
            View container = iconsStub.inflate();

            smallIcon = (ImageView) container.findViewById(Ids.action_row_small_icon);
            iconContainer = (ViewGroup) container.findViewById(Ids.action_row_icon_container);
            icon = (ImageView) container.findViewById(Ids.action_row_icon);
            statusIcon = (ImageView) findViewById(Ids.action_row_icon_status);
            smallThumbnail = (ImageView) container.findViewById(Ids.action_row_small_thumbnail);
            largeThumbnail = (ImageView) container.findViewById(Ids.action_row_large_thumbnail);

            if (usesLargeLayout()) {
                onIconsInflated();
            }
        }
    }

    /**
     * Inflates the secondary-action stub while secondaryActionContainer is still null and rebinds
     * the text and icon fields to the inflated views. The click listener reads
     * secondaryActionClickListener at click time, so the field can be set or replaced later
     * without registering again.
     */
    public final void inflateSecondaryActions() {
        if (secondaryActionStub != null && secondaryActionContainer == null) {
            View container = secondaryActionStub.inflate();

            secondaryActionContainer = (ViewGroup) container.findViewById(Ids.action_row_secondary_action_container);
            if (secondaryActionContainer != null) {
                secondaryActionContainer.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        final OnClickListener secondaryActionClickListener = ListRowView.this.secondaryActionClickListener;
                        if (secondaryActionClickListener != null) {
                            secondaryActionClickListener.onClick(v);
                        }
                    }
                });
            }
            secondaryActionText = (TextView) container.findViewById(Ids.action_row_secondary_action_text);
            secondaryActionCriticalText = (TextView) container.findViewById(Ids.action_row_secondary_action_critical_text);
            secondaryActionSecondaryText = (TextView) container.findViewById(Ids.action_row_secondary_action_secondary_text);
            secondaryActionIcon = (ImageView) container.findViewById(Ids.action_row_secondary_action_icon);
        }
    }

    public void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Reads the UI_List_Row styleable with defStyleAttr as default; most attributes accept
        // either a resource reference, resolved here by hand, or a literal value.
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.UI_List_Row, defStyleAttr, 0);

        subtitleStatus = a.getInt(Styleables.UI_List_Row_uiListRowSubtitleStatus, -1);

        // Defaults to 0 when absent; the value goes to RowTitleStyle.forId at the end.
        int titleStyle = a.getInt(Styleables.UI_List_Row_uiListRowTitleStyle, 0);

        final int title = Styleables.UI_List_Row_uiListRowTitle;
        // A string resource wins; otherwise the literal string is used, and an absent attribute
        // gives setTitle(null), which leaves the title text empty.
        int titleRef = a.getResourceId(title, 0);
        if (titleRef != 0) {
            setTitle(context.getString(titleRef));
        } else {
            setTitle(a.getString(title));
        }

        final int smallIcon = Styleables.UI_List_Row_uiListRowSmallIcon;
        int smallIconRef = a.getResourceId(smallIcon, 0);
        if (smallIconRef != 0) {
            setSmallIconResource(smallIconRef);
        }

        final int smallIconTint = Styleables.UI_List_Row_uiListRowSmallIconColor;
        // Tint comes after the small icon is set because setSmallIconTintColor does nothing while
        // the icon has no drawable. A color resource is resolved with ContextCompat.getColor, a
        // literal color is used as is, and an absent attribute leaves the tint unchanged.
        int smallIconColorRef = a.getResourceId(smallIconTint, 0);
        if (smallIconColorRef != 0) {
            setSmallIconTintColor(ContextCompat.getColor(context, smallIconColorRef));
        } else if (a.hasValue(smallIconTint)) {
            setSmallIconTintColor(a.getColor(smallIconTint, -1));
        }

        final int icon = Styleables.UI_List_Row_uiListRowIcon;
        int iconRef = a.getResourceId(icon, 0);
        if (iconRef != 0) {
            setIconResource(iconRef);
        } else {
            // Without an icon resource, both the icon and its container are hidden; iconContainer
            // is non-null here only if an earlier step already inflated the icons stub.
            if (null != this.icon) {
                this.icon.setVisibility(GONE);
            }
            if (null != iconContainer) {
                iconContainer.setVisibility(GONE);
            }
        }

        final int iconTint = Styleables.UI_List_Row_uiListRowIconColor;
        int iconColorRef = a.getResourceId(iconTint, 0);
        if (iconColorRef != 0) {
            setIconTintColor(ContextCompat.getColor(context, iconColorRef));
        } else if (a.hasValue(iconTint)) {
            setIconTintColor(a.getColor(iconTint, -1));
        }

        final int separatorVisible = Styleables.UI_List_Row_uiListRowSeparatorVisible;
        int separatorVisibleRef = a.getResourceId(separatorVisible, 0);
        if (separatorVisibleRef != 0) {
            setSeparatorVisible(context.getResources().getBoolean(separatorVisibleRef));
        } else {
            // Separators default to visible on every row except HeaderRow.
            setSeparatorVisible(a.getBoolean(separatorVisible, !(this instanceof HeaderRow)));
        }

        final int separatorGravity = Styleables.UI_List_Row_uiListRowSeparatorGravity;
        // Read as a plain int, not a resource id: 0 means unset and leaves the layout gravity
        // alone, and setSeparatorGravity maps 1 to BOTTOM and 2 to TOP.
        int separatorGravityRef = a.getInt(separatorGravity, 0);
        if (separatorGravityRef != 0) {
            setSeparatorGravity(separatorGravityRef);
        }

        final int separatorHeight = Styleables.UI_List_Row_uiListRowSeparatorHeight;
        int separatorHeightRef = a.getResourceId(separatorHeight, 0);
        if (separatorHeightRef != 0) {
            setSeparatorHeightInPixels(context.getResources().getDimensionPixelSize(separatorHeightRef));
        } else {
            // Falls back to the ui_separator_height dimension when neither a reference nor a
            // literal dimension is given.
            int defaultHeight = context.getResources().getDimensionPixelSize(Dimens.ui_separator_height);
            setSeparatorHeightInPixels(a.getDimensionPixelSize(separatorHeight, defaultHeight));
        }

        final int separatorIndented = Styleables.UI_List_Row_uiListRowSeparatorIndented;
        int separatorIndentedRef = a.getResourceId(separatorIndented, 0);
        if (separatorIndentedRef != 0) {
            setSeparatorIndented(context.getResources().getBoolean(separatorIndentedRef));
        } else {
            setSeparatorIndented(a.getBoolean(separatorIndented, false));
        }

        final int maxLines = Styleables.UI_List_Row_uiListRowTitleMaxLines;
        // This is -1 when absent, and only positive counts are applied, so 0 or a missing value
        // keeps the TextView's own limit.
        int titleMaxLines = a.getInt(maxLines, -1);
        if (titleMaxLines > 0) {
            setTitleMaxLines(titleMaxLines);
        }

        final int showEndView = Styleables.UI_List_Row_uiListRowEndViewVisible;
        int showEndViewRef = a.getResourceId(showEndView, 0);
        if (showEndViewRef != 0) {
            setEndViewVisible(context.getResources().getBoolean(showEndViewRef));
        } else {
            // The end container is shown by default except on CompoundRow subclasses.
            setEndViewVisible(a.getBoolean(showEndView, !(this instanceof CompoundRow)));
        }

        // Status and title style are applied after the title text, using the ids read at the top.
        setSubtitleStatus(RowSubtitleStatus.forId(subtitleStatus));
        setTitleStyle(RowTitleStyle.forId(titleStyle));

        // The TypedArray must not be read after recycle, so this stays the last step.
        a.recycle();
    }

    /**
     * Returns true only when the secondary action container is absent or VISIBLE and at least one
     * of its four views is VISIBLE. Example: container GONE with text VISIBLE gives false, while a
     * null container with only the icon VISIBLE gives true. It inflates the icons stub, not the
     * secondary-action stub, so the secondary views checked are whatever is bound at call time.
     */
    public final boolean hasVisibleContent() {
        inflateIcons();

        // A hidden secondary action container hides all of its content.
        return (secondaryActionContainer == null || secondaryActionContainer.getVisibility() == VISIBLE) &&
                ((secondaryActionIcon != null && secondaryActionIcon.getVisibility() == VISIBLE) ||
                (secondaryActionText != null && secondaryActionText.getVisibility() == VISIBLE) ||
                (secondaryActionSecondaryText != null && secondaryActionSecondaryText.getVisibility() == VISIBLE) ||
                (secondaryActionCriticalText != null && secondaryActionCriticalText.getVisibility() == VISIBLE));
    }

    /**
     * Inflates first so callers get the view from the icons stub rather than null.
     */
    public ImageView getIconImageView() {
        inflateIcons();
        return icon;
    }

    public final void setEndViewVisible(boolean visible) {
        if (endContainer != null) {
            endContainer.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    @Override
    public final void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // The focus outline is shown only while the row holds focus and is hidden on every focus
        // loss.
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

        if (null != focusedOverlay) {
            focusedOverlay.setVisibility(gainFocus ? VISIBLE : GONE);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // After a normal pass, a small-layout row whose visible icon is at least largeIconSize
        // tall gets minLargeIconHeight as its minimum and is measured again so the new minimum
        // counts. Example: with largeIconSize 40px and an icon measured at 40px, the second pass
        // applies minLargeIconHeight. The minimum is not reset, so it stays after the icon later
        // shrinks or hides.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (!usesLargeLayout() &&
                null != icon && icon.getVisibility() != GONE &&
                icon.getMeasuredHeight() >= largeIconSize) {
            setMinimumHeight(minLargeIconHeight);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Icons are dimmed through drawable alpha: 0xff (255) when enabled, 0x66 (102, about 40%)
        // when disabled. mutate() gives this view its own drawable state, so other views sharing
        // the same drawable resource keep their alpha, and setting the drawable again hands the
        // mutated instance to the ImageView.
        super.setEnabled(enabled);
        if (icon != null) {
            Drawable iconDrawable = icon.getDrawable();
            if (iconDrawable != null) {
                iconDrawable = iconDrawable.mutate();
                iconDrawable.setAlpha(enabled ? 0xff : 0x66);
            }
            icon.setImageDrawable(iconDrawable);
            icon.setEnabled(enabled);
        }

        if (title != null) {
            title.setEnabled(enabled);
        }
        if (subtitle != null) {
            subtitle.setEnabled(enabled);
        }
        if (secondaryActionIcon != null) {
            Drawable iconDrawable = secondaryActionIcon.getDrawable();
            if (iconDrawable != null) {
                iconDrawable = iconDrawable.mutate();
                iconDrawable.setAlpha(enabled ? 0xff : 0x66);
            }
            secondaryActionIcon.setImageDrawable(iconDrawable);
            secondaryActionIcon.setEnabled(enabled);
        }
        if (secondaryActionText != null) {
            secondaryActionText.setEnabled(enabled);
        }
        if (secondaryActionCriticalText != null) {
            secondaryActionCriticalText.setEnabled(enabled);
        }
        if (secondaryActionSecondaryText != null) {
            secondaryActionSecondaryText.setEnabled(enabled);
        }
        if (secondaryActionContainer != null) {
            secondaryActionContainer.setEnabled(enabled);
        }
    }

    /**
     * Icon visibility follows the argument, so a null bitmap hides both the icon and its
     * container.
     */
    public void setIconBitmap(Bitmap bitmap) {
        inflateIcons();
        if (icon != null) {
            icon.setImageBitmap(bitmap);
        }
        setIconVisible(bitmap != null);
    }

    public void setIconDrawable(Drawable iconDrawable) {
        inflateIcons();
        if (icon != null) {
            icon.setImageDrawable(iconDrawable);
        }
        setIconVisible(iconDrawable != null);
    }

    public void setIconResource(int resId) {
        setIconDrawable(AppCompatResources.getDrawable(getContext(), resId));
    }

    /**
     * Tints only the drawable the icon has now, and does nothing when there is none, so set the
     * icon first; a drawable set later replaces the tinted one.
     */
    public void setIconTintColor(int color) {
        inflateIcons();
        if (null != icon && null != icon.getDrawable()) {
            Drawable drawable = icon.getDrawable();
            drawable.mutate();
            DrawableCompat.setTint(drawable, color);
        }
    }

    /**
     * Inflates the icons stub first, so even hiding the icon inflates it.
     */
    public void setIconVisible(boolean visible) {
        inflateIcons();
        if (icon != null) {
            icon.setVisibility(visible ? VISIBLE : GONE);
        }
        if (iconContainer != null) {
            iconContainer.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setLargeThumbnailDrawable(Drawable drawable) {
        inflateIcons();
        if (largeThumbnail != null) {
            largeThumbnail.setImageDrawable(drawable);
            largeThumbnail.setVisibility(drawable != null ? VISIBLE : GONE);
        }
    }

    public void setLargeThumbnailResource(int resId) {
        setLargeThumbnailDrawable(AppCompatResources.getDrawable(getContext(), resId));
    }

    @Deprecated
    public void setSecondaryActionTextColor(int color) {
        inflateSecondaryActions();
        if (secondaryActionText != null) {
            secondaryActionText.setTextColor(color);
        }
    }

    /**
     * Inflates the secondary-action stub on first use, even when hiding it.
     */
    public void setSecondaryActionVisible(boolean visible) {
        inflateSecondaryActions();
        if (secondaryActionContainer != null) {
            secondaryActionContainer.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setSeparatorGravity(int gravity) {
        if (separator == null) {
            return;
        }
        ViewGroup.LayoutParams lp = separator.getLayoutParams();
        // Acts only when the separator's layout params are this FrameLayout's LayoutParams; any
        // value other than 1 or 2 leaves the gravity unchanged.
        if (lp instanceof LayoutParams) {
            LayoutParams params = (LayoutParams) lp;
            if (gravity == 1) params.gravity = Gravity.BOTTOM;
            else if (gravity == 2) params.gravity = Gravity.TOP;
        }
    }

    public void setSeparatorHeightInPixels(int separatorHeightInPixels) {
        if (separator == null) {
            return;
        }
        separator.getLayoutParams().height = separatorHeightInPixels;
        // requestLayout makes the new height take effect on the next layout pass.
        separator.requestLayout();
    }

    public void setSeparatorIndented(boolean indented) {
        if (separator == null) return;

        // Only the left margin changes: grid_18 when indented, 0 otherwise, and the other margins
        // are kept.
        int separatorMargin = 0;
        if (indented) {
            separatorMargin = getContext().getResources().getDimensionPixelSize(Dimens.grid_18);
        }

        ViewGroup.LayoutParams lp = separator.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) lp;
            params.setMargins(separatorMargin, params.topMargin, params.rightMargin, params.bottomMargin);
        }
    }

    public void setSeparatorVisible(boolean visible) {
        if (separator == null) {
            return;
        }
        // Hidden separators are INVISIBLE, not GONE, so they keep their height in the layout.
        separator.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setSmallIconDrawable(Drawable drawable) {
        inflateIcons();
        if (smallIcon != null) {
            smallIcon.setImageDrawable(drawable);
            smallIcon.setVisibility(drawable != null ? VISIBLE : GONE);
        }
    }

    public void setSmallIconResource(int resId) {
        setSmallIconDrawable(AppCompatResources.getDrawable(getContext(), resId));
    }

    public void setSmallIconTintColor(int color) {
        inflateIcons();
        if (null != smallIcon && null != smallIcon.getDrawable()) {
            Drawable drawable = smallIcon.getDrawable();
            drawable.mutate();
            DrawableCompat.setTint(drawable, color);
        }
    }

    public void setSmallThumbnailDrawable(Drawable drawable) {
        inflateIcons();
        if (smallThumbnail != null) {
            smallThumbnail.setImageDrawable(drawable);
            smallThumbnail.setVisibility(drawable != null ? VISIBLE : GONE);
        }
    }

    public void setSmallThumbnailResource(int resId) {
        setSmallThumbnailDrawable(AppCompatResources.getDrawable(getContext(), resId));
    }

    public void setStatusIconDrawable(Drawable statusIconDrawable) {
        inflateIcons();
        if (statusIcon != null) {
            // A null drawable only hides the status icon; the previous drawable stays set on the
            // view.
            if (statusIconDrawable != null) {
                statusIcon.setImageDrawable(statusIconDrawable);
                statusIcon.setVisibility(VISIBLE);
            } else {
                statusIcon.setVisibility(GONE);
            }
        }
    }

    public void setStatusIconResource(int resId) {
        setStatusIconDrawable(AppCompatResources.getDrawable(getContext(), resId));
    }

    public void setSubtitle(CharSequence subtitleText) {
        if (subtitle != null) {
            subtitle.setText(subtitleText);
            // A null or empty subtitle hides the view, so it takes no space.
            subtitle.setVisibility(!TextUtils.isEmpty(subtitleText) ? VISIBLE : GONE);
        }
    }

    public void setSubtitleStatus(RowSubtitleStatus status) {
        if (null != subtitle) {
            // status must be non-null. Its body-2 color attribute is resolved against the current
            // theme, with Colors.__ui_undef as fallback, and set as a single-color state list, so
            // the color stays the same across view states.
            int colorAttr = status.getBody2Color();
            Context context = getContext();
            int color = ThemeColors.resolveColor(context, colorAttr, Colors.__ui_undef);
            subtitle.setTextColor(ColorStateList.valueOf(color));
        }
    }

    public void setTitle(CharSequence titleText) {
        if (title != null) {
            title.setText(titleText);
        }
    }

    public void setTitle(int resId) {
        if (title != null) {
            title.setText(resId);
        }
    }

    public final void setTitleMaxLines(Integer maxLines) {
        if (title == null) {
            return;
        }
        // Null or a non-positive count removes the limit by setting Integer.MAX_VALUE.
        if (maxLines != null && maxLines > 0) {
            title.setMaxLines(maxLines);
        } else {
            title.setMaxLines(Integer.MAX_VALUE);
        }
    }

    /**
     * Sets the style of the title.
     */
    public void setTitleStyle(RowTitleStyle style) {
        if (title != null) {
            TypedValue value = new TypedValue();
            getContext().getTheme().resolveAttribute(style.getAttr(), value, true);
            // The resolved attribute's data is used as the text appearance style resource id.
            title.setTextAppearance(value.data);
        }
    }
}
