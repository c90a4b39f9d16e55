/*
 * On any error, logs it, sets the choose-avatar activity's result to RESULT_CANCELED and closes
 * the activity, so the screen that started it sees a cancellation.
 */
package app.invite

import android.app.Activity
import com.dallenia.safepath.family.core.activity.invite.ChooseAvatarActivity
import io.reactivex.rxjava3.functions.Consumer

class ChooseAvatarErrorHandler(private val activity: ChooseAvatarActivity) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        timber.log.Timber.e(e)
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }

}
