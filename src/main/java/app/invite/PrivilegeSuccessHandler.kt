package app.invite

import com.dallenia.safepath.family.core.activity.invite.PrivilegeChooserActivity
import disposables.Disposable
import functions.Consumer2

class PrivilegeSuccessHandler(private val activity: PrivilegeChooserActivity) : Consumer2<Disposable> {

    /**
     * Shows the loading state on subscribe, before the request returns.
     */
    override fun accept(disposable: Disposable) {
        activity.setLoadingVisible(
            true, null
        )
    }

}
