package app.dashboard4

import com.dallenia.safepath.family.core.data.model.Collision
import com.dallenia.safepath.family.core.data.model.FamilyEvent

/**
 * Listener of the drive-collision card on the child dashboard: called with the collision event
 * of the card the user tapped.
 */
interface DriveCollisionCallback {
    fun onClickCollision(collisionFamilyEvent: FamilyEvent<Collision>)
}
