/*
 * Reports a failed download to the activity by logging it and mapping the throwable to an error
 * type, which is passed to showError.
 */
package userdata.download

import com.dallenia.safepath.family.core.activity.settings.download.PersonalInformationDownloadActivity
import api.error.ErrorMapper
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class DownloadErrorConsumer<T>(
    private val activity: PersonalInformationDownloadActivity
) : Consumer<T> {
    override fun accept(error: T) {
        val throwable = error as Throwable
        Timber.d("Error downloading and saving file")
        activity.showError(ErrorMapper.errorTypeOf(throwable))
    }
}
