package com.avast.android.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import enums.Orientation
import java.util.Locale
import view.animation.Ids
import view.animation.Layouts

/**
 * A set of buttons, each with defined role:
 *
 * - [primary button][setPrimaryButtonText] - main action of the screen
 * - [secondary button][setSecondaryButtonText] - secondary or dismissive action
 * - [secondary text button][setSecondaryTextButtonText] - another auxiliary action
 * - [menu button][setMenuActionItems] - a button that opens a menu with
 * multiple actions related to the screen
 *
 * Buttons can be independently hidden by [hiding one of the texts][setPrimaryButtonText] and its visibility
 * will change automatically.
 *
 * The group can lay out items either [horizontally][setProperLayout] or [vertically][setProperLayout].
 */
class ButtonsGroup(context: Context, attrs: AttributeSet) :
        ConstraintLayout(context, attrs, 0) {

    /**
     * The listener that receives notifications when menu items are clicked.
     *
     * @see [setMenuActionListener]
     */
    interface ActionListener {
        /**
         * Called when an item from the menu has been clicked.
         */
        fun onAction()
    }

    @JvmField var menuPresenter: PopupMenu? = null

    /**
     * Views of the inflated layout, set by [setProperLayout].
     *
     *
     * Primary button represents the main action of the screen.
     *
     *
     * Secondary button and secondary text button represent auxiliary actions of the screen.
     *
     *
     * Menu button opens a popup menu for less frequent actions of the screen.
     */
    internal var flow: Flow? = null
    /**
     * All members reach these views through safe calls, so setters called before setProperLayout
     * do nothing.
     */
    private var primaryButton: MaterialButton? = null
    private var secondaryButton: MaterialButton? = null
    private var secondaryTextButton: MaterialButton? = null
    private var menuButton: MaterialButton? = null

    /**
     * Id of the orientation of the group that determines layout of the buttons,
     * either [Orientation.HORIZONTAL] or [Orientation.VERTICAL].
     */
    private var orientation: Int = Orientation.VERTICAL.id
    private val actionItems = SparseArray<ActionItem?>()

    /**
     * Sets proper layout according to given orientation.
     *
     *
     * May cause huge fuss since a lot of views need to be inflated etc.
     *
     * @param newOrientation id of one of
     *
     *  * [Orientation.HORIZONTAL] to set horizontal layout
     *  * or
     *  * [Orientation.VERTICAL] to set vertical layout
     *
     */
    fun setProperLayout(newOrientation: Int) {
        orientation = newOrientation
        val layout = when (newOrientation) {
            Orientation.VERTICAL.id -> Layouts.ui_buttons_group_vertical
            else -> Layouts.ui_buttons_group_horizontal
        }
        // The previous layout's views are removed first, so a second call does not keep them
        // attached beside the new ones.
        removeAllViews()
        // With this group as root, View.inflate attaches the layout and returns the group itself,
        // so the cast holds and the lookups search all of its children.
        val view = View.inflate(context, layout, this) as ConstraintLayout
        secondaryButton = view.findViewById(Ids.buttons_group_button_secondary)
        secondaryTextButton = view.findViewById(Ids.buttons_group_secondary_text_button)
        primaryButton = view.findViewById(Ids.buttons_group_button_primary)
        menuButton = view.findViewById(Ids.buttons_group_button_menu)
        flow = view.findViewById(Ids.flow)
        // The right-to-left check reads the default locale, not this view's layout direction. A
        // horizontal bias of 1 pushes the horizontal flow to the right edge.
        if (newOrientation == Orientation.HORIZONTAL.id
                && TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            flow?.setHorizontalBias(1f)
        }
        // The inflated layout must contain the menu button, or this throws. A new PopupMenu
        // replaces the old one, so menu items and a menu listener set earlier are dropped.
        menuPresenter = PopupMenu(context, menuButton!!)
        menuButton?.setOnClickListener { menuPresenter?.show() }
    }

    /**
     * The button must be non-null and hold ConstraintLayout params, or this throws.
     */
    private fun applyButtonWidth(button: View?, offset: Boolean) {
        val params = button!!.layoutParams as LayoutParams
        if (offset) {
            params.width = LayoutParams.WRAP_CONTENT
            params.horizontalWeight = 0f
        } else {
            // Width 0 means match-constraint, so the size comes from the button's constraints.
            params.width = 0
            params.horizontalWeight = 1f
        }
        button.layoutParams = params
        button.requestLayout()
    }

    /**
     * Only the horizontal layout adjusts widths. A lone visible primary or secondary button wraps
     * its content; in every other case both get width 0. The default vertical orientation returns
     * here, so nothing is touched before setProperLayout runs.
     */
    internal fun updateButtonLayout() {
        if (orientation == Orientation.VERTICAL.id) {
            return
        }
        val primaryVisible = primaryButton?.visibility == View.VISIBLE
        val secondaryVisible = secondaryButton?.visibility == View.VISIBLE
        applyButtonWidth(primaryButton, primaryVisible && !secondaryVisible)
        applyButtonWidth(secondaryButton, !primaryVisible && secondaryVisible)
    }

    /**
     * Sets [OnClickListener][View.OnClickListener] for primary button. The button is enabled
     * only when `onClickListener` is not null.
     *
     * @param onClickListener listener for clicks on primary button
     */
    fun setPrimaryButtonOnClickListener(onClickListener: View.OnClickListener?) {
        primaryButton?.setOnClickListener(onClickListener)
        // Enabled state follows the listener, so null disables the button. A later
        // setPrimaryButtonEnabled call overrides it.
        setPrimaryButtonEnabled(onClickListener != null)
    }

    /**
     * Sets [OnClickListener][View.OnClickListener] for secondary button. The button is enabled
     * only when `onClickListener` is not null.
     *
     * @param onClickListener listener for clicks on secondary button
     */
    fun setSecondaryButtonOnClickListener(onClickListener: View.OnClickListener?) {
        secondaryButton?.setOnClickListener(onClickListener)
        setSecondaryButtonEnabled(onClickListener != null)
    }

    /**
     * Sets `text` for primary button, hiding the button when the text is empty.
     *
     * @param text text for display on primary button
     */
    fun setPrimaryButtonText(text: CharSequence?) {
        if (primaryButton != null) {
            primaryButton!!.text = text
            // TextUtils.isEmpty treats null and "" alike. GONE, unlike INVISIBLE, also frees the
            // button's space.
            primaryButton!!.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
        }
    }

    /**
     * Sets `text` for secondary button, hiding the button when the text is empty.
     *
     * @param text text for display on secondary button
     */
    fun setSecondaryButtonText(text: CharSequence?) {
        if (secondaryButton != null) {
            secondaryButton!!.text = text
            secondaryButton!!.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
        }
    }

    /**
     * Sets `text` for secondary text button, hiding the button when the text is empty.
     *
     * @param text text for display on secondary text button
     */
    fun setSecondaryTextButtonText(text: String?) {
        if (secondaryTextButton != null) {
            secondaryTextButton!!.text = text
            secondaryTextButton!!.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
        }
    }

    /**
     * Sets [OnClickListener][View.OnClickListener] for secondary text button.
     *
     * @param onClickListener listener for clicks on secondary text button
     */
    fun setSecondaryTextButtonOnClickListener(onClickListener: View.OnClickListener?) {
        // If the layout has no such button, neither the listener nor the enabled state is applied.
        if (secondaryTextButton != null) {
            secondaryTextButton!!.setOnClickListener(onClickListener)
            setSecondaryTextButtonEnabled(onClickListener != null)
        }
    }

    /**
     * Will populate the menu that is displayed when menu button is triggered.
     *
     * @param actions items of the menu
     */
    fun setMenuActionItems(vararg actions: ActionItem) {
        val menuBuilder = menuPresenter?.menu
        // Clearing both the id map and the menu makes each call replace the earlier items instead
        // of appending to them.
        actionItems.clear()
        menuBuilder?.clear()
        if (actions.isNotEmpty()) {
            for (item in actions) {
                menuBuilder?.add(Menu.NONE, Menu.NONE, Menu.NONE, null)
                actionItems.put(Menu.NONE, item)
            }
            menuButton?.visibility = View.VISIBLE
        } else {
            // An empty list hides the menu button altogether.
            menuButton?.visibility = View.GONE
        }
        updateButtonLayout()
    }

    /**
     * Listener for menu items actions.
     *
     * @param listener listener for clicks on menu items
     */
    fun setMenuActionListener(listener: ActionListener?) {
        // The menu button is enabled exactly when a listener is set. A later setMenuButtonEnabled
        // call overrides this.
        menuButton?.isEnabled = listener != null
        if (listener != null) {
            menuPresenter?.setOnMenuItemClickListener { menuItem ->
                actionItems.get(menuItem.itemId)?.let { listener.onAction() }
                true
            }
        } else {
            menuPresenter?.setOnMenuItemClickListener(null)
        }
    }

    fun setMenuButtonEnabled(enabled: Boolean) {
        menuButton?.isEnabled = enabled
    }

    fun setPrimaryButtonEnabled(enabled: Boolean) {
        primaryButton?.isEnabled = enabled
    }

    fun setSecondaryButtonEnabled(enabled: Boolean) {
        secondaryButton?.isEnabled = enabled
    }

    fun setSecondaryTextButtonEnabled(enabled: Boolean) {
        secondaryTextButton?.isEnabled = enabled
    }

    /**
     * Item of the menu shown by the menu button.
     *
     * @see .setMenuActionItems
     */
    class ActionItem

    companion object {
        const val DEFAULT_KEY = 0

        /** Read (and unused) when ViewClickDispatcher's overflow-menu click starts. */
        const val U = 0
    }
}
