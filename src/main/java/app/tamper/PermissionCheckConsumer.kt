package app.tamper

import com.dallenia.safepath.family.core.activity.permission.tamper.TamperedPermissionsListFragment
import io.reactivex.rxjava3.functions.Consumer as e_2

class PermissionCheckConsumer(private val fragment: TamperedPermissionsListFragment) :
    e_2<Boolean> {
    override fun accept(t: Boolean) {
        // A false result leaves the list untouched; only true refreshes it.
        if (t) {
            fragment.refreshPermissions()
        }
    }
}
