/*
 * Holds a What's New banner card whose primary and secondary buttons forward their clicks to the
 * listener. It has no bind override, so all setup happens once, when the holder is created.
 */
package app.dashboard4

import android.view.View
import app.binding.StatusToolbarBinding
import app.ui.binding2.FrameBinding
import com.avast.android.ui.view.Banner

class WhatsNewBannerViewHolder(
    @JvmField val binding: FrameBinding,
    listener: WhatsNewBannerListener
) : DashboardItemViewHolder(binding.root) {
    interface WhatsNewBannerListener {
        fun onWhatsNewPrimaryActionInvoked()
        fun onWhatsNewSecondaryActionInvoked()
    }

    /**
     * The banner is reached through the frame binding's nested toolbar binding. It is made visible
     * after both of its actions are set.
     */
    init {
        ((this.binding.frameLayout as StatusToolbarBinding).statusSwitch as Banner).setPrimaryButtonAction {
            listener.onWhatsNewPrimaryActionInvoked()
        }
        ((this.binding.frameLayout as StatusToolbarBinding).statusSwitch as Banner).setSecondaryButtonAction {
            listener.onWhatsNewSecondaryActionInvoked()
        }
        ((this.binding.frameLayout as StatusToolbarBinding).statusSwitch as Banner).visibility = View.VISIBLE
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
