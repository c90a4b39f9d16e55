package userdata.download

import com.dallenia.safepath.family.core.activity.settings.download.PersonalInformationDownloadActivity
import fr.e_2

class DownloadSuccessConsumer<T>(
    private val activity: PersonalInformationDownloadActivity
) : e_2<T> {
    override fun accept(response: T) {
        // The response value is ignored; a successful download only reaches the activity as true.
        activity.afterContentViewSet(true, null)
    }
}
