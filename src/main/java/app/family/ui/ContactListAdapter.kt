/*
 * Shows contacts in a RecyclerView list, each row with the contact's name, avatar and
 * internationally formatted phone number, plus two icons that report the row's contact to a
 * ContactClickListener. ListAdapter diffs each submitted list by contact id. profileType.isAdult
 * makes deleteContactImageView visible and decides how strongly its icon is drawn.
 */
package app.family.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common2.AvatarUtils
import app.resources4.LayoutIds
import app.ui.binding2.ContactItemBinding
import com.bumptech.glide.RequestManager
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat
import com.dallenia.safepath.family.core.data.model.Contact
import com.dallenia.safepath.family.core.data.model.ProfileType

/**
 * [ContactListAdapter]
 * Adapter for the contact list
 */
class ContactListAdapter(val requestManager: RequestManager, @JvmField val contactClickListener: ContactClickListener)
    : ListAdapter<Contact, ContactListAdapter.ContactViewHolder>(
    object : DiffUtil.ItemCallback<Contact>() {
        override fun areContentsTheSame(oldItem: Contact, newItem: Contact): Boolean =
            oldItem == newItem

        /**
         * Same id means same row, so an edited contact is rebound in place instead of being
         * removed and inserted; rows whose Contact is equal are not rebound at all.
         */
        override fun areItemsTheSame(oldItem: Contact, newItem: Contact): Boolean =
            oldItem.id == newItem.id
    }
) {
    // Must be assigned before the first row is bound, because onBindViewHolder reads it and an
    // unassigned lateinit throws.
    lateinit var profileType: ProfileType

    /** Shows these contacts (ContactListActivity passes the non-primary contacts, sorted by name). */
    fun setItems(contacts: List<Contact>) = submitList(contacts)

    /** contactClickListener through a getter too (app/click/ClickDispatcher). */
    fun getContactClickListener(): ContactClickListener = contactClickListener

    interface ContactClickListener {
        fun onMessageContact(phoneNumber: String)
        fun onCallContact(phoneNumber: String)
    }

    inner class ContactViewHolder(val binding: ContactItemBinding, val requestManager: RequestManager)
        : RecyclerView.ViewHolder(binding.rootLayout())

    // Null when holder.adapterPosition is NO_POSITION, and clicks then do nothing.
    fun contactAt(holder: ContactViewHolder): Contact? =
        if (holder.adapterPosition != RecyclerView.NO_POSITION) getItem(holder.adapterPosition) else null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val style = LayoutIds.cell_contact_list_details
        val inflater = LayoutInflater.from(parent.context)
        val binding = ContactItemBinding.bind(
            inflater.inflate(style, parent, false)
        )
        // Listeners are set once per holder and look the contact up at click time, so a recycled
        // holder reports the row it now shows. contactImage calls onCallContact and
        // deleteContactImageView calls onMessageContact, each passing contact.id.
        return ContactViewHolder(binding, requestManager).apply {
            binding.contactImage.setOnClickListener {
                contactAt(this)?.let { contactClickListener.onCallContact(it.id) }
            }
            binding.deleteContactImageView.setOnClickListener {
                contactAt(this)?.let { contactClickListener.onMessageContact(it.id) }
            }
        }
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val contact = getItem(position)
        // The view named contactNumber shows the contact's name; the phone number goes to the edit
        // layout below.
        holder.binding.contactNumber.text = contact.name

        AvatarUtils.loadAvatarUrl(holder.requestManager, holder.binding.contactImageView, contact.imageUrl)

        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        // PhoneNumberUtil formats the stored number object in INTERNATIONAL form, country code
        // first.
        holder.binding.getEditLayout().text = phoneNumberUtil.format(contact.phoneNumber, PhoneNumberFormat.INTERNATIONAL)

        // the delete button is only visible for the adult profiles
        if (profileType.isAdult) {
            holder.binding.deleteContactImageView.visibility = View.VISIBLE

            // dim the icon when the contact has no messaging
            if (!contact.hasMessaging) {
                // The else branch restores full alpha because holders are reused between contacts
                // with and without messaging.
                holder.binding.deleteImage.alpha = 0.3f
            } else {
                holder.binding.deleteImage.alpha = 1f
            }
        }
    }
}
