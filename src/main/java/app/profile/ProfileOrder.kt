package app.profile

import com.dallenia.safepath.family.core.data.model.Profile

/**
 * The family's profile order: by creation time, oldest first (as ProfileOrderComparator orders
 * the others); a profile without a creation time comes first.
 */
class ProfileOrder : (Profile, Profile) -> Int {
    override fun invoke(first: Profile, second: Profile): Int =
        compareValues(first.createdAt?.time, second.createdAt?.time)

    companion object {
        @JvmField
        val INSTANCE = ProfileOrder()
    }
}
