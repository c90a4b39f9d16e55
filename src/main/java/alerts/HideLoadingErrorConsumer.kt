/*
 * Error handler for alert streams: hides the activity's loading view, then logs the throwable
 * through Timber.
 */
package alerts

import com.dallenia.safepath.family.core.activity.minovik.zensalor.ZensaLorActivity

class HideLoadingErrorConsumer(val activity: ZensaLorActivity) :
  io.reactivex.rxjava3.functions.Consumer<Throwable> {

  override fun accept(it: Throwable) {
      activity.setLoadingVisible(false, null)
      timber.log.Timber.e(it)
  }
}
