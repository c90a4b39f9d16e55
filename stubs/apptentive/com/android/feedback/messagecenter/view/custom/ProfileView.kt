// Stand-in for the Apptentive Android SDK (com.apptentive:apptentive-kit-android), which no registry serves:
// the name and email fields of the Message Center profile form.
package apptentive.com.android.feedback.messagecenter.view.custom

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout

class ProfileView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val nameField = EditText(context).apply {
        hint = "Name"
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
    }
    private val emailField = EditText(context).apply {
        hint = "Email"
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    }

    init {
        orientation = VERTICAL
        addView(nameField, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(emailField, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun getName(): String = nameField.text.toString()

    fun getEmail(): String = emailField.text.toString()

    fun setName(name: String?) = nameField.setText(name)

    fun setEmail(email: String?) = emailField.setText(email)
}
