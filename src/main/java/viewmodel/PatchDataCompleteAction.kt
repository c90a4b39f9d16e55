package viewmodel

import com.dallenia.safepath.family.core.activity.permission.tamper.TamperedPermissionsListFragment
import io.reactivex.rxjava3.functions.Action

/** Success of the tampered-permissions data patch (kind 0): the permission rows are loaded again. */
class PatchDataCompleteAction(private val fragment: TamperedPermissionsListFragment, private val kind: Int) : Action {

    override fun run() {
        if (kind == 0) {
            fragment.loadPermissions()
        }
    }
}
