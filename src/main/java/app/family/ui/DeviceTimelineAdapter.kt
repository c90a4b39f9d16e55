/*
 * Lists a device list given at construction, shows the device at selectedIndex in bold, and
 * reports the clicked row's position to listener. onCreateViewHolder finds three child views in
 * order and records the id it is looking for, so that a missing view raises a NullPointerException
 * naming the first absent id. The border shape and icon drawables for each device come from the
 * DeviceStateManager. Nothing here replaces devices or notifies rows, so a caller that changes
 * selectedIndex must notify the affected rows itself.
 */
package app.family.ui

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.common2.DeviceStateManager
import app.resources4.LayoutIds
import app.resources4.ViewIds
import app.ui.binding2.UsageItemBinding
import com.dallenia.safepath.family.core.data.model.Device

class DeviceTimelineAdapter(
        private val viewHelper: DeviceStateManager,
        private var devices: List<Device>,
        var selectedIndex: Int,
        var listener: dialogs.SelectDeviceDialog.OnDeviceSelectedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return devices.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(LayoutIds.cell_timeline_device, parent, false)
        // Resolve each required child view; the id of the first missing one is reported
        var missingId = ViewIds.border_image_view
        val borderImageView = ViewBindings.findChildViewById(view, missingId) as ImageView?
        if (borderImageView != null) {
            missingId = ViewIds.device_name_text_view
            val deviceNameTextView = ViewBindings.findChildViewById(view, missingId) as TextView?
            if (deviceNameTextView != null) {
                missingId = ViewIds.icon_image_view
                val iconImageView = ViewBindings.findChildViewById(view, missingId) as ImageView?
                if (iconImageView != null) {
                    val binding = UsageItemBinding(view as ConstraintLayout, borderImageView, deviceNameTextView,
                            iconImageView, 5)
                    val holder = DeviceViewHolder(viewHelper, binding)
                    binding.root.setOnClickListener {
                        // The position is read at click time, so it follows the row the holder is
                        // currently bound to.
                        listener.onDeviceSelected(holder.adapterPosition)
                    }
                    return holder
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DeviceViewHolder).bind(devices[position], position, selectedIndex)
    }

    class DeviceViewHolder(
            private val viewHelper: DeviceStateManager,
            binding: UsageItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The views are resolved once per holder, so bind only sets values on them.
         */
        private val borderImageView: ImageView = binding.borderImageView as ImageView
        private val iconImageView: ImageView = binding.iconImageView as ImageView
        private val deviceNameView: TextView = binding.deviceNameTextView as TextView

        fun bind(device: Device, position: Int, selectedIndex: Int) {
            deviceNameView.text = device.name
            // Setting DEFAULT on rows that are not selected undoes the bold of a recycled holder.
            deviceNameView.typeface = if (position == selectedIndex) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            // Both values are passed to setImageResource as drawable resource ids.
            val border = viewHelper.getDeviceShape(device)
            val icon = viewHelper.getDeviceIcon(device)
            borderImageView.setImageResource(border)
            iconImageView.setImageResource(icon)
        }
    }

    /**
     * Redeclares onDeviceSelected with no added members, so any implementation is also a valid
     * listener for this adapter.
     */
    interface OnDeviceClickListener : dialogs.SelectDeviceDialog.OnDeviceSelectedListener {
        override fun onDeviceSelected(position: Int)
    }
}
