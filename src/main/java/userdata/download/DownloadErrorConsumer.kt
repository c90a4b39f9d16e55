package userdata.download

import com.dallenia.safepath.family.core.activity.settings.download.PersonalInformationDownloadActivity
import errors.ErrorMapper
import fr.e_2
import vu.a_2

class DownloadErrorConsumer<T>(
    private val activity: PersonalInformationDownloadActivity
) : e_2<T> {
    override fun accept(error: T) {
        // Throws ClassCastException if the stream ever delivers something other than a Throwable.
        val throwable = error as Throwable
        a_2.a.a("Error downloading and saving file")
        // The throwable itself is not logged, only the fixed message above.
        activity.showError(ErrorMapper.fromThrowable(throwable))
    }
}
