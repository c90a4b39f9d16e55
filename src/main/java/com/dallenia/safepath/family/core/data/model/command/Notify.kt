package com.dallenia.safepath.family.core.data.model.command

/** When a locate command's result is notified: for every update, or for the first only. */
enum class Notify {
    Always,
    First
}
