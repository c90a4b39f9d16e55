/*
 * Room queries over the voice_messages table: inserts emit the generated row id, and updates
 * either rewrite a whole row or only the columns VoiceMessageUpload shares with VoiceMessage. Flag
 * updates emit how many rows they changed. Reads by row id or by deviceId are Flowables that
 * re-emit whenever the table changes.
 */
package com.dallenia.safepath.family.core.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dallenia.safepath.family.core.data.model.VoiceMessage
import com.dallenia.safepath.family.core.data.model.VoiceMessageUpload
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

@Dao
interface VoiceMessageDao : BaseDao<VoiceMessage> {
    /**
     * A single-parameter overload beside the inherited vararg insert; REPLACE overwrites a row
     * with the same key and the Single emits its row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(message: VoiceMessage): Single<Long>

    @Query("DELETE FROM voice_messages")
    fun deleteAll(): Completable

    @Query("DELETE FROM voice_messages WHERE _id = :id")
    fun deleteById(id: Long): Completable

    /**
     * While no row has this id, Room's Flowable emits nothing rather than null, and it emits once
     * the row appears.
     */
    @Query("SELECT * FROM voice_messages WHERE _id = :id limit 1")
    fun getById(id: Long): Flowable<VoiceMessage>

    /**
     * Room matches the upload object to a VoiceMessage row by primary key and writes only the
     * columns whose names match its fields.
     */
    @Update(entity = VoiceMessage::class)
    fun update(upload: VoiceMessageUpload): Completable

    @Query("UPDATE voice_messages SET isUploading = :isUploading WHERE (id = :id AND deviceId = :deviceId)")
    fun updateMessageByUrl(id: String, deviceId: String, isUploading: Boolean, status: Int): Maybe<Int>

    /**
     * The emitted count is zero when no row has this fileName and deviceId.
     */
    @Query("UPDATE voice_messages SET isUploading = :isUploading WHERE (fileName = :fileName AND deviceId = :deviceId)")
    fun updateMessageByFileName(fileName: String, deviceId: String, isUploading: Boolean): Maybe<Int>

    @Query("SELECT * FROM voice_messages where deviceId = :id")
    fun getMessage(id: String): Flowable<List<VoiceMessage>>
}
