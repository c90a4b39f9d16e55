/*
 * On any error, logs it through Timber and closes the confirm-code activity without setting a
 * result or showing a message.
 */
package app.invite

import com.dallenia.safepath.family.core.activity.invite.FeaturePhoneConfirmCodeActivity
import io.reactivex.rxjava3.functions.Consumer

class ErrorFinishHandler(private val activity: FeaturePhoneConfirmCodeActivity) :
    Consumer<Throwable> {
    override fun accept(e: Throwable) {
        timber.log.Timber.e(e)
        activity.finish()
    }
}
