package app.renletra

import com.dallenia.safepath.family.core.activity.renletra.RenleTraActivity

class ReloadCategoriesOnError(private val activity: RenleTraActivity) : fr.e_2<Throwable> {
    override fun accept(t: Throwable) {
        // Logs the failure, then hides the loading indicator so it never stays on.
        vu.a_2.a.o(t, "Getting all categories online failed.")
        activity.setLoadingVisible(false, null)
    }
}
