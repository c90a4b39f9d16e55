package app.tamper

import com.dallenia.safepath.family.core.activity.permission.tamper.TamperedPermissionsListFragment
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer as e_2

class ResultConsumer(private val fragment: TamperedPermissionsListFragment) : e_2<Disposable> {
    override fun accept(t: Disposable) {
        // The emitted value is ignored; any emission switches the fragment to loading.
        fragment.setLoading(true)
    }
}
