/*
 * Spreads a list of child profiles into one merged stream of per-child device-and-profile results;
 * an empty list completes without emitting.
 */
package app.di2

import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ChildrenListMapper(val viewModel: WhatsNewViewModel) : Function<List<Profile>, Observable<*>> {
    override fun apply(children: List<Profile>): Observable<*> {
        return Observable.fromIterable(children)
            .flatMap(ChildProfileMapper(viewModel))
    }
}
