package alerts

import com.dallenia.safepath.family.core.activity.minovik.zensalor.ZensaLorActivity

class HideLoadingErrorConsumer(val activity: ZensaLorActivity) :
  fr.e_2<Throwable> {

  override fun accept(it: Throwable) {
      // Loading is hidden first, then the throwable is handed on.
      activity.setLoadingVisible(false, null)
      vu.a_2.a.e(it)
  }
}
