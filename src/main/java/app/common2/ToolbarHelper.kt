package app.common2

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.R as AppCompatR
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import androidx.drawerlayout.widget.DrawerLayout
import app.device.toBitmap
import app.homebase.DispatchingListener
import accountsettings.DispatchListener
import app.resources4.StringIds
import app.resources4.StyleResources
import app.resources4.ViewIds
import app.ui.CornerDotDrawable
import presentation.BaseActivity
import timber.log.Timber
import com.dallenia.safepath.family.core.activity.faq.FaqActivity

class ToolbarHelper(@JvmField val activity: BaseActivity?) {
    @JvmField var title: String? = null
    @JvmField var subtitle: String? = null
    @JvmField var icon: Drawable? = null
    /**
     * -1 means unset; the size, stroke and inset steps below apply only to values above 0.
     */
    @JvmField var insetStart = -1
    @JvmField var iconSize = -1
    @JvmField var strokeWidth = -1
    @JvmField var strokeColor = -1
    @JvmField var iconPadding = -1
    @JvmField var homeAsUpEnabled = false
    @JvmField var optionEnabled = false
    @JvmField var navigationClickListener: View.OnClickListener? = null
    @JvmField var hasDrawer = false
    @JvmField var useNavigationIcon = false
    @JvmField var toolbar: Toolbar? = null
    @JvmField var context: Context? = null
    @JvmField var faqEnabled = false
    @JvmField var faq: FaqActivity.Builder? = null

    @StyleRes
    @JvmField var colorRes = 0

    /** Hides the keyboard before the back arrow leaves the screen. */
    @JvmField var hideKeyboardOnBack = false
    /** Options menu inflated into the toolbar (0: none) and the listener its items go to. */
    @JvmField var menuRes = 0
    @JvmField var menuItemClickListener: Toolbar.OnMenuItemClickListener? = null

    // The screens set the same options under other names; applyToolbar reads them all.
    // Back arrow on:
    @JvmField var homeAsUp = false
    @JvmField var displayHomeAsUp = false
    @JvmField var displayHomeAsUpEnabled = false
    @JvmField var showHomeAsUp = false
    @JvmField var homeAsUpIndicator = false
    @JvmField var showBackArrow = false
    @JvmField var showBack = false
    @JvmField var showBackButton = false
    @JvmField var backEnabled = false
    @JvmField var backArrowVisible = false
    @JvmField var backButtonEnabled = false
    @JvmField var hasBackButton = false
    @JvmField var homeButtonEnabled = false
    @JvmField var backArrowNavigation = false
    @JvmField var useHomeIcon = false
    @JvmField var showHomeIcon = false
    /** Back arrow off, whatever else is set. */
    @JvmField var hideBackNavigation = false
    @JvmField var homeIconEnabled = false
    @JvmField var showNavigationIcon = false
    /** Toolbar style resource under another name (as [colorRes]). */
    @JvmField var backgroundColor = 0
    /** Navigation click handler as a Kotlin block (used when [navigationClickListener] is null). */
    @JvmField var onNavigationClickListener: (() -> Unit)? = null
    /** Shows the title (as [showTitle]). */
    @JvmField var isShowTitle = false
    // Toolbar style (0: colorRes):
    @JvmField var styleRes = 0
    @JvmField var style = 0
    @JvmField var styleResId = 0
    @JvmField var themeRes = 0
    @JvmField var color = 0
    /** Uses the transparent toolbar style. */
    @JvmField var transparentColor = false
    // Menu resource (0: menuRes):
    @JvmField var menuResId = 0
    @JvmField var menuItemId = 0
    @JvmField var iconRes = 0
    // Menu item listener (null: menuItemClickListener):
    @JvmField var menuListener: Toolbar.OnMenuItemClickListener? = null
    @JvmField var menuClickListener: Toolbar.OnMenuItemClickListener? = null
    /** The screen's menu handler under the name DeviceDetailsActivity sets. */
    @JvmField var menuAction: Toolbar.OnMenuItemClickListener? = null
    // Navigation click listener (null: navigationClickListener); a menu item listener set here
    // gets the menu items instead:
    @JvmField var navigationListener: Any? = null
    @JvmField var navigationSingleListener: View.OnClickListener? = null
    // Title shown and title string resource (0: title):
    @JvmField var showTitle = false
    /** The subtitle needs the title area shown (ContactRankingsFragment sets it with a subtitle). */
    @JvmField var showSubtitle = false
    @JvmField var toolbarTitleShown = false
    @JvmField var menuShown = false
    @JvmField var titleRes = 0
    // Drawer: drawerEnabled as hasDrawer; locked keeps it closed.
    @JvmField var drawerEnabled = false
    @JvmField var locked = false
    /** Shows the app logo in the toolbar. */
    @JvmField var logoEnabled = false
    // FAQ menu item:
    @JvmField var helpEnabled = false
    @JvmField var isFaqEnabled = false
    @JvmField var faqBuilder: FaqActivity.Builder? = null

