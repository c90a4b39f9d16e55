package com.dallenia.safepath.family.core.data.model.syvitix

/** Whether the child's contact-sync banner is shown on the usage screen. */
enum class ContactSyncState {
    SHOW,
    HIDE
}
