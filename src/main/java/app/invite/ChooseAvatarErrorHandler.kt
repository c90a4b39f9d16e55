package app.invite

import android.app.Activity
import com.dallenia.safepath.family.core.activity.invite.ChooseAvatarActivity
import functions.Consumer2
import logging.Logger2

/**
 * Any error closes the screen with RESULT_CANCELED, so the caller sees no avatar chosen.
 */
class ChooseAvatarErrorHandler(private val activity: ChooseAvatarActivity) : Consumer2<Throwable> {
    override fun accept(e: Throwable) {
        Logger2.logInstance.e(e)
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }

}
