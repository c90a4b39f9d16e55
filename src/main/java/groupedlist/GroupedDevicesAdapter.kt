/*
 * Shows Device items as RecyclerView cells. Each cell is built by inflating a layout and looking
 * up four child views for a DashboardItemBinding. On bind, a cell gets the device name, a shape
 * and icon chosen by DeviceStateManager, and an indicator image that depends on
 * DeviceLocationRules.hasRecentSos. A click on the binding's viewF reports the device at the
 * holder's current position to DeviceClickListener. DiffUtil treats two devices as the same item
 * when their udid matches and redraws a cell only when the devices are unequal.
 */
package groupedlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dallenia.safepath.family.core.data.model.Device
import core.R
import app.ui.binding2.DashboardItemBinding
import app.common2.DeviceLocationRules
import app.common2.DeviceStateManager

/**
 * The two helpers are handed to every holder, and onBindViewHolder reads them from there.
 */
class GroupedDevicesAdapter(
    private val deviceViewHelper: DeviceStateManager,
    @JvmField
    val listener: DeviceClickListener,
    private val deviceHelper: DeviceLocationRules
) : ListAdapter<Device, GroupedDevicesAdapter.DeviceViewHolder>(DeviceDiffCallback()) {
    /**
     * Receives the Device found at the clicked holder's adapter position when the click happens.
     */
    interface DeviceClickListener {
        fun onDeviceClick(device: Device)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.cell_grouped_devices, parent, false)
        // Looks up each child view; the id of the first missing one is reported
        var missingId = R.id.border_image_view
        // findChildViewById returns null when the id is absent, and missingId still holds that id
        // for the error below.
        val borderImageView = androidx.viewbinding.ViewBindings.findChildViewById(itemView, missingId) as ImageView?
        if (borderImageView != null) {
            missingId = R.id.bottom_image_guideline
            val guideline = androidx.viewbinding.ViewBindings.findChildViewById(itemView, missingId) as Guideline?
            if (guideline != null) {
                missingId = R.id.grouped_device_text
                val textView = androidx.viewbinding.ViewBindings.findChildViewById(itemView, missingId) as TextView?
                if (textView != null) {
                    missingId = R.id.type_image_view
                    val typeImageView = androidx.viewbinding.ViewBindings.findChildViewById(itemView, missingId) as ImageView?
                    if (typeImageView != null) {
                        // The binding is built only after all four lookups succeed, and any null
                        // falls through to the throw.
                        val binding = DashboardItemBinding(
                            itemView as ConstraintLayout, borderImageView, guideline, textView, typeImageView, 8
                        )
                        return DeviceViewHolder(deviceViewHelper, deviceHelper, binding).apply {
                            (binding.viewF as View).setOnClickListener {
                                // adapterPosition is RecyclerView.NO_POSITION (-1) when the holder
                                // has been removed or is waiting for layout, and getItem(-1) would
                                // throw.
                                val pos = adapterPosition
                                if (pos != RecyclerView.NO_POSITION) {
                                    // getItem reads the list that is current at click time, so
                                    // after a list swap the device now at that position is
                                    // reported.
                                    listener.onDeviceClick(getItem(pos))
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed, and getResourceName turns the numeric id into a
        // readable name.
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val item = getItem(position)
        (holder.binding.viewE as TextView).text = item.name
        // Shape and icon both depend on the device's state as judged by DeviceStateManager.
        val shape = holder.deviceViewHelper.getDeviceShape(item)
        val deviceImageRes = holder.deviceViewHelper.getDeviceIcon(item)
        // A device with a recent SOS gets shape_circle_solid_l, and any other gets
        // shape_circle_solid_h. The same flag is passed to appendSentMessage along with viewF's
        // current description and context, and the result becomes the new description.
        val deviceSosImageRes = if (holder.deviceHelper.hasRecentSos(item)) {
            R.drawable.shape_circle_solid_l
        } else {
            R.drawable.shape_circle_solid_h
        }
        (holder.binding.viewF as ImageView).setBackgroundResource(shape)
        (holder.binding.viewF as ImageView).setImageResource(deviceImageRes)
        (holder.binding.viewD as ImageView).setImageResource(deviceSosImageRes)
        (holder.binding.viewF as ImageView).contentDescription = holder.deviceHelper.appendSentMessage(
            holder.deviceHelper.hasRecentSos(item),
            (holder.binding.viewF as ImageView).contentDescription,
            (holder.binding.viewF as ImageView).context
        )
    }

    /** Java reads the listener through either the field or this getter (app/click/ClickDispatcher case 25). */
    fun getListener(): DeviceClickListener = listener

    /**
     * Holds the helpers and the binding so that binding code can work from the holder alone.
     */
    class DeviceViewHolder(
        val deviceViewHelper: DeviceStateManager,
        val deviceHelper: DeviceLocationRules,
        val binding: DashboardItemBinding
    ) : RecyclerView.ViewHolder(binding.rootView)

    class DeviceDiffCallback : DiffUtil.ItemCallback<Device>() {
        /**
         * Content equality relies on Device's equals.
         */
        override fun areContentsTheSame(oldItem: Device, newItem: Device): Boolean = oldItem == newItem
        /**
         * udid decides identity, so a device whose other fields change is updated in place and not
         * removed and re-added.
         */
        override fun areItemsTheSame(oldItem: Device, newItem: Device): Boolean = oldItem.udid == newItem.udid
    }
}
