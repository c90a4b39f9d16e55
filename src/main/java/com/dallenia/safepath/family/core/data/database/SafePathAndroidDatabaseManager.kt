/*
 * Clears the app's local tables one at a time, each as a fire-and-forget RxJava subscription run
 * on the IO scheduler, and offers static hooks that log database lifecycle steps. Each delete
 * method returns before its deletion finishes and discards the Disposable, so callers can neither
 * wait for nor cancel it. Calling two of them in sequence says nothing about which finishes first.
 */
package com.dallenia.safepath.family.core.data.database

import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class SafePathAndroidDatabaseManager(val database: SafePathAndroidDatabase) {

    fun deleteContacts() {
        database.contactDao().deleteAll()
            .subscribeOn(Schedulers.io())
            .subscribe({
                Timber.d("Contacts deleted")
            }, { error ->
                Timber.e(error, "Contacts delete failed")
            })
    }

    fun deleteMessages() {
        // Only a success consumer is passed here and below, so a failure goes to RxJava's global
        // error handler (RxJavaPlugins.onError) rather than to a local log line as in
        // deleteContacts.
        database.messagesDao().deleteMessages()
            .subscribeOn(Schedulers.io())
            .subscribe {
               Timber.d("Messages deleted")
            }
    }

    fun deleteVoiceMessages() {
        database.voiceMessageDao().deleteAll()
            .subscribeOn(Schedulers.io())
            .subscribe {
                Timber.d("Voice Messages deleted")
            }
    }

    fun deleteUsageControlsContacts() {
        database.usageControlsContactDao().deleteAll()
            .subscribeOn(Schedulers.io())
            .subscribe {
                Timber.d("UsageControlsContacts deleted")
            }
    }

    fun deleteGeofenceEvents() {
        database.geofenceEventsDao().deleteAll()
            .subscribeOn(Schedulers.io())
            .subscribe {
                Timber.d("GeofenceEvents deleted")
            }
    }

    companion object {
        /** The database's lifecycle hooks (Room callback actions): each notes the step in the log. */
        @JvmStatic
        fun onCreateComplete() {
            Timber.d("Database created")
        }

        @JvmStatic
        fun onDowngradeComplete() {
            Timber.d("Database downgraded")
        }

        @JvmStatic
        fun onCreateStepComplete() {
            Timber.d("Database create step complete")
        }
    }
}
