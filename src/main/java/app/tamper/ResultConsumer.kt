/*
 * Consumer of the Disposable given at subscription; each call sets the fragment's loading state to
 * true, and it never clears it.
 */
package app.tamper

import com.dallenia.safepath.family.core.activity.permission.tamper.TamperedPermissionsListFragment
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class ResultConsumer(private val fragment: TamperedPermissionsListFragment) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        fragment.setLoading(true)
    }
}
