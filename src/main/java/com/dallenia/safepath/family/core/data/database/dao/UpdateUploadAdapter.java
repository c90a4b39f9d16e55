/*
 * Applies a VoiceMessageUpload to the VoiceMessage table, changing only id, url and uploaded on
 * the row with the same id, so fileName, downloaded and length keep their stored values.
 */
package com.dallenia.safepath.family.core.data.database.dao;

import com.dallenia.safepath.family.core.data.model.VoiceMessageUpload;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateUploadAdapter extends EntityDeletionOrUpdateAdapter<VoiceMessageUpload> {
    public UpdateUploadAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `VoiceMessage` SET `id` = ?,`url` = ?,`uploaded` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, VoiceMessageUpload value) {
        // Parameters 1 and 4 both take the id, so the key is rewritten to itself.
        stmt.bindLong(1, value.getId());
        if (value.getUrl() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getUrl());
        }
        stmt.bindLong(3, value.getUploaded() ? 1L : 0L);
        stmt.bindLong(4, value.getId());
    }
}
