/*
 * Shows the scanned Wi-Fi networks on the choose-Wi-Fi screen, or the screen's empty state when
 * the list has no entries.
 */
package app.homebase

import android.view.View
import timber.log.Timber
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseChooseWiFiActivity
import com.dallenia.safepath.homebase.data.model.NetworkData
import io.reactivex.rxjava3.functions.Consumer

class ShowWifiListConsumer(private val activity: HomeBaseChooseWiFiActivity): Consumer<Any> {
  override fun accept(t: Any) {
    val result = t as List<NetworkData>
    Timber.d("Home Base wifi list: " + result)
    // A non-empty list shows the description and the list, and hides the degraded image and its
    // text. The networks then go to the adapter.
    if (!result.isEmpty()) {
      activity.binding.homeBaseChooseWifiDescription2.setVisibility(View.VISIBLE)
      activity.binding.homeBaseWifiList.setVisibility(View.VISIBLE)
      activity.binding.homeBaseDegradedImage.setVisibility(View.GONE)
      activity.binding.homeBaseDegradedDescription.setVisibility(View.GONE)
      activity.listAdapter.submitList(result)
    } else {
      activity.showEmptyState()
    }
  }
}
