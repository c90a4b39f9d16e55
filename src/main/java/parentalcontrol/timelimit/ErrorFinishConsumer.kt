package parentalcontrol.timelimit

import com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit.TimeLimitsSinglePlatformActivity
import logging.Logger2
import io.reactivex.rxjava3.functions.Consumer

class ErrorFinishConsumer(
    private val activity: TimeLimitsSinglePlatformActivity
) : Consumer<Throwable> {

    /**
     * Any load error is logged and closes the screen; there is no retry.
     */
    override fun accept(throwable: Throwable) {
        Logger2.instance.error(throwable)
        activity.finish()
    }
}
