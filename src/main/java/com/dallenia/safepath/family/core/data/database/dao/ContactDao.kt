/*
 * Room queries over the contact table: one reads every row and one reads a row by mdn, both as
 * Singles. Two methods upsert with REPLACE and one clears the table, all as Completables. The
 * inherited insert keeps Room's default ABORT strategy instead.
 */
package com.dallenia.safepath.family.core.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dallenia.safepath.family.core.data.model.syvitix.Contact
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

@Dao
interface ContactDao : BaseDao<Contact> {

    @Query("SELECT * FROM contact")
    fun getAll(): Single<List<Contact>>

    /**
     * Room signals an empty result on this Single as an error, so a missing mdn arrives in
     * onError, not as null.
     */
    @Query("SELECT * FROM contact WHERE mdn = :id")
    fun getContact(id: String): Single<Contact>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertContact(contact: Contact): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertContacts(contacts: List<Contact>): Completable

    @Query("DELETE FROM contact")
    fun deleteAll(): Completable
}
