package alerts

import com.dallenia.safepath.family.core.activity.minovik.zensalor.ZensaLorActivity

/**
 * Subscribe hook that shows the activity's loading view as soon as a stream is subscribed; it does
 * not use the Disposable it receives.
 */
class ShowLoadingConsumer(val activity: ZensaLorActivity) :
  io.reactivex.rxjava3.functions.Consumer<io.reactivex.rxjava3.disposables.Disposable> {

  override fun accept(it: io.reactivex.rxjava3.disposables.Disposable) {
      activity.setLoadingVisible(true, null)
  }
}
