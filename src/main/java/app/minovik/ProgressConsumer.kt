/*
 * Ignores the subscription it receives and only shows the activity's loading indicator when a
 * subscription starts.
 */
package app.minovik

import com.dallenia.safepath.family.core.activity.minovik.MinoVikActivity
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class ProgressConsumer(private val activity: MinoVikActivity) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        activity.setLoadingVisible(true, null)
    }
}
