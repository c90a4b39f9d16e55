package account.settings

import com.dallenia.safepath.family.core.activity.account.AccountSettingsActivity
import er.c_2
import fr.e_2

class ProgressStartConsumer(private val activity: AccountSettingsActivity) : e_2<c_2> {
    /**
     * The disposable itself is unused; its arrival just turns the loading indicator on.
     */
    override fun accept(disposable: c_2) {
        activity.setLoadingVisible(true, null)
    }
}
