package parentalcontrol.timelimit

import android.view.View

/** View helpers of the family hub screen. */
object ViewUtils {

    /** Sets the view's bottom padding (px), keeping the other paddings. */
    @JvmStatic
    fun setPaddingBottom(view: View, bottom: Int) {
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
    }
}
