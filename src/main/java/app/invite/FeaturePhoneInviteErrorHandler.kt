package app.invite

import api.error.ErrorMapper
import com.dallenia.safepath.family.core.activity.invite.FeaturePhoneInviteActivity

class FeaturePhoneInviteErrorHandler(
    private val activity: FeaturePhoneInviteActivity
) : io.reactivex.rxjava3.functions.Consumer<Throwable> {

    override fun accept(t: Throwable) {
        activity.run {
            // Hides loading before the error dialog; no analytics event is logged here.
            setLoadingVisible(false, null)
            queryWithParams(ErrorMapper.errorTypeOf(t))
        }
    }
}
