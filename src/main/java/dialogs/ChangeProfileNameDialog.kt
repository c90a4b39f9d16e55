/*
 * Shows a bottom sheet where a profile name is edited and sent back. onCreate reads the starting
 * name from the EXTRA_PROFILE_NAME argument, and onCreateView then looks up the required views,
 * wraps them in a PhoneNumberBinding and wires the cancel, clear and save actions. Save returns
 * the text under the same key through the target fragment's onActivityResult.
 * ProfileNameTextWatcher uses the dialog's alpha fields to dim or restore a bound view as the text
 * turns blank or not.
 */
package dialogs

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.PhoneNumberBinding
import app.helpers.handleAfterTextChanged
import app.resources4.LayoutIds
import app.resources4.StyleResources
import app.resources4.ViewIds
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ChangeProfileNameDialog() : BottomSheetDialogFragment() {
    companion object {
        /**
         * Passed to setStyle as the style flag; 0 is the value of DialogFragment.STYLE_NORMAL, so
         * only the theme changes.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Null when no arguments or no EXTRA_PROFILE_NAME entry were supplied.
     */
    var profileName: String? = null

    /**
     * Alpha levels the text watcher applies: 1.0 while the text is non-blank and 0.4 while it is
     * blank.
     */
    val enabledAlpha = 1.0f
    val disabledAlpha = 0.4f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DEFAULT_VALUE, StyleResources.SafePath_BottomSheetDialogStyle)

        profileName = arguments?.getString("EXTRA_PROFILE_NAME")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent and not attached, so the container argument is not used.
        val dialogView = layoutInflater.inflate(LayoutIds.dialog_change_profile_name, null, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(id))

        // Each required view is looked up by id, and a missing one throws a NullPointerException
        // that names its resource.
        val cancelTextView = ViewBindings.findChildViewById(dialogView, ViewIds.cancel_text_view) as TextView?
            ?: throw missingView(ViewIds.cancel_text_view)
        val clearText = ViewBindings.findChildViewById(dialogView, ViewIds.clear_text) as ImageView?
            ?: throw missingView(ViewIds.clear_text)
        val nameEditText = ViewBindings.findChildViewById(dialogView, ViewIds.name_edit_text) as EditText?
            ?: throw missingView(ViewIds.name_edit_text)
        val nameTextView = ViewBindings.findChildViewById(dialogView, ViewIds.name_text_view) as TextView?
            ?: throw missingView(ViewIds.name_text_view)
        val saveTextView = ViewBindings.findChildViewById(dialogView, ViewIds.save_text_view) as TextView?
            ?: throw missingView(ViewIds.save_text_view)

        val binding = PhoneNumberBinding(
            dialogView as ConstraintLayout, cancelTextView, clearText, nameEditText, nameTextView, saveTextView, 5
        )
        // The starting text is set before the watcher is added, so the watcher does not run for
        // it; the clear icon's starting visibility is set separately below.
        nameEditText.setText(profileName)
        nameEditText.requestFocus()
        nameEditText.addTextChangedListener(ProfileNameTextWatcher(binding, this))
        cancelTextView.setOnClickListener { dismiss() }
        clearText.setOnClickListener {
            nameEditText.setText("")
        }
        // Set once from the starting name: a null, empty or whitespace-only name hides the clear
        // icon.
        clearText.visibility = if (profileName.isNullOrBlank()) View.GONE else View.VISIBLE
        saveTextView.setOnClickListener {
            val profileIntent = Intent()
            profileIntent.putExtra("EXTRA_PROFILE_NAME", nameEditText.text.toString())
            // The result code is BUTTON_POSITIVE and the text is sent even when empty; with no
            // target fragment nothing is delivered, but the dialog still closes.
            targetFragment?.onActivityResult(targetRequestCode, DialogInterface.BUTTON_POSITIVE, profileIntent)
            dismiss()
        }
        return binding.root
    }

    class ProfileNameTextWatcher(val binding: PhoneNumberBinding, val dialog: ChangeProfileNameDialog) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Null, empty or whitespace-only text hides flagImage and makes phoneNumberEdit dimmed
            // and not clickable; any other text reverses all three.
            if (s == null || s.isBlank()) {
                (binding.flagImage as View).visibility = View.GONE
                (binding.phoneNumberEdit as View).alpha = dialog.disabledAlpha
                (binding.phoneNumberEdit as View).isClickable = false
            } else {
                (binding.flagImage as View).visibility = View.VISIBLE
                (binding.phoneNumberEdit as View).alpha = dialog.enabledAlpha
                (binding.phoneNumberEdit as View).isClickable = true
            }
        }

        override fun afterTextChanged(s: Editable?) {
            // Passes the edited text on to handleAfterTextChanged.
            handleAfterTextChanged(s)
        }

    }
}
