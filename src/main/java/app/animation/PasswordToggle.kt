package app.animation

import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageView

/**
 * The show/hide toggle of a password field: [input] is the field whose masking a click flips
 * (ViewClickDispatcher kind 9), and [refresh] redraws the eye [icon] to match: it is selected
 * while the text shows, unselected while it is masked.
 */
class PasswordToggle(@JvmField val input: EditText?, @JvmField val icon: ImageView?) {

    fun refresh() {
        val masked = input?.transformationMethod is PasswordTransformationMethod
        icon?.isSelected = !masked
    }
}
