package viewmodel

import com.dallenia.safepath.family.core.activity.permission.tamper.TamperedPermissionsListFragment
import io.reactivex.rxjava3.functions.Action

/** End of the tampered-permissions data patch (kind 0): the loading state goes off either way. */
class PatchDataFinallyAction(private val fragment: TamperedPermissionsListFragment, private val kind: Int) : Action {

    override fun run() {
        if (kind == 0) {
            fragment.setLoading(false)
        }
    }
}
