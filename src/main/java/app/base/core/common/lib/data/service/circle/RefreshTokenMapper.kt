package app.base.core.common.lib.data.service.circle

import api.error.ErrorType
import com.dallenia.safepath.family.core.data.model.migration.RefreshTokensResult
import com.dallenia.safepath.family.core.exception.RepositoryException
import io.reactivex.rxjava3.functions.Function
import retrofit2.Response

/**
 * The Circle refresh answer's body; a failed answer, or one without a body, fails the chain with a
 * RepositoryException (AUTH_ERROR for the codes the configuration blocks).
 */
class RefreshTokenMapper(private val service: CircleAuthServiceImpl) :
    Function<Response<RefreshTokensResult>, RefreshTokensResult> {

    override fun apply(response: Response<RefreshTokensResult>): RefreshTokensResult {
        if (response.isSuccessful) {
            return response.body() ?: throw RepositoryException(ErrorType.CLIENT_ERROR)
        }
        if (service.appSettings.getBlockedHours().contains(response.code())) {
            throw RepositoryException(ErrorType.AUTH_ERROR)
        }
        throw RepositoryException(response)
    }
}
