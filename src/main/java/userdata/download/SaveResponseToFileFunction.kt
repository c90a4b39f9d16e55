package userdata.download

import android.content.Context
import com.dallenia.safepath.family.core.exception.RepositoryException
import io.reactivex.rxjava3.core.Completable
import api.error.ErrorType
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import retrofit2.Response
import app.device.FileUtils2
import timber.log.Timber
import java.io.IOException

/**
 * Saves the API response into the file named by [UserDataDownloader.fileName].
 */
class SaveResponseToFileFunction<T, R>(
    private val context: Context,
    private val downloader: UserDataDownloader,
) : Function<T, R> {
    override fun apply(apiResponse: T): R {
        return try {
            FileUtils2.saveToMediaStore(context, apiResponse as Response<okhttp3.ResponseBody>, downloader.fileName)
            // Emits CompletableEmpty.INSTANCE once the write succeeds; the response is not passed downstream.
            CompletableEmpty.INSTANCE as R
        } catch (e: IOException) {
            Timber.w("Unable to write file")
            Completable.error(
                RepositoryException(ErrorType.UNKNOWN_ERROR)
            ) as R
        }
    }
}
