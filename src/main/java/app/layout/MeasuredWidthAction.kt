/*
 * Sets the dialog's max width to a view's measured width, which stays zero until measured.
 */
package app.layout

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import app.functions.Consumer2
import app.util.collections.LambdaBase

class MeasuredWidthAction(
    private val target: MaterialDialog
) : LambdaBase<Unit>(1), Consumer2<View> {
    override fun invoke(view: View) = target.maxWidth(null, view.measuredWidth).let { }
}
