package contacts

import android.content.Context
import android.provider.ContactsContract
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.PhoneNumberBinding
import com.bumptech.glide.RequestManager
import com.dallenia.safepath.family.core.data.model.UIContact

/**
 * One row of the contact picker. A tap reads the contact's phone numbers and e-mail addresses
 * (when asked for), then either toggles the row's selection (multiple selection) or hands the
 * contact to the listener.
 */
class ContactsFetcher(
    private val context: Context?,
    @JvmField val binding: PhoneNumberBinding,
    @JvmField val allowMultipleSelection: Boolean,
    private val fetchEmails: Boolean,
    private val fetchPhoneNumbers: Boolean,
    @JvmField val checkedContacts: HashMap<String, UIContact>,
    private val listener: ContactsListener?,
    private val selectionListener: ContactsActionListener?,
    @JvmField val requestManager: RequestManager
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    /** The contact bound to this row. */
    lateinit var contact: UIContact

    init {
        binding.root.setOnClickListener(this)
    }

    /** Adds the contact to (or removes it from) checkedContacts and updates the checkbox. */
    fun setContactChecked(contact: UIContact, checked: Boolean) {
        if (checked) {
            checkedContacts[contact.contactId] = contact
        } else {
            checkedContacts.remove(contact.contactId)
        }
        binding.contactCheckbox.isChecked = checked
        selectionListener?.onContactSelectionChanged(contact, checked, checkedContacts.size)
    }

    override fun onClick(v: View) {
        val contact = contact
        if (fetchPhoneNumbers && contact.numbers.isNullOrEmpty()) {
            readColumn(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                contact.contactId
            ).forEach { contact.addNumber(it) }
        }
        if (fetchEmails && contact.emails.isNullOrEmpty()) {
            readColumn(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                ContactsContract.CommonDataKinds.Email.ADDRESS,
                ContactsContract.CommonDataKinds.Email.CONTACT_ID,
                contact.contactId
            ).forEach { contact.addEmail(it) }
        }
        if (allowMultipleSelection) {
            setContactChecked(contact, !checkedContacts.containsKey(contact.contactId))
        } else {
            listener?.onContactSelected(contact)
        }
    }

    /** The values of column for the rows of uri whose idColumn is id; empty without a context. */
    private fun readColumn(uri: android.net.Uri, column: String, idColumn: String, id: String?): List<String> {
        val resolver = context?.contentResolver ?: return emptyList()
        val values = ArrayList<String>()
        resolver.query(uri, arrayOf(column), "$idColumn = ?", arrayOf(id), null)?.use { cursor ->
            while (cursor.moveToNext()) {
                cursor.getString(0)?.let { values.add(it) }
            }
        }
        return values
    }

    /** Gets the contact picked with single selection. */
    interface ContactsListener {
        fun onContactSelected(contact: UIContact)
    }

    /** Hears about every change of the multiple selection. */
    interface ContactsActionListener {
        fun onContactSelectionChanged(contact: UIContact, selected: Boolean, selectedCount: Int)
    }
}
