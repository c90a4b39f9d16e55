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
import androidx.activity.r_2
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.ActionBarDrawerToggle as b_2
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.d1_2
import androidx.drawerlayout.widget.DrawerLayout
import app.device.toBitmap
import app.homebase.DispatchingListener
import accountsettings.DispatchListener
import app.resources4.StringIds
import app.resources4.StyleResources
import app.resources4.ViewIds
import app.ui.CornerDotDrawable
import app.ui.ToolbarHolder
import compat.PermissionChecker
import presentation.BaseActivity
import logging.Logger2
import com.dallenia.safepath.family.core.activity.faq.FaqActivity

class ToolbarHelper(val activity: BaseActivity?) {
    var title: String? = null
    var subtitle: String? = null
    var icon: Drawable? = null
    /**
     * -1 means unset; the size, stroke and inset steps below apply only to values above 0.
     */
    var insetStart = -1
    var iconSize = -1
    var strokeWidth = -1
    var strokeColor = -1
    var iconPadding = -1
    var homeAsUpEnabled = false
    var optionEnabled = false
    var navigationClickListener: Toolbar.h_2? = null
    var hasDrawer = false
    var useNavigationIcon = false
    var toolbar: Toolbar? = null
    var context: Context? = null
    var faqEnabled = false
    var faq: FaqActivity.Builder? = null

    @StyleRes
    var colorRes = 0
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
        icon = context?.let { r_2.e0(it, iconId) }
        return this
    }

    fun setTitleRes(@StringRes titleId: Int): ToolbarHelper {
        title = activity?.getString(titleId)
        return this
    }

    fun applyToolbar() {
        val toolbar = toolbar
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE)
            val mainHolder = d1_2(toolbar)
            if (activity != null) {
                activity.setSupportActionBar(this.toolbar)
            }
            val ab = activity?.supportActionBar
            ab?.v(title ?: "")
            activity?.supportActionBar?.u(subtitle ?: "")
            if (icon != null) {
                if (iconSize > 0) {
                    // Crop the icon into a circle and draw a ring around it.
                    val resources = activity?.getResources()
                    val size = iconSize
                    val strokeWidth = strokeWidth
                    val strokeColor = strokeColor
                    var bitmap = toBitmap(icon!!, icon!!.intrinsicHeight, icon!!.intrinsicWidth)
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
                    paint.setXfermode(null)
                    paint.style = Paint.Style.STROKE
                    paint.color = strokeColor
                    paint.strokeWidth = strokeWidth.toFloat()
                    // Radius shrinks by half the stroke so the ring stays inside the bitmap. Size
                    // 48 with stroke 4 gives radius 22, and the ring spans 20 to 24.
                    canvas.drawCircle(roundPx, roundPx, rect.width() / 2.0f - strokeWidth / 2.0f, paint)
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
                activity?.supportActionBar?.o()
            } else {
                activity?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
            }
            activity?.menuProvider = DispatchingListener(this@ToolbarHelper, 27)
            activity?.onMenuItemClickListener = DispatchListener(this@ToolbarHelper, 16)
            mainHolder.applyStyleRes(colorRes)
            // Drawer setup needs both a context and hasDrawer; with no drawer_layout view, it
            // returns before the toggle is created.
            if (context != null && hasDrawer) {
                val drawerLayout: DrawerLayout? = activity?.findViewById(ViewIds.drawer_layout)
                if (drawerLayout == null) {
                    return
                }
                val openDrawerImageContentDescRes = StringIds.navigation_view_open
                val closeDrawerImageContentDescRes = StringIds.navigation_view_close
                val drawerToggle = b_2(
                    activity, drawerLayout, toolbar,
                    openDrawerImageContentDescRes, closeDrawerImageContentDescRes
                )
                if (useNavigationIcon) {
                    drawerToggle.drawerArrowDrawable = CornerDotDrawable(activity)
                    drawerToggle.syncState()
                }
                val mDrawerArrowDrawable = drawerToggle.drawerArrowDrawable
                val color = PermissionChecker.ColorLookup.resolveColor(
                    activity!!,
                    (mainHolder.target as ToolbarHolder).offsetX
                )
                // Repaints only when the color changed, avoiding a redundant invalidate.
                if (color != mDrawerArrowDrawable.paint.getColor()) {
                    mDrawerArrowDrawable.paint.setColor(color)
                    mDrawerArrowDrawable.invalidateSelf()
                }
                drawerLayout.addDrawerListener(drawerToggle)
                drawerToggle.syncState()
            }
        }
    }

    companion object {
        val factory: ToolbarHelperFactory = ToolbarHelperFactory()

        /**
         * The activity must be a [BaseActivity].
         *
         * @param activity
         * @return
         */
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
            Logger2.instance.warn("ToolbarHelper created with null activity!")
        }
    }

    class ToolbarHelperFactory {
        fun create(parent: Activity): ToolbarHelper {
            // A non-BaseActivity throws ClassCastException here.
            return ToolbarHelper(parent as BaseActivity)
        }
    }
}
