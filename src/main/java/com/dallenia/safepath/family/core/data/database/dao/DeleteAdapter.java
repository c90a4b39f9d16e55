/*
 * Deletes VoiceMessage rows matched by id, reading nothing from each entity except its id.
 */
package com.dallenia.safepath.family.core.data.database.dao;

import com.dallenia.safepath.family.core.data.model.VoiceMessage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteAdapter extends EntityDeletionOrUpdateAdapter<VoiceMessage> {
    public DeleteAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `VoiceMessage` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, VoiceMessage value) {
        // Other fields are ignored, so a message with stale content still deletes the row that
        // shares its id.
        stmt.bindLong(1, value.getId());
    }
}
