/*
 * Re-evaluates the fragment's save button after each title edit, so a blank or whitespace-only
 * title disables saving.
 */
package quietmode

import android.text.Editable
import android.text.TextWatcher

class TitleWatcher constructor(val fragment: QuietModeDetailsFragment) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        fragment.updateSaveButton()
    }
}
