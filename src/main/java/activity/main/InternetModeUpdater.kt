/*
 * Sets an account's internet mode and saves it as a patch. The mode is Filter when filterMode is
 * true and Pause otherwise. A patch built with PatchUtils is then sent through
 * accountService.patchAccount, and the result is wrapped so only completion or error reaches the
 * caller.
 */
package activity.main

import app.device.PatchUtils
import com.dallenia.safepath.family.core.activity.main.MainViewModel
import com.dallenia.safepath.family.core.data.model.Account
import com.dallenia.safepath.family.core.data.model.InternetMode
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable

class InternetModeUpdater(
    private val filterMode: Boolean,
    private val presenter: MainViewModel
) : Function<Account, io.reactivex.rxjava3.core.Completable> {
    override fun apply(p1: Account): io.reactivex.rxjava3.core.Completable {
        // The passed Account is changed in place before the patch is built, so the patch sees the
        // new mode.
        p1.data.mode = if (filterMode)
            InternetMode.Filter
        else
            InternetMode.Pause

        // blockingFirst waits on the calling thread for the account service's first account, which
        // goes to createPatch after the edited one.
        return MaybeIgnoreElementCompletable(
            presenter.accountService
                .patchAccount(
                    p1.uaid,
                    PatchUtils.createPatch(
                        p1,
                        presenter.accountService.get().blockingFirst(),
                        true
                    )
                )
        )
    }
}
