package com.dallenia.safepath.family.core.data.database

/**
 * Clears one table per method. Nothing is returned, so callers cannot tell when or whether a
 * delete finished.
 */
class SafePathAndroidDatabaseManager(val database: SafePathAndroidDatabase) {

    fun deleteContacts() {
        database.contactDao().deleteAll()
            .E(zr.a_2.c)
            .B {
                vu.a_2.a.a("Contacts deleted")
            }
    }

    fun deleteMessages() {
        database.messagesDao().deleteMessages()
            .E(zr.a_2.c)
            .B {
               vu.a_2.a.a("Messages deleted")
            }
    }

    fun deleteVoiceMessages() {
        database.voiceMessageDao().deleteAll()
            .E(zr.a_2.c)
            .B{
                vu.a_2.a.a("Voice Messages deleted")
            }
    }

    fun deleteUsageControlsContacts() {
        database.usageControlsContactDao().deleteAll()
            .E(zr.a_2.c)
            .B{
                vu.a_2.a.a("UsageControlsContacts deleted")
            }
    }

    fun deleteGeofenceEvents() {
        database.geofenceEventsDao().deleteAll()
            .E(zr.a_2.c)
            .B{
                vu.a_2.a.a("GeofenceEvents deleted")
            }
    }
}
