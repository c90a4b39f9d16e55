package app.zensalor.click

import er.c_2
import fr.e_2

class ShowLoadingConsumer constructor(
    private val view: CreateOrEditScheduledAlertFragment,
) : e_2<c_2> {
    /**
     * The disposable argument is ignored. Receiving it only switches the view to its loading
     * state.
     */
    override fun accept(disposable: c_2) {
        view.setLoading(true)
    }
}
