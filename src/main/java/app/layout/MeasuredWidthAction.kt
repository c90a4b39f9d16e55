package app.layout

import android.view.View
import app.dialog.DialogBuilder
import app.functions.Consumer2
import app.util.collections.LambdaBase

/**
 * Applies the view's measured width, which stays 0 until the view has been through a measure pass.
 */
class MeasuredWidthAction(
    private val target: DialogBuilder
) : LambdaBase(1), Consumer2<View> {
    override fun invoke(view: View) = DialogBuilder.applyWidth(target, view.measuredWidth)
}
