/*
 * Room queries over the usagecontrolscontact table, where the id column holds a device id. It
 * reads every row, or one device's contact by national number, upserts rows with REPLACE, and
 * deletes one device's rows or every row.
 */
package com.dallenia.safepath.family.core.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContact
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

@Dao
interface UsageControlsContactDao : BaseDao<UsageControlsContact> {

    @Query("SELECT * FROM usagecontrolscontact")
    fun getAll(): Single<List<UsageControlsContact>>

    /**
     * The Maybe completes without a value when no row matches both device id and national number,
     * so an absent contact does not surface as an error.
     */
    @Query("SELECT * FROM usagecontrolscontact WHERE id = :deviceId AND national = :mdn")
    fun getContactByMdn(mdn: com.google.i18n.phonenumbers.Phonenumber.PhoneNumber, deviceId: String): Maybe<UsageControlsContact>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertContact(contact: UsageControlsContact): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertContacts(contacts: List<UsageControlsContact>): Completable

    @Query("DELETE FROM usagecontrolscontact WHERE id = :id")
    fun deleteById(id: String): Completable

    @Query("DELETE FROM usagecontrolscontact")
    fun deleteAll(): Completable

    /**
     * Runs the same statement as deleteById, removing every row whose id column equals the device
     * id.
     */
    @Query("DELETE FROM usagecontrolscontact WHERE id = :deviceId")
    fun deleteByDeviceId(deviceId: String): Completable
}
