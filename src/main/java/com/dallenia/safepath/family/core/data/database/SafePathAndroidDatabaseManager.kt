package com.dallenia.safepath.family.core.data.database

import timber.log.Timber

/**
 * Clears one table per method. Nothing is returned, so callers cannot tell when or whether a
 * delete finished.
 */
class SafePathAndroidDatabaseManager(val database: SafePathAndroidDatabase) {

    fun deleteContacts() {
        database.contactDao().deleteAll()
            .E(zr.a_2.c)
            .B {
                Timber.d("Contacts deleted")
            }
    }

    fun deleteMessages() {
        database.messagesDao().deleteMessages()
            .E(zr.a_2.c)
            .B {
               Timber.d("Messages deleted")
            }
    }

    fun deleteVoiceMessages() {
        database.voiceMessageDao().deleteAll()
            .E(zr.a_2.c)
            .B{
                Timber.d("Voice Messages deleted")
            }
    }

    fun deleteUsageControlsContacts() {
        database.usageControlsContactDao().deleteAll()
            .E(zr.a_2.c)
            .B{
                Timber.d("UsageControlsContacts deleted")
            }
    }

    fun deleteGeofenceEvents() {
        database.geofenceEventsDao().deleteAll()
            .E(zr.a_2.c)
            .B{
                Timber.d("GeofenceEvents deleted")
            }
    }
}
