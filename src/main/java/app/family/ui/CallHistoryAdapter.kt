/*
 * Shows a list of DeviceCall entries as rows, each with a call-type icon, contact name, formatted
 * phone number, date and time. ListAdapter diffs each submitted list with the callback below.
 * onCreateViewHolder inflates the row layout and checks that all five child views exist.
 * onBindViewHolder then styles the row by call type and fills in the text. The type-dependent
 * color reaches the number, date and time through CallViewHolder.setSecondaryColor.
 */
package app.family.ui

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.InviteContactsListBinding
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.dallenia.safepath.family.core.data.model.CallType
import com.dallenia.safepath.family.core.data.model.notification.DeviceCall
import androidx.core.content.ContextCompat
import app.datetime.DateTimeFormatter2
import app.resources4.ColorIds
import resources.DrawableIds
import app.resources4.LayoutIds
import app.resources4.ViewIds
import androidx.viewbinding.ViewBindings

/**
 * Both callbacks compare with equals, so a call is the same row only when the whole DeviceCall is
 * equal; any changed field shows as a removal plus an insertion rather than an in-place update.
 */
class CallHistoryAdapter : ListAdapter<DeviceCall, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<DeviceCall>() {
        override fun areItemsTheSame(oldItem: DeviceCall, newItem: DeviceCall): Boolean =
            oldItem == newItem
        override fun areContentsTheSame(oldItem: DeviceCall, newItem: DeviceCall): Boolean =
            oldItem == newItem
    }) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.cell_call_history_entry, parent, false)
        // missingId always holds the ID of the lookup in progress, so when a lookup returns null
        // the exception below names that view. For example, a layout without the date view fails
        // with the resource name of cell_call_history_date.
        var missingId = ViewIds.cell_call_history_contact_name
        val contactName = ViewBindings.findChildViewById(view, missingId) as TextView?
        if (contactName != null) {
            missingId = ViewIds.cell_call_history_date
            val date = ViewBindings.findChildViewById(view, missingId) as TextView?
            if (date != null) {
                missingId = ViewIds.cell_call_history_icon
                val icon = ViewBindings.findChildViewById(view, missingId) as ImageView?
                if (icon != null) {
                    missingId = ViewIds.cell_call_history_phone_number
                    val phoneNumber = ViewBindings.findChildViewById(view, missingId) as TextView?
                    if (phoneNumber != null) {
                        missingId = ViewIds.cell_call_history_time
                        val time = ViewBindings.findChildViewById(view, missingId) as TextView?
                        if (time != null) {
                            // Reached only when all five views were found; the root is cast to
                            // ConstraintLayout, so the row layout's root must be one or the cast
                            // throws.
                            return CallViewHolder(
                                InviteContactsListBinding(
                                    view as ConstraintLayout,
                                    contactName, date, icon, phoneNumber, time, 3
                                )
                            )
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reads the item from currentList, the list that ListAdapter has applied after diffing.
        val item = currentList[position]
        (holder as CallViewHolder).apply {
            holder.binding.constraintRoot.context?.let { ctx ->
                when (item.call.type) {
                    CallType.Outgoing -> {
                        (binding.viewG as ImageView).setImageDrawable(
                            ContextCompat.getDrawable(ctx, DrawableIds.ic_call_outgoing)
                        )
                        (binding.viewE as TextView).setTextColor(ctx.getColor(ColorIds.textPrimary))
                        setSecondaryColor(ctx.getColor(ColorIds.textSecondary))
                    }
                    CallType.Incoming -> {
                        (binding.viewG as ImageView).setImageDrawable(
                            ContextCompat.getDrawable(ctx, DrawableIds.ic_call_incoming)
                        )
                        (binding.viewE as TextView).setTextColor(ctx.getColor(ColorIds.textPrimary))
                        setSecondaryColor(ctx.getColor(ColorIds.textSecondary))
                    }
                    CallType.Missed -> {
                        (binding.viewG as ImageView).setImageDrawable(
                            ContextCompat.getDrawable(ctx, DrawableIds.ic_call_missed)
                        )
                        (binding.viewE as TextView).setTextColor(ctx.getColor(ColorIds.missedCall))
                        setSecondaryColor(ctx.getColor(ColorIds.missedCall))
                    }
                    else -> {}
                }
                (binding.viewE as TextView).text = item.contactName

                // Numbers whose country code came from the default region are shown in national
                // format, and all others in international format. For example, a number parsed
                // with a leading plus sign keeps its country code in the displayed text.
                val phoneNumberFormat = if (item.call.phoneNumber.countryCodeSource ==
                    Phonenumber.PhoneNumber.CountryCodeSource.FROM_DEFAULT_COUNTRY) {
                    PhoneNumberUtil.PhoneNumberFormat.NATIONAL
                } else {
                    PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
                }
                (binding.viewC as TextView).text = PhoneNumberUtil.getInstance().format(
                    item.call.phoneNumber, phoneNumberFormat)
                (binding.viewF as TextView).text = DateTimeFormatter2.formatDateShort(item.call.initiatedAt, ctx)
                (binding.viewD as TextView).text = DateUtils.formatDateTime(
                    ctx, item.call.initiatedAt.time, DateUtils.FORMAT_SHOW_TIME)
            }
        }
    }


    inner class CallViewHolder(val binding: InviteContactsListBinding) :
            RecyclerView.ViewHolder(binding.constraintRoot) {

        /**
         * Colors the three TextViews that onBindViewHolder fills with the phone number, date and
         * time, so all secondary text changes together.
         */
        fun setSecondaryColor(color: Int) {
            (binding.viewC as TextView).setTextColor(color)
            (binding.viewF as TextView).setTextColor(color)
            (binding.viewD as TextView).setTextColor(color)
        }
    }
}
