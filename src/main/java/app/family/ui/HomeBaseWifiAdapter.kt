/*
 * Shows Wi-Fi networks, each as its name beside a signal-strength icon, and reports a tapped
 * network through onWifiClick. ListAdapter diffs each submitted list with the companion callback.
 * onCreateViewHolder inflates the cell and checks its views, and the view holder registers itself
 * as the row's click listener. onBindViewHolder sets the name and chooses the icon from the signal
 * value.
 */
package app.family.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.resources.R
import app.ui.binding2.IconTextBinding
import com.dallenia.safepath.homebase.data.model.NetworkData

class HomeBaseWifiAdapter : ListAdapter<NetworkData, RecyclerView.ViewHolder>(HomeBaseWifiAdapter) {

    /**
     * A network's ssid alone is its identity, so two networks with the same ssid are treated as
     * one row, and a change in signal only rebinds that row.
     */
    companion object : DiffUtil.ItemCallback<NetworkData>() {
        override fun areItemsTheSame(oldItem: NetworkData, newItem: NetworkData): Boolean {
            return oldItem.ssid == newItem.ssid
        }

        override fun areContentsTheSame(oldItem: NetworkData, newItem: NetworkData): Boolean {
            return oldItem.ssid == newItem.ssid && oldItem.signal == newItem.signal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as HomeBaseWifiViewHolder
        val network = getItem(position)

        with (holder.binding) {
            textView.text = network.ssid
            // A TextView must be selected before a marquee ellipsis will scroll, if the layout
            // uses one.
            textView.isSelected = true

            // Thresholds are tested from strongest down with a strict >, so a boundary value drops
            // to the weaker icon: -45 gives strong, -50 and -55 give medium, -70 gives none.
            val iconId = when {
                network.signal > -50 -> R.drawable.ic_wifi_signal_strong
                network.signal > -60 -> R.drawable.ic_wifi_signal_medium
                network.signal > -70 -> R.drawable.ic_wifi_signal_low
                else -> R.drawable.ic_wifi_signal_none
            }
            iconView.setImageDrawable(ContextCompat.getDrawable(iconView.context, iconId))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.cell_home_base_wifi,
                parent,
                false
        )
        // resolve each required child view; the first missing id is reported
        var missingId = R.id.home_base_wifi_name
        val nameView = ViewBindings.findChildViewById<TextView>(itemView, missingId)
        if (nameView != null) {
            missingId = R.id.home_base_wifi_rssi_icon
            val rssiIcon = ViewBindings.findChildViewById<ImageView>(itemView, missingId)
            if (rssiIcon != null) {
                val binding = IconTextBinding(itemView as ConstraintLayout, nameView, rssiIcon, 0)
                return HomeBaseWifiViewHolder(binding, this)
            }
        }
        // missingId still holds the id whose lookup returned null, so the message names the first
        // view that is absent.
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * While this is null, taps are ignored; otherwise it receives the NetworkData of the tapped
     * row.
     */
    var onWifiClick: ((NetworkData) -> Unit)? = null

    inner class HomeBaseWifiViewHolder(val binding: IconTextBinding, adapter: HomeBaseWifiAdapter) : RecyclerView.ViewHolder(binding.rootLayout), View.OnClickListener {
        init {
            binding.rootLayout.setOnClickListener(this)
        }
        override fun onClick(view: View) {
            val position = adapterPosition
            // The position is read when the click happens and is skipped while the row has no
            // adapter position, for example while it is being removed.
            if (position == RecyclerView.NO_POSITION) return
            onWifiClick?.invoke(currentList[position])
        }
    }
}
