package app.profile

import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity
import errors.ErrorMessages
import io.reactivex.rxjava3.functions.Consumer

/** A failed load on the profile details screen: logged and shown as its error type. */
class ProfileDetailsErrorHandler<T : Throwable>(
    private val activity: ProfileDetailsActivity
) : Consumer<T> {

    override fun accept(throwable: T) {
        timber.log.Timber.e(throwable)
        activity.showError(ErrorMessages.from(throwable))
    }
}
