package app.detail.actions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

// Kinds 0 and 1 re-enable the view; any other kind shows the soft keyboard for it.
class ViewActionRunnable(val view: View, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                view.isEnabled = true
            }
            1 -> {
                view.isEnabled = true
            }
            else -> {
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
