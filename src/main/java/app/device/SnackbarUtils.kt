/*
 * Builds and shows styled Material snackbars. Every entry point goes through createSnackbar, which
 * tints the background, allows multi-line text, colours the action, adds actions, optionally
 * anchors the bar, widens its margins and shows it before returning it to the caller.
 */
package app.device

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources4.ColorIds
import app.resources4.DrawableRes
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

object SnackbarUtils {

    data class SnackBarAction(val text: String, val clickListener: View.OnClickListener)

    /**
     * Uses every default: a 5000 ms duration, no actions, the default colour and no anchor.
     */
    fun makeSnackbar(view: View, message: String): Snackbar {
        return createSnackbar(view, message)
    }

    /** Shows the styled snackbar with its defaults (MainActivity's check-in sent message). */
    fun show(view: View, message: String): Snackbar = createSnackbar(view, message)

    /**
     * JvmOverloads generates Java overloads for each trailing default parameter.
     */
    @JvmStatic
    @JvmOverloads
    fun createSnackbar(
        view: View,
        message: String,
        duration: Int = 5000,
        actionList: List<SnackBarAction> = emptyList(),
        colorId: Int = ColorIds.E,
        anchorId: Int? = null
    ): Snackbar {
        val snackbar = Snackbar.make(view, message, duration)

        val context: Context = snackbar.context

        val bgColor = ContextCompat.getColor(view.context, colorId)
        val backgroundColor = ColorStateList.valueOf(bgColor)
        snackbar.view.apply {
            backgroundTintList = backgroundColor
            // The custom shape replaces the default background after the tint list is set.
            background = ContextCompat.getDrawable(context, DrawableRes.shape_snackbar)
        }

        val msgTextView = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        // Lets long messages wrap instead of being cut to one line.
        msgTextView.setSingleLine(false)

        // The action button is reached through the first child of the snackbar view, which is cast
        // to SnackbarContentLayout.
        val textColor = ContextCompat.getColor(context, ColorIds.H)
        ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(textColor)

        // Each entry goes through setAction; an empty list leaves the snackbar with no action.
        actionList.forEach { (text, clickListener) ->
            snackbar.setAction(text, clickListener)
        }

        // The anchor is applied only when findViewById finds that ID in the view or its
        // descendants; otherwise it is silently skipped.
        if (anchorId != null && view.findViewById<View>(anchorId) != null) {
            snackbar.setAnchorView(anchorId)
        }

        val snackbarView = snackbar.view
        val layoutParams = snackbarView.layoutParams as ViewGroup.MarginLayoutParams
        // Converts dp to pixels with the system density and adds the result to the existing
        // margins; at density 2.0 this adds 32 px on the left and right and 16 px at the bottom.
        layoutParams.setMargins(
            layoutParams.leftMargin + (16 * Resources.getSystem().displayMetrics.density).toInt(),
            layoutParams.topMargin,
            layoutParams.rightMargin + (16 * Resources.getSystem().displayMetrics.density).toInt(),
            layoutParams.bottomMargin + (8 * Resources.getSystem().displayMetrics.density).toInt())

        snackbarView.layoutParams = layoutParams

        // Show the snackbar unless it is already shown or queued
        if (!snackbar.isShownOrQueued) {
            snackbar.show()
        }

        // The snackbar is already shown when returned, so callers can keep it to dismiss or update
        // it.
        return snackbar
    }
}
