package app.analytics.user

import com.dallenia.safepath.family.core.data.model.Account
import io.reactivex.rxjava3.core.Completable

/**
 * Callers depend on this interface rather than on how a Completable is built from an Account.
 */
interface AccountSourceFactory {
    fun createAccountSource(account: Account): Completable
}
