package userdata.download

import com.dallenia.safepath.family.core.exception.RepositoryException
import dr.b_2
import api.error.ErrorType
import fr.k_2
import kr.f_2
import ru.w_2
import app.device.FileUtils2
import vu.a_2
import java.io.IOException

/**
 * Saves the API response into the file named by [UserDataDownloader.fileName].
 */
class SaveResponseFunction<T, R>(
    private val downloader: UserDataDownloader,
) : k_2<T, R> {
    override fun apply(apiResponse: T): R {
        return try {
            FileUtils2.writeResponseToFile(apiResponse as w_2, downloader.fileName)
            // Emits f_2.a after the write, so downstream never sees the response body.
            f_2.a as R
        } catch (e: IOException) {
            a_2.a.m("Unable to write file")
            b_2.s(
                RepositoryException(ErrorType.UNKNOWN_ERROR)
            ) as R
        }
    }
}
