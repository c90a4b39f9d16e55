package app.tamper

import com.dallenia.safepath.family.core.activity.permission.tamper.TamperedPermissionsListFragment
import er.c_2
import fr.e_2

class ResultConsumer(private val fragment: TamperedPermissionsListFragment) : e_2<c_2> {
    override fun accept(t: c_2) {
        // The emitted value is ignored; any emission switches the fragment to loading.
        fragment.setLoading(true)
    }
}
