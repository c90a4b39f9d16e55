package com.dallenia.safepath.family.core.data.model

import java.util.Date

/** A quest on a wearable: a task that earns reward stars until it is completed. */
class Quest {
    var id: String? = null
    var title: String? = null
    var reward: String? = null
    var currentStars: Int = 0
    var totalStars: Int = 0
    var completed: Boolean = false
    var completedDate: Date? = null

    override fun toString(): String = "Quest(id=$id, title=$title, reward=$reward, currentStars=$currentStars, totalStars=$totalStars, completed=$completed)"
}
