/*
 * Builds a header block of title, two subtitles, an action button, a divider, an icon and a button
 * group from one inflated layout. The constructor looks up every child view into lateinit fields.
 * It then applies the XML attributes once: text, visibility, action arrow, alignment, button
 * group, subtitle color and icon, and recycles the attribute array at the end. The public setters
 * change the same children afterwards and rely on those fields having been set in the constructor.
 */
package com.avast.android.ui

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.LibraryHelpers
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.avast.android.ui.view.ButtonsGroup
import com.google.android.material.button.MaterialButton
import kotlin.jvm.functions.Function1
import kotlin.Unit
import status.RowSubtitleStatus
import theme.ThemeColors
import view.animation.ClickListenerAdapter
import view.animation.Colors
import view.animation.Dimens
import uiresources.Drawables
import view.animation.Ids
import uiresources.Layouts
import view.animation.Styleables

class ScreenHeader : LinearLayout {

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Each child-view field below is set in the constructor right after inflation, before any
     * setter can be called.
     */
    lateinit var titleView: TextView
    lateinit var subtitleView: TextView
    lateinit var actionButton: MaterialButton
    lateinit var bottomDivider: View
    lateinit var secondSubtitleView: TextView
    lateinit var buttonsGroup: ButtonsGroup
    lateinit var imageView: ImageView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // The layout is attached to this view, so the lookups below search this header's own
        // children.
        val rootView = inflate(context, Layouts.ui_view_screen_header, this)
        orientation = VERTICAL
        titleView = rootView.findViewById(Ids.header_title)
        subtitleView = rootView.findViewById(Ids.header_subtitle)
        actionButton = rootView.findViewById(Ids.header_action_button)
        bottomDivider = rootView.findViewById(Ids.header_bottom_divider)
        secondSubtitleView = rootView.findViewById(Ids.header_second_subtitle)
        buttonsGroup = rootView.findViewById(Ids.screen_header_buttons_group)
        imageView = rootView.findViewById(Ids.screen_header_image)

        // Every attribute read below must happen before recycle at the end of the constructor.
        val typedArray = context.obtainStyledAttributes(attrs, Styleables.UI_ScreenHeader, 0, 0)

        applyTextAttribute(typedArray, titleView, Styleables.UI_ScreenHeader_uiScreenHeaderTitle)
        applyTextAttribute(typedArray, subtitleView, Styleables.UI_ScreenHeader_uiScreenHeaderSubTitle)
        applyTextAttribute(typedArray, secondSubtitleView, Styleables.UI_ScreenHeader_uiScreenHeaderSecondSubtitle)
        applyTextAttribute(typedArray, actionButton, Styleables.UI_ScreenHeader_uiScreenHeaderAction)

        // Defaults: title and subtitle are shown; second subtitle, action button and divider are
        // hidden unless the XML says otherwise.
        applyVisibilityAttribute(typedArray, titleView, Styleables.UI_ScreenHeader_uiScreenHeaderTitleVisible, true)
        applyVisibilityAttribute(typedArray, subtitleView, Styleables.UI_ScreenHeader_uiScreenHeaderSubTitleVisible, true)
        applyVisibilityAttribute(typedArray, secondSubtitleView, Styleables.UI_ScreenHeader_uiScreenHeaderSecondSubtitleVisible, false)
        applyVisibilityAttribute(typedArray, actionButton, Styleables.UI_ScreenHeader_uiScreenHeaderActionVisible, false)
        applyVisibilityAttribute(typedArray, bottomDivider, Styleables.UI_ScreenHeader_uiScreenHeaderBottomDividerVisible, false)

        // Adds an end-side arrow icon and replaces the button's layout params with wrap-content
        // ones plus a start margin of grid_2.
        if (typedArray.getBoolean(Styleables.UI_ScreenHeader_uiScreenHeaderShowActionArrow, false)) {
            actionButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, Drawables.ui_icon_arrow_right, 0)

