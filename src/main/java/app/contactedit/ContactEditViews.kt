package app.contactedit

import android.widget.TextView
import app.ui.binding2.InviteContactsListBinding
import app.ui.binding2.PhoneNumberBinding
import com.avast.android.ui.view.AnchoredButton
import com.avast.android.ui.view.list.RadioButtonRowGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

// The contact-edit screens' views by name. The shared binding classes keep them under generic
// fields, in the order the screens pass them: EditContactFragment builds InviteContactsListBinding
// (root, anchored button, name input, header subtitle, header title, name input layout) and
// TrustStateFragment builds PhoneNumberBinding (root, anchored button, header title, radio group,
// option none, option watchlist).

internal val InviteContactsListBinding.anchoredButton: AnchoredButton
    get() = viewG as AnchoredButton

internal val InviteContactsListBinding.editText: TextInputEditText
    get() = viewC as TextInputEditText

internal val InviteContactsListBinding.subtitleView: TextView
    get() = viewE as TextView

internal val InviteContactsListBinding.titleView: TextView
    get() = viewF as TextView

internal val InviteContactsListBinding.inputLayout: TextInputLayout
    get() = viewD as TextInputLayout

internal val PhoneNumberBinding.anchoredButton: AnchoredButton
    get() = countryCodeNumberView as AnchoredButton

internal val PhoneNumberBinding.titleView: TextView
    get() = countryCodeRegionView as TextView

internal val PhoneNumberBinding.radioGroup: RadioButtonRowGroup
    get() = phoneIconView as RadioButtonRowGroup

/** The anchored button's primary action enabled state (AnchoredButton has only the setter). */
internal var AnchoredButton.isPrimaryButtonEnabled: Boolean
    get() = primaryButton.isEnabled
    set(value) = setPrimaryButtonEnabled(value)
