/*
 * Inserts a full VoiceMessage row, binding its six columns in the order the query lists them, and
 * aborts the statement on any constraint conflict.
 */
package com.dallenia.safepath.family.core.data.database.dao;

import com.dallenia.safepath.family.core.data.model.VoiceMessage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertAdapter extends EntityInsertionAdapter<VoiceMessage> {
    public InsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // nullif turns an id of 0 into NULL, so a message whose id is still 0 is not inserted with
        // a literal 0 key, while an id of 7 stays 7.
        return "INSERT OR ABORT INTO `VoiceMessage` (`fileName`,`url`,`uploaded`,`downloaded`,`length`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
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
        // Booleans are stored as 1 or 0, and the readers turn them back into booleans by checking
        // for nonzero.
        stmt.bindLong(3, value.getUploaded() ? 1L : 0L);
        stmt.bindLong(4, value.getDownloaded() ? 1L : 0L);
        stmt.bindLong(5, value.getLength());
        stmt.bindLong(6, value.getId());
    }
}
