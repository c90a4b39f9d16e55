package userdata.download

import com.dallenia.safepath.family.core.exception.RepositoryException
import io.reactivex.rxjava3.core.Completable
import api.error.ErrorType
import io.reactivex.rxjava3.functions.Function

/**
 * Checks permission result and either fails the chain with [ErrorType.FORBIDDEN] if permission is
 * denied or calls the API service
 */
class PermissionCheckFunction<T, R>(private val downloader: UserDataDownloader) : Function<T, R> {

    override fun apply(permissionGranted: T): R {
        // Granted: download, then save to file; denied: an error stream with FORBIDDEN, and no
        // request is made.
        if (permissionGranted as Boolean) {
            return downloader.accountService
                .getAccountResponse()
                .flatMapCompletable(SaveResponseFunction<Any, Completable>(downloader)) as R
        } else {
            return Completable.error(
                RepositoryException(ErrorType.FORBIDDEN)
            ) as R
        }
    }
}
