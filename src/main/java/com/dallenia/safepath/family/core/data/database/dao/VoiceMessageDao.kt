package com.dallenia.safepath.family.core.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dallenia.safepath.family.core.data.model.VoiceMessage
import com.dallenia.safepath.family.core.data.model.VoiceMessageUpload
import dr.b_2
import dr.h_2
import dr.k_2
import dr.u_2

@Dao
interface VoiceMessageDao : BaseDao<VoiceMessage> {
    /**
     * Unlike the vararg insert, this returns the row id Room assigns. A row with the same key is
     * replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(message: VoiceMessage): u_2<Long>

    @Query("DELETE FROM voice_messages")
    fun deleteAll(): b_2

    @Query("DELETE FROM voice_messages WHERE _id = :id")
    fun deleteById(id: Long): b_2

    /**
     * limit 1 means at most one message is returned for the id.
     */
    @Query("SELECT * FROM voice_messages WHERE _id = :id limit 1")
    fun getById(id: Long): h_2<VoiceMessage>

    /**
     * Partial update: only the columns present in VoiceMessageUpload are written to the
     * VoiceMessage row with the matching primary key.
     */
    @Update(entity = VoiceMessage::class)
    fun update(upload: VoiceMessageUpload): b_2

    @Query("UPDATE voice_messages SET isUploading = :isUploading WHERE (id = :id AND deviceId = :deviceId)")
    fun updateMessageByUrl(id: String, deviceId: String, isUploading: Boolean, status: Int): k_2<Int>

    /**
     * Rows must match on file name and device together. The Int is the number of rows changed.
     */
    @Query("UPDATE voice_messages SET isUploading = :isUploading WHERE (fileName = :fileName AND deviceId = :deviceId)")
    fun updateMessageByFileName(fileName: String, deviceId: String, isUploading: Boolean): k_2<Int>

    @Query("SELECT * FROM voice_messages where deviceId = :id")
    fun getMessage(id: String): h_2<List<VoiceMessage>>
}
