/*
 * Text watcher that asks the custom filters activity to refresh its save button on every text
 * change. Its before and after callbacks do nothing.
 */
package app.customfilter

import android.text.Editable
import android.text.TextWatcher
import com.dallenia.safepath.family.core.activity.parentalcontrol.customfilter.CustomFiltersActivity

class CustomFilterTextWatcher(private val activity: CustomFiltersActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // ignored
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.updateSaveButton()
    }

    override fun afterTextChanged(s: Editable) {
        // ignored
    }
}
