package userdata.download

import com.dallenia.safepath.family.core.activity.settings.download.PersonalInformationDownloadActivity
import io.reactivex.rxjava3.functions.Consumer

class DownloadSuccessConsumer<T>(
    private val activity: PersonalInformationDownloadActivity
) : Consumer<T> {
    override fun accept(response: T) {
        // The response value is ignored; a successful download only reaches the activity as true.
        activity.afterContentViewSet(true, null)
    }
}
