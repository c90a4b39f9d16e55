/*
 * After every edit, enables the form's leading view only while both the content field and the
 * phone-number field hold text that is not blank.
 */
package app.invite

import android.text.Editable
import android.text.TextWatcher
import com.dallenia.safepath.family.core.activity.invite.FeaturePhoneInviteActivity

class PhoneNumberTextWatcher(
    private val activity: FeaturePhoneInviteActivity
) : TextWatcher {

    /**
     * Only the after-change callback acts, so this callback and the on-change callback are left
     * empty.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }

    override fun afterTextChanged(editable: Editable) {
        activity.binding.run {
            // Trimming makes whitespace-only input count as empty, so a field holding only two
            // spaces disables the leading view.
            val isEmpty = (contentView as android.widget.EditText).text.toString().trim().toString().isEmpty()
            val isPickerEmpty = ((trailingItem as app.ui.binding2.PhoneNumberBinding).phoneNumberEdit as android.widget.EditText).text.trim().isEmpty()
            (leadingItem as android.view.View).isEnabled = isEmpty.not() && isPickerEmpty.not()
        }
    }
}
