/*
 * A true input fetches triples via getTriples(null) and passes multipleTripsFilter to s. A false
 * input throws NoSuchElementException, which RxJava delivers downstream as an error.
 */
package app.profile

import com.dallenia.safepath.family.core.activity.profile.ProfileViewModel
import java.util.NoSuchElementException

class ProfileTripsLoader(val presenter: ProfileViewModel) : io.reactivex.rxjava3.functions.Function<Boolean, Any> {
    override fun apply(e: Boolean): Any =
        if (e) presenter.userSettingsService.getTriples(null).s(MultipleTripsChecker.multipleTripsFilter)
        else throw NoSuchElementException()
}
