package app.invite

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import com.dallenia.safepath.family.core.activity.invite.FeaturePhoneConfirmCodeActivity

class ConfirmCodeTextWatcher(private val activity: FeaturePhoneConfirmCodeActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Runs after every edit, including deletions. Clearing the field disables the button again.
     */
    override fun afterTextChanged(s: Editable?) {
        // Enable the button only if there is at least one character in the edit text
        val binding = activity.binding

        (binding.leadingItem as Button).isEnabled = !(binding.contentView as EditText).text.isEmpty()
    }
}
