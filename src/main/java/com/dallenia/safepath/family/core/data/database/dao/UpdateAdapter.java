/*
 * Rewrites every column of the VoiceMessage row found by the entity's id, using OR ABORT so a
 * constraint conflict fails the statement.
 */
package com.dallenia.safepath.family.core.data.database.dao;

import com.dallenia.safepath.family.core.data.model.VoiceMessage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateAdapter extends EntityDeletionOrUpdateAdapter<VoiceMessage> {
    public UpdateAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // id appears in both SET and WHERE and both get the same value, so the key never changes;
        // for example, id 12 sets id to 12 on row 12.
        return "UPDATE OR ABORT `VoiceMessage` SET `fileName` = ?,`url` = ?,`uploaded` = ?,`downloaded` = ?,`length` = ?,`id` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, VoiceMessage value) {
        if (value.getFileName() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getFileName());
        }
        if (value.getUrl() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getUrl());
        }
        // Booleans become 1 or 0 to match the integer columns that the readers compare against
        // zero.
        stmt.bindLong(3, value.getUploaded() ? 1L : 0L);
        stmt.bindLong(4, value.getDownloaded() ? 1L : 0L);
        long length = value.getLength();
        stmt.bindLong(5, length);
        // Parameter 6 is the SET value and parameter 7 is the WHERE match; both come from the same
        // getId call.
        stmt.bindLong(6, value.getId());
        stmt.bindLong(7, value.getId());
    }
}
