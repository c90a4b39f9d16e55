/*
 * Checks the contact name after every edit and keeps the save button in step. A name must be 1 to
 * 20 characters, otherwise the field shows an error and the primary button is disabled. Only
 * afterTextChanged acts.
 */
package app.contactedit

import android.text.Editable
import android.text.TextWatcher
import app.resources4.StringIds

class NameTextWatcher(
      private val fragment:EditContactFragment) : TextWatcher {
    override fun beforeTextChanged(
        charSequence: CharSequence,
        i: Int,
        i1: Int,
        i2: Int
    ) {
    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
    override fun afterTextChanged(editable: Editable) {
        // Length counts UTF-16 chars. At 21 chars, error_name_too_long is shown with 20 as its
        // argument. An empty field shows family_member_name_too_short. Lengths from 1 to 20 enable
        // save and clear the error.
        if (editable.toString().length > 20) {
            fragment.binding!!.inputLayout.error = fragment.getString(
                StringIds.error_name_too_long,
                20
            )
            fragment.binding!!.anchoredButton.isPrimaryButtonEnabled=false
        }else if(editable.toString().length == 0){

            fragment.binding!!.inputLayout.error = fragment.getString(
                StringIds.family_member_name_too_short
            )
            fragment.binding!!.anchoredButton.isPrimaryButtonEnabled=false
        }else {
            fragment.binding!!.anchoredButton.isPrimaryButtonEnabled=true
            fragment.binding!!.inputLayout.error=null
        }
    }
}
