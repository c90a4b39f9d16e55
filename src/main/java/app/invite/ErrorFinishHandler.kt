package app.invite

import com.dallenia.safepath.family.core.activity.invite.FeaturePhoneConfirmCodeActivity
import functions.Consumer2
import logging.Logger2

/**
 * Any error closes the confirm-code screen after it is logged.
 */
class ErrorFinishHandler(private val activity: FeaturePhoneConfirmCodeActivity) :
    Consumer2<Throwable> {
    override fun accept(e: Throwable) {
        Logger2.logInstance.e(e)
        activity.finish()
    }
}