    /** Title text, as [title]. */
    var toolbarTitleText: String?
        get() = title
        set(value) { title = value }

    // The avatar shown as the home icon: [icon] cut to a circle of [iconSize] with a ring of
    // [strokeWidth]/[strokeColor], inset by [insetStart].
    var avatar: Drawable?
        get() = icon
        set(value) { icon = value }
    var avatarSize: Int
        get() = iconSize
        set(value) { iconSize = value }
    var avatarPadding: Int
        get() = insetStart
        set(value) { insetStart = value }
    var avatarBorderWidth: Int
        get() = strokeWidth
        set(value) { strokeWidth = value }
    var avatarBorderColor: Int
        get() = strokeColor
        set(value) { strokeColor = value }
    /** Colour behind the avatar's circle (0: none) and the avatar style the screen picked. */
    var avatarBackgroundColor = 0
    var avatarStyle = 0

    /** Shows the up arrow (chained like the other setters). */
    fun setHomeAsUpEnabled(enabled: Boolean): ToolbarHelper {
        homeAsUpEnabled = enabled
        return this
    }

    fun setTitle(@StringRes titleId: Int): ToolbarHelper = setTitleRes(titleId)

    fun title(@StringRes titleId: Int): ToolbarHelper = setTitleRes(titleId)

    fun withTitle(@StringRes titleId: Int): ToolbarHelper = setTitleRes(titleId)

    fun titleRes(@StringRes titleId: Int): ToolbarHelper = setTitleRes(titleId)

    fun build() = applyToolbar()

    fun apply() = applyToolbar()

    fun setup() = applyToolbar()

    fun setupAndShow() = applyToolbar()
    /**
     * Returns this so setters can be chained before applyToolbar.
     */
    fun setFaq(faq: FaqActivity.Builder): ToolbarHelper {
        faqEnabled = true
        this.faq = faq
        return this
    }

    fun setIconRes(@DrawableRes iconId: Int): ToolbarHelper {
        // With no context (null activity) the icon is set to null.
        icon = context?.let { AppCompatResources.getDrawable(it, iconId) }
        return this
    }

    fun setTitleRes(@StringRes titleId: Int): ToolbarHelper {
        title = activity?.getString(titleId)
        return this
    }

    /** Shows the FAQ menu item (chained like the other setters). */
    fun setFaqEnabled(enabled: Boolean): ToolbarHelper {
        faqEnabled = enabled
        return this
    }

    /** Shows the navigation (up) icon (chained like the other setters). */
    fun setShowNavigation(show: Boolean): ToolbarHelper {
        showNavigationIcon = show
        return this
    }

    /** Sets the subtitle (chained like the other setters; null clears it). */
    fun setSubtitle(subtitle: String?): ToolbarHelper {
        this.subtitle = subtitle
        return this
    }

    /**
     * Opens the screen's app bar to its full height (the expanded AppBarLayout), once the content
     * under it is drawn. Screens without an app bar are left as they are.
     */
    fun setAppBarMaxHeight() {
        val appBar: AppBarLayout? = activity?.findViewById(ViewIds.app_bar_layout)
        appBar?.setExpanded(true, false)
    }

