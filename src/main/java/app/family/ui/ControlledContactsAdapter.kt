/*
 * Shows the contacts under usage control as rows titled with their phone number, each with a
 * single remove icon at its end. The list goes through ListAdapter, whose DiffUtil matches rows by
 * id and compares four fields. A tap on the remove icon reports the contact and its current
 * position to the ContactActionListener. removeItem drops a row by submitting a filtered copy of
 * the current list.
 */
package app.family.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.resources4.DrawableRes
import app.resources4.LayoutIds
import app.ui.binding2.ActionRowBinding
import com.avast.android.ui.view.list.ActionRow
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContact
import rowstyle.RowTitleStyle
import java.util.Objects

internal class ControlledContactsAdapter(clickListener: ContactActionListener) :
    ListAdapter<UsageControlsContact, ControlledContactsAdapter.ContactViewHolder>(
        object : DiffUtil.ItemCallback<UsageControlsContact>() {
            override fun areItemsTheSame(oldItem: UsageControlsContact, newItem: UsageControlsContact): Boolean {
                return oldItem.id == newItem.id
            }

            /**
             * Only name, phoneNumber, deviceId and state are compared, so a change in any other
             * field of UsageControlsContact does not rebind the row.
             */
            override fun areContentsTheSame(oldItem: UsageControlsContact, newItem: UsageControlsContact): Boolean {
                return oldItem.name == newItem.name &&
                        oldItem.phoneNumber == newItem.phoneNumber &&
                        oldItem.deviceId == newItem.deviceId &&
                        oldItem.state == newItem.state
            }
        }) {

    @JvmField var actionListener: ContactActionListener = clickListener

    /** actionListener through a getter too (account/settings/MultiActionClickListener). */
    fun getActionListener(): ContactActionListener = actionListener

    override fun submitList(list: List<UsageControlsContact>?) {
        // toMutableList makes a new list, so the adapter does not hold the caller's list instance;
        // a null list still reaches ListAdapter and clears the rows.
        super.submitList(list?.toMutableList())
    }

    /** Drops the row at position from the shown list; a position outside the list does nothing. */
    fun removeItem(position: Int) {
        // With three rows, removeItem(1) submits rows 0 and 2; a position outside 0 until the size
        // leaves the list as it is.
        if (position in currentList.indices) {
            submitList(currentList.filterIndexed { index, _ -> index != position })
        }
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val contact = currentList[position]

        holder.row.setTitleStyle(RowTitleStyle.LIGHT)
        // PhoneNumberUtil.format takes a parsed phone number and gives the international form,
        // starting with + and the country code.
        holder.row.setTitle(
            PhoneNumberUtil.getInstance().format(contact.phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        )
        val image = androidx.activity.LibraryHelpers.getDrawable(holder.row.context, DrawableRes.ic_remove_contacts)
        val row = holder.row
        // The position is read when the icon is tapped, not when the row is bound, so it follows
        // moves caused by later list updates.
        val removeListener = View.OnClickListener {
            actionListener.onContactAction(contact, holder.bindingAdapterPosition)
        }
        // Clears the other end views and shows only the remove icon
        row.inflateSecondaryActions()
        // Any of these views may be null and is then skipped; clearing them matters because a
        // recycled row may still carry another row's end text.
        val views = arrayOf<View?>(row.secondaryActionText, row.secondaryActionCriticalText, row.secondaryActionSecondaryText)
        for (view in views) {
            if (view != null) {
                if (view is ImageView) {
                    view.setImageDrawable(null)
                } else if (view is TextView) {
                    view.text = ""
                }
                view.visibility = View.GONE
            }
        }
        val endIcon = row.secondaryActionIcon
        // The remove icon is reset on every bind: drawable, no content description, visible and
        // enabled.
        if (endIcon != null) {
            endIcon.setImageDrawable(image)
            endIcon.contentDescription = null
            endIcon.visibility = View.VISIBLE
            endIcon.isEnabled = true
        }
        row.secondaryActionClickListener = removeListener
        // The container is made clickable and enabled so that taps on it reach the listener set
        // just above.
        val clickArea = row.secondaryActionContainer
        if (clickArea != null) {
            clickArea.isClickable = true
            clickArea.isEnabled = true
        }
        row.inflateIcons()
        // The row icon and the separator are hidden on every bind, whatever the recycled row
        // showed before.
        holder.row.setIconVisible(false)
        holder.row.setSeparatorVisible(false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val contactView = inflater.inflate(LayoutIds.contact_list_item, parent, false)
        // Throws NullPointerException with the message "rootView" if inflation gave null.
        Objects.requireNonNull(contactView, "rootView")
        val binding = ActionRowBinding(contactView as ActionRow, 0)
        return ContactViewHolder(binding)
    }

    internal inner class ContactViewHolder(binding: ActionRowBinding) : RecyclerView.ViewHolder(
        binding.frame as ActionRow
    ) {

        val row = binding.frame as ActionRow
    }

    // onContactClick is a default that only forwards to onContactAction, so an implementation
    // needs only onContactAction.
    interface ContactActionListener {
        /** The click handler's name for [onContactAction] (account/settings/MultiActionClickListener). */
        fun onContactClick(selectedItem: UsageControlsContact, position: Int) = onContactAction(selectedItem, position)

        fun onContactAction(selectedItem: UsageControlsContact, position: Int)
    }
}
