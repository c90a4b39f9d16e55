package app.minovik

import com.dallenia.safepath.family.core.activity.minovik.MinoVikActivity
import disposables.Disposable
import functions.Consumer

/**
 * Shows the loading indicator as soon as a subscription starts.
 */
class ProgressConsumer(private val activity: MinoVikActivity) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        activity.setLoadingVisible(true, null)
    }
}
