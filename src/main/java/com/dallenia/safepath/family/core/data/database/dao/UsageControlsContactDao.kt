package com.dallenia.safepath.family.core.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContact
import dr.b_2
import dr.k_2
import dr.u_2

@Dao
interface UsageControlsContactDao : BaseDao<UsageControlsContact> {

    @Query("SELECT * FROM usagecontrolscontact")
    fun getAll(): u_2<List<UsageControlsContact>>

    /**
     * The device id and the national number must both match. The same number stored under another
     * device is not returned.
     */
    @Query("SELECT * FROM usagecontrolscontact WHERE id = :deviceId AND national = :mdn")
    fun getContactByMdn(mdn: com.google.i18n.phonenumbers.b_2, deviceId: String): k_2<UsageControlsContact>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertContact(contact: UsageControlsContact): b_2

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertContacts(contacts: List<UsageControlsContact>): b_2

    @Query("DELETE FROM usagecontrolscontact WHERE id = :id")
    fun deleteById(id: String): b_2

    @Query("DELETE FROM usagecontrolscontact")
    fun deleteAll(): b_2

    /**
     * Same filter as deleteById: both remove every row whose id equals the argument.
     */
    @Query("DELETE FROM usagecontrolscontact WHERE id = :deviceId")
    fun deleteByDeviceId(deviceId: String): b_2
}
