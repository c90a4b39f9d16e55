package app.dashboard2

import app.datetime.DateTimeFormatter2
import com.dallenia.safepath.family.core.data.model.Collision
import java.util.Date

/**
 * The collision alert window of the drive configuration: a collision's alert is shown on the
 * dashboard only while its collision time is less than timeoutSeconds ago. A collision without a
 * time is kept (the event fetch already looks back only that far).
 */
class CollisionAlertWindow(private val timeoutSeconds: Int) {

    fun shouldShow(collision: Collision): Boolean {
        val at = collision.collisionAt ?: return true
        return DateTimeFormatter2.millisUntilTimeout(Date.from(at), timeoutSeconds.toLong()) > 0L
    }
}
