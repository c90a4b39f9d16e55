package app.homebase

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseCheckOnlineStatusActivity
import fr.e_2
import vu.a_2

class HomeBaseOnlineCheckErrorConsumer(private val activity: HomeBaseCheckOnlineStatusActivity) : e_2<Any> {

    override fun accept(o: Any) {
        // Input must be a Throwable. After logging, the screen closes and nothing retries here.
        a_2.a.f(o as Throwable, "Failed to check Home Base online status.")
        activity.finish()
    }
}