    fun applyToolbar() {
        val toolbar = toolbar
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE)
            if (titleRes != 0) {
                setTitleRes(titleRes)
            }
            homeAsUpEnabled = !hideBackNavigation && (homeAsUpEnabled || homeAsUp || displayHomeAsUp ||
                displayHomeAsUpEnabled || showHomeAsUp || homeAsUpIndicator || showBackArrow || showBack ||
                showBackButton || backEnabled || backArrowVisible || backButtonEnabled || hasBackButton ||
                homeButtonEnabled || backArrowNavigation || useHomeIcon || showHomeIcon || homeIconEnabled || showNavigationIcon)
            hasDrawer = hasDrawer || drawerEnabled
            faqEnabled = faqEnabled || helpEnabled || isFaqEnabled || faqBuilder != null
            if (faq == null) {
                faq = faqBuilder
            }
            if (transparentColor) {
                colorRes = StyleResources.SafePath_Toolbar_Transparent_ColorC
            }
            colorRes = listOf(styleRes, style, styleResId, themeRes, color, backgroundColor).firstOrNull { it != 0 } ?: colorRes
            menuRes = listOf(menuRes, menuResId, menuItemId, iconRes).firstOrNull { it != 0 } ?: 0
            // The screens that name their menu set it as iconPadding (a menu resource, not a size).
            if (menuRes == 0 && iconPadding > 0) menuRes = iconPadding
            activity?.toolbarMenuRes = menuRes
            menuItemClickListener = menuItemClickListener ?: menuListener ?: menuClickListener ?: menuAction ?:
                (navigationListener as? Toolbar.OnMenuItemClickListener)
            navigationClickListener = navigationClickListener ?: (navigationListener as? View.OnClickListener) ?:
                navigationSingleListener ?: onNavigationClickListener?.let { block -> View.OnClickListener { block() } }
            // The style gives the toolbar's background and title colour; the drawer arrow takes
            // the title colour too.
            var titleColor = 0
            if (colorRes != 0) {
                val attrs = toolbar.context.obtainStyledAttributes(
                    colorRes,
                    intArrayOf(android.R.attr.background, AppCompatR.attr.titleTextColor)
                )
                attrs.getDrawable(0)?.let { toolbar.background = it }
                titleColor = attrs.getColor(1, 0)
                if (titleColor != 0) {
                    toolbar.setTitleTextColor(titleColor)
                }
                attrs.recycle()
            }
            if (activity != null) {
                activity.setSupportActionBar(this.toolbar)
            }
            val ab = activity?.supportActionBar
            ab?.setTitle(title ?: "")
            activity?.supportActionBar?.setSubtitle(subtitle ?: "")
            if (showTitle || toolbarTitleShown || isShowTitle || showSubtitle) {
                ab?.setDisplayShowTitleEnabled(true)
            }
            if (logoEnabled) {
                ab?.setDisplayUseLogoEnabled(true)
            }
            if (icon != null) {
                if (iconSize > 0) {
                    // Crop the icon into a circle and draw a ring around it.
                    val resources = activity?.getResources()
                    val size = iconSize
                    val strokeWidth = strokeWidth
                    val strokeColor = strokeColor
                    var bitmap = icon!!.toBitmap(icon!!.intrinsicHeight, icon!!.intrinsicWidth)
                    // Scaled to a square so a corner radius of size / 2 draws a full circle.
                    bitmap = Bitmap.createScaledBitmap(bitmap, size, size, true)
                    val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(output)
                    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                    val rect = Rect(0, 0, bitmap.width, bitmap.height)
                    val rectF = RectF(rect)
                    val roundPx = size / 2.0f
                    // Fills with transparent, so pixels outside the circle stay transparent.
                    canvas.drawARGB(0, 0, 0, 0)
                    canvas.drawRoundRect(rectF, roundPx, roundPx, paint)
                    // SRC_IN keeps bitmap pixels only where the circle was drawn, cropping the
                    // corners.
                    paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
                    canvas.drawBitmap(bitmap, rect, rect, paint)
                    if (avatarBackgroundColor != 0) {
                        // DST_OVER puts the colour behind the avatar, inside the circle only.
                        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_OVER))
                        paint.color = avatarBackgroundColor
                        canvas.drawRoundRect(rectF, roundPx, roundPx, paint)
                    }
                    paint.setXfermode(null)
                    if (strokeWidth > 0) {
                        paint.style = Paint.Style.STROKE
                        paint.color = strokeColor
                        paint.strokeWidth = strokeWidth.toFloat()
                        // Radius shrinks by half the stroke so the ring stays inside the bitmap. Size
                        // 48 with stroke 4 gives radius 22, and the ring spans 20 to 24.
                        canvas.drawCircle(roundPx, roundPx, rect.width() / 2.0f - strokeWidth / 2.0f, paint)
                    }
                    icon = BitmapDrawable(resources, output)
                }
                if (insetStart > 0) {
                    val configuration = activity?.getResources()
                        ?.getConfiguration()
                    // A null configuration counts as not LTR.
                    val ltr =
                        configuration != null && configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR
                    // Inset goes on the end side: right in LTR, left otherwise.
                    icon = if (ltr) {
                        InsetDrawable(icon, 0, 0, insetStart, 0)
                    } else {
                        InsetDrawable(icon, insetStart, 0, 0, 0)
                    }
                }
                activity?.supportActionBar?.setHomeAsUpIndicator(icon)
            }
            if (homeAsUpEnabled) {
                activity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                activity?.supportActionBar?.setDisplayShowHomeEnabled(true)
            } else {
                activity?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
            }
            // The menu items go to the activity, which hands them to this helper first (back, FAQ,
            // log report, debug view, else menuItemClickListener) and the rest to its own handling.
            activity?.menuProvider = DispatchingListener(this@ToolbarHelper, 27)
            activity?.onMenuItemClickListener = DispatchListener(this@ToolbarHelper, 16)
            if (navigationClickListener != null) {
                toolbar.setNavigationOnClickListener(navigationClickListener)
            } else if (homeAsUpEnabled) {
                toolbar.setNavigationOnClickListener {
                    if (hideKeyboardOnBack) {
                        hideKeyboard(activity)
                    }
                    activity?.onBackPressed()
                }
            }
            // Drawer setup needs both a context and hasDrawer; with no drawer_layout view, it
            // returns before the toggle is created.
            if (context != null && hasDrawer) {
                val drawerLayout: DrawerLayout? = activity?.findViewById(ViewIds.drawer_layout)
                if (drawerLayout == null) {
                    return
                }
                if (locked) {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                }
                val openDrawerImageContentDescRes = StringIds.navigation_view_open
                val closeDrawerImageContentDescRes = StringIds.navigation_view_close
                val drawerToggle = ActionBarDrawerToggle(
                    activity, drawerLayout, toolbar,
                    openDrawerImageContentDescRes, closeDrawerImageContentDescRes
                )
                if (useNavigationIcon) {
                    drawerToggle.drawerArrowDrawable = CornerDotDrawable(activity)
                    drawerToggle.syncState()
                }
                val mDrawerArrowDrawable = drawerToggle.drawerArrowDrawable
                val color = titleColor
                // Repaints only when the color changed, avoiding a redundant invalidate.
                if (color != 0 && color != mDrawerArrowDrawable.paint.getColor()) {
                    mDrawerArrowDrawable.paint.setColor(color)
                    mDrawerArrowDrawable.invalidateSelf()
                }
                drawerLayout.addDrawerListener(drawerToggle)
                drawerToggle.syncState()
            }
        }
    }

    companion object {
        @JvmField
        val factory: ToolbarHelperFactory = ToolbarHelperFactory()

        /**
         * The activity must be a [BaseActivity].
         *
         * @param activity
         * @return
         */
        @JvmStatic
        fun forActivity(activity: Activity): ToolbarHelper {
            return factory.create(activity)
        }
    }

    init {
        // Holds the application context rather than the activity.
        context = activity?.getApplicationContext()
        colorRes = StyleResources.SafePath_Toolbar_Transparent_ColorC
        if (activity != null) {
            toolbar = activity.findViewById(ViewIds.toolbar)
        } else {
            Timber.w("ToolbarHelper created with null activity!")
        }
    }

    class ToolbarHelperFactory {
        fun create(parent: Activity): ToolbarHelper {
            // A non-BaseActivity throws ClassCastException here.
            return ToolbarHelper(parent as BaseActivity)
        }
    }
}
