/*
 * Map screen fragment that only acts when hosted in MainActivity. It adds a layout listener to the
 * bottom navigation. On each resume it sets the outer-right floating button's click listener, and
 * it shows or hides that button and its image depending on whether SOS is enabled for the current
 * device.
 */
package app.map3

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.timelimits.adapter.ViewClickListener
import app.ui.screens.HomeBaseViewModel
import com.dallenia.safepath.family.core.activity.main.MainActivity

class MapFragment : MapFragment2() {

	/**
	 * Created on first access and scoped to this fragment through ViewModelProvider.
	 */
	val viewModel: HomeBaseViewModel by lazy {
		ViewModelProvider(this, viewModelFactory).get(HomeBaseViewModel::class.java)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		val activity = activity
		// Any other host gets no layout listener.
		if (activity == null || !(activity is MainActivity)) {
			return
		}

		activity.bottomNavigation.viewTreeObserver.addOnGlobalLayoutListener(MapLayoutListener(activity, this))
	}

	override fun onResume() {
		super.onResume()
		val activity = activity
		if (activity != null && isResumed) {
			if(activity is MainActivity) {
				activity.binding.fabOuterRight.setOnClickListener(ViewClickListener(this, activity, 8))
				val sosEnabled = viewModel.isSosEnabled(viewModel.getCurrentDevice())
				// The button and the image use the same flag, so they appear and hide together.
				activity.binding.fabOuterRight.visibility = if (sosEnabled)
					View.VISIBLE
				else
					View.GONE
				activity.outerRightImage.visibility = if (sosEnabled)
					View.VISIBLE
				else
					View.GONE
			}
		}
	}

	companion object

}
