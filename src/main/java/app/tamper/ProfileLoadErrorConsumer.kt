/*
 * Handles a profile-load failure by mapping the Throwable to an error type with ErrorMapper and
 * passing it to the fragment's queryWithParams.
 */
package app.tamper

import api.error.ErrorMapper
import com.dallenia.safepath.family.core.activity.permission.tamper.TamperedPermissionsListFragment
import io.reactivex.rxjava3.functions.Consumer

class ProfileLoadErrorConsumer(private val fragment: TamperedPermissionsListFragment) :
    Consumer<Throwable> {

    override fun accept(tError: Throwable) {
        fragment.queryWithParams(ErrorMapper.errorTypeOf(tError))
    }
}
