/*
 * Shows one cell per entry of devices, filling a ConstraintTextsBinding that is built by hand from
 * the inflated low_battery_cell layout. onCreateViewHolder looks up four child views and throws if
 * any of them is missing. onBindViewHolder reads the device at the bound position and shows the
 * page index and divider only when the list holds more than one device. It then sets the battery
 * text for smartphones and the name text for every device.
 */
package app.dashboard3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.SmartPhoneData
import app.ui.binding2.ConstraintTextsBinding
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds

class LowBatteryAdapter(var devices: List<Device>) : RecyclerView.Adapter<LowBatteryAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ConstraintTextsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * Inflates with attachToRoot false, so the RecyclerView attaches the view itself.
         */
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.low_battery_cell, parent, false)
        // Look up each child view in turn; viewId holds the id of the first one that is missing
        var viewId = ViewIds.banner_subtitle
        val bannerSubtitle = ViewBindings.findChildViewById(view, viewId) as TextView?
        if (bannerSubtitle != null) {
            viewId = ViewIds.banner_title
            val bannerTitle = ViewBindings.findChildViewById(view, viewId) as TextView?
            if (bannerTitle != null) {
                viewId = ViewIds.dots_space
                val dotsSpace: View? = ViewBindings.findChildViewById(view, viewId)
                if (dotsSpace != null) {
                    viewId = ViewIds.page_number_text_view
                    val pageNumberTextView = ViewBindings.findChildViewById(view, viewId) as TextView?
                    if (pageNumberTextView != null) {
                        // The cast throws ClassCastException if the layout root is not a
                        // ConstraintLayout.
                        val layout = view as ConstraintLayout
                        return ViewHolder(ConstraintTextsBinding(layout, bannerSubtitle, bannerTitle, dotsSpace, pageNumberTextView))
                    }
                }
            }
        }
        /**
         * Reached only when a lookup returned null. viewId still holds that view's id, so a layout
         * without dots_space reports the dots_space resource name.
         */
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
    }

    override fun getItemCount(): Int {
        // The count follows the current devices list; replacing that var needs a RecyclerView
        // notify call before the list shows the change.
        return devices.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = devices[position]
        // With only one device a page index is pointless, so the subtitle and divider are both
        // hidden when the size is 1 or less.
        holder.binding.subtitleText.visibility = if (devices.size <= 1) View.GONE else View.VISIBLE
        holder.binding.divider.visibility = if (devices.size <= 1) View.GONE else View.VISIBLE

        if (holder.binding.subtitleText.visibility == View.VISIBLE) {
            // The position is zero-based, so with three devices the second cell passes the strings
            // "2" and "3" to the format.
            holder.binding.subtitleText.text =
                holder.binding.root.context.getString(StringIds.profile_devices_alert_page_index, (position + 1).toString(), (devices.size).toString())
        }

        if (item.type == DeviceType.SmartPhone) {
            // The cast assumes that a SmartPhone device carries SmartPhoneData; any other data
            // type throws ClassCastException.
            val monitorData = item.data as SmartPhoneData
            holder.binding.timeText.text =
                holder.binding.root.context.getString(StringIds.low_battery_banner_title, monitorData.batteryLevel)
        }
        // Set for every device type, using the device name.
        holder.binding.titleText.text = holder.binding.root.context.getString(StringIds.low_battery_banner_subtitle, item.name)
    }
}
