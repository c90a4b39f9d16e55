/*
 * Shows a card that hosts the dashboard fragment's shared map view and opens location history when
 * tapped. Binding moves that map view into this card's layout, pinned between the card's top and
 * the guideline. It then asks the fragment's map provider to load the map. When the callback is
 * null, bind does nothing.
 */
package app.dashboard4

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import app.dashboard2.ChildDashboardFragment
import app.dashboard2.TouchListener
import app.ui.binding2.PhoneNumberBinding
import com.dallenia.safepath.family.core.data.model.dashboard.ChildDashboardItem
import timber.log.Timber

class MapCard(
    private val binding: PhoneNumberBinding,
    val mapHost: MapHost,
    private val mapCallback: MapCallback?
) :
    DashboardItemViewHolder(binding.constraintLayout) {

    init {
        (binding.view as TextView).isVisible = true
        // A tap anywhere on the card goes to the host, whatever item is bound.
        binding.constraintLayout.setOnClickListener {
            mapHost.onLocationHistoryClicked()
        }
    }

    override fun bind(item: ChildDashboardItem) {
        (mapCallback as ChildDashboardFragment?)?.let { dashboardFragment ->
            with(binding) {
                Timber.i("OnMapLoaded")
                dashboardFragment.let {
                    // A view can have only one parent, so the map view is first detached from any
                    // earlier parent and then added here; adding it while it is still attached
                    // elsewhere would throw.
                    constraintLayout.also {
                        // Clipping to the outline keeps the map drawing inside the card's outline.
                        it.clipToOutline = true
                        (dashboardFragment.mapView.view.parent as ViewGroup?)?.removeView(dashboardFragment.mapView.view)
                        // Fill the card horizontally and stretch from the top down to the guideline
                        it.addView(dashboardFragment.mapView.view, ConstraintLayout.LayoutParams(0, 0).apply {
                            topToTop = 0
                            startToStart = 0
                            endToEnd = 0
                            bottomToTop = (binding.view1 as Guideline).id
                        })
                    }
                    dashboardFragment.mapView.view.setOnTouchListener(TouchListener.INSTANCE)
                    // The map is loaded only while the fragment is attached to an activity;
                    // otherwise the view is placed in the card but not loaded.
                    dashboardFragment.activity?.let { activity ->
                        dashboardFragment.mapProvider.loadView(dashboardFragment, dashboardFragment.mapView, activity)
                    }
                }
            }
        }
    }

    interface MapHost {
        fun onLocationHistoryClicked()
    }

    interface MapCallback

    companion object {
        const val VIEW_TYPE = 0
    }
}
