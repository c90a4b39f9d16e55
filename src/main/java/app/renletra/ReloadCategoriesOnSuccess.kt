package app.renletra

import com.dallenia.safepath.family.core.activity.renletra.RenleTraActivity

/**
 * Turns the loading indicator on; the received value is ignored.
 */
class ReloadCategoriesOnSuccess(private val activity: RenleTraActivity) : fr.e_2<er.c_2> {
    override fun accept(t: er.c_2) {
        activity.setLoadingVisible(true, null)
    }
}
