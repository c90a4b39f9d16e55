package app.analytics.user

import com.dallenia.safepath.family.core.data.model.Account
import io.reactivex.rxjava3.core.Completable as b_2

/**
 * Callers depend on this interface rather than on how a b_2 is built from an Account.
 */
interface AccountSourceFactory {
    fun createAccountSource(account: Account): b_2
}
