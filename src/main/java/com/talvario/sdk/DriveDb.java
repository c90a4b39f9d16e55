package com.talvario.sdk;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SDK's trip database: one "trips" row per drive with its start and end point and their
 * geocoded locality, admin area and country (filled by GeocodeManager, status counting pending
 * lookups, -1 once done). Trips are deleted on logout.
 */
public class DriveDb extends SQLiteOpenHelper {

    public static final String TAG = "DriveDb";

    private static DriveDb instance;

    private DriveDb(Context context) {
        super(context.getApplicationContext(), "drives.talvario.db", null, 1);
    }

    public static synchronized DriveDb get(Context context) {
        if (instance == null) {
            instance = new DriveDb(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        CLog.d(TAG, "Creating database");
        database.execSQL("CREATE TABLE trips"
                + "(drive_id TEXT not null primary key, "
                + "start_lat REAL default 0, start_lon REAL default 0, "
                + "end_lat REAL default 0, end_lon REAL default 0, "
                + "start_geo_status INTEGER default 0, start_geo_locality TEXT, start_geo_admin_area TEXT, start_geo_country_code TEXT, "
                + "end_geo_status INTEGER default 0, end_geo_locality TEXT, end_geo_admin_area TEXT, end_geo_country_code TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    /** Deletes every trip. */
    public synchronized void clear() {
        getWritableDatabase().delete("trips", null, null);
    }
}
