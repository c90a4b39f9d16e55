/*
 * An RxJava Boolean consumer that asks the fragment to refresh its permissions only on true; false
 * is ignored.
 */
package app.tamper

import com.dallenia.safepath.family.core.activity.permission.tamper.TamperedPermissionsListFragment
import io.reactivex.rxjava3.functions.Consumer

class PermissionCheckConsumer(private val fragment: TamperedPermissionsListFragment) :
    Consumer<Boolean> {
    override fun accept(t: Boolean) {
        if (t) {
            fragment.refreshPermissions()
        }
    }
}
