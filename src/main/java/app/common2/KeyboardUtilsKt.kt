/*
 * Hides the soft keyboard for an activity or a view, estimates whether the keyboard is shown from
 * the gap between the root and view heights, and focuses a view, then posts ViewActionRunnable
 * once its window has focus, waiting on a one-shot listener if it has not yet.
 */
@file:JvmName("KeyboardUtilsKt")

package app.common2

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import app.detail.actions.ViewActionRunnable
import app.device.dpToPx

fun hideKeyboard(activity: Activity?) {
    if (activity == null) return
    val inputMethodManager =
        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return
    // A new detached View has no window token, so with nothing focused no hide call is made.
    val view = activity.currentFocus ?: View(activity)
    view.windowToken?.let {
        inputMethodManager.hideSoftInputFromWindow(it, 0)
    }
}

fun hideKeyboardFromView(view: View?) {
    if (view == null) return
    (view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.apply {
        view.windowToken?.let {
            hideSoftInputFromWindow(it, 0)
        }
    }
}

fun View.isKeyboardVisible(): Boolean {
    // Counted as visible when the root is more than 200dp taller than this view; e.g. root 2000px
    // and view 1300px at density 3 give 700 > 600.
    val heightDiff = rootView.height - height
    val threshold = context.dpToPx(200f)
    return heightDiff > threshold
}

fun requestFocusAndShowKeyboard(target: View?) {
    if (target == null) return
    target.requestFocus()
    if (target.hasWindowFocus()) {
        if (target.isFocused) {
            target.post(ViewActionRunnable(target, 2))
        }
    } else {
        target.viewTreeObserver.addOnWindowFocusChangeListener(object :
            ViewTreeObserver.OnWindowFocusChangeListener {
            override fun onWindowFocusChanged(hasFocus: Boolean) {
                if (hasFocus) {
                    if (target.isFocused) {
                        target.post(ViewActionRunnable(target, 2))
                    }
                    // Removed after the first gain of focus; a loss of focus leaves the listener
                    // registered.
                    target.viewTreeObserver.removeOnWindowFocusChangeListener(this)
                }
            }
        })
    }
}

/** Focuses the input and brings up the keyboard for it, as [requestFocusAndShowKeyboard]. */
fun focusInput(target: View?) {
    requestFocusAndShowKeyboard(target)
}
