package alerts

import com.dallenia.safepath.family.core.activity.minovik.zensalor.ZensaLorActivity

class ShowLoadingConsumer(val activity: ZensaLorActivity) :
  fr.e_2<er.c_2> {

  override fun accept(it: er.c_2) {
      // The argument is ignored, so every call turns the loading indicator on.
      activity.setLoadingVisible(true, null)
  }
}
