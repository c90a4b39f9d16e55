/*
 * Casts the emitted value to a list of profiles and opens the activity's contacts sheet with it.
 * The cast is unchecked, so wrong element types fail only when the list is read.
 */
package app.collision

import com.dallenia.safepath.family.core.activity.collision.CollisionActivity
import com.dallenia.safepath.family.core.data.model.Profile

class ProfilesConsumer<T>(private val activity: CollisionActivity) : io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(profileList: T) {
        activity.showContactsSheet(profileList as List<Profile>)
    }
}
