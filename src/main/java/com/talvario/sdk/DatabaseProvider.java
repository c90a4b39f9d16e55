package com.talvario.sdk;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The writable trip database (DriveDb) shared by the SDK's parts.
 */
public final class DatabaseProvider {

    private DatabaseProvider() {
    }

    public static SQLiteDatabase getDatabase(Context context) {
        return DriveDb.get(context).getWritableDatabase();
    }
}