            val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            lp.marginStart = resources.getDimension(Dimens.grid_2).toInt()
            actionButton.layoutParams = lp
        }

        val contentAlignmentCenter = typedArray.getBoolean(Styleables.UI_ScreenHeader_uiScreenHeaderContentAlignmentCenter, false)
        setContentAlignmentCenter(contentAlignmentCenter)

        val showButtonsGroup = typedArray.getBoolean(Styleables.UI_ScreenHeader_uiScreenHeaderShowButtonsGroup, false)
        buttonsGroup.isVisible = showButtonsGroup
        // Orientation defaults to 0 when absent. Both texts use the same resource-or-literal rule
        // as applyTextAttribute, and updateButtonLayout runs only after all of these are set.
        if (showButtonsGroup) {
            val orientation = typedArray.getInt(Styleables.UI_ScreenHeader_uiButtonsGroupOrientation, 0)
            buttonsGroup.setProperLayout(orientation)

            val primaryButtonTextId = Styleables.UI_ScreenHeader_uiButtonsGroupPrimaryButtonText
            val primaryButtonTextResourceId = typedArray.getResourceId(primaryButtonTextId, 0)
            if (primaryButtonTextResourceId != 0) {
                buttonsGroup.setPrimaryButtonText(context.getString(primaryButtonTextResourceId))
            } else {
                buttonsGroup.setPrimaryButtonText(typedArray.getString(primaryButtonTextId))
            }
            val secondaryButtonTextId = Styleables.UI_ScreenHeader_uiButtonsGroupSecondaryButtonText
            val secondaryButtonTextResourceId = typedArray.getResourceId(secondaryButtonTextId, 0)
            if (secondaryButtonTextResourceId != 0) {
                buttonsGroup.setSecondaryButtonText(context.getString(secondaryButtonTextResourceId))
            } else {
                buttonsGroup.setSecondaryButtonText(typedArray.getString(secondaryButtonTextId))
            }

            if (typedArray.getBoolean(Styleables.UI_ScreenHeader_uiButtonsGroupGravityCenter, false)) {
                // flow may be null, in which case the centering request is skipped.
                buttonsGroup.flow?.setHorizontalBias(0.5f)
            }

            buttonsGroup.updateButtonLayout()
        }

        // subtitle status
        val statusColorId = typedArray.getInt(Styleables.UI_ScreenHeader_uiScreenHeaderSubtitleStatus, -1)
        if (statusColorId != -1) {
            val rowSubtitleStatus = RowSubtitleStatus.forId(statusColorId)
            setSubtitleStatus(rowSubtitleStatus)
        }
        // icon
        val iconRes = typedArray.getResourceId(Styleables.UI_ScreenHeader_uiScreenHeaderIcon, 0)
        // With no icon attribute the image is hidden; with one, setIcon shows it only if the
        // drawable loads as non-null.
        if (iconRes != 0) {
            setIcon(LibraryHelpers.getDrawable(context, iconRes))
        } else {
            imageView.isGone = true
        }

        // Returns the typed array to the system; it must not be read after this.
        typedArray.recycle()
    }

    fun applyTextAttribute(
        typedArray: TypedArray,
        textView: TextView,
        attributeId: Int
    ) {
        val textId = typedArray.getResourceId(attributeId, 0)

        if (textId != 0) {
            textView.text = context.getString(textId)
        } else {
            textView.text = typedArray.getString(attributeId)
        }
    }

    /**
     * A reference to a bool resource is resolved first; otherwise the inline boolean or
     * defaultValue applies. Hidden views become GONE, so they take no space in the layout.
     */
    fun applyVisibilityAttribute(
        typedArray: TypedArray,
        view: View,
        attributeId: Int,
        defaultValue: Boolean
    ) {
        val boolRes = typedArray.getResourceId(attributeId, 0)

        val isVisible = if (boolRes != 0) {
            context.resources.getBoolean(boolRes)
        } else {
            typedArray.getBoolean(attributeId, defaultValue)
        }

        view.isGone = !isVisible
    }

    /**
     * Looks up the status's caption color in the theme, falling back to __ui_undef, and applies it
     * to every text state of the subtitle. Visibility and text stay as they are.
     */
    fun setSubtitleStatus(status: RowSubtitleStatus) {
        val statusColor = ThemeColors.resolveColor(context, status.captionColor, Colors.__ui_undef)
            .let { ColorStateList.valueOf(it) }

        subtitleView.setTextColor(statusColor)
    }

    fun setOnClickActionListener(listener: View.OnClickListener?) {
        actionButton.setOnClickListener(listener)
    }

    /**
     * Lambda overload: the lambda is wrapped in ClickListenerAdapter before being set on the
     * action button.
     */
    fun setOnClickActionListener(block: Function1<in View, Unit>) {
        actionButton.setOnClickListener(ClickListenerAdapter(block, 0))
    }

    /**
     * false makes the button GONE rather than INVISIBLE, so the header shrinks.
     */
    fun setActionVisibility(visible: Boolean) {
        actionButton.isVisible = visible
    }

    fun setActionText(text: String?) {
        actionButton.text = text
    }

    fun setActionText(@StringRes textRes: Int) {
        actionButton.text = resources.getString(textRes)
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setTitle(@StringRes titleRes: Int) {
        titleView.setText(titleRes)
    }

    fun setSubtitleVisibility(visible: Boolean) {
        subtitleView.isVisible = visible
    }

    fun setSubtitle(subtitle: CharSequence?) {
        subtitleView.text = subtitle
    }

    fun setSubtitle(@StringRes subtitleRes: Int) {
        subtitleView.text = resources.getString(subtitleRes)
    }

    fun setSecondSubtitle(subtitle: CharSequence?) {
        secondSubtitleView.text = subtitle
    }

    fun setSecondSubtitle(@StringRes subtitleRes: Int) {
        secondSubtitleView.text = resources.getString(subtitleRes)
    }

    fun setBottomDividerVisibility(visible: Boolean) {
        bottomDivider.isVisible = visible
    }

    fun setSubtitleContentDescription(contentDescription: CharSequence?) {
        subtitleView.contentDescription = contentDescription
    }

    fun setTitleContentDescription(contentDescription: CharSequence?) {
        titleView.contentDescription = contentDescription
    }

    /**
     * Loads the drawable and delegates, so a resource that yields null hides the icon.
     */
    fun setIcon(@DrawableRes iconRes: Int) {
        setIcon(LibraryHelpers.getDrawable(context, iconRes))
    }

    /**
     * Visibility follows the drawable: null hides the image, and anything else shows it.
     */
    fun setIcon(drawable: Drawable?) {
        imageView.setImageDrawable(drawable)
        imageView.isVisible = drawable != null
    }

    fun setTitleVisibility(visible: Boolean) {
        titleView.isVisible = visible
    }

    /**
     * true centers the title and both subtitles; false aligns them to start. The action button,
     * icon and button group are not touched.
     */
    fun setContentAlignmentCenter(visible: Boolean) {
        if (visible) {
            titleView.gravity = Gravity.CENTER
            subtitleView.gravity = Gravity.CENTER
            secondSubtitleView.gravity = Gravity.CENTER
        } else {
            titleView.gravity = Gravity.START
            subtitleView.gravity = Gravity.START
            secondSubtitleView.gravity = Gravity.START
        }
    }
}
