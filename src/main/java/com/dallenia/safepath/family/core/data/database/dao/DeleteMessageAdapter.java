/*
 * Deletes one message row whose id matches the entity's id. MessageDao_Impl hands it an array of
 * messages and runs it once per element inside a single transaction.
 */
package com.dallenia.safepath.family.core.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dallenia.safepath.family.core.data.model.Message;

public final class DeleteMessageAdapter extends EntityDeletionOrUpdateAdapter<Message> {
    public DeleteMessageAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `Message` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Message entity) {
        // Only the id is bound to the single placeholder, so no other field of the Message affects
        // which row is deleted.
        stmt.bindLong(1, entity.getId());
    }
}
