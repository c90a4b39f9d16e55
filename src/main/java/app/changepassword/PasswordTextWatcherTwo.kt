/*
 * Asks the activity to recompute the save button after each edit of the second password field.
 */
package app.changepassword

import android.text.Editable
import android.text.TextWatcher
import com.dallenia.safepath.family.core.activity.auth.changepassword.ChangePasswordActivity

class PasswordTextWatcherTwo(private val activity: ChangePasswordActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * The other two callbacks stay empty, so updateSaveButton runs once per finished edit.
     */
    override fun afterTextChanged(s: Editable?) {
        ChangePasswordActivity.updateSaveButton(activity)
    }
}
