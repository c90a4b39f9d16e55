package account.settings

import api.error.ErrorMapper
import com.dallenia.safepath.family.core.activity.account.AccountSettingsActivity
import fr.e_2
import vu.a_2

class ErrorConsumer(private val activity: AccountSettingsActivity) : e_2<Throwable> {
    override fun accept(throwable: Throwable) {
        // Logs the throwable, then shows the error type mapped from it.
        a_2.a.e(throwable)
        activity.showError(ErrorMapper.errorTypeOf(throwable))
    }
}
