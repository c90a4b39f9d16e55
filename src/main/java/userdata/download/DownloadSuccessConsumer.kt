package userdata.download

import com.dallenia.safepath.family.core.activity.settings.download.PersonalInformationDownloadActivity
import io.reactivex.rxjava3.functions.Consumer

class DownloadSuccessConsumer<T>(
    private val activity: PersonalInformationDownloadActivity
) : Consumer<T> {
    override fun accept(response: T) {
        // Attached with doOnSubscribe: the download has started, so the loading dialog shows.
        activity.setLoadingVisible(true, null)
    }
}
