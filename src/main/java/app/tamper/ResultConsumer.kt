package app.tamper

import com.dallenia.safepath.family.core.activity.permission.tamper.TamperedPermissionsListFragment
import io.reactivex.rxjava3.disposables.Disposable as c_2
import io.reactivex.rxjava3.functions.Consumer as e_2

class ResultConsumer(private val fragment: TamperedPermissionsListFragment) : e_2<c_2> {
    override fun accept(t: c_2) {
        // The emitted value is ignored; any emission switches the fragment to loading.
        fragment.setLoading(true)
    }
}
