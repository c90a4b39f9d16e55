/*
 * Rx consumer that passes an emitted value, cast unchecked to List<Profile>, to
 * activity.setCallButton with the flag true.
 */
package app.collision

import com.dallenia.safepath.family.core.activity.collision.CollisionActivity
import com.dallenia.safepath.family.core.data.model.Profile

internal class CollisionEventConsumer<T>(private val activity: CollisionActivity) : io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(event: T) {
        activity.setCallButton(event as List<Profile>, true)
    }
}
