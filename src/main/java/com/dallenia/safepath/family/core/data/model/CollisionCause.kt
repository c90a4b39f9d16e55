/*
 * Lists the causes a collision can be classified under.
 */
package com.dallenia.safepath.family.core.data.model

enum class CollisionCause {
    Accident,

    SpeedBump,

    Gravel,

    Pothole,

    NoImpact,

    TriggeredWhileDriving,
}
