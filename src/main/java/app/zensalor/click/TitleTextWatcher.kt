/*
 * Keeps the clear button and the view-model title in step with the title field, and only
 * onTextChanged acts. An emptied field hides the button and reverts the title to pendingTitle
 * instead of an empty one.
 */
package app.zensalor.click

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible

class TitleTextWatcher(val fragment: CreateOrEditScheduledAlertFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.binding!!.clearText.isVisible = !s.isNullOrEmpty()
        if (s.isNullOrEmpty()) {
            fragment.viewModel.setAlertTitle(fragment.viewModel.pendingTitle)
        } else {
            fragment.viewModel.setAlertTitle(s.toString())
        }
    }
}
