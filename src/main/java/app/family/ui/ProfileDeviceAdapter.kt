/*
 * Lists a profile's devices as checkable rows and keeps the user's picks in selectedDevices, keyed
 * by device id. Tapping a row adds or removes its device in that map and notifies the row, and the
 * rebind reads the checkbox state from the map. Items arrive through setItems, which calls
 * submitList, and are diffed by device id. The selection map is separate from the list and is not
 * cleared when new items are submitted.
 */
package app.family.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.click.ActionClickListener
import app.resources4.R
import app.ui.binding2.CellHomeBaseDeviceBinding
import com.dallenia.safepath.family.core.data.model.ProfileDevice

class ProfileDeviceAdapter : ListAdapter<ProfileDeviceAdapter.ProfileDeviceItem, RecyclerView.ViewHolder>(

    object : DiffUtil.ItemCallback<ProfileDeviceItem>() {

        override fun areItemsTheSame(oldItem: ProfileDeviceItem,
                                     newItem: ProfileDeviceItem): Boolean {
            return oldItem.profileDevice.id == newItem.profileDevice.id
        }

        override fun areContentsTheSame(oldItem: ProfileDeviceItem,
                                        newItem: ProfileDeviceItem): Boolean {
            // The item's selected flag takes part in diffing, even though bind draws the checkbox
            // from selectedDevices.
            return oldItem.profileDevice.name == newItem.profileDevice.name &&
                    oldItem.profileDevice.classification == newItem.profileDevice.classification &&
                    oldItem.selected == newItem.selected
        }

    }
) {

    data class ProfileDeviceItem(val profileDevice: ProfileDevice, val selected: Boolean)

    // Keeps insertion order, so iteration yields devices in the order they were picked; entries
    // stay after the rows are replaced.
    val selectedDevices = LinkedHashMap<String, ProfileDevice>()

    /** Shows the given rows (submitList under the name the device list screen uses). */
    fun setItems(items: List<ProfileDeviceItem>) = submitList(items)

    inner class DeviceViewHolder(val binding: CellHomeBaseDeviceBinding): RecyclerView.ViewHolder(binding.root) {

        init {
            // A device not in the map is added and one already present is removed, so the device
            // id must be non-null, as the !! asserts. notifyItemChanged then passes VIEW_TYPE as
            // the payload. Only the two-argument onBindViewHolder is overridden, so the row is
            // fully rebound and its checkbox refreshed.
            binding.root.setOnClickListener(ActionClickListener(dispatcher = {
                val profileDevice = currentList[it].profileDevice
                if (!selectedDevices.containsKey(profileDevice.id)) {
                    selectedDevices[profileDevice.id!!] = profileDevice
                } else {
                    selectedDevices.remove(profileDevice.id!!)
                }
                notifyItemChanged(it, VIEW_TYPE)
            }, holder = this, adapter = this@ProfileDeviceAdapter))
            // The checkbox has its own listener, so a tap on the checkbox itself does not go
            // through the row toggle above.
            binding.deviceCheckBox.setOnClickListener(ActionClickListener(this@ProfileDeviceAdapter, this, 14))
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val innerHolder = holder as DeviceViewHolder
        val item = currentList[position]
        val profileDevice = item.profileDevice
        innerHolder.binding.deviceNameTextView.text = profileDevice.name
        innerHolder.binding.deviceDescriptionTextView.text =
            com.bumptech.glide.NetworkDeviceDescriptions.describe(innerHolder.binding.root.context, profileDevice)
        innerHolder.binding.deviceNameTextView.isSelected = true
        // Clears any checked-change listener before isChecked is set, so the programmatic update
        // cannot fire one on a recycled row.
        innerHolder.binding.deviceCheckBox.setOnCheckedChangeListener(null)
        // Checked state is membership in selectedDevices; keys are never null, so a device with a
        // null id shows unchecked.
        innerHolder.binding.deviceCheckBox.isChecked = selectedDevices.containsKey(profileDevice.id)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.cell_home_base_device, parent, false)
        val binding = CellHomeBaseDeviceBinding.bind(view)
        return DeviceViewHolder(binding)
    }

    companion object {
        const val VIEW_TYPE = 0
    }

}
