package app.common2

import android.app.Activity
import android.view.View

/** Object form of the keyboard helpers in KeyboardUtilsKt.kt, for callers that name a holder. */
object KeyboardUtils {
    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        app.common2.hideKeyboard(activity)
    }

    @JvmStatic
    fun hideKeyboardFromView(view: View?) {
        app.common2.hideKeyboardFromView(view)
    }

    @JvmStatic
    fun showKeyboard(target: View?) {
        requestFocusAndShowKeyboard(target)
    }
}
