/*
 * Fits the signature of RxJava's onErrorResumeNext, so the refresh chain ends in an error Single
 * of one exception type.
 */
package app.base.core.common.lib.data.service.circle

import com.dallenia.safepath.family.core.data.model.migration.RefreshTokensResult
import com.dallenia.safepath.family.core.exception.RepositoryException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** Any failure of the Circle refresh reaches the subscriber as a RepositoryException. */
class RefreshErrorHandler(private val service: CircleAuthServiceImpl) :
    Function<Throwable, SingleSource<RefreshTokensResult>> {

    /**
     * A RepositoryException, such as the ones RefreshTokenMapper throws, passes through unchanged
     * so its error type is kept; any other Throwable is wrapped in a new RepositoryException built
     * from it.
     */
    override fun apply(t: Throwable): SingleSource<RefreshTokensResult> =
        Single.error(if (t is RepositoryException) t else RepositoryException(t))
}
