/*
 * Turns a contact cursor into selectable contact rows held by ContactsFetcher view holders. The
 * constructor reads three options from the saved-state bundle. onCreateViewHolder hands those
 * options, the listeners and the shared checkedContacts map to each new holder.
 * bindCursorToViewHolder builds a fresh UIContact from the cursor and shows either the contact
 * photo through Glide or an upper-cased initial. Under multiple selection it marks the row checked
 * when the contact id is a key in checkedContacts.
 */
package app.family.ui

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.resources4.LayoutIds
import app.resources4.ViewIds
import app.ui.binding2.PhoneNumberBinding
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.RequestManager
import com.mikhaellopez.circularimageview.CircularImageView
import com.dallenia.safepath.family.core.data.model.UIContact
import contacts.ContactsFetcher
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import java.util.HashMap
import java.util.Locale

internal class ContactPickerAdapter(
    private val context: Context?,
    savedInstance: Bundle?,
    private val checkedContacts: HashMap<String, UIContact>,
    private val requestManager: RequestManager
) : CursorAdapter<RecyclerView.ViewHolder>() {

    /**
     * Handed to each holder in onCreateViewHolder, so a later change reaches only holders created
     * after it.
     */
    @JvmField var listener: ContactsFetcher.ContactsListener? = null
    @JvmField var selectionListener: ContactsFetcher.ContactsActionListener? = null

    /** The listeners through setters too (app/contacts/list/ContactsListFragment sets them that way). */
    fun setListener(l: ContactsFetcher.ContactsListener?) {
        listener = l
    }

    fun setSelectionListener(l: ContactsFetcher.ContactsActionListener?) {
        selectionListener = l
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * All three flags stay false when no bundle is given, and Bundle.getBoolean also returns false
     * for a missing key.
     */
    private var fetchPhoneNumbers: Boolean = false
    private var fetchEmails: Boolean = false
    private var allowMultipleSelection: Boolean = false

    init {
        savedInstance?.run {
            fetchPhoneNumbers = getBoolean("EXTRA_FETCH_PHONE_NUMBERS")
            fetchEmails = getBoolean("EXTRA_FETCH_EMAILS")
            allowMultipleSelection = getBoolean("EXTRA_ALLOW_MULTIPLE_SELECTION")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val contactView = inflater.inflate(LayoutIds.cell_contacts_item, parent, false)
        // Binds the child views by id, reporting the first one that is missing
        var id = ViewIds.avatar_barrier
        val barrier: Barrier? = ViewBindings.findChildViewById(contactView, id)
        if (barrier != null) {
            id = ViewIds.contact_item_checkbox
            val checkBox: CheckBox? = ViewBindings.findChildViewById(contactView, id)
            if (checkBox != null) {
                id = ViewIds.contact_item_display_name_first_letter_textview
                val firstLetterText: TextView? = ViewBindings.findChildViewById(contactView, id)
                if (firstLetterText != null) {
                    id = ViewIds.contact_item_display_name_textview
                    val displayNameText: TextView? = ViewBindings.findChildViewById(contactView, id)
                    if (displayNameText != null) {
                        id = ViewIds.contact_item_image_view
                        val contactImage: CircularImageView? = ViewBindings.findChildViewById(contactView, id)
                        if (contactImage != null) {
                            val binding = PhoneNumberBinding(
                                contactView as ConstraintLayout, barrier, checkBox,
                                firstLetterText, displayNameText, contactImage, 1
                            )
                            // The holder receives the flag and listener values current at this
                            // moment, not a link back to these fields.
                            return ContactsFetcher(
                                context, binding,
                                allowMultipleSelection, fetchEmails, fetchPhoneNumbers, checkedContacts,
                                listener, selectionListener, requestManager
                            )
                        }
                    }
                }
            }
        }
        // id still names the lookup that failed, because each id is assigned just before its
        // lookup; a layout lacking the checkbox, for example, reports contact_item_checkbox.
        val resourceName = contactView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindCursorToViewHolder(viewHolder: RecyclerView.ViewHolder, cursor: Cursor?) {
        val holder = viewHolder as ContactsFetcher
        val contact = UIContact()
        cursor?.run {
            // Columns are read by index (0 id, 1 display name, 2 photo URI), so the cursor's
            // projection must keep that order; with a null cursor the contact keeps UIContact's
            // own defaults.
            contact.contactId = this.getString(0)
            contact.displayName = this.getString(1)
            contact.photoUri = this.getString(2)
        }
        holder.contact = contact

        holder.binding.phoneNumberLiner.text = contact.displayName

        if (holder.contact.photoUri != null) {
            // INVISIBLE rather than GONE keeps the initial's space in the layout, so swapping
            // between photo and initial does not shift the row.
            holder.binding.phoneNumbers.visibility = View.INVISIBLE
            holder.binding.contactPhoto.visibility = View.VISIBLE

            // Glide keeps original and transformed images in its disk cache
            // (DiskCacheStrategy.ALL) but skips its memory cache for this load.
            holder.requestManager.load(
                Uri.parse(holder.contact.photoUri)).apply(
                RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL).skipMemoryCache(true)).into(holder.binding.contactPhoto)

        } else {
            // TextUtils.isEmpty is true for both null and "", and either gives an empty initial;
            // otherwise "maria" becomes "M" under the default locale.
            val firstLetter = if (TextUtils.isEmpty(contact.displayName)) "" else contact.displayName.substring(0, 1).uppercase(
                Locale.getDefault())
            holder.binding.phoneNumbers.visibility = View.VISIBLE
            holder.binding.phoneNumbers.text = firstLetter
            holder.binding.contactPhoto.visibility = View.INVISIBLE
        }
        // The checked state is recomputed on every bind because a recycled holder may still show
        // the previous contact's checkbox.
        if (holder.allowMultipleSelection) {
            holder.binding.contactCheckbox.isChecked = holder.checkedContacts.containsKey(holder.contact.contactId)
            holder.setContactChecked(holder.contact, holder.checkedContacts.containsKey(holder.contact.contactId))
        }
    }
}
